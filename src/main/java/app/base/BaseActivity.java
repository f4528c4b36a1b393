package app.base;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.apps.wd.k_addict.R;
import com.apps.wd.k_addict.activity.GameZopActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import app.ui.AppConfig;
import app.ui.DebugLog;
import app.ui.NetworkUtil;
import app.ui.PreferenceUtil;
import app.ui.RateDialog;

/**
 * Shared base of the app's screens: the result launcher, the banner places and the drawer and
 * button actions.
 */
public class BaseActivity extends AppCompatActivity {

    // Registered while the activity is constructed, as registration must happen before STARTED.
    public ActivityResultLauncher<Intent> activityLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
            });

    public void setupScreen() {
        // Search fields must not open the keyboard as the screen appears.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    public void setupTopView(ViewGroup view, ViewGroup layout) {
        loadBanner(view, layout, AppConfig.getAdInt(this, "top", 0));
    }

    public void setupBottomView(ViewGroup view, ViewGroup layout) {
        loadBanner(view, layout, AppConfig.getAdInt(this, "bottom", 0));
    }

    /**
     * The place stays gone until a banner arrives; it is only requested when the place is switched
     * on (1), AdMob is enabled and a banner unit is set.
     */
    private void loadBanner(ViewGroup view, ViewGroup layout, int place) {
        view.setVisibility(View.GONE);
        String unit = AppConfig.getAdString(this, "adMobBanner", "");
        if (place == 1 && AppConfig.getAdInt(this, "isAdmobEnable", 1) == 1 && !unit.equals("")) {
            AdView adView = new AdView(this);
            adView.setAdSize(AdSize.BANNER);
            adView.setAdUnitId(unit);
            layout.addView(adView);
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    view.setVisibility(View.VISIBLE);
                }
            });
            adView.loadAd(new AdRequest.Builder().build());
        }
    }

    public void afterLaunch() {
        AppConfig.incrementAdCounter(getApplicationContext());
    }

    public void onPlayClicked() {
        activityLauncher.launch(new Intent(getApplicationContext(), GameZopActivity.class));
        afterLaunch();
    }

    public boolean checkConnection(Activity activity, boolean showDialog) {
        if (NetworkUtil.isConnected(activity)) {
            return true;
        }
        if (showDialog) {
            new AlertDialog.Builder(activity)
                    .setTitle(activity.getResources().getString(R.string.network_error))
                    .setMessage(activity.getResources().getString(R.string.network_error_message))
                    .setNegativeButton(activity.getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                        }
                    }).create().show();
        }
        return false;
    }

    // Callers pass the application context, which cannot hold a dialog, so it shows on this screen.
    public void rateApp(Context context) {
        new RateDialog.Builder(this).build().show();
    }

    public void shareApp() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_text)
                + "https://play.google.com/store/apps/details?id=" + getPackageName());
        startActivity(Intent.createChooser(intent, "Share"));
    }

    public void showMoreApps() {
        openLink(AppConfig.getAdString(this, "moreApps", ""));
    }

    // Opens the request link that SplashActivity saved from the server's settings.
    public void requestDrama() {
        openLink(PreferenceUtil.getString(this, "linkUrl1", ""));
    }

    // An empty link opens nothing.
    private void openLink(String url) {
        if (!url.equals("")) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        }
    }

    public void sendReport(String dramaTitle, String episodeTitle) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + getString(R.string.report_email)));
        intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.report_subject));
        intent.putExtra(Intent.EXTRA_TEXT, "Drama: " + dramaTitle + "\nEpisode: " + episodeTitle);
        startActivity(Intent.createChooser(intent, "Report"));
    }

    public void logEvent(String tag, String message) {
        DebugLog.logEvent(tag, message);
    }

    // NEW_TASK because callers may pass the application context.
    public void openAppPage(Context context, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
