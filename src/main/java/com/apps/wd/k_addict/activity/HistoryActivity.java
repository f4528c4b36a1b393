/*
 * Lists the dramas returned by DramaDatabase.getHistoryDramas for the country value saved under
 * "isSet", reusing the two-column grid and the FavouriteAdapter used for favourites. onCreate sets
 * up the views, the scroll listener that toggles the scroll-to-top button, and the clear-all
 * dialog. It then runs HistoryLoader only if checkConnection passes. HistoryLoader replaces dramas
 * in the background, then on the main thread attaches the adapter, with native ads when
 * configured, and updates the empty state.
 */
package com.apps.wd.k_addict.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.apps.wd.k_addict.R;
import com.apps.wd.k_addict.model.DramaMain;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;

import app.adapter.FavouriteAdapter;
import ads.NativeAdAdapter;
import app.base.BaseActivity;
import app.database.DramaDatabase;
import app.ui.AppConfig;
import app.ui.EndlessScrollListener;
import app.ui.PreferenceUtil;
import app.ui.SpacingDecoration;

public class HistoryActivity extends BaseActivity implements FavouriteAdapter.OnFavouriteClickListener {

    public TextView noDataView;
    public RecyclerView recyclerView;
    public FavouriteAdapter adapter;
    public StaggeredGridLayoutManager layoutManager;
    public DramaDatabase database;
    public RelativeLayout deleteLayout;
    /**
     * True from a scroll-to-top tap until the grid reports it cannot scroll further up; it keeps
     * the button hidden during that animated scroll.
     */
    public boolean isScrollingToTop = false;
    public FloatingActionButton scrollTopButton;

    /**
     * Replaced as a whole by HistoryLoader; a thrown query leaves the initial empty list, which
     * leads to the no-data view.
     */
    public ArrayList<DramaMain> dramas = new ArrayList<>();

    // Update empty state
    public void updateEmptyState(int dataSize) {
        // Both the clear-all action (with 0) and the loader (with the list size) call this, so the
        // clear button is hidden whenever the list is empty.
        if (dataSize == 0) {
            recyclerView.setVisibility(View.GONE); // Ẩn RecyclerView
            noDataView.setVisibility(View.VISIBLE); // Hiển thị TextView
            deleteLayout.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.VISIBLE); // Hiển thị RecyclerView
            noDataView.setVisibility(View.GONE); // Ẩn TextView
            deleteLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The selected drama is sent under the same "sampleObject" key that the favourites screen
     * uses, and the launch goes through activityLauncher followed by afterLaunch.
     */
    @Override
    public void onFavouriteSelected(DramaMain movie) {
        Intent intent = new Intent(getApplicationContext(), EpisodeActivity.class);
        intent.putExtra("sampleObject", movie);
        activityLauncher.launch(intent);
        afterLaunch();
    }

    @Override
    public void onBackPressed() {
        // Returns RESULT_OK to the caller; the layBack click reuses this method.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);

        setupScreen();
        setupTopView(
                findViewById(R.id.topView),
                findViewById(R.id.topLayout)
        );
        setupBottomView(
                findViewById(R.id.bottomView),
                findViewById(R.id.bottomLayout)
        );

        database = new DramaDatabase(getApplicationContext());

        deleteLayout = findViewById(R.id.layDelete);
        noDataView = findViewById(R.id.noData);
        scrollTopButton = findViewById(R.id.floatingActionButton);
        scrollTopButton.hide();

        recyclerView = findViewById(R.id.recyclerView);
        layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new SpacingDecoration(2));
        
        // Only onScrolled matters here; onLoadMore is empty because history is read in one query.
        recyclerView.addOnScrollListener(new EndlessScrollListener(layoutManager) {
    @Override
    public void onLoadMore(int page, int totalItemsCount) {
    }
    
    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        
        // Scrolling towards the end (dy > 0) hides the button; scrolling back (dy < 0) shows it,
        // except during a tap-triggered scroll to the top.
        if (dy > 0 && scrollTopButton.getVisibility() == View.VISIBLE) {
            scrollTopButton.hide();
        } else if (dy < 0 && scrollTopButton.getVisibility() != View.VISIBLE && !isScrollingToTop) {
            scrollTopButton.show();
        }
        
        // Reaching the top ends the tap-triggered scroll, so the next upward drag can show the
        // button again.
        if (!recyclerView.canScrollVertically(-1)) {
            isScrollingToTop = false;
        }
    }
});

scrollTopButton.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View v) {
        // Must be set before the smooth scroll starts, because its upward steps arrive as negative
        // dy and would otherwise reveal the button.
        isScrollingToTop = true; 
        recyclerView.smoothScrollToPosition(0);
        scrollTopButton.hide();
    }
});


        findViewById(R.id.layBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        deleteLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(HistoryActivity.this);
                builder.setMessage(getResources().getString(R.string.delete_all_history));
                builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });
                builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Removes only entries for the current "isSet" value (default 0); the
                        // false argument is what separates this call from the favourites screen,
                        // which passes true.
                        int countryCode = PreferenceUtil.getInt(getApplicationContext(), "isSet", 0);
                        database.removeFavoritesByCountry(countryCode, false);
                        dramas.clear();
                        // Skipped when HistoryLoader has not yet built an adapter.
                        if (adapter != null) adapter.notifyDataSetChanged();
                        updateEmptyState(0);
                    }
                });
                builder.setCancelable(true);
                Dialog d = builder.create();
                d.show();
            }
        });

        // The history query runs only when checkConnection succeeds; otherwise the grid stays
        // unfilled.
        if (checkConnection(HistoryActivity.this, true)) {
            new HistoryLoader().execute();
        }
    }

    /**
     * doInBackground does the database read and onPostExecute does all view work on the main
     * thread; the String result carries an error message or null and is ignored.
     */
    public class HistoryLoader extends AsyncTask<Void, Void, String> {
        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public String doInBackground(Void... voids) {
            try {
                int countryCode = PreferenceUtil.getInt(getApplicationContext(), "isSet", 0);
                dramas = database.getHistoryDramas(countryCode);
            } catch (Exception e) {
                e.printStackTrace();
                return e.getMessage();
            }
            return null;
        }

        @Override
        public void onPostExecute(String unused) {
            adapter = new FavouriteAdapter(HistoryActivity.this, dramas);
            int isAdActive = AppConfig.getAdInt(getApplicationContext(), "isAdmobEnable", 1);
            String adMobNativeList = AppConfig.getAdString(getApplicationContext(), "adMobNativeList", "");
            // Ads wrap the adapter only when "isAdmobEnable" equals 1 and "adMobNativeList" is
            // set; "EpGap" (default 10) goes to adItemInterval, and otherwise the plain adapter is
            // attached.
            if (isAdActive == 1 && !adMobNativeList.equals("")) {
                int adGap = AppConfig.getAdInt(getApplicationContext(), "EpGap", 10);
                NativeAdAdapter nativeAdAdapter = NativeAdAdapter.NativeAdAdapterBuilder.with(adMobNativeList, adapter, "custom").adItemInterval(adGap).build();
                recyclerView.setAdapter(nativeAdAdapter);
            } else {
                recyclerView.setAdapter(adapter);
            }
            // Runs after the adapter is attached, so an empty or failed load switches to the
            // no-data view.
            updateEmptyState(dramas.size());
            super.onPostExecute(unused);
        }
    }
}
