/*
 * Shows a drama's About and Cast pages in tabs. The DramaMain arrives in the "sampleObject" extra.
 * When a connection is available, a background task fetches the about text and cast for its id and
 * writes them onto that same object. It then builds a two-page pager whose fragments receive it.
 * Choosing a cast member opens the category results screen for that person.
 */
package com.apps.wd.k_addict.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.apps.wd.k_addict.R;
import com.apps.wd.k_addict.activity.category.ResultCategoryActivity;
import com.apps.wd.k_addict.model.DramaCast;
import com.apps.wd.k_addict.model.DramaMain;
import com.apps.wd.k_addict.util.ApiClient;
import com.google.android.material.tabs.TabLayout;

import org.json.JSONArray;
import org.json.JSONObject;

import app.adapter.CastAdapter;
import app.base.BaseActivity;

import app.fragment.AboutFragment;
import app.fragment.CastFragment;

public class AboutActivity extends BaseActivity implements CastAdapter.OnCastClickListener {
    public LinearLayout loaderLayout, noDataLayout, viewPagerLayout;
    public TextView titleView;

    public DramaMain drama;
    public ViewPager viewPager;
    public TabLayout tabLayout;
    public AboutPagerAdapter pagerAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        setupScreen();

        ViewGroup topView = findViewById(R.id.topView);
        ViewGroup topLayout =  findViewById(R.id.topLayout);
        setupTopView(topView,topLayout);

        ViewGroup bottomView = findViewById(R.id.bottomView);
        ViewGroup bottomLayout = findViewById(R.id.bottomLayout);
        setupBottomView(bottomView,bottomLayout);

        // The extra must be present, because its title is read a few lines below and its id in the
        // load task, so a missing extra fails there.
        drama = (DramaMain) getIntent().getSerializableExtra("sampleObject");

        loaderLayout = findViewById(R.id.layLoader);
        noDataLayout = findViewById(R.id.layNoData);
        viewPagerLayout = findViewById(R.id.layViewPager);

        titleView = findViewById(R.id.txtTitle);

        viewPager = findViewById(R.id.viewPager);
        tabLayout = findViewById(R.id.tabs);


        titleView.setText(drama.getTitle());
        titleView.setSelected(true);

        // Without a connection the task never runs, so the pager is never attached and the views
        // keep the visibility the layout gives them.
        if (checkConnection(AboutActivity.this, true)) {
            new LoadAboutTask().execute();
        }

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
    }

    public void openCastResults(DramaCast person) {
        Intent intent = new Intent(getApplicationContext(), ResultCategoryActivity.class);
        intent.putExtra("sampleObject", person);
        // The person travels under the same "sampleObject" key this screen reads itself, with the
        // category set to 2.
        intent.putExtra("category", 2);

        // activityLauncher and afterLaunch come from BaseActivity and are called as a pair here,
        // as they are in EpisodeActivity.
        activityLauncher.launch(intent);
        afterLaunch();
    }

    @Override
    public void onCastSelected(DramaCast cast) {
        openCastResults(cast);
    }

    @Override
    public void onBackPressed() {
        // Reports RESULT_OK to the launcher on every back press, including the header back button.
        setResult(RESULT_OK);
        finish();
    }

    public class LoadAboutTask extends AsyncTask<Void, Void, String> {

        @Override
        public void onPreExecute() {
            loaderLayout.setVisibility(View.VISIBLE);
            noDataLayout.setVisibility(View.GONE);

            viewPagerLayout.setVisibility(View.GONE);

            super.onPreExecute();
        }

        @Override
        public String doInBackground(Void... voids) {
            try {
                // The "data" value is read as text and parsed again as an array, and only its
                // first element is used. Its "cast" and "about" strings are written onto the drama
                // passed in; an empty array or a missing key throws and ends the task with the
                // exception message.
                String response = new ApiClient().fetchAbout(drama.getId());


                JSONObject jsonObject = new JSONObject(response);
                JSONArray jsonArray = new JSONArray(jsonObject.getString("data"));

                JSONObject dramaObject = jsonArray.getJSONObject(0);
                drama.setCast(dramaObject.getString("cast"));
                drama.setAbout(dramaObject.getString("about"));

            } catch (Exception e) {
                e.printStackTrace();
                // The message reaches onPostExecute, but the branch there looks only at drama, so
                // after a failed fetch the pager still appears with whatever cast and about the
                // drama already held.
                return e.getMessage();
            }

            return null;
        }

        @Override
        public void onPostExecute(String error) {
            loaderLayout.setVisibility(View.GONE);

            if (drama == null) {
                noDataLayout.setVisibility(View.VISIBLE);
            } else {
                noDataLayout.setVisibility(View.GONE);

                viewPagerLayout.setVisibility(View.VISIBLE);
                // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page is resumed,
                // while the other page stops at STARTED.
                pagerAdapter = new AboutPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
                viewPager.setAdapter(pagerAdapter);
                // setupWithViewPager creates one tab per page and takes each label from
                // getPageTitle.
                tabLayout.setupWithViewPager(viewPager);
            }

            super.onPostExecute(error);
        }
    }

    public class AboutPagerAdapter extends FragmentPagerAdapter {

        public AboutPagerAdapter(FragmentManager fm, int behavior) {
            super(fm, behavior);
        }


        @Override
        public Fragment getItem(int position) {
            // Position 0 is About and 1 is Cast; since getCount returns 2, the pager never asks
            // for a position that reaches the null fallthrough.
            if (position == 0)
                return new AboutFragment(drama);
            else if (position == 1)
                return new CastFragment(drama);
            return null;
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Uses the same position order as getItem, so each tab label matches its fragment.
            if (position == 0)
                return "About";
            else if (position == 1)
                return "Cast";
            return null;
        }
    }
}
