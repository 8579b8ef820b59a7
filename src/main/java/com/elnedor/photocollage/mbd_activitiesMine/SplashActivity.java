package com.elnedor.photocollage.mbd_activitiesMine;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Launcher activity: opens the home screen and closes itself.
 */
public class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, mbd_MainActivity.class));
        // Finished so that Back from the home screen doesn't return here.
        finish();
    }
}
