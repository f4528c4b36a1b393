/*
 * Runs the launch flow. When checkConnection passes, LoadSettingsTask fetches server settings and
 * an ad list off the main thread, then stores them in preferences and in this activity's public
 * fields. It then routes by version: an installed version equal to newVersion opens AppActivity,
 * one below the server version shows a forced update dialog, and anything else goes to
 * checkDramaSchedule. That check runs LoadPostsTask to refill the local drama table when it is
 * empty or stale, and both paths end in proceedToNext, which may show an app-open ad before
 * StartActivity. A failed settings load shows a retry link unless the saved ad settings report ads
 * as on.
 */
package com.apps.wd.k_addict.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.airbnb.lottie.LottieAnimationView;
import com.apps.wd.k_addict.R;
import com.apps.wd.k_addict.model.AdModel;
import com.apps.wd.k_addict.model.MyAdData;
import com.apps.wd.k_addict.model.Post_Main;
import com.apps.wd.k_addict.util.ApiClient;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.gson.Gson;
import com.safedk.android.utils.Logger;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import app.ui.AppConfig;
import app.ui.DebugLog;
import app.ui.PreferenceUtil;
import app.database.DramaDatabase;

import app.base.BaseActivity;

public class SplashActivity extends BaseActivity {

    /**
     * Server flag that, together with updateDateTime, lets checkDramaSchedule refetch dramas when
     * the stored firstDrama date is older than the server's updateDate.
     */
    public boolean localUpdate = false;
    /**
     * Milliseconds parsed from dd/MM/yyyy text; each is set to 0 when its source text is missing.
     */
    public long firstDramaTime, updateDateTime;
    public Date firstDramaDate, updateDate;
    /**
     * Server updateDate text; LoadPostsTask saves it as firstDrama after a successful refill, so
     * the next launch compares against it.
     */
    public String updateDateText = "";

    public DramaDatabase dbHandler;

    public LottieAnimationView lottie_progress;
    public TextView txtTry;
    public TextView txtView;

    public boolean displayAd = false;

    /**
     * Must hold plain digits, because it is compared against the dot-stripped installed version; a
     * value parseInt cannot read throws, and the catch in onPostExecute routes to onLoadFailed.
     */
    public String newVersion = "";

    /**
     * Package name passed to openAppPage by the update dialog's Update button.
     */
    public String packageName = "";

    public String title = "", message = "";

    /**
     * Read by showLoadError: when true, a failed settings load still continues to
     * checkDramaSchedule instead of showing the retry screen.
     */
    public boolean adEnabled = false;

    /**
     * Server splashAd flag; proceedToNext tries an app-open ad only when it is true.
     */
    public boolean splashAdEnabled = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        txtTry = findViewById(R.id.txtTry);
        lottie_progress = findViewById(R.id.loader);
        txtView = findViewById(R.id.txtView);

