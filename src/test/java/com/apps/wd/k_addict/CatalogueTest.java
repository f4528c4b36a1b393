package com.apps.wd.k_addict;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.apps.wd.k_addict.activity.EpisodeActivity;
import com.apps.wd.k_addict.activity.MainActivity;
import com.apps.wd.k_addict.activity.MovieActivity;
import com.apps.wd.k_addict.activity.SearchActivity;
import com.apps.wd.k_addict.activity.category.GenreActivity;
import com.apps.wd.k_addict.activity.category.StarActivity;
import com.apps.wd.k_addict.activity.category.YearActivity;
import com.apps.wd.k_addict.model.DramaMain;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Movies, Search, Genre, Year and Star, opened from Home as a user does, on the stub catalogue. */
public class CatalogueTest extends AppTest {

    @Test
    public void moviesListTypeOneTitlesAndATapOpensItsEpisodes() throws Exception {
        splash();
        MovieActivity movies = (MovieActivity) fromDrawer(7);
        assertEquals(List.of("Mountain Road"), titles(movies.recyclerView));
        row(movies.recyclerView, 0).findViewById(R.id.mainLayout).performClick();
        Intent episodes = next(movies);
        assertEquals(EpisodeActivity.class.getName(), episodes.getComponent().getClassName());
        assertEquals("4", ((DramaMain) episodes.getSerializableExtra("sampleObject")).getId());
    }

    @Test
    public void searchNarrowsByTitleOrOtherTitleAndShowsNoDataWhenNothingMatches() throws Exception {
        splash();
        MainActivity home = open(MainActivity.class);
        home.findViewById(R.id.laySearch).performClick();
        SearchActivity search = (SearchActivity) follow(home);
        assertEquals(5, titles(search.recyclerView).size());
        EditText query = search.searchView.findViewById(R.id.search_bar_text);
        query.requestFocus();
        query.setText("BAKERY");
        assertEquals(List.of("Midnight Bakery"), titles(search.recyclerView));
        query.setText("letters in");
        assertEquals(List.of("Spring Letters"), titles(search.recyclerView));
        query.setText("zzz");
        assertEquals(View.VISIBLE, search.noDataLayout.getVisibility());
        assertEquals(View.GONE, search.recyclerView.getVisibility());
    }

    @Test
    public void genreAndYearPicksListThatGenresOrYearsTitles() throws Exception {
        splash();
        GenreActivity genres = (GenreActivity) fromDrawer(16);
        List<String> genreNames = titles(genres.recyclerView);
        assertEquals(List.of("Action", "Comedy", "Crime", "Family", "Fantasy", "Romance", "Thriller"), genreNames);
        Activity romance = pick(genres, genres.recyclerView, genreNames.indexOf("Romance"));
        assertEquals(Set.of("Spring Letters", "Midnight Bakery"), listed(romance));

        YearActivity years = (YearActivity) fromDrawer(17);
        assertEquals(List.of("2019"), titles(years.recyclerView));
        assertEquals(Set.of("Spring Letters", "Harbor Lights"), listed(pick(years, years.recyclerView, 0)));
    }

    @Test
    public void starNamesAreSplitSortedDedupedAndAPickListsThatStarsTitlesFromTheServer() throws Exception {
        splash();
        StarActivity stars = (StarActivity) fromDrawer(18);
        assertEquals(List.of("Han Ji-woo", "Kang Tae-ho", "Oh Da-eun", "Park Min-jae", "Seo Yun-ah"), titles(stars.recyclerView));
        assertEquals(Set.of("Spring Letters", "Harbor Lights"), listed(pick(stars, stars.recyclerView, 0)));
    }

    /** Opens Home, clicks the drawer item with this identifier and opens the screen it started. */
    static Activity fromDrawer(long item) throws Exception {
        MainActivity home = open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        home.drawer.setSelection(item, true);
        return follow(home);
    }

    /** Clicks the row and opens the results screen it started. */
    static Activity pick(Activity screen, RecyclerView list, int position) throws Exception {
        row(list, position).findViewById(R.id.mainLayout).performClick();
        return follow(screen);
    }

    /** The titles a results screen lists, in any order (results come shuffled). */
    static Set<String> listed(Activity results) {
        return new TreeSet<>(titles(results.findViewById(R.id.recyclerView)));
    }

    /** The row at the adapter position, created and bound by the list's adapter. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static View row(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(list, adapter.getItemViewType(position));
        adapter.onBindViewHolder(holder, position);
        return holder.itemView;
    }

    /** The txtTitle texts of the list's rows in order; ad rows have none and are skipped. */
    static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            TextView title = row(list, i).findViewById(R.id.txtTitle);
            if (title != null) titles.add(title.getText().toString());
        }
        return titles;
    }

    /** Presses the positive button of the dialog shown last. */
    static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }
}
