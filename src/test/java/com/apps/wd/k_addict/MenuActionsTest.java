/*
 * Checks the actions Home offers besides browsing. The play button opens the games page in a web
 * view. Rate us shows the rating dialog, whose positive button opens the store page and closes the
 * dialog. Share, more apps and request each start an intent with the expected target.
 */
package com.apps.wd.k_addict;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.apps.wd.k_addict.activity.GameZopActivity;
import com.apps.wd.k_addict.activity.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import app.ui.RateDialog;

public class MenuActionsTest extends AppTest {

    @Test
    public void playOpensTheConfiguredGamesPage() throws Exception {
        MainActivity home = HomeTest.home(splash());
        home.findViewById(R.id.btnPlay).performClick();
        GameZopActivity games = (GameZopActivity) follow(home);
        // Only the last URL loaded into the games screen's web view is compared.
        assertEquals("https://games.example.com/play", shadowOf(games.webView).getLastLoadedUrl());
    }

    @Test
    public void rateUsShowsRateDialogWhosePositiveButtonOpensTheStorePage() throws Exception {
        MainActivity home = HomeTest.home(splash());
        // Drawer item 6 is rate us.
        clickDrawer(home, 6);
        RateDialog dialog = (RateDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.positiveButton.performClick();
        Intent store = next(home);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.apps.wd.k_addict", store.getDataString());
        // The dialog is closed after it sends the user to the store.
        assertFalse(dialog.isShowing());
    }

    @Test
    public void shareMoreAppsAndRequestStartTheirIntents() throws Exception {
        MainActivity home = HomeTest.home(splash());
        clickDrawer(home, 5);
        // Share goes through a chooser, so the send intent is read from EXTRA_INTENT.
        Intent share = next(home).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("play.google.com/store/apps/details?id=com.apps.wd.k_addict"));
        // Item 11 opens more apps and item 2 the request page. Each is checked only by its data
        // string.
        clickDrawer(home, 11);
        assertEquals("https://apps.example.com/more", next(home).getDataString());
        clickDrawer(home, 2);
        assertEquals("https://request.example.com/drama", next(home).getDataString());
    }
}
