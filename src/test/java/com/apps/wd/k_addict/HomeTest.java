/*
 * Starts the app through Splash and the start screen to reach Home. It then checks each tab's list
 * titles and the drawer item id that opens each screen. It also checks a card's raw label and its
 * favourite toggle as seen from Favourites. The static home and tab helpers are reused by other
 * tests to reach Home and to read a tab's laid-out list.
 */
package com.apps.wd.k_addict;

import static java.util.Arrays.asList;
import static java.util.Collections.emptyList;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.apps.wd.k_addict.activity.FavouriteActivity;
import com.apps.wd.k_addict.activity.HistoryActivity;
import com.apps.wd.k_addict.activity.MainActivity;
import com.apps.wd.k_addict.activity.MovieActivity;
import com.apps.wd.k_addict.activity.SettingsActivity;
import com.apps.wd.k_addict.activity.SplashActivity;
import com.apps.wd.k_addict.activity.category.GenreActivity;
import com.apps.wd.k_addict.activity.category.StarActivity;
import com.apps.wd.k_addict.activity.category.YearActivity;

import java.util.List;

import org.junit.Test;

public class HomeTest extends AppTest {

    @Test
    public void startOpensHomeWhoseTabsListTheirTitlesAndWhoseDrawerOpensScreens() throws Exception {
        MainActivity home = home(splash());
        assertEquals(asList("Spring Letters", "Harbor Lights"), titles(tab(home, 0)));
        assertEquals(asList("Midnight Bakery", "Quiet Garden"), titles(tab(home, 1)));
        Class<?>[] screens = {MovieActivity.class, FavouriteActivity.class, HistoryActivity.class, SettingsActivity.class,
                GenreActivity.class, YearActivity.class, StarActivity.class};
        // The item ids are matched by index with the screens: 7 opens Movies, 3 Favourites, 19
        // History, 4 Settings, and 16, 17 and 18 open Genre, Year and Star.
        long[] items = {7, 3, 19, 4, 16, 17, 18};
        for (int i = 0; i < items.length; i++) {
            clickDrawer(home, items[i]);
            // Only the target of the started intent is checked here; the screens themselves are
            // never opened.
            assertEquals(screens[i].getName(), next(home).getComponent().getClassName());
        }
    }

    @Test
    public void cardTogglesFavouriteAndShowsRawForSubtitleZeroOnly() throws Exception {
        MainActivity home = home(splash());
        RecyclerView ongoing = tab(home, 1);
        // The first ongoing card shows the raw label, while the second hides it as INVISIBLE,
        // which keeps its space in the layout.
        assertEquals(View.VISIBLE, ongoing.getChildAt(0).findViewById(R.id.labelRaw).getVisibility());
        assertEquals(View.INVISIBLE, ongoing.getChildAt(1).findViewById(R.id.labelRaw).getVisibility());
        ongoing.getChildAt(0).findViewById(R.id.imageViewFav).performClick();
        assertEquals(View.VISIBLE, ongoing.getChildAt(0).findViewById(R.id.imgFav).getVisibility());
        assertEquals(asList("Midnight Bakery"), favourites(home));
        // The list is laid out again so the first child reflects the toggled state before the
        // second tap removes the favourite.
        layout(ongoing).getChildAt(0).findViewById(R.id.imageViewFav).performClick();
        assertEquals(emptyList(), favourites(home));
    }

    /**
     * Opens Favourites through drawer item 3 and returns its titles, so a favourite toggled on
     * Home is checked where it is listed.
     */
    public List<String> favourites(MainActivity home) throws Exception {
        clickDrawer(home, 3);
        return titles(((FavouriteActivity) follow(home)).recyclerView);
    }

    /** Start's button, as a user goes on from the screen Splash opens, leads to Home. */
    public static MainActivity home(SplashActivity splash) throws Exception {
        Activity start = follow(splash);
        start.findViewById(R.id.btnStart).performClick();
        return (MainActivity) follow(start);
    }

    public static RecyclerView tab(MainActivity home, int index) {
        // The tap goes through the tab's own view, as a user tap would. idle then lets the pager
        // settle on the new page.
        home.tabLayout.getTabAt(index).view.performClick();
        idle();
        // Asks the adapter for the page at the pager's current position to reach that page's
        // fragment and its list.
        Fragment page = (Fragment) home.pagerAdapter.instantiateItem(home.viewPager, home.viewPager.getCurrentItem());
        return layout(page.getView().findViewById(R.id.recyclerView));
    }
}
