/*
 * Plays one episode in a WebView. onCreate reads the DramaEpisode from the sampleObject extra and
 * builds playUrl from the decrypted whichUrl preference plus the episode link chosen by whichLink.
 * It then sets the orientation, configures the WebView, and loads either an iframe page or the URL
 * itself depending on isEmbed. Each pause and resume passes the episode to the database's
 * addWatchRecord together with the stored isSet value.
 */
package com.apps.wd.k_addict.activity;

import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;

import com.apps.wd.k_addict.R;
import com.apps.wd.k_addict.model.DramaEpisode;
import com.apps.wd.k_addict.util.BlowfishDecryptor;

import app.database.DramaDatabase;
import app.ui.HtmlUtil;
import app.ui.PreferenceUtil;

import app.base.BaseActivity;

public class WebPlayer1Activity extends BaseActivity {

    public WebView webView;
    public boolean resumeVideo, landscapeMode;
    public String playUrl;
    public DramaEpisode episode;
    public DramaDatabase dbHandler;
    /**
     * isSet preference value (default 0), passed along with each watch record.
     */
    public int isSet;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_player1);

        isSet = PreferenceUtil.getInt(getApplicationContext(), "isSet", 0);
        dbHandler = new DramaDatabase(getApplicationContext());
        episode = (DramaEpisode) getIntent().getSerializableExtra("sampleObject");
        // An exception here, such as a missing episode extra, skips the remaining preference reads
        // and the orientation call, leaving resumeVideo and landscapeMode false.
        try {
            String whichUrl = PreferenceUtil.getString(getApplicationContext(), "whichUrl", "");
            String whichLink = PreferenceUtil.getString(getApplicationContext(), "whichLink", "");
            // whichLink "1" appends getLink1 and "2" appends getLink2; any other value leaves
            // playUrl null.
            if (whichLink.equals("1")) {
                playUrl = BlowfishDecryptor.decrypt(whichUrl) + episode.getLink1();
            } else if (whichLink.equals("2")) {
                playUrl = BlowfishDecryptor.decrypt(whichUrl) + episode.getLink2();
            }

            resumeVideo = PreferenceUtil.getBoolean(getApplicationContext(), "resumeVid", true);
            landscapeMode = PreferenceUtil.getBoolean(getApplicationContext(), "screenOrientation", true);

            if (landscapeMode) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            } else {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        webView = findViewById(R.id.webView);
        webView.setWebChromeClient(new WebChromeClient());
        webView.getSettings().setLoadsImagesAutomatically(true);

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        webView.getSettings().setMediaPlaybackRequiresUserGesture(false);

        // DOM storage follows the resumeVid preference, which defaults to true.
        if (resumeVideo) {
            webView.getSettings().setDomStorageEnabled(true);
        } else {
            webView.getSettings().setDomStorageEnabled(false);
        }
        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.requestFocus(View.FOCUS_DOWN);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    return true;
                } else {
                    return false;
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                    webView.loadUrl(url);
                    return true;
                }
                return false;
            }
        });

        String isEmbed = PreferenceUtil.getString(getApplicationContext(), "isEmbed", "");

        // isEmbed "0" wraps playUrl in HTML from buildIframeHtml, "1" loads it directly, and any
        // other value loads nothing.
        if (isEmbed.equals("0")) {
            String customIframe = HtmlUtil.buildIframeHtml(playUrl);
            webView.loadData(customIframe, "text/html", "utf-8");
        } else if (isEmbed.equals("1")) {
            webView.loadUrl(playUrl);
        }
    }

    @Override
    public void onBackPressed() {
        // RESULT_OK goes back to the caller, and since super is not called, finish alone closes
        // the screen.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onPause() {
        super.onPause();
        // saveWatchProgress runs on both pause and resume, so a record is written when the player
        // appears and again when it leaves the foreground.
        webView.onPause();
        saveWatchProgress();
    }

    @Override
    public void onResume() {
        super.onResume();
        webView.onResume();
        saveWatchProgress();
    }

    @Override
    public void onDestroy() {
        webView.destroy();
        super.onDestroy();
    }

    public final void saveWatchProgress() {
        // Does nothing when no episode was passed in.
        if (episode != null) {
            dbHandler.addWatchRecord(episode.getId(), episode.getTitle(), isSet);
        }
    }
}
