package com.apps.wd.k_addict;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.apps.wd.k_addict.activity.SplashActivity;
import com.apps.wd.k_addict.activity.StartActivity;

import org.junit.Test;

import app.database.DramaDatabase;
import app.ui.AppConfig;

public class SplashTest extends AppTest {

    @Test
    public void startLoadsSettingsAndCatalogueThenOpensStart() {
        SplashActivity splash = splash();
        assertTrue(AppConfig.isAdStatus(app));
        assertEquals("stub-banner", AppConfig.getAdString(app, "adMobBanner", ""));
        assertEquals(5, new DramaDatabase(app).countDramas());
        assertEquals(StartActivity.class.getName(), next(splash).getComponent().getClassName());
    }
}
