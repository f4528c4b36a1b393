/*
 * Opens Settings from the drawer, flips its three switches and checks that each choice survives
 * reopening. Each choice must also reach the screen that reads it: the episode order on the list
 * screen, and portrait orientation and DOM storage in the player. A second test plays an episode,
 * clears watched history from Settings and checks that the list's eye markers reset.
 */
package com.apps.wd.k_addict;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;

import com.apps.wd.k_addict.activity.EpisodeActivity;
import com.apps.wd.k_addict.activity.SettingsActivity;
import com.apps.wd.k_addict.activity.WebPlayer1Activity;
import com.apps.wd.k_addict.model.DramaMain;

import org.junit.Test;

import app.database.DramaDatabase;

/** Settings from the drawer: the switches, as the screens that use them read them, and clearing watched history. */
public class SettingsTest extends AppTest {

    @Test
    public void eachSwitchPersistsAndTheScreenUsingItReadsIt() throws Exception {
        splash();
        SettingsActivity settings = (SettingsActivity) fromDrawer(4);
        // Defaults: sort is off, while resume and orientation are on.
        assertFalse(settings.sortEpisodeSwitch.isChecked());
        assertTrue(settings.resumeSwitch.isChecked());
        assertTrue(settings.screenOrientationSwitch.isChecked());
        settings.sortEpisodeSwitch.performClick();
        settings.resumeSwitch.performClick();
        settings.screenOrientationSwitch.performClick();
        // Turning orientation off labels it Portrait.
        assertEquals("Portrait", settings.orientationText.getText().toString());

        // A fresh instance reads the stored values, not the state of the views just clicked.
        SettingsActivity reopened = open(SettingsActivity.class);
        assertTrue(reopened.sortEpisodeSwitch.isChecked());
        assertFalse(reopened.resumeSwitch.isChecked());
        assertFalse(reopened.screenOrientationSwitch.isChecked());
        assertEquals("Portrait", reopened.orientationText.getText().toString());

        EpisodeActivity episodes = episodesOfSpringLetters();
        // With sort on, the last episode, 3, comes first.
        assertEquals("Episode 3", titles(episodes.recyclerView).get(0));
        WebPlayer1Activity player = play(episodes);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, player.getRequestedOrientation());
        // With resume off, the player's web view has DOM storage disabled.
        assertFalse(player.webView.getSettings().getDomStorageEnabled());
    }

    @Test
    public void clearingWatchedHistoryClearsTheEyeMarkers() throws Exception {
        splash();
        EpisodeActivity episodes = episodesOfSpringLetters();
        play(episodes);
        assertEquals(View.VISIBLE, row(episodes.recyclerView, 0).findViewById(R.id.imgEyeOpen).getVisibility());

        SettingsActivity settings = (SettingsActivity) fromDrawer(4);
        // History is cleared and confirmed from a separate Settings screen. The list that is still
        // open then shows its first row as unwatched.
        settings.findViewById(R.id.btnHistory).performClick();
        confirm();
        View first = row(episodes.recyclerView, 0);
        assertEquals(View.GONE, first.findViewById(R.id.imgEyeOpen).getVisibility());
        assertEquals(View.VISIBLE, first.findViewById(R.id.imgEyeClose).getVisibility());
    }

    EpisodeActivity episodesOfSpringLetters() {
        // Takes the first stored drama and asserts it is Spring Letters before passing it as
        // sampleObject.
        DramaMain drama = new DramaDatabase(app).getAllDramas().get(0);
        assertEquals("Spring Letters", drama.getTitle());
        return open(EpisodeActivity.class, new Intent(app, EpisodeActivity.class).putExtra("sampleObject", drama));
    }

    /** Taps the first episode and opens the player it started. */
    static WebPlayer1Activity play(EpisodeActivity episodes) throws Exception {
        // The tap goes to mainLayout inside the row, not to the row itself.
        row(episodes.recyclerView, 0).findViewById(R.id.mainLayout).performClick();
        return (WebPlayer1Activity) follow(episodes);
    }
}
