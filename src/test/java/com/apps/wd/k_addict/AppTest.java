package com.apps.wd.k_addict;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.apps.wd.k_addict.activity.EpisodeActivity;
import com.apps.wd.k_addict.activity.MainActivity;

import com.apps.wd.k_addict.activity.SplashActivity;
import com.sun.net.httpserver.HttpServer;

import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.function.ThrowingRunnable;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import app.database.DramaDatabase;
import stubs.server.DramaServer;

/**
 * Runs the app under Robolectric against the stub drama server, started once on a free loopback
 * port, with the app's AsyncTasks run in line and their results delivered by idling the main
 * looper.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    public static final String BASE_URL = "k_addict.baseUrl";

    static {
        if (System.getProperty(BASE_URL) == null) {
            try {
                int port = DramaServer.start(0, Paths.get("stubs/server/dramas.json")).getAddress().getPort();
                System.setProperty(BASE_URL, "http://127.0.0.1:" + port + "/");
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
    }

    public YourApplication app = (YourApplication) RuntimeEnvironment.getApplication();

    @Before
    public void runTasksInLine() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @After
    public void resetTasks() {
        ShadowPausedAsyncTask.reset();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static <T extends Activity> T open(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return activity;
    }

    public <T extends Activity> T open(Class<T> screen) {
        return open(screen, new Intent(app, screen));
    }

    /** The intent of the next screen the activity started, or null. */
    public static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Opens the screen the activity started last. */
    public static Activity follow(Activity activity) throws ClassNotFoundException {
        Intent intent = next(activity);
        return open(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
    }

    /** The app's start: Splash loads settings and the catalogue from the server. */
    public SplashActivity splash() {
        return open(SplashActivity.class);
    }

    /** After splash: the intent Home's card builds for "Spring Letters" (episodes 101-103). */
    public Intent springLetters() {
        splash();
        Intent intent = new Intent(app, EpisodeActivity.class);
        return intent.putExtra("sampleObject", new DramaDatabase(app).getCompletedDramas().get(0));
    }

    /** Lays the view out on a 1080x1920 screen, as a frame would. */
    public static <V extends View> V layout(V view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
        return view;
    }

    /** The row at the adapter position, created and bound by the list's adapter. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static View row(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(list, adapter.getItemViewType(position));
        adapter.onBindViewHolder(holder, position);
        return holder.itemView;
    }

    /** The txtTitle texts of the list's rows in order; ad rows have none and are skipped. */
    public static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            TextView title = row(list, i).findViewById(R.id.txtTitle);
            if (title != null) titles.add(title.getText().toString());
        }
        return titles;
    }

    /** Presses the positive button of the dialog shown last. */
    public static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** Opens Home's drawer and clicks the item with this identifier. */
    public static void clickDrawer(MainActivity home, long identifier) {
        home.drawer.getDrawerLayout().openDrawer(GravityCompat.START, false);
        RecyclerView items = layout(home.drawer.getRecyclerView());
        items.findViewHolderForAdapterPosition(home.drawer.getPosition(identifier)).itemView.performClick();
        idle();
    }

    /** Runs the steps with the app pointed at this server, then points it back and stops the server. */
    public static void onServer(HttpServer server, ThrowingRunnable steps) throws Throwable {
        String baseUrl = System.getProperty(BASE_URL);
        System.setProperty(BASE_URL, "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        try {
            steps.run();
        } finally {
            System.setProperty(BASE_URL, baseUrl);
            server.stop(0);
        }
    }

    /** Opens Home, clicks the drawer item with this identifier and opens the screen it started. */
    public static Activity fromDrawer(long identifier) throws Exception {
        MainActivity home = open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        clickDrawer(home, identifier);
        return follow(home);
    }
}
