package app.base;

import com.apps.wd.k_addict.YourApplication;

public class AppInitializer {

    // Starts the app open ad manager when the saved ad settings ask for one.
    public static void initialize(YourApplication app) {
        YourApplication.initAppOpenManager(app, app);
    }
}