        // Without a connection no task starts. dbHandler is created before the task because
        // checkDramaSchedule and LoadPostsTask both use it.
        if (checkConnection(this, true)) {
            dbHandler = new DramaDatabase(getApplicationContext());
            new LoadSettingsTask().execute();
        }
    }

    /**
     * doInBackground writes this activity's fields and preferences, and onPostExecute reads them
     * on the main thread once that work is done.
     */
    public class LoadSettingsTask extends AsyncTask<Void, Void, String> {

        /**
         * latestVersion stays empty until the settings JSON parses as far as its version key,
         * which is how onPostExecute tells a failed fetch from a usable one.
         */
        public String latestVersion = "", currentVersion = "";

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            lottie_progress.setVisibility(View.VISIBLE);
            txtTry.setVisibility(View.GONE);
            // Runs before every attempt, including retries started from the error screen.
            AppConfig.clearAdValues(getApplicationContext());
        }

        @Override
        public String doInBackground(Void... voids) {
            try {
                String server_response = new ApiClient().fetchUpdate();
                JSONObject jsonObject = new JSONObject(server_response);
                JSONObject successObject = jsonObject.getJSONObject("data");
                // Gson maps the data object onto AdModel; adEnabled is only updated when that
                // mapping yields an object.
                AdModel ad = new Gson().fromJson(successObject.toString(), AdModel.class);

                if (ad != null) {
                    AppConfig.saveAdModel(getApplicationContext(), ad);
                    adEnabled = AppConfig.isAdStatus(getApplicationContext());
                }

                // Each getString or getBoolean throws on a missing key and jumps to the catch with
                // later fields unset. Keys read after version, such as newVersion and the ad list,
                // can fail while latestVersion is already filled, so the version routing still
                // runs.
                updateDateText = jsonObject.getString("updateDate");
                localUpdate = jsonObject.getBoolean("localUpdate");

                PreferenceUtil.putString(getApplicationContext(), "updateDate", updateDateText);

                String linkUrl1 = jsonObject.getString("linkUrl1");
                PreferenceUtil.putString(getApplicationContext(), "linkUrl1", linkUrl1);

                String whichLink = jsonObject.getString("whichLink");
                PreferenceUtil.putString(getApplicationContext(), "whichLink", whichLink);

                String whichUrl = jsonObject.getString("whichUrl");
                PreferenceUtil.putString(getApplicationContext(), "whichUrl", whichUrl);

                String isEmbed = jsonObject.getString("isEmbed");
                PreferenceUtil.putString(getApplicationContext(), "isEmbed", isEmbed);

                splashAdEnabled = jsonObject.getBoolean("splashAd");
                message = jsonObject.getString("msg");
                title = jsonObject.getString("title");
                packageName = jsonObject.getString("package");
                latestVersion = jsonObject.getString("version");
                newVersion = jsonObject.getString("newVersion");
                // versionName of the installed package, later stripped of dots for integer
                // comparison.
                currentVersion = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;

                //My Ads
                String server_ad_response = new ApiClient().fetchMyAds();
                JSONObject jsonAdObject = new JSONObject(server_ad_response);
                JSONArray dataArray = jsonAdObject.getJSONArray("data");

                Gson gson = new com.google.gson.GsonBuilder().create();
                // The array is mapped to MyAdData[] and wrapped in a list; an empty array leaves
                // previously saved ad data untouched.
                List<MyAdData> adData = Arrays.asList(gson.fromJson(dataArray.toString(),
                        MyAdData[].class));
                if (adData.size() != 0)
                    PreferenceUtil.saveAdData(getApplicationContext(), new ArrayList<>(adData));

                displayAd = jsonAdObject.getBoolean("displayAd");

                PreferenceUtil.putBoolean(getApplicationContext(), "displayAd", displayAd);

                // onPostExecute ignores this return value and the error message below; it branches
                // on latestVersion instead.
                return "";
            } catch (Exception e) {
                e.printStackTrace();
                return e.getMessage();
            }
        }

        @Override
        public void onPostExecute(String s) {
            try {
                // Empty latestVersion means the fetch failed before the version key was read.
                if (!latestVersion.equals("")) {
                    // Dots are removed so versions compare as integers: installed 1.2.3 becomes
                    // 123 and server 1.2.4 becomes 124, and since 123 < 124 the update dialog is
                    // shown.
                    currentVersion = currentVersion.replaceAll("\\.", "");
                    latestVersion = latestVersion.replaceAll("\\.", "");
                    // newVersion is checked first, so a match opens AppActivity even when
                    // latestVersion is higher.
                    if (Integer.parseInt(currentVersion) == Integer.parseInt(newVersion)) {
                        // Installed version matches newVersion: open AppActivity instead
                        startActivitySafely(SplashActivity.this, new Intent(getApplicationContext(), AppActivity.class));
                        finish();
                    } else if (Integer.parseInt(currentVersion) < Integer.parseInt(latestVersion)) {
                        onUpdateRequired(SplashActivity.this);
                    } else {
                        // No update is needed: go on to the drama check.
                        checkDramaSchedule();
                    }
                } else {
                    onLoadFailed(SplashActivity.this);
                }

            } catch (Exception e) {
                // A parse failure on any of the three version strings also counts as a failed
                // load.
                onLoadFailed(SplashActivity.this);
            }
            super.onPostExecute(s);
        }
    }


    public static void onUpdateRequired(SplashActivity splashActivity) {
        // called when the installed version is older than the version reported by the server
        splashActivity.showUpdateDialog();
    }

    public static void onLoadFailed(SplashActivity splashActivity) {
        splashActivity.showLoadError();
    }

    public static void onReady(SplashActivity splashActivity) {
        splashActivity.proceedToNext();
    }

    /**
     * Decides whether the local drama table needs refilling. It must run after LoadSettingsTask
     * has set updateDateText and localUpdate, and after dbHandler has been created.
     */
    public final void checkDramaSchedule() {
        if (dbHandler.countDramas() == 0) {
            DebugLog.logEvent("Splash", "Local Empty");
            new LoadPostsTask().execute();
        } else {
            // firstDrama holds the updateDate text saved by the last successful refill; "0" means
            // none has been saved.
            String firstDrama = PreferenceUtil.getString(getApplicationContext(), "firstDrama", "0");
            try {
                // Both dates use this dd/MM/yyyy pattern. A ParseException leaves the time fields
                // at their previous values, which are 0 on first use.
                SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
                if (firstDrama.equals("0")) {
                    firstDramaTime = 0;
                } else {
                    firstDramaDate = dateFormat.parse(firstDrama);
                    firstDramaTime = firstDramaDate.getTime();
                }

                if (updateDateText.equals("")) {
                    updateDateTime = 0;
                } else {
                    updateDate = dateFormat.parse(updateDateText);
                    updateDateTime = updateDate.getTime();
                }

            } catch (ParseException e) {
                e.printStackTrace();
            }

            // Refetches when no refill date is stored, or when the server marks a local update and
            // its date is strictly later than the stored one; equal dates or localUpdate false
            // keep the current table.
            if (firstDrama.equals("0") || (firstDramaTime < updateDateTime && localUpdate)) {
                DebugLog.logEvent("Splash", firstDrama + " :: " + updateDateText + " :: " + localUpdate);
                new LoadPostsTask().execute();
            } else {
                DebugLog.logEvent("Splash", updateDateText + " :: " + localUpdate);
                proceedToNext();
            }
        }
    }

    /**
     * Replaces the local drama table from the server. onPostExecute always moves on through
     * onReady, whether or not the fetch or insert succeeded.
     */
    public class LoadPostsTask extends AsyncTask<Void, Void, String> {

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public String doInBackground(Void... voids) {
            try {
                String server_response = new ApiClient().fetchDrama(getApplicationContext());
                Gson gson = new Gson();
                Post_Main drama_main = gson.fromJson(server_response, new app.typetoken.TypeToken<Post_Main>() {
                }.getType());

                // Clearing happens only after a non-empty list arrives, so an empty response keeps
                // the existing rows; a null response or null data list throws and is caught below.
                if (drama_main.data.size() != 0) {
                    dbHandler.clearDramas();
                    dbHandler.insertDramas(drama_main.data);
                    // Saving updateDateText as firstDrama marks this refill, so later launches
                    // skip refetching until the server date moves past it.
                    if (!updateDateText.equals(""))
                        PreferenceUtil.putString(getApplicationContext(), "firstDrama", updateDateText);
                }

            } catch (Exception e) {
                return e.getMessage();
            }
            return null;
        }

        @Override
        public void onPostExecute(String s) {
            onReady(SplashActivity.this);
            super.onPostExecute(s);
        }
    }

    /**
     * Non-cancelable, so it can only be left through its buttons, and both buttons finish the
     * splash screen.
     */
    public final void showUpdateDialog() {
        AlertDialog alertDialog;
        AlertDialog.Builder b = new AlertDialog.Builder(this);
        b.setTitle(title).setCancelable(false).setMessage(message).setPositiveButton("Update", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                openAppPage(getApplicationContext(), packageName);
                finish();
            }
        }).setNegativeButton("Exit", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                SplashActivity.this.finish();
            }
        });
        alertDialog = b.create();
        alertDialog.show();
    }

    /**
     * Reached from checkDramaSchedule directly, or through onReady after LoadPostsTask.
     */
    public final void proceedToNext() {
        if (splashAdEnabled) {
            loadAppOpenAd(this);
        } else {
            openStartActivity();
        }
    }

    public void loadAppOpenAd(Activity activity) {
        // Requires the stored AdMob flag to be 1 (default 1) and a non-empty app-open unit;
        // otherwise it goes straight to StartActivity.
        int isAdmobEnabled = AppConfig.getAdInt(this, "isAdmobEnable", 1);
        String appOpenAdUnit = AppConfig.getAdString(this, "adMobAppOpen", "");

        if (isAdmobEnabled == 1 && !appOpenAdUnit.equals("")) {
            AdRequest request = new AdRequest.Builder().build();
            AppOpenAd.load(activity, appOpenAdUnit, request,
                    AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
                    new AppOpenAd.AppOpenAdLoadCallback() {
                        @Override
                        public void onAdLoaded(AppOpenAd appOpenAd) {
                            super.onAdLoaded(appOpenAd);

                            // The callback is attached before show, so both dismissal and a show
                            // failure continue to StartActivity; showing the ad does not navigate
                            // by itself.
                            appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    openStartActivity();
                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(AdError adError) {
                                    openStartActivity();
                                }

                                @Override
                                public void onAdShowedFullScreenContent() {}
                            });

                            appOpenAd.show(activity);
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            super.onAdFailedToLoad(loadAdError);
                            openStartActivity();
                        }
                    });
        } else {
            openStartActivity();
        }
    }

    public void openStartActivity() {
        startActivitySafely(this, new Intent(getApplicationContext(), StartActivity.class));
        // finish removes the splash screen from the back stack once StartActivity is launched.
        finish();
    }

    public final void showLoadError() {
        // With ads reported as on, a failed settings load still proceeds to the drama check rather
        // than the retry screen.
        if (adEnabled) {
            checkDramaSchedule();
        } else {
            lottie_progress.setVisibility(View.GONE);
            txtTry.setVisibility(View.VISIBLE);
            txtView.setText("Something went wrong, Please try again.");
            // Retry runs LoadSettingsTask again only after checkConnection passes; onPreExecute
            // then hides this link and shows the loader.
            txtTry.setOnClickListener(view -> {
                if (checkConnection(SplashActivity.this, true)) {
                    new LoadSettingsTask().execute();
                }
            });
        }
    }
    /**
     * Writes a fixed line through Logger, then starts the intent; a null intent is ignored.
     */
    public static void startActivitySafely(Activity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }
}
