package com.evderia.thinkdirtyapp;

import android.app.Application;
import android.content.Context;

import com.evderia.thinkdirtyapp.di.AppComponent;
import com.evderia.thinkdirtyapp.di.AppModule;
import com.evderia.thinkdirtyapp.di.DaggerAppComponent;
import com.evderia.thinkdirtyapp.di.EnvironmentSubComponent;
import com.evderia.thinkdirtyapp.di.api.ApiModule;
import com.evderia.thinkdirtyapp.notification.OneSignalNotificationOpenedHandler;
import com.evderia.thinkdirtyapp.util.LocationUtil;
import com.evderia.thinkdirtyapp.util.prefs.TdPrefs;
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs;
import com.gartetro.iab.GartetroCMP;
import com.gartetro.iab.GartetroCMPConfig;
import com.onesignal.OneSignal;

import javax.inject.Inject;

/**
 * The application: builds the singleton graph once and opens the environment subcomponent, which
 * screens inject themselves from and which is rebuilt when the server environment changes.
 */
public class ApplicationEvdeRia extends Application {

    public static final String PACKAGE_NAME = "com.evderia.thinkdirtyapp";

    @Inject
    TdPrefs tdPrefs;
    @Inject
    UserPrefs userPrefs;

    private AppComponent appComponent;
    private EnvironmentSubComponent environmentSubComponent;

    /**
     * The cast holds only while this class is the app's Application.
     */
    public static ApplicationEvdeRia getApp(Context context) {
        return (ApplicationEvdeRia) context.getApplicationContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Order matters. The graph is built first. Then this class gets tdPrefs and userPrefs.
        // Then the subcomponent is opened, which must happen before any screen calls
        // getEnvironmentSubComponent.
        appComponent = DaggerAppComponent.builder().appModule(new AppModule(this)).build();
        appComponent.inject(this);
        environmentSubComponent = appComponent.plus(new ApiModule());
        // An opened push message goes back through the splash with its promotion.
        OneSignal.setNotificationOpenedHandler(new OneSignalNotificationOpenedHandler(this));
        // The consent library: the splash asks an EU user through it, and the consents row of
        // Settings gives a consent through it. GDPR applies where the device's country is in the EU.
        GartetroCMP.initialize(this, new GartetroCMPConfig.Builder()
                .setGDPREnabled(LocationUtil.INSTANCE.isEUCountry(this))
                .build());
    }

    public EnvironmentSubComponent getEnvironmentSubComponent() {
        return environmentSubComponent;
    }

    /**
     * Opens a new environment subcomponent, so the API client is built again from the base URL
     * now stored in TdPrefs.
     */
    public void resetEnvironmentSubComponent() {
        // Screens already injected keep the objects of the old subcomponent. Only screens injected
        // after this call get the new API client.
        environmentSubComponent = appComponent.plus(new ApiModule());
    }
}
