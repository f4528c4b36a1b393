/*
 * Shows the start screen, hides the keyboard through setupScreen, and makes its Start button open
 * Home through the base activity's result launcher.
 */
package com.apps.wd.k_addict.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.apps.wd.k_addict.R;

import app.base.BaseActivity;

/**
 * The screen SplashActivity opens; its Start button opens Home.
 */
public class StartActivity extends BaseActivity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        setupScreen();

        findViewById(R.id.btnStart).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activityLauncher.launch(new Intent(getApplicationContext(), MainActivity.class));
                // Runs after each launch so AppConfig's ad counter counts this open too.
                afterLaunch();
            }
        });
    }
}
