/*
 * Each test first runs splash so the local table holds the stub catalogue, then moves through
 * screens via drawer items, row clicks and follow. Lists are read through titles, which builds
 * every row with row. pick and listed are the shared steps: click a row's mainLayout, open the
 * screen it started, and gather its titles as a sorted set.
 */
package com.apps.wd.k_addict;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.apps.wd.k_addict.activity.EpisodeActivity;
import com.apps.wd.k_addict.activity.MainActivity;
import com.apps.wd.k_addict.activity.MovieActivity;
import com.apps.wd.k_addict.activity.SearchActivity;
import com.apps.wd.k_addict.activity.category.GenreActivity;
import com.apps.wd.k_addict.activity.category.ResultCategoryActivity;
import com.apps.wd.k_addict.activity.category.StarActivity;
import com.apps.wd.k_addict.activity.category.YearActivity;
import com.apps.wd.k_addict.model.DramaCast;
import com.apps.wd.k_addict.model.DramaMain;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.junit.Test;

/** Movies, Search, Genre, Year and Star, opened from Home as a user does, on the stub catalogue. */
public class CatalogueTest extends AppTest {

    @Test
    public void moviesListTypeOneTitlesAndATapOpensItsEpisodes() throws Exception {
        splash();
        // Drawer identifier 7 opens Movies; one drama in the stub catalogue qualifies.
        MovieActivity movies = (MovieActivity) fromDrawer(7);
        assertEquals(List.of("Mountain Road"), titles(movies.recyclerView));
        row(movies.recyclerView, 0).findViewById(R.id.mainLayout).performClick();
        // next reads the started intent without opening the screen.
        Intent episodes = next(movies);
        assertEquals(EpisodeActivity.class.getName(), episodes.getComponent().getClassName());
        // The extra is the tapped drama itself, so its id shows which one was opened.
        assertEquals("4", ((DramaMain) episodes.getSerializableExtra("sampleObject")).getId());
    }

    @Test
    public void searchNarrowsByTitleOrOtherTitleAndShowsNoDataWhenNothingMatches() throws Exception {
        splash();
        MainActivity home = open(MainActivity.class);
        home.findViewById(R.id.laySearch).performClick();
        SearchActivity search = (SearchActivity) follow(home);
        // With no query all five dramas are listed.
        assertEquals(5, titles(search.recyclerView).size());
        EditText query = search.searchView.findViewById(R.id.search_bar_text);
        query.requestFocus();
        // Matching ignores case: "BAKERY" finds "Midnight Bakery".
        query.setText("BAKERY");
        assertEquals(List.of("Midnight Bakery"), titles(search.recyclerView));
        // "letters in" is not part of the title "Spring Letters", so this hit comes from its other
        // title.
        query.setText("letters in");
        assertEquals(List.of("Spring Letters"), titles(search.recyclerView));
        query.setText("zzz");
        // No match swaps the list for the no-data layout.
        assertEquals(View.VISIBLE, search.noDataLayout.getVisibility());
        assertEquals(View.GONE, search.recyclerView.getVisibility());
    }

    @Test
    public void genreAndYearPicksListThatGenresOrYearsTitles() throws Exception {
        splash();
        GenreActivity genres = (GenreActivity) fromDrawer(16);
        List<String> genreNames = titles(genres.recyclerView);
        // Genre names come back in alphabetical order.
        assertEquals(List.of("Action", "Comedy", "Crime", "Family", "Fantasy", "Romance", "Thriller"), genreNames);
        // Picked by name rather than a fixed index, so the position follows the sorted list.
        Activity romance = pick(genres, genres.recyclerView, genreNames.indexOf("Romance"));
        assertEquals(Set.of("Spring Letters", "Midnight Bakery"), listed(romance));

        YearActivity years = (YearActivity) fromDrawer(17);
        // The stub catalogue yields one year, so 2019 is row 0.
        assertEquals(List.of("2019"), titles(years.recyclerView));
        assertEquals(Set.of("Spring Letters", "Harbor Lights"), listed(pick(years, years.recyclerView, 0)));
    }

    @Test
    public void starNamesAreSplitSortedDedupedAndAPickListsThatStarsTitlesFromTheServer() throws Exception {
        splash();
        StarActivity stars = (StarActivity) fromDrawer(18);
        // Names gathered from every drama's cast, sorted, each listed once.
        assertEquals(List.of("Han Ji-woo", "Kang Tae-ho", "Oh Da-eun", "Park Min-jae", "Seo Yun-ah"), titles(stars.recyclerView));
        // Row 0 is Han Ji-woo, whose titles come from the server rather than the local table.
        assertEquals(Set.of("Spring Letters", "Harbor Lights"), listed(pick(stars, stars.recyclerView, 0)));
    }

    @Test
    public void starResultsWithoutADataListShowNoData() throws Throwable {
        // Port 0 takes a free loopback port; the handler answers every path with the two-byte body
        // "{}", a reply without a data list.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, 2);
            exchange.getResponseBody().write("{}".getBytes());
            exchange.close();
        });
        server.start();
        // onServer points the app at this server only for these steps, then restores the address
        // and stops the server.
        onServer(server, () -> {
            DramaCast star = new DramaCast();
            star.setTitle("Han Ji-woo");
            // Opened straight from an intent, with no splash, carrying the star as the
            // sampleObject extra.
            ResultCategoryActivity results = open(ResultCategoryActivity.class, new Intent(app, ResultCategoryActivity.class)
                    .putExtra("category", 2).putExtra("sampleObject", star));
            // A reply without data shows the no-data layout.
            assertEquals(View.VISIBLE, results.noDataLayout.getVisibility());
        });
    }

    /** Clicks the row and opens the results screen it started. */
    static Activity pick(Activity screen, RecyclerView list, int position) throws Exception {
        row(list, position).findViewById(R.id.mainLayout).performClick();
        return follow(screen);
    }

    /** The titles a results screen lists, in any order (results come shuffled). */
    static Set<String> listed(Activity results) {
        // TreeSet drops order and duplicates, so equality with Set.of holds whatever the shuffle.
        return new TreeSet<>(titles(results.findViewById(R.id.recyclerView)));
    }
}
