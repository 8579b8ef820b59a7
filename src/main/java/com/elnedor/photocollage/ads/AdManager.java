package com.elnedor.photocollage.ads;

import android.content.Context;
import android.content.Intent;

import com.elnedor.photocollage.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Keeps one interstitial loaded for the whole app; each one shown is replaced by the next.
 */
public class AdManager {

    /**
     * Created on first use and then shared by the whole process.
     */
    private static AdManager instance;

    private Context context;
    private InterstitialAd interstitialAd;
    private Intent pendingIntent;

    public static AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    /**
     * Called by the Application with its context; intents are started from that context.
     */
    public void init(Context context) {
        // The application context is kept so the singleton holds no activity. This is why
        // showAdAndStart adds FLAG_ACTIVITY_NEW_TASK.
        this.context = context.getApplicationContext();
        interstitialAd = new InterstitialAd(this.context);
        interstitialAd.setAdUnitId(context.getString(R.string.interstitial_id));
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // The waiting intent is started once and then cleared, so a later close starts
                // nothing.
                if (pendingIntent != null) {
                    AdManager.this.context.startActivity(pendingIntent);
                    pendingIntent = null;
                }
                // Every close requests the next ad, so one is ready for the next call.
                loadAd();
            }
        });
        loadAd();
    }

    private void loadAd() {
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Does nothing when no ad has finished loading.
     */
    public void showAd() {
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

    /**
     * Starts the intent once the interstitial is closed, or at once when none is loaded.
     */
    public void showAdAndStart(Intent intent) {
        // Starting an activity from a non-activity context requires a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (interstitialAd.isLoaded()) {
            pendingIntent = intent;
            interstitialAd.show();
        } else {
            context.startActivity(intent);
        }
    }
}
