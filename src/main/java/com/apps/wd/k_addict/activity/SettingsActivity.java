/*
 * Settings screen for three boolean preferences, "sortEpisode" (default false), "resumeVid"
 * (default true) and "screenOrientation" (default true), along with the app version, rate, share
 * and more-apps buttons and a history clear. onCreate reads the stored values and sets each switch
 * before any change listener is attached, so the initial setChecked calls write nothing back.
 * After that, each listener writes its new value as soon as the switch is toggled. The history
 * button asks for confirmation, then passes the stored "isSet" value to
 * DramaDatabase.clearWatchByCountry.
 */
package com.apps.wd.k_addict.activity;

import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;

import com.apps.wd.k_addict.R;

import app.base.BaseActivity;
import app.database.DramaDatabase;
import app.ui.PreferenceUtil;

public class SettingsActivity extends BaseActivity {

    public TextView versionText, orientationText;
    public SwitchCompat sortEpisodeSwitch, resumeSwitch, screenOrientationSwitch;
    /**
     * A snapshot read once in onCreate to set up the switches; the listeners write the preferences
     * directly and never update these fields.
     */
    public boolean sortEpisode, resumeVideo, landscapeSensor;

    /**
     * Created in onCreate and used only by the history-clear dialog.
     */
    public DramaDatabase historyStore;

    @Override
    public void onBackPressed() {
        setResult(RESULT_OK);
        finish();
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);

        setupTopView(findViewById(R.id.topView), findViewById(R.id.topLayout));
        setupBottomView(findViewById(R.id.bottomView), findViewById(R.id.bottomLayout));

        historyStore = new DramaDatabase(getApplicationContext());

        versionText = findViewById(R.id.txtVersion);
        orientationText = findViewById(R.id.txtScreen);

        sortEpisodeSwitch = findViewById(R.id.switchSortEpisode);
        resumeSwitch = findViewById(R.id.switchResume);
        screenOrientationSwitch = findViewById(R.id.switchScreen);

        sortEpisode = PreferenceUtil.getBoolean(getApplicationContext(), "sortEpisode", false);
        resumeVideo = PreferenceUtil.getBoolean(getApplicationContext(), "resumeVid", true);
        landscapeSensor = PreferenceUtil.getBoolean(getApplicationContext(), "screenOrientation", true);

        // These run before the listeners are attached further down, so restoring the saved state
        // does not trigger preference writes.
        if (sortEpisode) {
            sortEpisodeSwitch.setChecked(true);
        } else {
            sortEpisodeSwitch.setChecked(false);
        }
        if (resumeVideo) {
            resumeSwitch.setChecked(true);
        } else {
            resumeSwitch.setChecked(false);
        }
        // The label mirrors the switch: true shows "Sensor Landscape" and false shows "Portrait".
        // The listener below uses the same mapping so the two stay in step.
        if (landscapeSensor) {
            screenOrientationSwitch.setChecked(true);
            orientationText.setText("Sensor Landscape");
        } else {
            screenOrientationSwitch.setChecked(false);
            orientationText.setText("Portrait");
        }

        try {
            // Flag 0 asks for basic package info only, which is enough for versionName. If the
            // package lookup fails, the trace is printed and the version text keeps its layout
            // value.
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);

            String version = info.versionName;
            versionText.setText(version);

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        screenOrientationSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    orientationText.setText("Sensor Landscape");
                } else {
                    orientationText.setText("Portrait");
                }
                // The label is updated and the preference saved in the same callback, so the text
                // and the stored value never disagree.
                PreferenceUtil.putBoolean(getApplicationContext(), "screenOrientation", b);
            }
        });

        sortEpisodeSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                PreferenceUtil.putBoolean(getApplicationContext(), "sortEpisode", b);
            }
        });

        resumeSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                PreferenceUtil.putBoolean(getApplicationContext(), "resumeVid", b);
            }
        });

        findViewById(R.id.layBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        findViewById(R.id.btnRate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rateApp(getApplicationContext());
            }
        });

        findViewById(R.id.btnShare).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                shareApp();
            }
        });
        findViewById(R.id.btnPlay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onPlayClicked();
            }
        });
        findViewById(R.id.btnMore).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                showMoreApps();
            }
        });

        findViewById(R.id.btnHistory).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder =
                        new AlertDialog.Builder(SettingsActivity.this);

                builder.setMessage(getResources().getString(R.string.delete_all_history));
                // Dismissing does nothing else, so watch history is untouched.
                builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The stored "isSet" int, default 0, is passed as the argument to
                        // clearWatchByCountry. The toast appears once that call returns, and the
                        // positive button also closes the dialog.
                        int isSet = PreferenceUtil.getInt(getApplicationContext(), "isSet", 0);
                        historyStore.clearWatchByCountry(isSet);
                        Toast.makeText(SettingsActivity.this, "History cleared successfully", Toast.LENGTH_SHORT).show();
                    }
                });
                // Back or an outside tap also dismisses the dialog without clearing anything.
                builder.setCancelable(true);
                AlertDialog d = builder.create();
                d.show();
            }
        });
    }
}
