/*
 * Launches the splash screen and checks that it finishes after app.appOpenManager is set, then
 * follows it to the home screen, whose collage button must be visible. Finally it draws the decor
 * view into a bitmap and writes it as a PNG under target/.
 */
package com.elnedor.photocollage;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.view.View;

import com.elnedor.photocollage.mbd_activitiesMine.SplashActivity;
import com.elnedor.photocollage.mbd_activitiesMine.mbd_MainActivity;

import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;

public class StartTest extends AppTest {

    /** Also the README's start: saves a screenshot of the home screen under target/. */
    @Test
    public void launcherOpensHomeScreen() throws Exception {
        SplashActivity splash = start(SplashActivity.class, null);
        assertTrue(splash.isFinishing());
        assertNotNull(app.appOpenManager);
        mbd_MainActivity home = (mbd_MainActivity) startNext(mbd_MainActivity.class);
        assertTrue(home.findViewById(R.id.layout_collage).isShown());

        View screen = home.getWindow().getDecorView();
        // Uses the decor view's own size; a zero width or height would make createBitmap throw
        // IllegalArgumentException.
        Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new android.graphics.Canvas(shot));
        // The relative path resolves against the test run's working directory, and the target
        // directory must already exist or FileOutputStream throws FileNotFoundException.
        File file = new File("target/home-screen.png").getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(file)) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Home screen screenshot: " + file);
    }
}
