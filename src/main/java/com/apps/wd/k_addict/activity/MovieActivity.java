/*
 * Shows a two-column staggered grid of dramas read from the local drama database through
 * getSpecialDramas, in shuffled order. onCreate wires the views and listeners, then starts
 * LoadMoviesTask only if checkConnection returns true. The task shows the loader in onPreExecute,
 * reads and shuffles into the shared movies field in doInBackground, and in onPostExecute either
 * reveals the no-data layout or builds a DataAdapter over movies. Tapping an item opens
 * EpisodeActivity with the selected drama, and a floating button tracks scroll direction to offer
 * a jump back to the top.
 */
package com.apps.wd.k_addict.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.apps.wd.k_addict.R;
import com.apps.wd.k_addict.model.DramaMain;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.Collections;

import app.adapter.DataAdapter;
import app.base.BaseActivity;
import app.database.DramaDatabase;
import app.ui.EndlessScrollListener;
import app.ui.SpacingDecoration;

public class MovieActivity extends BaseActivity implements DataAdapter.OnDramaClickListener {

    public LinearLayout noDataLayout, loaderLayout;
    public RecyclerView recyclerView;
    public DataAdapter movieAdapter;
    public FloatingActionButton fabScrollTop;
    /**
     * Set when the floating button starts a smooth scroll to the top, so the upward scroll events
     * of that animation do not make the button reappear; cleared once the list reaches the top.
     */
    public boolean scrolledToTopByFab = false;

    /**
     * Shared by the load task and the adapter; doInBackground replaces this reference, so the
     * adapter is only built afterwards in onPostExecute.
     */
    public ArrayList<DramaMain> movies = new ArrayList<>();
    public StaggeredGridLayoutManager staggeredLayout;

    @Override
    public void onDramaSelected(DramaMain sampleObj) {
        Intent i = new Intent(getApplicationContext(), EpisodeActivity.class);
        // The whole selected drama travels under the "sampleObject" key, and the launch goes
        // through activityLauncher so the result returns to the base class.
        i.putExtra("sampleObject", sampleObj);
        activityLauncher.launch(i);
        afterLaunch();
    }

    @Override
    public void onBackPressed() {
        // Always reports RESULT_OK to the caller, whatever happened on this screen.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_movie);

        setupScreen();
        setupTopView(findViewById(R.id.topView), findViewById(R.id.topLayout));
        setupBottomView(findViewById(R.id.bottomView), findViewById(R.id.bottomLayout));

        loaderLayout = findViewById(R.id.layLoader);
        noDataLayout = findViewById(R.id.layNoData);

        fabScrollTop = findViewById(R.id.floatingActionButton);
        // Hidden at start; it only appears after the user scrolls back up.
        fabScrollTop.hide();

        recyclerView = findViewById(R.id.recyclerView);
        staggeredLayout = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(staggeredLayout);
        // Passes 2, the same as the grid's span count.
        SpacingDecoration itemDecoration = new SpacingDecoration(2);
        recyclerView.addItemDecoration(itemDecoration);

        recyclerView.addOnScrollListener(new EndlessScrollListener(staggeredLayout) {
            // Left empty: the whole list is loaded in one go, so no further pages are requested.
            @Override
            public void onLoadMore(int page, int totalItemsCount) {

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // A positive dy means the user is moving down the list, which hides the button; a
                // negative dy shows it unless a button-driven scroll is running.
                if (dy > 0 && fabScrollTop.getVisibility() == View.VISIBLE) {
                    fabScrollTop.hide();
                } else if (dy < 0 && fabScrollTop.getVisibility() != View.VISIBLE) {
                    if (!scrolledToTopByFab) {
                        fabScrollTop.show();
                    }
                }
                // canScrollVertically(-1) is false only at the very top, so the flag resets there.
                // Example: tapping the button at item 40 sets the flag, the animation's dy < 0
                // events leave the button hidden, and on reaching item 0 the flag clears so later
                // upward scrolls show it again.
                if (!recyclerView.canScrollVertically(-1)) {
                    scrolledToTopByFab = false;
                }
            }
        });

        fabScrollTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag must be set before the scroll starts, because the scroll callbacks read
                // it.
                scrolledToTopByFab = true;
                recyclerView.smoothScrollToPosition(0);
                fabScrollTop.hide();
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

        findViewById(R.id.laySearch).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(), SearchActivity.class);
                activityLauncher.launch(i);
                afterLaunch();
            }
        });


        if (checkConnection(this, true)) {
            new LoadMoviesTask().execute();
        }

    }

    public class LoadMoviesTask extends AsyncTask<Void, Void, String> {

        public DramaDatabase dataSource;

        @Override
        public void onPreExecute() {
            dataSource = new DramaDatabase(getApplicationContext());
            movies.clear();
            loaderLayout.setVisibility(View.VISIBLE);
            noDataLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
            super.onPreExecute();
        }

        @Override
        public String doInBackground(Void... voids) {
            try {
                // If the read throws, movies is still the list cleared in onPreExecute, so
                // onPostExecute falls through to the no-data layout.
                movies = dataSource.getSpecialDramas();

                Collections.shuffle(movies);

            } catch (Exception e) {
                e.printStackTrace();
                return e.getMessage();
            }

            return null;
        }

        @Override
        public void onPostExecute(String result) {
            loaderLayout.setVisibility(View.GONE);

            // On empty data the RecyclerView stays GONE from onPreExecute and only the no-data
            // layout is shown.
            if (movies.size() == 0) {
                noDataLayout.setVisibility(View.VISIBLE);
            } else {
                noDataLayout.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                movieAdapter = new DataAdapter(MovieActivity.this, movies);
                recyclerView.setAdapter(movieAdapter);
            }


            super.onPostExecute(result);
        }


    }
}
