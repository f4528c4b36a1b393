/*
 * Opens a WebView on the URL stored under the "playGames" config key and loads nothing when that
 * value is empty. onCreate applies all WebView and cookie settings before the load, and onDestroy
 * destroys the WebView when the screen goes away.
 */
package com.apps.wd.k_addict.activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.apps.wd.k_addict.R;

import app.ui.AppConfig;

public class GameZopActivity extends AppCompatActivity {

    public WebView webView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_zop);

        webView = findViewById(R.id.webView);

        // WebView settings
         webView.setSoundEffectsEnabled(true);
         webView.getSettings().setJavaScriptEnabled(true);
		 webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		 webView.getSettings().setGeolocationEnabled(true); 
		 webView.getSettings().setUseWideViewPort(true);
		 webView.getSettings().setLoadWithOverviewMode(true); 
		 webView.getSettings().setAllowContentAccess(true); 
		 webView.getSettings().setDatabaseEnabled(true); 
		 webView.getSettings().setLoadsImagesAutomatically(true);
		 CookieManager.getInstance().setAcceptCookie(true); 
		 // An alpha of 1 out of 255 makes the background black but almost fully transparent.
		 webView.setBackgroundColor(Color.argb(1, 0, 0, 0));
		 webView.getSettings().setDomStorageEnabled(true); 
		 webView.getSettings().setDatabaseEnabled(true); 
		// Each version check guards an API missing on older releases; for example, third-party
		// cookie control and mixed-content mode exist only from Lollipop on.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) { 
	         CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true); 
	    } 
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) { 
	        webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE); 
	    } 
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) { 
	        webView.getSettings().setMediaPlaybackRequiresUserGesture(false); 
	    } 
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) { 
	         webView.getSettings().setAllowFileAccessFromFileURLs(false); 
	         webView.getSettings().setAllowUniversalAccessFromFileURLs(false); 
	    } 
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) { 
	        WebView.setWebContentsDebuggingEnabled(false); 
	    } 
		// Hardware layering is used from KitKat on, and software layering below it.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) { 
	        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null); 
	    }else { 
	        webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null); 
	    } 
		// Plain file access is switched off here, and file-URL access was switched off above,
		// while content access stays on.
		webView.getSettings().setAllowFileAccess(false); 
		webView.setHapticFeedbackEnabled(false); 
        // Reads the value with the activity as context; an empty string means no URL is
        // configured, and the page stays blank.
        String url = AppConfig.getAdString(GameZopActivity.this, "playGames", "");
        if (!url.equals("")) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // webView is null only if onCreate did not get as far as findViewById.
        if (webView != null) {
            webView.destroy();
        }
    }
}
