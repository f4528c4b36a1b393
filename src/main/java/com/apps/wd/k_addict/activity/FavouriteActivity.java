/*
 * Shows the favourite dramas stored in the local DramaDatabase for the country value saved under
 * the "isSet" preference, in a two-column staggered grid. onCreate wires the views, a scroll
 * listener and a floating scroll-to-top button, then starts FavouritesLoader only when
 * checkConnection passes. The loader reads the list off the main thread, and its onPostExecute
 * builds the adapter, wrapped in NativeAdAdapter when ads are configured, and calls
 * updateEmptyState. The delete-all dialog and the loader share the dramas list and the adapter
 * field. Tapping an item opens EpisodeActivity with the chosen DramaMain.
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

public class FavouriteActivity extends BaseActivity implements FavouriteAdapter.OnFavouriteClickListener {

    public TextView noDataView;
    public RecyclerView recyclerView;
    public FavouriteAdapter adapter;
    public StaggeredGridLayoutManager layoutManager;
    public DramaDatabase database;
    public RelativeLayout deleteLayout;
    /**
     * Set by the scroll-to-top button and cleared once the list reaches its top; while it is true,
     * scrolling up does not bring the button back.
     */
    public boolean isScrollingToTop = false;

    public FloatingActionButton scrollTopButton;

    /**
     * Starts empty and is replaced by FavouritesLoader; if the query throws, the assignment never
     * happens, so it stays empty and the no-data view is shown.
     */
    public ArrayList<DramaMain> dramas = new ArrayList<>();

    // Update empty state
   public void updateEmptyState(int dataSize) {
        // Called with 0 after delete-all and with the loaded size after loading, so the delete
        // button appears only when there is something to delete.
        if (dataSize == 0) {
            recyclerView.setVisibility(View.GONE); // Ẩn RecyclerView khi không có dữ liệu
            noDataView.setVisibility(View.VISIBLE); // Hiển thị TextView
            deleteLayout.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.VISIBLE); // Hiển thị RecyclerView khi có dữ liệu
            noDataView.setVisibility(View.GONE); // Ẩn TextView
            deleteLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The item goes into the Intent under the key "sampleObject"; as an Intent extra, DramaMain
     * has to be Parcelable or Serializable.
     */
    @Override
    public void onFavouriteSelected(DramaMain sampleObject) {
        Intent intent = new Intent(getApplicationContext(), EpisodeActivity.class);
        intent.putExtra("sampleObject", sampleObject);
        activityLauncher.launch(intent);
        afterLaunch();
    }

    @Override
    public void onBackPressed() {
        // Sends RESULT_OK back to the screen that launched this one; the layBack button also ends
        // up here.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favourite);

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
       
         // onLoadMore does nothing because the whole list arrives from one query; the listener is
         // used only to drive the scroll-to-top button.
         recyclerView.addOnScrollListener(new EndlessScrollListener(layoutManager) {
    @Override
    public void onLoadMore(int page, int totalItemsCount) {
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        
        // A positive dy means the list moved towards its end, so the button hides; a negative dy
        // shows it again unless a button-triggered scroll is running, since that scroll would
        // otherwise make the button pop straight back.
        if (dy > 0 && scrollTopButton.getVisibility() == View.VISIBLE) {

           scrollTopButton.hide();
        } 
        else if (dy < 0 && scrollTopButton.getVisibility() != View.VISIBLE && !isScrollingToTop) {

           scrollTopButton.show();
        }
        
        // canScrollVertically(-1) is false only at the very top, which ends the button-triggered
        // scroll and lets the button show again.
        if (!recyclerView.canScrollVertically(-1)) {
            isScrollingToTop = false;
        }
    }
});

scrollTopButton.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View v) {
        // The flag is set before smoothScrollToPosition because that scroll produces negative dy
        // values.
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
                AlertDialog.Builder builder = new AlertDialog.Builder(FavouriteActivity.this);
                builder.setMessage(getResources().getString(R.string.delete_all_fav));
                builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });
                builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Uses the same "isSet" value, default 0, that the loader used, so only
                        // that country's favourites are removed; the history screen makes the same
                        // call with false.
                        int countryCode = PreferenceUtil.getInt(getApplicationContext(), "isSet", 0);
                        database.removeFavoritesByCountry(countryCode, true);
                        dramas.clear();
                        // adapter is still null if the user confirms before the loader has
                        // finished.
                        if (adapter != null) adapter.notifyDataSetChanged();
                        updateEmptyState(0);
                    }
                });
                builder.setCancelable(true);
                Dialog d = builder.create();
                d.show();
            }
        });

        // With no connection the loader never runs, so nothing fills the list and updateEmptyState
        // is not called.
        if (checkConnection(FavouriteActivity.this, true)) {
            new FavouritesLoader().execute();
        }
    }

    /**
     * The background step returns an exception message or null; onPostExecute ignores that value
     * and binds whatever dramas holds.
     */
    public class FavouritesLoader extends AsyncTask<Void, Void, String> {
        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public String doInBackground(Void... voids) {
            try {
                int countryCode = PreferenceUtil.getInt(getApplicationContext(), "isSet", 0);
                dramas = database.getFavoriteDramasByCountry(countryCode);
            } catch (Exception e) {
                e.printStackTrace();
                return e.getMessage();
            }
            return null;
        }

        @Override
        public void onPostExecute(String unused) {
            adapter = new FavouriteAdapter(FavouriteActivity.this, dramas);
            int isAdActive = AppConfig.getAdInt(getApplicationContext(), "isAdmobEnable", 1);
            String adMobNativeList = AppConfig.getAdString(getApplicationContext(), "adMobNativeList", "");
            // Ads are used only when "isAdmobEnable" is 1 (default 1) and "adMobNativeList" is not
            // empty; the list adapter is then wrapped, with "EpGap" (default 10) passed to
            // adItemInterval.
            if (isAdActive == 1 && !adMobNativeList.equals("")) {
                int adGap = AppConfig.getAdInt(getApplicationContext(), "EpGap", 10);
                NativeAdAdapter nativeAdAdapter = NativeAdAdapter.NativeAdAdapterBuilder.with(adMobNativeList, adapter, "custom").adItemInterval(adGap).build();
                recyclerView.setAdapter(nativeAdAdapter);
            } else {
                recyclerView.setAdapter(adapter);
            }
            updateEmptyState(dramas.size());
            super.onPostExecute(unused);
        }
    }
}
