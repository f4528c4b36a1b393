/*
 * Walks from a drama's episodes to its About screen and on to a cast member's results, checking
 * the server's about text, the two cast rows and the set of titles the star lookup returns.
 */
package com.apps.wd.k_addict;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.apps.wd.k_addict.activity.AboutActivity;
import com.apps.wd.k_addict.activity.EpisodeActivity;
import com.apps.wd.k_addict.activity.category.ResultCategoryActivity;
import com.apps.wd.k_addict.model.DramaMain;

import java.util.Set;
import java.util.stream.Collectors;

import org.junit.Test;

public class AboutTest extends AppTest {

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void aboutShowsServerTextAndCastAndACastNameOpensTheStarsTitles() throws Exception {
        EpisodeActivity episodes = open(EpisodeActivity.class, springLetters());
        episodes.findViewById(R.id.floatingActionButton).performClick();
        AboutActivity about = (AboutActivity) follow(episodes);
        // Lays the screen out as a frame would before its views are read.
        layout(about.getWindow().getDecorView());

        assertEquals("A postman finds letters that were never delivered and sets out to deliver them.",
                text(about.getWindow().getDecorView(), R.id.txtAbout));
        RecyclerView cast = about.findViewById(R.id.recyclerView);
        assertEquals(2, cast.getAdapter().getItemCount());
        // row creates and binds a fresh holder, so rows can be read in any order; row 1 is read
        // first here.
        assertEquals("Park Min-jae", text(row(cast, 1), R.id.txtTitle));
        View first = row(cast, 0);
        assertEquals("Han Ji-woo", text(first, R.id.txtTitle));

        // Clicking the first cast row starts the results screen, which follow then opens from that
        // intent.
        first.performClick();
        ResultCategoryActivity results = (ResultCategoryActivity) follow(about);
        // The results screen is titled with the tapped name.
        assertEquals("Han Ji-woo", results.titleView.getText().toString());
        Set<String> titles = results.results.stream().map(DramaMain::getTitle).collect(Collectors.toSet());
        // Compared as sets, because results come shuffled.
        assertEquals(Set.of("Spring Letters", "Harbor Lights"), titles);
    }
}
