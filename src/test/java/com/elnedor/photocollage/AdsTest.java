/*
 * Robolectric tests of the home screen's ads, run through AppTest's helpers and the application's
 * AdManager and AppOpenManager. They check the banner placeholder and the native ad text, and that
 * the banner row is gone when AppConfig names another network. They also check that the gallery
 * button waits for the interstitial before starting Gallery, and that the app open ad shows on
 * return to the foreground and is replaced.
 */
package com.elnedor.photocollage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import com.elnedor.photocollage.mbd_activitiesMine.Gallery;
import com.elnedor.photocollage.mbd_activitiesMine.mbd_MainActivity;
import com.elnedor.photocollage.mbd_nativetemplates.TemplateView;
import com.elnedor.photocollage.utils.AppConfig;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

public class AdsTest extends AppTest {

    @Test
    public void homeScreenLoadsBannerAndShowsNativeAd() {
        mbd_MainActivity home = start(mbd_MainActivity.class, null);
        assertEquals(Color.LTGRAY, ((ColorDrawable) home.findViewById(R.id.adView_banner1).getBackground()).getColor());
        TemplateView template = home.findViewById(R.id.my_template);
        assertEquals(View.VISIBLE, template.getVisibility());
        // The template's first child is the headline TextView, which is expected to read "Ad "
        // followed by the native ad unit id.
        assertEquals("Ad " + home.getString(R.string.nativeId), ((TextView) template.getChildAt(0)).getText().toString());
    }

    @Test
    public void bannerRowHiddenForAnotherNetwork() {
        // AppConfig is static and shared by every test, so the finally block restores it even when
        // the assertion fails.
        AppConfig.adNetwork = "facebook";
        try {
            mbd_MainActivity home = start(mbd_MainActivity.class, null);
            assertEquals(View.GONE, home.findViewById(R.id.linearAds).getVisibility());
        } finally {
            AppConfig.adNetwork = "admob";
        }
    }

    @Test
    public void galleryButtonShowsInterstitialThenStartsGallery() {
        mbd_MainActivity home = start(mbd_MainActivity.class, null);
        home.findViewById(R.id.gallery).performClick();
        // Nothing may start while the interstitial is up, because AdManager holds the intent until
        // the ad closes.
        assertNull("started before the ad was closed", shadowOf(app).peekNextStartedActivity());
        // After idling, the next activity the app asked for has to be Gallery.
        idle();
        startNext(Gallery.class);
    }

    @Test
    public void appOpenAdShownOnReturnToForegroundAndNextLoaded() {
        ActivityController<mbd_MainActivity> controller = Robolectric.buildActivity(mbd_MainActivity.class).setup();
        // Idles so the app open ad has loaded before its availability is checked.
        idle();
        assertTrue(app.appOpenManager.isAdAvailable());

        controller.pause().stop();
        // ProcessLifecycleOwner reports the stop only after a short delay, so a second of idling
        // lets the app count as backgrounded.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        // Clears older log lines so that only what the return to the foreground logs is searched.
        ShadowLog.clear();
        controller.start().resume();
        assertTrue(ShadowLog.getLogsForTag("AppOpenManager").stream().anyMatch(log -> log.msg.equals("Will show ad.")));
        // Idling after the show lets the next ad load, so one is available again.
        idle();
        assertTrue(app.appOpenManager.isAdAvailable());
        // This controller was built directly instead of through launch, so the test has to tear it
        // down itself.
        controller.pause().stop().destroy();
    }
}
