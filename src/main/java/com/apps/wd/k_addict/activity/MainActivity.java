/*
 * Hosts the home screen: a ViewPager with two tabs, Completed and Ongoing, linked to a TabLayout,
 * plus a side drawer built with MaterialDrawer. A switch sends each drawer item's identifier
 * either to helper calls such as shareApp and rateApp or to launchScreen. launchScreen maps the
 * same number to an activity class and starts it through activityLauncher. The search bar uses
 * code 10, and the layBack icon opens the drawer. The system back button closes an open drawer
 * before it finishes the screen, and drama taps reported through DataAdapter's listener open
 * EpisodeActivity.
 */
package com.apps.wd.k_addict.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.apps.wd.k_addict.R;
import com.apps.wd.k_addict.activity.category.GenreActivity;
import com.apps.wd.k_addict.activity.category.StarActivity;
import com.apps.wd.k_addict.activity.category.YearActivity;
import com.apps.wd.k_addict.model.DramaMain;
import com.google.android.material.tabs.TabLayout;

import app.adapter.DataAdapter;
import app.base.BaseActivity;
import com.mikepenz.materialdrawer.Drawer;
import com.mikepenz.materialdrawer.DrawerBuilder;
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;
import com.mikepenz.materialdrawer.model.SectionDrawerItem;
import com.mikepenz.materialdrawer.model.PrimaryDrawerItem;
import app.fragment.CompletedFragment;
import app.fragment.OngoingFragment;

public class MainActivity extends BaseActivity implements DataAdapter.OnDramaClickListener {

    public ViewPager viewPager;
    public MainPagerAdapter pagerAdapter;
    public TabLayout tabLayout;
    /**
     * Null until setupDrawer runs in onCreate; the click and back handlers check it before using
     * it.
     */
    public Drawer drawer = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        setupScreen();
        setupTopView(
                findViewById(R.id.topView),
                findViewById(R.id.topLayout)
        );
        setupBottomView(
                findViewById(R.id.bottomView),
                findViewById(R.id.bottomLayout)
        );

