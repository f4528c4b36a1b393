/*
 * Shows the list of genres as a two-column staggered grid and opens a result screen for the genre
 * tapped. onCreate sets up the screen, the top and bottom view containers, the grid and the
 * buttons, then starts LoadGenresTask only if checkConnection passes. On the UI thread the task
 * clears genres and shows the loader, reads the genres from DramaDatabase on a worker thread, and
 * then either shows the no-data layout or builds a CategoryAdapter over the list. A tap comes back
 * through onCategorySelected, which sends the item to ResultCategoryActivity with category 1.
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
import com.apps.wd.k_addict.model.DramaCast;

import java.util.ArrayList;

import app.adapter.CategoryAdapter;
import app.database.DramaDatabase;

import app.base.BaseActivity;

import app.ui.SpacingDecoration;

public class GenreActivity extends BaseActivity implements CategoryAdapter.OnCategoryClickListener {

	/**
	 * The background read replaces this list rather than filling it, and the adapter is built only
	 * after that, so the adapter wraps the list the database returned.
	 */
	public ArrayList<DramaCast> genres = new ArrayList<>();
	public CategoryAdapter adapter;
	
	public RecyclerView recyclerView;
	public StaggeredGridLayoutManager layoutManager;
	public LinearLayout loaderLayout, noDataLayout;
	public TextView titleView;
	
	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_category);

		setupScreen();
		ViewGroup topAdLay = findViewById(R.id.topView);
		ViewGroup topAdContainer = findViewById(R.id.topLayout);

		setupTopView(topAdLay, topAdContainer);

		ViewGroup bottomAdLay = findViewById(R.id.bottomView);
		ViewGroup bottomAdContainer = findViewById(R.id.bottomLayout);
		setupBottomView(bottomAdLay, bottomAdContainer);

		loaderLayout = findViewById(R.id.layLoader);
		noDataLayout = findViewById(R.id.layNoData);
		titleView = findViewById(R.id.txtTitle);

		recyclerView = findViewById(R.id.recyclerView);
		layoutManager = new StaggeredGridLayoutManager(2,StaggeredGridLayoutManager.VERTICAL);
		recyclerView.setLayoutManager(layoutManager);

		titleView.setText("Genre");
		
		SpacingDecoration itemDecoration = new SpacingDecoration(2);
		recyclerView.addItemDecoration(itemDecoration);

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

		// If the check fails, no task runs, and the loader and no-data layouts stay as the layout
		// file sets them.
		if (checkConnection(this, true)) {
			new LoadGenresTask().execute();
		}
	}
	
	public class LoadGenresTask extends AsyncTask<Void, Void, String> {

		public DramaDatabase database;

		@Override
		public void onPreExecute() {
			database = new DramaDatabase(getApplicationContext());
			genres.clear();
			loaderLayout.setVisibility(View.VISIBLE);
			noDataLayout.setVisibility(View.GONE);
			recyclerView.setVisibility(View.GONE);
			super.onPreExecute();
		}

		@Override
		public String doInBackground(Void... voids) {
			try {
				// This runs on a worker thread. A thrown exception leaves genres as the empty list
				// cleared in onPreExecute.
				genres = database.getGenres();
			} catch (Exception e) {
				e.printStackTrace();
				return e.getMessage();
			}
			return null;
		}

		@Override
		public void onPostExecute(String errorMsg) {
			loaderLayout.setVisibility(View.GONE);
			// A failed read and an empty result look the same here, because only the size of
			// genres decides what is shown.
			if (genres.size() == 0) {
				noDataLayout.setVisibility(View.VISIBLE);
			} else {
				noDataLayout.setVisibility(View.GONE);
				recyclerView.setVisibility(View.VISIBLE);
				adapter = new CategoryAdapter(GenreActivity.this, genres);
				recyclerView.setAdapter(adapter);
			}
			super.onPostExecute(errorMsg);
		}
	}
	
	@Override
	public void onCategorySelected(DramaCast sampleObject) {
		Intent intent = new Intent(getApplicationContext(), ResultCategoryActivity.class);
		intent.putExtra("sampleObject", sampleObject);
		// Category 1 makes ResultCategoryActivity log a Genre event and search the database by
		// this item's title.
		intent.putExtra("category", 1);
		activityLauncher.launch(intent);
		afterLaunch();
	}

	@Override
	public void onBackPressed() {
		// The system back key and the layBack button both end here, so the caller gets RESULT_OK
		// either way.
		setResult(RESULT_OK);
		finish();
	}
}
