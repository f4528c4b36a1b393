package com.apps.wd.k_addict;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.apps.wd.k_addict.activity.SplashActivity;

import java.nio.file.Paths;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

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
}
