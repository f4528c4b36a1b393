/*
 * Loads every drama from the local database in shuffled order and filters that set in memory as
 * the user types. allDramas keeps the full set, while displayedDramas is the list handed to the
 * adapter; filterDramas rebuilds displayedDramas from allDramas and notifies the adapter.
 * LoadSearchTask keeps the search field hidden until data has been loaded, so typing can only
 * begin once the adapter exists. When the stored ad settings allow it, the adapter is wrapped in a
 * NativeAdAdapter whose interval comes from the "EpGap" setting.
 */
package com.apps.wd.k_addict.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.apps.wd.k_addict.R;
import com.apps.wd.k_addict.model.DramaMain;
import com.arlib.floatingsearchview.FloatingSearchView;
import com.arlib.floatingsearchview.suggestions.model.SearchSuggestion;

import java.util.ArrayList;
import java.util.Collections;

import app.adapter.DataAdapter;
import ads.NativeAdAdapter;
import app.base.BaseActivity;
import app.database.DramaDatabase;
import app.ui.AppConfig;
import app.ui.SpacingDecoration;

public class SearchActivity extends BaseActivity implements DataAdapter.OnDramaClickListener {

    public LinearLayout noDataLayout, loaderLayout;
    public RecyclerView recyclerView;
    public DataAdapter searchAdapter;
    public FloatingSearchView searchView;

    /**
     * The same list instance the adapter was built on; filterDramas changes it in place with clear
     * and addAll instead of replacing it, so the adapter keeps seeing the current contents.
     */
    public ArrayList<DramaMain> displayedDramas = new ArrayList<>();
    /**
     * The full unfiltered set; filtering reads from it and never changes it.
     */
    public ArrayList<DramaMain> allDramas = new ArrayList<>();
    public GridLayoutManager gridLayout;

    /**
     * Static entry point that just forwards to filterDramas; the query listener calls through it.
     */
    public static void filterActivity(SearchActivity activity, String newText) {
        activity.filterDramas(newText);
    }

    public final void filterDramas(String newText) {
        ArrayList<DramaMain> filteredDramas = new ArrayList<>();
        for (DramaMain drama : allDramas) {
            // Case-insensitive substring match on either the title or getOther. For example, the
            // query "LOVE" matches a title "Love Alarm" because both sides are lowercased, and an
            // empty query matches every drama, which restores the full list.
            if (drama.getTitle().toLowerCase().contains(newText.toLowerCase()) || drama.getOther().toLowerCase().contains(newText.toLowerCase())) {
                filteredDramas.add(drama);
            }
        }
        // With no matches only the visibility changes; displayedDramas keeps its previous contents
        // behind the no-data layout until a later query matches again.
        if (filteredDramas.size() == 0) {
            noDataLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            noDataLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            displayedDramas.clear();
            displayedDramas.addAll(filteredDramas);
            searchAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDramaSelected(DramaMain sampleObj) {
        Intent i = new Intent(getApplicationContext(), EpisodeActivity.class);
        i.putExtra("sampleObject", sampleObj);
        activityLauncher.launch(i);
        afterLaunch();
    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);

        setupScreen();
        setupTopView(findViewById(R.id.topView), findViewById(R.id.topLayout));
        setupBottomView(findViewById(R.id.bottomView), findViewById(R.id.bottomLayout));

        loaderLayout = findViewById(R.id.layLoader);
        noDataLayout = findViewById(R.id.layNoData);
        searchView = findViewById(R.id.main_search);


        /* Below code is for grid spacing */

        recyclerView = findViewById(R.id.recyclerView);
        // A uniform two-column grid here, unlike the staggered grid on the movie screen.
        gridLayout = new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(gridLayout);
        SpacingDecoration itemDecoration = new SpacingDecoration(2);
        recyclerView.addItemDecoration(itemDecoration);


        searchView.setOnSearchListener(new FloatingSearchView.OnSearchListener() {
            // Submit and suggestion taps do nothing; all filtering happens per keystroke in the
            // query listener below.
            @Override
            public void onSearchAction(String s) {

            }

            @Override
            public void onSuggestionClicked(SearchSuggestion searchSuggestion) {

            }
        });
        searchView.setOnQueryChangeListener(new FloatingSearchView.OnQueryChangeListener() {
            @Override
            public void onSearchTextChanged(String oldQuery, String newQuery) {
                // Each text change filters the full list again from scratch, rather than narrowing
                // the previous result.
                SearchActivity.filterActivity(SearchActivity.this, newQuery);
            }
        });
        findViewById(R.id.btnPlay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onPlayClicked();
            }
        });
        findViewById(R.id.layBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // The list loads only when checkConnection returns true; otherwise no task starts.
        if (checkConnection(this, true)) {
            new LoadSearchTask().execute();
        }
    }

    public class LoadSearchTask extends AsyncTask<Void, Void, String> {

        public DramaDatabase dataSource;

        @Override
        public void onPreExecute() {
            dataSource = new DramaDatabase(getApplicationContext());
            allDramas.clear();
            loaderLayout.setVisibility(View.VISIBLE);
            noDataLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
            // The search field stays hidden during loading so no query can run against an empty
            // list or a missing adapter.
            searchView.setVisibility(View.GONE);
            super.onPreExecute();
        }

        @Override
        public String doInBackground(Void... voids) {
            try {
                // A fresh shuffle each time the screen loads, so the unfiltered order differs
                // between visits.
                allDramas = dataSource.getAllDramas();

                Collections.shuffle(allDramas);

            } catch (Exception e) {
                e.printStackTrace();
                return e.getMessage();
            }

            return null;
        }

        @Override
        public void onPostExecute(String result) {
            loaderLayout.setVisibility(View.GONE);

            if (allDramas.size() == 0) {
                noDataLayout.setVisibility(View.VISIBLE);
            } else {
                noDataLayout.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                searchView.setVisibility(View.VISIBLE);
                // Copies into displayedDramas so that later filtering can clear the shown list
                // without losing allDramas.
                displayedDramas.addAll(allDramas);
                searchAdapter = new DataAdapter(SearchActivity.this, displayedDramas);
                // Ads are used only when the enable flag is 1 and an ad unit id is stored; with
                // the defaults (flag 1, no id) the plain searchAdapter is set.
                int isEnable = AppConfig.getAdInt(getApplicationContext(), "isAdmobEnable", 1);
                String adUnitId = AppConfig.getAdString(getApplicationContext(), "adMobNativeList", "");
                if (isEnable == 1 && !adUnitId.equals("")) {
                    // Interval passed to the ad adapter builder, 10 unless configured otherwise.
                    int gap = AppConfig.getAdInt(getApplicationContext(), "EpGap", 10);
                    NativeAdAdapter adapter = NativeAdAdapter.NativeAdAdapterBuilder
                            .with(adUnitId, searchAdapter, "custom")
                            .adItemInterval(gap)
                            .build();
                    recyclerView.setAdapter(adapter);
                } else {
                    recyclerView.setAdapter(searchAdapter);
                }
            }


            super.onPostExecute(result);
        }


    }
}
