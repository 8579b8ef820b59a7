// Stand-in for the Google Mobile Ads SDK, which no registry here serves: it lets the app run with
// blank ads that load on the main looper. Not the real ad network.
// A banner is a plain view that turns grey once its blank ad has loaded.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
        post(() -> setBackgroundColor(Color.LTGRAY));
    }

    public void resume() {
    }

    public void pause() {
    }

    public void destroy() {
    }
}
