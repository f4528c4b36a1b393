/*
 * Builds a searchable list of star names and opens the result screen for the name tapped.
 * LoadStarsTask fetches a JSON list of DramaStar entries through ApiClient and splits each entry's
 * cast string on '@' into DramaCast items. It then sorts them by title, ignoring case, and drops
 * repeated names, leaving the result in allCasts. onPostExecute copies allCasts into shownCasts,
 * which the CastAdapter displays, and reveals the search box. Each change to the query filters
 * allCasts into shownCasts in place, and a tap sends the chosen name to ResultCategoryActivity
 * with category 2.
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
import com.apps.wd.k_addict.model.DramaStar;
import com.apps.wd.k_addict.model.Post_Star;
import com.apps.wd.k_addict.util.ApiClient;
import com.arlib.floatingsearchview.FloatingSearchView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Set;
import java.util.TreeSet;

import app.adapter.CastAdapter;

import app.base.BaseActivity;

import app.ui.SpacingDecoration;

public class StarActivity extends BaseActivity implements CastAdapter.OnCastClickListener {

	/**
	 * Holds the raw entries from the response; only their cast strings are used.
	 */
	public ArrayList<DramaStar> stars = new ArrayList<>();
	/**
	 * The full sorted and de-duplicated name list that every search filters from. A search never
	 * changes it.
	 */
	public ArrayList<DramaCast> allCasts = new ArrayList<>();
	/**
	 * The adapter holds this same list object, so filterCasts edits it in place and notifies the
	 * adapter instead of creating a new one.
	 */
	public ArrayList<DramaCast> shownCasts = new ArrayList<>();
	public CastAdapter adapter;
	
	public RecyclerView recyclerView;
	public StaggeredGridLayoutManager layoutManager;
	public LinearLayout loaderLayout, noDataLayout;
	public FloatingSearchView searchView;
	public TextView titleView;
	
	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_star);

		setupScreen();
		ViewGroup topAdLay = findViewById(R.id.topView);
		ViewGroup topAdContainer = findViewById(R.id.topLayout);

		setupTopView(topAdLay, topAdContainer);

		ViewGroup bottomAdLay = findViewById(R.id.bottomView);
		ViewGroup bottomAdContainer = findViewById(R.id.bottomLayout);
		setupBottomView(bottomAdLay, bottomAdContainer);
		
		loaderLayout = findViewById(R.id.layLoader);
		noDataLayout = findViewById(R.id.layNoData);
		searchView = findViewById(R.id.main_search);
		titleView = findViewById(R.id.txtTitle);

		recyclerView = findViewById(R.id.recyclerView);
		layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
		recyclerView.setLayoutManager(layoutManager);

		titleView.setText("Star");
		
		SpacingDecoration itemDecoration = new SpacingDecoration(2);
		recyclerView.addItemDecoration(itemDecoration);

		searchView.setOnQueryChangeListener(new FloatingSearchView.OnQueryChangeListener() {
			@Override
			public void onSearchTextChanged(String oldQuery, String newQuery) {
				runSearch(StarActivity.this, newQuery);
			}
		});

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
			new LoadStarsTask().execute();
		}
	}

	/**
	 * A static entry point for the query listener that only forwards to filterCasts on the given
	 * activity.
	 */
	public static void runSearch(StarActivity activity, String query) {
		activity.filterCasts(query);
	}
	
	/**
	 * Matching is a case-insensitive substring test, so "ha" matches "Alpha". An empty query
	 * matches every name, because every string contains "". When nothing matches, the no-data
	 * layout replaces the list and shownCasts keeps its previous contents.
	 */
	public final void filterCasts(String key) {
		ArrayList<DramaCast> matchingCasts = new ArrayList<>();

		for (DramaCast s : allCasts) {
			String name = s.getTitle();
			if (name.toLowerCase().contains(key.toLowerCase())) {
				matchingCasts.add(s);
			}
		}

		if (matchingCasts.size() == 0) {
			noDataLayout.setVisibility(View.VISIBLE);
			recyclerView.setVisibility(View.GONE);
		} else {
			noDataLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
			shownCasts.clear();
			shownCasts.addAll(matchingCasts);
			adapter.notifyDataSetChanged();
		}
	}
	
	public class LoadStarsTask extends AsyncTask<Void, Void, String> {

		@Override
		public void onPreExecute() {
			stars.clear();
			allCasts.clear();
			loaderLayout.setVisibility(View.VISIBLE);
			noDataLayout.setVisibility(View.GONE);
			recyclerView.setVisibility(View.GONE);
			// The search box stays hidden until the names are loaded, so no query can run before
			// the adapter exists.
			searchView.setVisibility(View.GONE);
			super.onPreExecute();
		}

		@Override
		public String doInBackground(Void... voids) {
			try {
				String data = new ApiClient().fetchStar();
				Post_Star obj = new Gson().fromJson(data, new TypeToken<Post_Star>() {}.getType());

				stars = obj.data;

				for (DramaStar star : stars) {
					// The inner try lets one failing entry be logged and skipped while the
					// remaining stars are still split.
					try {
						// For example, "A@@B@" splits into "A", "" and "B", because split drops
						// trailing empty strings. The empty fragment is then skipped, which leaves
						// two names.
						String[] casts = star.getCast().split("@");
						for (int i = 0; i < casts.length; i++) {
							if (!casts[i].equals("")) {
								// Only the title is filled; the second argument is an empty
								// string.
								allCasts.add(new DramaCast(casts[i], ""));
							}
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}

				// sort all casts in alphabetical order
				Collections.sort(allCasts, new Comparator<DramaCast>() {

					@Override
					public int compare(DramaCast lhs, DramaCast rhs) {
						// If either title is null, the pair is reported as equal instead of being
						// compared.
						if (lhs.getTitle() == null || rhs.getTitle() == null) {
							return 0;
						}
						return lhs.getTitle().compareToIgnoreCase(rhs.getTitle());
					}
				});

				// This comparator never returns a negative value, so each new name is placed after
				// those already in the set, and the set iterates in the sorted order. Because the
				// list is sorted first, a name equal, ignoring case, to the one added just before
				// it is treated as already present and dropped.
				Set<DramaCast> noDupes = new TreeSet<>(new Comparator<DramaCast>() {
					@Override
					public int compare(DramaCast p1, DramaCast p2) {
						if (p1.getTitle().equalsIgnoreCase(p2.getTitle())) {
							return 0;
						}
						return 1;
					}
				});

				noDupes.addAll(allCasts);
				// allCasts is reassigned on the worker thread, and onPostExecute reads it only
				// after the task has finished.
				allCasts = new ArrayList<>(noDupes);

			} catch (Exception e) {
				e.printStackTrace();
				return e.getMessage();
			}
			return null;
		}
		
		@Override
		public void onPostExecute(String errorMsg) {
			loaderLayout.setVisibility(View.GONE);
			if (allCasts.size() == 0) {
				noDataLayout.setVisibility(View.VISIBLE);
			} else {
				noDataLayout.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
				searchView.setVisibility(View.VISIBLE);
				// shownCasts starts out holding every name, which is what an empty query would
				// also show.
				shownCasts.addAll(allCasts);
				adapter = new CastAdapter(StarActivity.this, shownCasts);
				recyclerView.setAdapter(adapter);
			}
			super.onPostExecute(errorMsg);
		}
	}
	
	@Override
	public void onCastSelected(DramaCast sampleObject) {
		Intent intent = new Intent(getApplicationContext(), ResultCategoryActivity.class);
		intent.putExtra("sampleObject", sampleObject);
		// Category 2 makes ResultCategoryActivity fetch this star's dramas over the network
		// instead of from the database.
		intent.putExtra("category", 2);
		activityLauncher.launch(intent);
		afterLaunch();
	}
	

	@Override
	public void onBackPressed() {
		// The back key and layBack both finish with RESULT_OK.
		setResult(RESULT_OK);
		finish();
	}
}
