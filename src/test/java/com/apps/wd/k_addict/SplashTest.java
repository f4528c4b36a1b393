/*
 * Covers what Splash does at start. A normal start loads settings and five dramas, then opens the
 * start screen. An installed version of 0.9 stops at an update dialog instead, while version 0
 * opens AppActivity. When loading fails, the retry message shows and nothing is started. The
 * catalogue is reloaded only when the stored load date is older than the server's.
 */
package com.apps.wd.k_addict;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.apps.wd.k_addict.activity.AppActivity;
import com.apps.wd.k_addict.activity.SplashActivity;
import com.apps.wd.k_addict.activity.StartActivity;
import com.apps.wd.k_addict.model.DramaMain;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import app.database.DramaDatabase;
import app.ui.AppConfig;
import app.ui.PreferenceUtil;
import stubs.server.DramaServer;

public class SplashTest extends AppTest {

    @Test
    public void startLoadsSettingsAndCatalogueThenOpensStart() {
        SplashActivity splash = splash();
        // The ad status and banner id, the link choice, the five dramas and the catalogue date in
        // firstDrama all come from the one start.
        assertTrue(AppConfig.isAdStatus(app));
        assertEquals("stub-banner", AppConfig.getAdString(app, "adMobBanner", ""));
        assertEquals("1", PreferenceUtil.getString(app, "whichLink", ""));
        assertEquals(5, new DramaDatabase(app).countDramas());
        assertEquals("01/06/2024", PreferenceUtil.getString(app, "firstDrama", "0"));
        assertEquals(StartActivity.class.getName(), next(splash).getComponent().getClassName());
    }

    public void installVersion(String versionName) {
        // Overwrites the package manager's version name, so Splash sees a different installed
        // version.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = versionName;
    }

    @Test
    public void olderVersionShowsUpdateDialogWhoseUpdateOpensTheStorePage() {
        installVersion("0.9");
        SplashActivity splash = splash();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // With the dialog showing, no dramas have been loaded.
        assertEquals(0, new DramaDatabase(app).countDramas());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("market://details?id=com.apps.wd.k_addict", shadowOf(app).getNextStartedActivity().getDataString());
        // Splash finishes after sending the user to the store page.
        assertTrue(splash.isFinishing());
    }

    @Test
    public void versionEqualToNewVersionOpensAppActivity() {
        installVersion("0");
        // Version 0 leads to AppActivity instead of the start screen.
        assertEquals(AppActivity.class.getName(), next(splash()).getComponent().getClassName());
    }

    @Test
    public void adStatusFalseStillOpensStartButAFailedLoadShowsRetryText() throws Throwable {
        Path data = Files.createTempFile("dramas", ".json");
        // A copy of the stub catalogue with its status set to false is served by a new server.
        // Port 0 lets it pick any free port.
        Files.writeString(data, Files.readString(Paths.get("stubs/server/dramas.json")).replace("\"status\": true", "\"status\": false"));
        com.sun.net.httpserver.HttpServer server = DramaServer.start(0, data);
        onServer(server, () -> {
            assertEquals(StartActivity.class.getName(), next(splash()).getComponent().getClassName());
            // Stopping the server makes the next start fail: the retry text shows with the error
            // message, and no screen is started.
            server.stop(0);
            SplashActivity splash = splash();
            assertEquals(View.VISIBLE, splash.txtTry.getVisibility());
            assertEquals("Something went wrong, Please try again.", splash.txtView.getText().toString());
            assertNull(next(splash));
        });
    }

    @Test
    public void catalogueIsReloadedOnlyWhenTheServerDateIsNewer() {
        splash();
        DramaDatabase db = new DramaDatabase(app);
        ArrayList<DramaMain> one = new ArrayList<>(db.getAllDramas().subList(0, 1));
        db.clearDramas();
        db.insertDramas(one);
        // One drama is kept and the stored date is unchanged, so this start does not reload.
        splash();
        assertEquals("same date: kept", 1, db.countDramas());
        // An older stored date makes the next start reload all five dramas.
        PreferenceUtil.putString(app, "firstDrama", "01/01/2024");
        splash();
        assertEquals("older load date: reloaded", 5, db.countDramas());
    }
}
