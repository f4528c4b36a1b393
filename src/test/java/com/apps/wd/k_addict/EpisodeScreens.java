package com.apps.wd.k_addict;

import static android.view.View.MeasureSpec.EXACTLY;
import static android.view.View.MeasureSpec.makeMeasureSpec;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.apps.wd.k_addict.activity.EpisodeActivity;

import app.database.DramaDatabase;

/** Shared steps of the episode, About and player tests. */
public abstract class EpisodeScreens extends AppTest {

    /** Lays the view out on a 1080x1920 screen, as a frame would. */
    public static void layout(View view) {
        view.measure(makeMeasureSpec(1080, EXACTLY), makeMeasureSpec(1920, EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    /** The laid-out row view at the list's adapter position. */
    public static View row(RecyclerView list, int position) {
        layout(list);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** After splash: the intent Home's card builds for "Spring Letters" (episodes 101-103). */
    public Intent springLetters() {
        splash();
        Intent intent = new Intent(app, EpisodeActivity.class);
        return intent.putExtra("sampleObject", new DramaDatabase(app).getCompletedDramas().get(0));
    }
}
