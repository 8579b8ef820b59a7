/*
 * A LinearLayout that can be inflated from XML through its two-argument constructor and holds one
 * TextView built in code; setNativeAd copies only the ad's headline into that view.
 */
package com.elnedor.photocollage.mbd_nativetemplates;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

/**
 * Shows a native ad's headline.
 */
public class TemplateView extends LinearLayout {

    private final TextView headlineView;

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        headlineView = new TextView(context);
        // This padding is in raw pixels and is not scaled by screen density.
        headlineView.setPadding(16, 16, 16, 16);
        addView(headlineView);
    }

    public void setNativeAd(UnifiedNativeAd nativeAd) {
        headlineView.setText(nativeAd.getHeadline());
    }
}
