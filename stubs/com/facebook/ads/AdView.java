// Stand-in for Facebook's Audience Network SDK, which no registry here serves. Not the real ad
// network: it loads nothing.
package com.facebook.ads;

public class AdView {
    public void loadAd() {
    }
}