        viewPager = findViewById(R.id.viewPager);
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible tab's fragment reaches the
        // resumed state; the others stay at started.
        pagerAdapter = new MainPagerAdapter(getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        viewPager.setAdapter(pagerAdapter);
        tabLayout = findViewById(R.id.tabs);
        // setupWithViewPager creates one tab per page and takes the tab labels from getPageTitle.
        tabLayout.setupWithViewPager(viewPager);
        // Keeps every page except the current one alive: with getCount() returning 2, this gives
        // 1, and a single-page adapter also falls back to 1.
        int count = pagerAdapter.getCount() > 1 ? pagerAdapter.getCount() - 1 : 1;
        viewPager.setOffscreenPageLimit(count);

        // The saved state is passed to the drawer builder so it can restore itself after
        // recreation.
        setupDrawer(savedInstanceState);

        findViewById(R.id.btnPlay).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onPlayClicked();
			}
		});
        findViewById(R.id.laySearch).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                launchScreen(10);
            }
        });

        findViewById(R.id.layBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (drawer != null) {
                    drawer.openDrawer();
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer; only a later back press, or one with no drawer,
        // returns RESULT_OK and ends the activity.
        if (drawer != null && drawer.isDrawerOpen()) {
            drawer.closeDrawer();
        } else {
            setResult(RESULT_OK);
            finish();
        }
    }

    public final void setupDrawer(Bundle savedInstanceState) {
        // The app font is loaded once and applied to every drawer item and section header.
        final Typeface typeface = ResourcesCompat.getFont(getApplicationContext(), R.font.font);
        // Each item's withIdentifier value, not its list position, selects the action in the click
        // listener below, so reordering items needs no change there.
        drawer = new DrawerBuilder()
                .withActivity(this)
                .withTranslucentStatusBar(true)
                .withDrawerWidthDp(300)
                .addDrawerItems(
                        new PrimaryDrawerItem().withName("Movie").withIcon(R.drawable.drawer_movie).withTextColor(Color.BLACK).withTypeface(typeface).withIdentifier(7).withSelectable(false),
                        new PrimaryDrawerItem().withName("Favourite").withIcon(R.drawable.drawer_favourite).withTextColor(Color.BLACK).withTypeface(typeface).withIdentifier(3).withSelectable(false),
                        new PrimaryDrawerItem().withName("Request").withIcon(R.drawable.drawer_request).withTextColor(Color.BLACK).withTypeface(typeface).withIdentifier(2).withSelectable(false),
                        new PrimaryDrawerItem().withName("History").withIcon(R.drawable.drawer_history).withTextColor(Color.BLACK).withTypeface(typeface).withIdentifier(19).withSelectable(false),
                        new PrimaryDrawerItem().withName("Settings").withIcon(R.drawable.drawer_setting).withTextColor(Color.BLACK).withTypeface(typeface).withIdentifier(4).withSelectable(false),

                        new SectionDrawerItem().withName("Category").withTypeface(typeface),
                        new PrimaryDrawerItem().withName("Genre").withIcon(R.drawable.drawer_genre).withTextColor(Color.BLACK).withTypeface(typeface).withIdentifier(16).withSelectable(false),
                        new PrimaryDrawerItem().withName("Year").withIcon(R.drawable.drawer_year).withTextColor(Color.BLACK).withTypeface(typeface).withIdentifier(17).withSelectable(false),
                        new PrimaryDrawerItem().withName("Star").withIcon(R.drawable.drawer_star).withTextColor(Color.BLACK).withTypeface(typeface).withIdentifier(18).withSelectable(false),

                        new SectionDrawerItem().withName("Support via").withTypeface(typeface),
                        new PrimaryDrawerItem().withName("Share App").withIcon(R.drawable.drawer_share).withTextColor(Color.BLACK).withTypeface(typeface).withIdentifier(5).withSelectable(false),
                        new PrimaryDrawerItem().withName("Rate Us").withIcon(R.drawable.drawer_rate).withTextColor(Color.BLACK).withTypeface(typeface).withIdentifier(6).withSelectable(false),
                        new PrimaryDrawerItem().withName("More Apps").withIcon(R.drawable.drawer_more).withTextColor(Color.BLACK).withTypeface(typeface).withIdentifier(11).withSelectable(false)

                )
                .withOnDrawerItemClickListener(new Drawer.OnDrawerItemClickListener() {
                    @Override
                    public boolean onItemClick(View view, int position, IDrawerItem drawerItem) {
                        // drawerItem may be null, so the identifier is read only after the check;
                        // getIdentifier returns a long, which is narrowed to int for the switch.
                        if (drawerItem != null) {
                            int id = (int) drawerItem.getIdentifier();
                            switch (id) {
                                // Codes 2, 5, 6 and 11 call helper methods; 3, 4, 7, 16, 17, 18
                                // and 19 go to launchScreen with the same number, so a new screen
                                // needs a matching branch both here and in launchScreen.
                                case 2:
                                    requestDrama();
                                    break;
                                case 3:
                                    launchScreen(3);
                                    break;
                                case 4:
                                    launchScreen(4);
                                    break;
                                case 5:
                                    shareApp();
                                    break;
                                case 6:
                                    rateApp(getApplicationContext());
                                    break;
                                case 7:
                                    launchScreen(7);
                                    break;
                                case 18:
                                    launchScreen(18);
                                    break;
                                case 11:
                                    showMoreApps();
                                    break;
                                case 16:
                                    launchScreen(16);
                                    break;
                                case 17:
                                    launchScreen(17);
                                    break;
                                case 19:
                                    launchScreen(19);
                                    break;
                                default:
                                    break;
                            }
                        }
                        return false;
                    }
                })
                .withSavedInstance(savedInstanceState).build();

        // On a fresh start the selection is set with the second argument false, so the click
        // listener does not fire; after recreation the restored selection is kept.
        if (savedInstanceState == null) {
            drawer.setSelection(0, false);
        }
    }

    /**
     * The codes match the drawer identifiers, plus 10 for search; every launch goes through
     * activityLauncher and is followed by afterLaunch.
     */
    public void launchScreen(int screenCode) {
        Intent intent = null;
        if (screenCode == 3) {
            intent = new Intent(getApplicationContext(), FavouriteActivity.class);
        } else if (screenCode == 4) {
            intent = new Intent(getApplicationContext(), SettingsActivity.class);
        } else if (screenCode == 7) {
            intent = new Intent(getApplicationContext(), MovieActivity.class);
        } else if (screenCode == 10) {
            intent = new Intent(getApplicationContext(), SearchActivity.class);
        } else if (screenCode == 16) {
            intent = new Intent(getApplicationContext(), GenreActivity.class);
        } else if (screenCode == 17) {
            intent = new Intent(getApplicationContext(), YearActivity.class);
        } else if (screenCode == 18) {
            intent = new Intent(getApplicationContext(), StarActivity.class);
        } else if (screenCode == 19) {
            intent = new Intent(getApplicationContext(), HistoryActivity.class);
        }
        activityLauncher.launch(intent);
        afterLaunch();
    }

    /**
     * Unlike the drawer screens, this uses startActivity directly, so EpisodeActivity sends no
     * result back here.
     */
    @Override
    public void onDramaSelected(DramaMain movie) {
        Intent intent = new Intent(getApplicationContext(), EpisodeActivity.class);
        intent.putExtra("sampleObject", movie);
        startActivity(intent);
        afterLaunch();
    }

    /**
     * Supplies the two tab fragments; getItem makes a new instance each time it is asked, and
     * FragmentStatePagerAdapter saves and restores page state when fragments are removed.
     */
    public class MainPagerAdapter extends FragmentStatePagerAdapter {

        /**
         * POSITION_UNCHANGED tells the ViewPager to keep its existing pages when the adapter
         * reports a change, so the fragments are not rebuilt.
         */
        @Override
        public int getItemPosition(Object object) {
            return POSITION_UNCHANGED;
        }

        public MainPagerAdapter(FragmentManager fm, int behavior) {
            super(fm, behavior);
        }

        /**
         * The TabLayout reads these titles; any position other than 0 or 1 gets null.
         */
        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case 0:
                    return "Completed";
                case 1:
                    return "Ongoing";
            }
            return null;
        }

        /**
         * Because getCount returns 2, the pager asks only for positions 0 and 1, so the null
         * return is not reached from it.
         */
        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return new CompletedFragment();
                case 1:
                    return new OngoingFragment();
            }
            return null;
        }

        /**
         * Changing this count also changes the offscreen limit computed in onCreate, and it needs
         * matching cases in getItem and getPageTitle.
         */
        @Override
        public int getCount() {
            return 2;
        }
    }

}
