/*
 * Checks how an episode is played and recorded. Tapping an episode loads its link 1 as an embed
 * URL and marks it watched once the list screen resumes. With link 2 chosen and embedding off, the
 * player wraps the URL in an iframe page loaded as HTML, and HtmlUtil escapes that source.
 * DramaDatabase keeps one watch record per episode, title and country, and clears them per
 * country.
 */
package com.apps.wd.k_addict;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.DatabaseUtils;
import android.view.View;

import com.apps.wd.k_addict.activity.EpisodeActivity;
import com.apps.wd.k_addict.activity.WebPlayer1Activity;
import com.apps.wd.k_addict.model.DramaEpisode;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

import app.database.DramaDatabase;
import app.ui.HtmlUtil;
import app.ui.PreferenceUtil;

public class PlayerTest extends AppTest {

    /**
     * Returns the visibility of a row's open-eye marker: VISIBLE once that episode was watched,
     * and GONE before.
     */
    static int eye(EpisodeActivity episodes, int position) {
        return row(episodes.recyclerView, position).findViewById(R.id.imgEyeOpen).getVisibility();
    }

    @Test
    public void episodeTapPlaysLink1DirectlyAndMarksItWatched() throws Exception {
        // The controller is kept so the list screen can be paused and resumed later.
        ActivityController<EpisodeActivity> screen = Robolectric.buildActivity(EpisodeActivity.class, springLetters()).setup();
        idle();
        EpisodeActivity episodes = screen.get();
        assertEquals(View.GONE, eye(episodes, 0));

        row(episodes.recyclerView, 0).performClick();
        WebPlayer1Activity player = (WebPlayer1Activity) follow(episodes);
        // Link 1 is loaded directly as a URL under the embed prefix, not as HTML.
        assertEquals("https://player.example.com/embed/spring-letters-01", shadowOf(player.webView).getLastLoadedUrl());

        // The marker changes only after the list screen comes back to the foreground. Row 1 was
        // not played, so it stays GONE.
        screen.pause().resume();
        idle();
        assertEquals(View.VISIBLE, eye(episodes, 0));
        assertEquals(View.GONE, eye(episodes, 1));
    }

    @Test
    public void link2IsPlayedInAnIframePageWhenNotEmbedded() {
        splash();
        // splash runs first so the loaded settings exist. These two values then override them:
        // link 2 is picked and embedding is off.
        PreferenceUtil.putString(app, "whichLink", "2");
        PreferenceUtil.putString(app, "isEmbed", "0");
        // The episode is built by hand, so it has only the fields set here.
        DramaEpisode episode = new DramaEpisode();
        episode.id = "101";
        episode.title = "1";
        episode.link1 = "spring-letters-01";
        episode.link2 = "alt/spring-letters-01";
        WebPlayer1Activity player = open(WebPlayer1Activity.class,
                new Intent(app, WebPlayer1Activity.class).putExtra("sampleObject", episode));

        ShadowWebView.LoadData page = shadowOf(player.webView).getLastLoadData();
        // The page embeds link 2 under the same embed prefix as link 1.
        assertTrue(page.data.contains("<iframe src=\"https://player.example.com/embed/alt/spring-letters-01\""));
        assertEquals("text/html", page.mimeType);
        // No URL is loaded at all, because the page is handed over as data instead.
        assertNull(shadowOf(player.webView).getLastLoadedUrl());
    }

    @Test
    public void iframeSourceIsHtmlEncoded() {
        // The ampersand, the double quote and the less-than sign become entities, so the URL
        // cannot close the src attribute early.
        assertTrue(HtmlUtil.buildIframeHtml("https://x/?a=1&b=\"<")
                .contains("<iframe src=\"https://x/?a=1&amp;b=&quot;&lt;\""));
        // A null source is written as the text "null" and does not fail.
        assertTrue(HtmlUtil.buildIframeHtml(null).contains("<iframe src=\"null\""));
    }

    @Test
    public void watchRecordsAreKeptOncePerEpisodeAndClearedPerCountry() {
        DramaDatabase db = new DramaDatabase(app);
        db.addWatchRecord("101", "1", 0);
        db.addWatchRecord("101", "1", 0);
        db.addWatchRecord("101", "1", 1);
        // Recording the same episode, title and country twice leaves one record, while country 1
        // adds a second, giving two rows in d_watch.
        assertEquals(2, DatabaseUtils.queryNumEntries(db.getReadableDatabase(), "d_watch"));
        assertTrue(db.hasWatched("101", "1", 0));
        // A match needs both the episode id and the title: other titles or ids are not watched.
        assertFalse(db.hasWatched("101", "2", 0));
        assertFalse(db.hasWatched("102", "1", 0));

        // Clearing country 0 leaves country 1's record.
        db.clearWatchByCountry(0);
        assertFalse(db.hasWatched("101", "1", 0));
        assertTrue(db.hasWatched("101", "1", 1));
    }
}
