/*
 * Lists ongoing dramas from the local DramaDatabase, one per row, in random order. When
 * NetworkUtil reports a connection, a background task clears the list, reads the dramas off the
 * main thread and shuffles them. The result then decides between the empty view and the list with
 * a new DramaListAdapter. It extends AppCompatActivity directly, so it has none of the top and
 * bottom views the BaseActivity screens set up.
 */
package com.apps.wd.k_addict.activity;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.apps.wd.k_addict.R;
import com.apps.wd.k_addict.model.DramaMain;

import java.util.ArrayList;
import java.util.Collections;

import app.adapter.DramaListAdapter;
import app.database.DramaDatabase;
import app.ui.NetworkUtil;
import app.ui.SpacingDecoration;

public class AppActivity extends AppCompatActivity {

    public LinearLayout loaderLayout, noDataLayout;

    public RecyclerView recyclerView;

    public DramaListAdapter adapter;
    public StaggeredGridLayoutManager layoutManager;
    public ArrayList<DramaMain> dramas = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_app);


        loaderLayout = findViewById(R.id.layLoader);
        noDataLayout = findViewById(R.id.layNoData);

        recyclerView = findViewById(R.id.recyclerView);

        // A staggered grid with one span lays items out as a plain vertical list.
        layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        SpacingDecoration dec = new SpacingDecoration(1);
        recyclerView.addItemDecoration(dec);


        // Loading depends on connectivity even though the task reads only the local database, so
        // when offline nothing is loaded.
        if (NetworkUtil.isConnected(AppActivity.this)) {
            new LoadDramasTask().execute();
        }

        findViewById(R.id.layBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    public class LoadDramasTask extends AsyncTask<Void, Void, String> {

        public DramaDatabase dbHelper;


        @Override
        public void onPreExecute() {
            // The helper is created on the main thread here and then used from doInBackground.
            dbHelper = new DramaDatabase(getApplicationContext());

            // Cleared before the loader shows; doInBackground then replaces the list reference
            // rather than filling this list.
            dramas.clear();

            loaderLayout.setVisibility(View.VISIBLE);
            noDataLayout.setVisibility(View.GONE);

            recyclerView.setVisibility(View.GONE);

            super.onPreExecute();
        }

        @Override
        public String doInBackground(Void... voids) {
            try {

                dramas = dbHelper.getOngoingDramas();
                // Shuffled on every load, so the order changes each time the screen opens.
                Collections.shuffle(dramas);
            } catch (Exception e) {
                e.printStackTrace();
                // The message goes unused. If the read throws, dramas is still the cleared list,
                // so onPostExecute shows the empty view.
                return e.getMessage();
            }

            return null;
        }

        @Override
        public void onPostExecute(String error) {
            loaderLayout.setVisibility(View.GONE);

            if (dramas.size() == 0) {
                noDataLayout.setVisibility(View.VISIBLE);
            } else {
                noDataLayout.setVisibility(View.GONE);

                recyclerView.setVisibility(View.VISIBLE);
                // The adapter receives the list instance held at this point, which is the one
                // doInBackground assigned.
                adapter = new DramaListAdapter(AppActivity.this, dramas);
                recyclerView.setAdapter(adapter);
            }

            super.onPostExecute(error);
        }

    }
}
