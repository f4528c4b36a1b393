/*
 * Tests the database and scroll rules directly, without opening any screen. Dramas are inserted
 * from compact "id|genre|released" strings. Favourite, view history, genre and year queries are
 * then checked per country. An EndlessScrollListener on a two-column grid is driven by changing
 * the item count and the scroll position, to check when it asks for the next page and when it
 * starts again at page 1.
 */
package com.apps.wd.k_addict;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.apps.wd.k_addict.model.DramaCast;
import com.apps.wd.k_addict.model.DramaMain;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;

import app.database.DramaDatabase;
import app.ui.EndlessScrollListener;

/** The rules the list screens rest on: DramaDatabase's favourite, history, genre and year rules, and EndlessScrollListener. */
public class ListRulesTest extends AppTest {

    DramaDatabase db = new DramaDatabase(app);

    @Test
    public void favouritesAndHistoryKeepOneRowPerDramaAndCountryApart() {
        // Only dramas 1 to 3 exist, so the favourite for id 9 has no matching drama row.
        insert("1|romance|2019", "2|romance|2019", "3|romance|2019");
        assertTrue(db.toggleFavorite("1", 0));
        assertTrue(db.toggleFavorite("2", 0));
        // Toggling succeeds and returns true even for 9, a drama that has no row.
        assertTrue(db.toggleFavorite("9", 0));
        // Country 1 keeps its own favourite of drama 1, apart from country 0.
        assertTrue(db.toggleFavorite("1", 1));
        db.saveDramaView("1", 100, 0);
        db.saveDramaView("3", 200, 0);
        // A second view of drama 1 at a later time updates its entry instead of adding one, so
        // drama 1 leads the history once, ahead of drama 3.
        db.saveDramaView("1", 300, 0);

        assertFalse(db.isFavorite("3", 0));
        // Newest favourite first. Drama 9 is left out because no drama row matches it.
        assertEquals(List.of("2", "1"), ids(db.getFavoriteDramasByCountry(0)));
        assertEquals(List.of("1", "3"), ids(db.getHistoryDramas(0)));

        // Toggling an existing favourite removes it and returns false.
        assertFalse(db.toggleFavorite("2", 0));
        // With false, drama 1 stays a favourite, while its country 0 history row goes, as the next
        // two lines assert.
        db.removeFavorite("1", 0, false);
        assertTrue(db.isFavorite("1", 0));
        assertEquals(List.of("3"), ids(db.getHistoryDramas(0)));
        // Clears country 0's favourites but leaves its history and country 1's favourite in place.
        db.removeFavoritesByCountry(0, true);
        assertEquals(List.of(), ids(db.getFavoriteDramasByCountry(0)));
        assertEquals(List.of("3"), ids(db.getHistoryDramas(0)));
        assertTrue(db.isFavorite("1", 1));
    }

    @Test
    public void genresAreSplitTitleCasedSortedOnceAndYearsAreOnlyTheSharedOnes() {
        // Genres are split on commas, trimmed and title-cased per word, including after a hyphen,
        // and then deduplicated. So "ROMANTIC sci-fi" and "romantic SCI-FI" both give one
        // "Romantic Sci-Fi", and the empty genre adds nothing. For years, 2021 and 2019 each
        // appear twice, 2020 once, and 0 twice but excluded. The years come out newest first.
        insert("1|ROMANTIC sci-fi, action|2019", "2|Action|2021", "3||2019", "4| thriller |2021", "5|comedy|2020",
                "6|COMEDY|0", "7|comedy,romantic SCI-FI|0");
        assertEquals(List.of("Action", "Comedy", "Romantic Sci-Fi", "Thriller"), titles(db.getGenres()));
        assertEquals(List.of("2021", "2019"), titles(db.getReleaseDates()));
    }

    @Test
    public void endlessScrollLoadsOncePerBatchWithinTwiceFiveRowsOfTheEnd() {
        // Two spans in a vertical grid, so each row holds two items.
        StaggeredGridLayoutManager grid = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        List<Integer> pages = new ArrayList<>();
        EndlessScrollListener listener = new EndlessScrollListener(grid) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                pages.add(page);
            }
        };
        // A one-element array lets the adapter read a count that the test changes between scrolls.
        int[] count = {25};
        RecyclerView list = new RecyclerView(app);
        list.setLayoutManager(grid);
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View row = new View(parent.getContext());
                // Fixed rows 200 pixels high make the number of visible rows predictable at the
                // test screen size.
                row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 200));
                return new RecyclerView.ViewHolder(row) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return count[0];
            }
        });

        // 10 rows of 2 show items 0-19: with 25 items the last is within 5 rows (10 items).
        scroll(list, listener);
        scroll(list, listener); // still waiting for that batch: no second load
        // Only the first load happened, and it asked for page 1.
        assertEquals(List.of(1), pages);
        count[0] = 50; // the batch arrived, but the end is out of reach
        scroll(list, listener);
        assertEquals(List.of(1), pages);
        // Scrolling to item 49 brings the end within reach. Since the earlier batch has arrived,
        // the next page, 2, is requested.
        list.scrollToPosition(49);
        scroll(list, listener);
        assertEquals(List.of(1, 2), pages);
        count[0] = 0; // emptied: the next batch starts again at page 1
        scroll(list, listener);
        count[0] = 25;
        scroll(list, listener);
        // After the list was emptied, the count of 25 triggers page 1 again rather than page 3.
        assertEquals(List.of(1, 2, 1), pages);
    }

    /** Lays the list out again on a 1080x1920 screen, then reports a scroll. */
    static void scroll(RecyclerView list, EndlessScrollListener listener) {
        // The adapter is notified so the next layout sees the changed count. dy of 1 reports a
        // downward scroll.
        list.getAdapter().notifyDataSetChanged();
        listener.onScrolled(layout(list), 0, 1);
    }

    /** Inserts dramas written "id|genre|released". */
    void insert(String... dramas) {
        ArrayList<DramaMain> rows = new ArrayList<>();
        for (String drama : dramas) {
            // The limit -1 keeps trailing empty fields too, so every entry splits into id, genre
            // and release date.
            String[] f = drama.split("\\|", -1);
            DramaMain d = new DramaMain();
            d.setId(f[0]);
            d.setTitle("Drama " + f[0]);
            d.setGenre(f[1]);
            d.setReleased(f[2]);
            // The remaining fields get fixed values, so only the id, genre and release date vary
            // between rows.
            d.setStatus("1");
            d.setType("0");
            d.setOther("");
            d.setSubtitle("1");
            rows.add(d);
        }
        db.insertDramas(rows);
    }

    static List<String> ids(List<DramaMain> dramas) {
        return dramas.stream().map(DramaMain::getId).collect(Collectors.toList());
    }

    /**
     * Genre and year entries come back as DramaCast objects whose text is in the title.
     */
    static List<String> titles(List<DramaCast> casts) {
        return casts.stream().map(DramaCast::getTitle).collect(Collectors.toList());
    }
}
