/*
 * Lists the dramas that match one year, genre or star picked on an earlier screen, and opens the
 * episode screen for the drama tapped. onCreate reads the category code and the selected DramaCast
 * from the intent and logs an event for them. It then sets up the grid, a scroll-to-top button and
 * the title, and starts LoadResultsTask only if checkConnection passes. The task picks its source
 * by category: code 2 fetches JSON from ApiClient and parses it with Gson, while codes 0 and 1
 * query DramaDatabase by release year or by genre. onPostExecute shows either the no-data layout
 * or a DataAdapter over results.
 */
package com.apps.wd.k_addict.activity.category;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.apps.wd.k_addict.R;
import com.apps.wd.k_addict.activity.EpisodeActivity;
import com.apps.wd.k_addict.model.DramaCast;
import com.apps.wd.k_addict.model.DramaMain;
import com.apps.wd.k_addict.model.Post_Main;
import com.apps.wd.k_addict.util.ApiClient;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collections;

import app.adapter.DataAdapter;
import app.database.DramaDatabase;

import app.base.BaseActivity;

import app.ui.EndlessScrollListener;
import app.ui.SpacingDecoration;

public class ResultCategoryActivity extends BaseActivity implements DataAdapter.OnDramaClickListener{

	public ArrayList<DramaMain> results = new ArrayList<>();
	public DataAdapter adapter;

	/**
	 * Set while a fab tap is scrolling the list back up, so the upward scroll this causes does not
	 * show the fab again. It is cleared once the list reaches the top.
	 */
	public boolean returningToTop = false;

	/**
	 * 0 means year, 1 genre and 2 star, matching the values that YearActivity, GenreActivity and
	 * StarActivity put in the intent.
	 */
	public int category;
	public DramaCast selected;
	
	public LinearLayout loaderLayout, noDataLayout;
	public RecyclerView recyclerView;
	public StaggeredGridLayoutManager layoutManager;
	public FloatingActionButton fab;
	
	public TextView titleView;
	
	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_result_category);

		setupScreen();
		ViewGroup topAdLay = findViewById(R.id.topView);
		ViewGroup topAdContainer = findViewById(R.id.topLayout);

		setupTopView(topAdLay, topAdContainer);

		ViewGroup bottomAdLay = findViewById(R.id.bottomView);
		ViewGroup bottomAdContainer = findViewById(R.id.bottomLayout);
		setupBottomView(bottomAdLay, bottomAdContainer);
		
		Intent intent = getIntent();
		// getInt returns 0 when the key is missing, and the code then treats the screen as a year
		// search.
		category = intent.getExtras().getInt("category");
		// This object's title is both the screen title and the search key, so everything below
		// depends on it.
		selected = (DramaCast) intent.getSerializableExtra("sampleObject");

		if (category == 0){
			logEvent("Year", ""+ selected.getTitle());
		} else if (category == 1){
			logEvent("Genre", ""+ selected.getTitle());
		} else if (category == 2){
			logEvent("Star", ""+ selected.getTitle());
		}

		loaderLayout = findViewById(R.id.layLoader);
		noDataLayout = findViewById(R.id.layNoData);
		titleView = findViewById(R.id.txtTitle);

		fab = findViewById(R.id.floatingActionButton);
		// The fab starts hidden and appears only after the user scrolls up.
		fab.hide();
		
		recyclerView = findViewById(R.id.recyclerView);
		layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
		recyclerView.setLayoutManager(layoutManager);

		SpacingDecoration itemDecoration = new SpacingDecoration(2);
		recyclerView.addItemDecoration(itemDecoration);

		recyclerView.addOnScrollListener(new EndlessScrollListener(layoutManager) {
			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				super.onScrolled(recyclerView, dx, dy);
				// For example, scrolling down by 30 pixels hides a visible fab, and scrolling back
				// up by 30 shows it again unless a fab tap is still returning to the top.
				if (dy > 0 && fab.getVisibility() == View.VISIBLE) {
					fab.hide();
				} else if (dy < 0 && fab.getVisibility() != View.VISIBLE && !returningToTop) {
					fab.show();
				}
				// canScrollVertically(-1) is false only at the very top, which ends the return
				// that a fab tap started.
				if (!recyclerView.canScrollVertically(-1)) {
					returningToTop = false;
				}
			}


			@Override
			public void onLoadMore(int currentPage, int totalItemCount) {

			}
		});

		fab.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				returningToTop = true;
				recyclerView.smoothScrollToPosition(0);
				fab.hide();
			}
		});
		
		titleView.setText(selected.getTitle());
		// TextView marquee scrolling runs only while the view is selected, so this lets a long
		// title scroll if the layout uses marquee ellipsizing.
		titleView.setSelected(true);

		findViewById(R.id.btnPlay).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						onPlayClicked();
					}
				});
		findViewById(R.id.layBack).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				onBackPressed();
			}
		});

		if (checkConnection(this, true)) {
			new LoadResultsTask().execute();
		}
	}
	
	public class LoadResultsTask extends AsyncTask<Void, Void, String> {

		public DramaDatabase database;

		@Override
		public void onPreExecute() {
			database = new DramaDatabase(getApplicationContext());
			results.clear();
			loaderLayout.setVisibility(View.VISIBLE);
			noDataLayout.setVisibility(View.GONE);
			recyclerView.setVisibility(View.GONE);
			super.onPreExecute();
		}

		@Override
		public String doInBackground(Void... voids) {
			try {

				// A category other than 0, 1 or 2 matches no branch, so results stays empty and
				// the no-data layout is shown.
				if (category == 2) {
					String data = new ApiClient().fetchCast(selected.getTitle());
					Post_Main obj = new Gson().fromJson(data, new TypeToken<Post_Main>() {
					}.getType());
					// If the response holds no data, results stays empty.
					if (obj.data != null) results = obj.data;
					// Only the network results are shuffled. The database results keep the order
					// their query returns.
					Collections.shuffle(results);
				} else if (category == 0) {
					results = database.searchByReleased(selected.getTitle());
				} else if (category == 1) {
					results = database.searchByGenre(selected.getTitle());
				}
				
			} catch (Exception e) {
				// onPostExecute decides only on the size of results, not on this message.
				return e.getMessage();
			}
			return null;
		}

		@Override
		public void onPostExecute(String errorMsg) {
			super.onPostExecute(errorMsg);
			loaderLayout.setVisibility(View.GONE);
			if (results.size() == 0) {
				noDataLayout.setVisibility(View.VISIBLE);
			} else {
				noDataLayout.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
				adapter = new DataAdapter(ResultCategoryActivity.this, results);
				recyclerView.setAdapter(adapter);
			}
		}
	}
	
	@Override
	public void onDramaSelected(DramaMain sampleObject) {
		Intent intent = new Intent(getApplicationContext(), EpisodeActivity.class);
		// The DramaMain is put under the same extra key that this screen reads its own DramaCast
		// from.
		intent.putExtra("sampleObject", sampleObject);
		activityLauncher.launch(intent);
		afterLaunch();
	}
	
	@Override
	public void onBackPressed() {
		setResult(RESULT_OK);
		finish();
	}
}
