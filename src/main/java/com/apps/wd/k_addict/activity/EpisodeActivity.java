/*
 * Shows the episode list of the drama passed in the "sampleObject" extra and lets the user open,
 * report or read about it. On creation it records a view of the drama in the local DramaDatabase
 * with the current time. Then, when connected, a background task fetches the episodes from the
 * server, parses them with Gson and hands them to setupEpisodeList. That method applies the saved
 * reverse-order preference and installs either the plain EpisodeAdapter or one wrapped with native
 * ads, as the remote ad config decides. Reports are limited to one per calendar day by comparing
 * today's date string with the one saved at the last report.
 */
package com.apps.wd.k_addict.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.apps.wd.k_addict.R;
import com.apps.wd.k_addict.model.DramaEpisode;
import com.apps.wd.k_addict.model.DramaMain;
import com.apps.wd.k_addict.model.Post_Episode;
import com.google.gson.Gson;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;

import app.adapter.EpisodeAdapter;
import app.database.DramaDatabase;
import app.ui.AppConfig;
import app.ui.DebugLog;
import app.ui.PreferenceUtil;

import app.base.BaseActivity;

import app.typetoken.TypeToken;

import ads.NativeAdAdapter;

import com.apps.wd.k_addict.util.ApiClient;

public class EpisodeActivity extends BaseActivity implements EpisodeAdapter.OnEpisodeClickListener, EpisodeAdapter.OnEpisodeReportListener {

    public LinearLayout loaderLayout, noDataLayout;
    public TextView titleView;

    public DramaDatabase dbHelper;

    public DramaMain drama;
    public ArrayList<DramaEpisode> episodes = new ArrayList<>();

    public EpisodeAdapter episodeAdapter;
    public RecyclerView recyclerView;
    public GridLayoutManager layoutManager;

    public int layoutColumns;
    /**
     * Loaded from the "sortEpisode" preference in onCreate; when true, the fetched list is
     * reversed in place before display.
     */
    public boolean sortReversed;

