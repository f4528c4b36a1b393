/*
 * Drives the episode list end to end. A card on Home's completed tab opens the list for Spring
 * Letters, and tapping a row starts the player with that episode. The sort switch in Settings
 * reverses the list's order, and each row's report button allows one report per day. Episode ids
 * 101 to 103 are the ones the list screen loads for this drama.
 */
package com.apps.wd.k_addict;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.apps.wd.k_addict.activity.EpisodeActivity;
import com.apps.wd.k_addict.activity.MainActivity;
import com.apps.wd.k_addict.activity.SettingsActivity;
import com.apps.wd.k_addict.activity.WebPlayer1Activity;
import com.apps.wd.k_addict.model.DramaEpisode;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.fragment.CompletedFragment;
import app.ui.PreferenceUtil;

public class EpisodeTest extends AppTest {

    /**
     * Reads the ids in the adapter's current order, so each assertion checks the order as well as
     * the contents.
     */
    static List<String> ids(EpisodeActivity screen) {
        return screen.episodeAdapter.episodes.stream().map(DramaEpisode::getId).collect(Collectors.toList());
    }

    @Test
    public void dramaCardListsServerEpisodesAndARowOpensThePlayer() throws Exception {
        splash();
        MainActivity home = open(MainActivity.class);
        layout(home.getWindow().getDecorView());
        // The completed tab is found by its type among Home's fragments; get() throws if it is not
        // attached, so the test fails here rather than on a later null.
        CompletedFragment completed = (CompletedFragment) home.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof CompletedFragment).findFirst().get();
        row(completed.getView().findViewById(R.id.recyclerView), 0).performClick();

        // The cast shows that follow returns the screen that Home's card tap started, which here
        // is the episode list.
        EpisodeActivity episodes = (EpisodeActivity) follow(home);
        assertEquals("Spring Letters", episodes.titleView.getText().toString());
        assertEquals(Arrays.asList("101", "102", "103"), ids(episodes));

        // Row 1 is the second episode, so the player must receive id 102 and not the first
        // episode.
        row(episodes.recyclerView, 1).performClick();
        Intent play = next(episodes);
        assertEquals(WebPlayer1Activity.class.getName(), play.getComponent().getClassName());
        // The episode travels as a Serializable extra under the key "sampleObject", the same key
        // the other tests read and write.
        assertEquals("102", ((DramaEpisode) play.getSerializableExtra("sampleObject")).getId());
    }

    @Test
    public void sortSwitchInSettingsReversesTheList() {
        Intent intent = springLetters();
        // The switch is flipped before the list screen is opened, so the list built afterwards
        // already reflects the reversed order.
        open(SettingsActivity.class).findViewById(R.id.switchSortEpisode).performClick();
        assertEquals(Arrays.asList("103", "102", "101"), ids(open(EpisodeActivity.class, intent)));
    }

    @Test
    public void secondReportOnTheSameDayIsRefused() {
        EpisodeActivity episodes = open(EpisodeActivity.class, springLetters());
        View report = row(episodes.recyclerView, 0).findViewById(R.id.layReport);

        report.performClick();
        AlertDialog first = (AlertDialog) ShadowDialog.getLatestDialog();
        first.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Once the dialog is confirmed and the main looper has run, the started intent carries the
        // mail intent inside EXTRA_INTENT, as a chooser does.
        idle();
        Intent mail = next(episodes).getParcelableExtra(Intent.EXTRA_INTENT);
        // The body names the drama title and the title of the reported episode, which is 1 for the
        // first row.
        assertEquals("Drama: Spring Letters\nEpisode: 1", mail.getStringExtra(Intent.EXTRA_TEXT));

        report.performClick();
        // A second tap on the same day opens no new dialog, since the latest dialog is still the
        // first one, and shows only a toast.
        assertSame(first, ShadowDialog.getLatestDialog());
        assertEquals("You can only report once a day", ShadowToast.getTextOfLatestToast());

        // A report saved on another day allows a new one.
        PreferenceUtil.putString(app, "reportDate", "01/01/2000");
        report.performClick();
        Dialog again = ShadowDialog.getLatestDialog();
        // A different dialog that is also showing proves the report was allowed again, and not
        // that the old dialog was reused.
        assertNotSame(first, again);
        assertTrue(again.isShowing());
    }
}
