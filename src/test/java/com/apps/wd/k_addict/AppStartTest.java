/*
 * Checks that once Splash has saved the app open unit, rerunning the application's onCreate
 * registers an AppOpenManager. Opening a screen then moves the process lifecycle to RESUMED. By
 * then the manager has started a load but holds no ad yet.
 */
package com.apps.wd.k_addict;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Application;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import com.apps.wd.k_addict.activity.StartActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.Robolectric;

public class AppStartTest extends AppTest {

    @Test
    public void savedAppOpenUnitMakesForegroundStartAskForAnAd() throws Exception {
        // The host starts the provider that the merged manifest declares.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class, "com.apps.wd.k_addict.lifecycle-process");
        splash();
        // Rerun after splash so start-up reads the settings Splash saved.
        app.onCreate();
        AppOpenManager manager = appOpenManager();
        assertEquals("stub-app-open", AppOpenManager.adUnitId);
        open(StartActivity.class);
        assertEquals(Lifecycle.State.RESUMED, ProcessLifecycleOwner.get().getLifecycle().getCurrentState());
        assertNotNull(manager.loadCallback);
        // A load callback exists, but no ad has arrived.
        assertNull(manager.appOpenAd);
    }

    /**
     * Finds the manager among the application's registered lifecycle callbacks by reading the
     * framework's private list through reflection; null when none is registered.
     */
    public AppOpenManager appOpenManager() throws Exception {
        Field field = Application.class.getDeclaredField("mActivityLifecycleCallbacks");
        field.setAccessible(true);
        for (Object callback : (ArrayList<?>) field.get(app)) {
            if (callback instanceof AppOpenManager) return (AppOpenManager) callback;
        }
        return null;
    }
}