    /**
     * Today's date as dd/MM/yyyy, set in onCreate and compared by plain string equality with the
     * saved report date.
     */
    public String reportDate = "";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_episode);

        setupScreen();
        ViewGroup topView = findViewById(R.id.topView);
        ViewGroup topLayout = findViewById(R.id.topLayout);
        setupTopView(topView, topLayout);

        ViewGroup bottomView = findViewById(R.id.bottomView);
        ViewGroup bottomLayout = findViewById(R.id.bottomLayout);
        setupBottomView(bottomView, bottomLayout);

        recyclerView = findViewById(R.id.recyclerView);

        layoutManager = new GridLayoutManager(getApplicationContext(), 1, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        dbHelper = new DramaDatabase(getApplicationContext());
        // The extra must be a DramaMain, because its title and id are read right after this, so a
        // missing extra stops the screen here.
        drama = (DramaMain) getIntent().getSerializableExtra("sampleObject");
        sortReversed = PreferenceUtil.getBoolean(getApplicationContext(), "sortEpisode", false);

        logEvent("Drama", "" + drama.getTitle());

        // The date setup and the view record share one try, so a failing database write is only
        // logged and the screen still loads. reportDate is assigned before the write, so it keeps
        // its value even then.
        try {

            Calendar calendar = Calendar.getInstance();
            DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");

            reportDate = dateFormat.format(calendar.getTime());
            long milliSeconds = System.currentTimeMillis();

            int isSet = PreferenceUtil.getInt(getApplicationContext(), "isSet", 0);
            // The drama id is stored as text along with the current epoch milliseconds and the
            // "isSet" preference, which defaults to 0.
            dbHelper.saveDramaView(drama.getId() + "", milliSeconds, isSet);

        } catch (Exception e) {
            e.printStackTrace();
        }

        loaderLayout = findViewById(R.id.layLoader);
        noDataLayout = findViewById(R.id.layNoData);

        titleView = findViewById(R.id.txtTitle);
        titleView.setText(drama.getTitle());
        titleView.setSelected(true);

        // When offline the task never runs, and the loader and no-data views keep their layout
        // state.
        if (checkConnection(EpisodeActivity.this, true)) {
            new LoadEpisodesTask().execute();

        }

        findViewById(R.id.layBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        findViewById(R.id.btnPlay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onPlayClicked();
            }
        });

        findViewById(R.id.floatingActionButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The floating button passes the same drama object to AboutActivity, which fetches
                // and fills in its cast and about.
                Intent intent = new Intent(getApplicationContext(), AboutActivity.class);
                intent.putExtra("sampleObject", drama);

                activityLauncher.launch(intent);
                afterLaunch();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebinds every row on return from a launched screen; before the first load finishes there
        // is no adapter, so nothing happens.
        if (episodeAdapter != null) {
            episodeAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onEpisodeReport(DramaEpisode episode) {
        // There are three cases. "0" means no report was ever saved, so the dialog opens; a saved
        // string equal to today's reportDate blocks the report with a toast; any other saved date,
        // from an earlier day, opens the dialog again.
        String savedReportDate = PreferenceUtil.getString(getApplicationContext(), "reportDate", "0");
        if (savedReportDate.equals("0")) {

            showReportDialog(episode);

        } else if (reportDate.equals(savedReportDate)) {
            Toast.makeText(getApplicationContext(), "You can only report once a day", Toast.LENGTH_SHORT).show();
        } else {
            showReportDialog(episode);
        }
    }

    /**
     * The lint suppression covers the AlertDialog.Builder.setView overload with spacing arguments,
     * which AppCompat marks restricted.
     */
    @SuppressLint("RestrictedApi")
    public final void showReportDialog(DramaEpisode episode) {
        String episodeTitle = episode.getTitle();

        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        LayoutInflater inflater = getLayoutInflater();
        View dialogLayout = inflater.inflate(R.layout.dialog_report, null);

        float density = getResources().getDisplayMetrics().density;
        // Spacing is given in dp and converted to pixels; at density 2.0 it gives 10 px top and
        // bottom, 38 px left and 28 px right.
        int paddingInPixels = (int) (density * 5f);
        int left = (int) (density * 19f);
        int right = (int) (density * 14f);
        builder.setView(dialogLayout, left, paddingInPixels, right, paddingInPixels);

        builder.setTitle("Report");
        builder.setMessage("Please help us to describe the issue so we can fix it asap.");
        builder.setCancelable(true);

        final EditText editText = dialogLayout.findViewById(R.id.editText);
        // The text field is hidden, so its hint is never seen and the report sends only the drama
        // and episode titles.
        editText.setVisibility(View.GONE);
        editText.setHint("Describe the issue here");

        builder.setPositiveButton("Report", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // The date is saved only when Report is pressed, so cancelling the dialog leaves
                // the day's report unused.
                PreferenceUtil.putString(EpisodeActivity.this.getApplicationContext(), "reportDate", reportDate);
                sendReport(drama.getTitle(), episodeTitle);
            }
        });

        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });

        AlertDialog alert = builder.create();
        alert.show();
    }

    @Override
    public void onEpisodeOpen(DramaEpisode episode, Class c) {
        // The target screen class comes from the adapter, and the episode goes under the same
        // "sampleObject" key this screen reads.
        Intent intent = new Intent(getApplicationContext(), c);
        intent.putExtra("sampleObject", episode);
        activityLauncher.launch(intent);
        afterLaunch();
    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_OK);
        finish();
    }

    public class LoadEpisodesTask extends AsyncTask<Void, Void, String> {

        @Override
        public void onPreExecute() {
            // Clearing first means a failed fetch leaves an empty list, which then shows the
            // no-data view.
            episodes.clear();

            loaderLayout.setVisibility(View.VISIBLE);
            noDataLayout.setVisibility(View.GONE);

            super.onPreExecute();
        }

        @Override
        public String doInBackground(Void... voids) {

            try {

                String response = new ApiClient().fetchEpisode(drama.getId());
                // The response is parsed into Post_Episode, and its data list replaces the
                // episodes field on the background thread.
                Post_Episode records = new Gson().fromJson(response, new TypeToken<Post_Episode>() {
                }.getType());
                episodes = records.data;

            } catch (Exception e) {
                e.printStackTrace();
                // Only the exception message is returned; onPostExecute decides by the list size
                // alone.
                return e.getMessage();
            }

            return null;
        }

        @Override
        public void onPostExecute(String error) {
            // Logs the fetch on every completion, success or failure.
            DebugLog.logEvent("Episode", "Fetch Server");
            loaderLayout.setVisibility(View.GONE);

            if (episodes.size() == 0) {
                noDataLayout.setVisibility(View.VISIBLE);
            } else {
                noDataLayout.setVisibility(View.GONE);
                onEpisodesLoaded(EpisodeActivity.this);
            }
            super.onPostExecute(error);
        }
    }

    public static void onEpisodesLoaded(EpisodeActivity activity) {
        // A static bridge to the instance method, called on the main thread from onPostExecute.
        activity.setupEpisodeList();
    }


    public final void setupEpisodeList() {

        // The fetched list is reversed in place; each load fetches a fresh list, so it is reversed
        // once per load.
        if (sortReversed)
            Collections.reverse(episodes);

        episodeAdapter = new EpisodeAdapter(EpisodeActivity.this, episodes, layoutColumns);


        // Wrap the list in a native ad adapter when native list ads are enabled
        int isAdActive = AppConfig.getAdInt(getApplicationContext(), "isAdmobEnable", 1);
        String adUnitId = AppConfig.getAdString(getApplicationContext(), "adMobNativeList", "");


        // Native ads need the enable flag at 1, which is its default, and a non-empty unit id;
        // otherwise the plain adapter is set.
        if (isAdActive == 1 && !adUnitId.equals("")) {

            // With no "AdGap" value configured, the interval passed to adItemInterval defaults to
            // 7.
            int adGap = AppConfig.getAdInt(getApplicationContext(), "AdGap", 7);

            // The wrapper, not episodeAdapter, becomes the RecyclerView's adapter, while
            // episodeAdapter stays the field that onResume notifies.
            NativeAdAdapter nativeAdapter = NativeAdAdapter.NativeAdAdapterBuilder.with(adUnitId, episodeAdapter, "medium").adItemInterval(adGap).build();
            recyclerView.setAdapter(nativeAdapter);
        } else {
            recyclerView.setAdapter(episodeAdapter);
        }
    }
}
