package com.evderia.thinkdirtyapp.premium;

import android.content.Context;

import com.evderia.thinkdirtyapp.ApplicationEvdeRia;
import com.evderia.thinkdirtyapp.api.TDRequests;
import com.evderia.thinkdirtyapp.home.AppStart;
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs;

import java.lang.reflect.Field;

import javax.inject.Provider;

/** Signing in a user of the backend stand-in's data set, as the sign-in screen leaves the app. */
final class Screens {
    private Screens() {}

    static UserPrefs signIn(String username, String password) throws Exception {
        Object component = ((ApplicationEvdeRia) AppStart.app()).getEnvironmentSubComponent();
        Field field = component.getClass().getDeclaredField("tDRequestsProvider");
        field.setAccessible(true);
        TDRequests requests = (TDRequests) ((Provider<?>) field.get(component)).get();
        UserPrefs userPrefs = new UserPrefs(AppStart.app().getSharedPreferences(UserPrefs.USER_PREFERENCES, Context.MODE_PRIVATE));
        requests.signInUser(username, password).blockingFirst().toPrefs(userPrefs);
        return userPrefs;
    }
}
