package com.elnedor.photocollage;

import android.app.Application;

import com.elnedor.photocollage.ads.AdManager;
import com.elnedor.photocollage.mbd_activitiesMine.AppOpenManager;
import com.google.android.gms.ads.MobileAds;

/**
 * Starts the ad SDK, readies the interstitials and creates the app open ad manager, which then
 * follows the process to the foreground.
 */
public class PhotoCollageApplication extends Application {

    /**
     * Kept on the Application so the manager lives as long as the process does.
     */
    public AppOpenManager appOpenManager;

    @Override
    public void onCreate() {
        super.onCreate();
        // The SDK is initialised first, since both lines below start ad requests through it.
        MobileAds.initialize(this, getString(R.string.adds_app_id));
        AdManager.getInstance().init(this);
        appOpenManager = new AppOpenManager(this);
    }
}
