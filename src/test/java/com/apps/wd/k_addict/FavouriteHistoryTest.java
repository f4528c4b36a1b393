/*
 * Checks the Favourites and History screens against DramaDatabase for country 0. The tests seed
 * rows through the database and compare the order shown on screen. Deleting one row after
 * confirming must remove it both from the list and from the stored rows. Delete-all must empty
 * both, show the no-data view and hide the delete control. A third test turns the network off and
 * checks that delete-all still ends on the no-data view.
 */
package com.apps.wd.k_addict;

import static org.junit.Assert.assertEquals;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.apps.wd.k_addict.activity.FavouriteActivity;
import com.apps.wd.k_addict.activity.HistoryActivity;
import com.apps.wd.k_addict.model.DramaMain;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;
import java.util.stream.Collectors;

import org.junit.Test;

import app.database.DramaDatabase;

/** Favourites and History from the drawer: listed, one deleted after confirming, then all. */
public class FavouriteHistoryTest extends AppTest {

    /**
     * Seeds and reads the same rows the screens list, so the stored state and the shown state can
     * be compared directly.
     */
    DramaDatabase db = new DramaDatabase(app);

    @Test
    public void favouritesAreListedNewestFirstThenDeletedOneAndAll() throws Exception {
        splash();
        // Favourites are added in the order 1, 3, 5, and the expected list reverses that. Newest
        // first gives 5, 3, 1, which are Quiet Garden, Midnight Bakery and Spring Letters.
        for (String id : new String[]{"1", "3", "5"}) db.toggleFavorite(id, 0);
        // Drawer item 3 opens Favourites, the same mapping HomeTest checks.
        FavouriteActivity favourites = (FavouriteActivity) fromDrawer(3);
        deleteOneThenAll(favourites, favourites.recyclerView, favourites.noDataView,
                List.of("Quiet Garden", "Midnight Bakery", "Spring Letters"), () -> db.getFavoriteDramasByCountry(0));
    }

    @Test
    public void historyIsListedLatestViewFirstThenDeletedOneAndAll() throws Exception {
        splash();
        // The view times 1000, 3000 and 2000 put drama 2 first, then 5, then 1: Harbor Lights,
        // Quiet Garden, Spring Letters.
        db.saveDramaView("1", 1000, 0);
        db.saveDramaView("2", 3000, 0);
        db.saveDramaView("5", 2000, 0);
        // Drawer item 19 opens History.
        HistoryActivity history = (HistoryActivity) fromDrawer(19);
        deleteOneThenAll(history, history.recyclerView, history.noDataView,
                List.of("Harbor Lights", "Quiet Garden", "Spring Letters"), () -> db.getHistoryDramas(0));
    }

    @Test
    public void deleteAllWhileOfflineEmptiesTheScreenWithoutAList() {
        // A null active network makes the app see itself as offline.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        for (Class<? extends Activity> screen : List.of(FavouriteActivity.class, HistoryActivity.class)) {
            Activity offline = open(screen);
            // Even when no list was ever loaded, confirming delete-all must still show the no-data
            // view, on each of the two screens.
            offline.findViewById(R.id.layDelete).performClick();
            confirm();
            assertEquals(View.VISIBLE, offline.findViewById(R.id.noData).getVisibility());
        }
    }

    /** Checks the listed titles, deletes the second row after confirming, then deletes all. */
    void deleteOneThenAll(Activity screen, RecyclerView list, View noData, List<String> listed, Supplier<List<DramaMain>> stored) {
        assertEquals(listed, titles(list));
        // Deleting the middle row shows that the rows on both sides of it are kept, and that the
        // delete is not simply dropping the first or last row.
        row(list, 1).findViewById(R.id.imageViewFav).performClick();
        confirm();
        List<String> left = new ArrayList<>(listed);
        // The expected rest is the listed titles without index 1. It is checked on screen and in
        // storage through the stored supplier.
        left.remove(1);
        assertEquals(left, titles(list));
        assertEquals(left, names(stored.get()));

        screen.findViewById(R.id.layDelete).performClick();
        confirm();
        assertEquals(List.of(), titles(list));
        assertEquals(List.of(), names(stored.get()));
        assertEquals(View.VISIBLE, noData.getVisibility());
        // Once nothing is left, the delete-all control is hidden.
        assertEquals(View.GONE, screen.findViewById(R.id.layDelete).getVisibility());
    }

    /**
     * Maps stored dramas to their titles so they compare directly with the titles shown on screen.
     */
    static List<String> names(List<DramaMain> dramas) {
        return dramas.stream().map(DramaMain::getTitle).collect(Collectors.toList());
    }
}
