package com.evderia.thinkdirtyapp.di;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.evderia.thinkdirtyapp.ApplicationEvdeRia;
import com.evderia.thinkdirtyapp.api.TDApi;
import com.evderia.thinkdirtyapp.model.BaseResponse;
import com.evderia.thinkdirtyapp.repositories.badges.BadgesRepository;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Provider;

import backend.BackendServer;

/**
 * The application named in the manifest builds the Dagger graph at start, and its environment
 * subcomponent hands out the API and repositories wired to the database and the backend.
 */
@RunWith(RobolectricTestRunner.class)
public class DependencyGraphTest {
    private BackendServer backend;

    @Before
    public void startBackend() {
        backend = BackendServer.start();
        System.setProperty("app.api.baseUrl", backend.baseUrl());
    }

    @After
    public void stopBackend() {
        System.clearProperty("app.api.baseUrl");
        backend.stop();
    }

    /** The subcomponent keeps its bindings in provider fields; only the graph's own code reads them. */
    private static Object provided(Object component, String field) throws Exception {
        Field f = component.getClass().getDeclaredField(field);
        f.setAccessible(true);
        return ((Provider<?>) f.get(component)).get();
    }

    @Test
    public void applicationBuildsGraphAndRepositoryFetchesThroughIt() throws Exception {
        ApplicationEvdeRia app = (ApplicationEvdeRia) RuntimeEnvironment.getApplication();
        EnvironmentSubComponent esc = app.getEnvironmentSubComponent();

        TDApi tdApi = (TDApi) provided(esc, "provideTdApiNewProvider");
        assertSame(tdApi, provided(esc, "provideTdApiNewProvider"));

        BadgesRepository repository = (BadgesRepository) provided(esc, "badgesRepositoryProvider");
        List<BaseResponse.State> states = new ArrayList<>();
        repository.requestBadges().subscribe(data -> states.add(data.getState()));
        for (int i = 0; i < 200 && !states.contains(BaseResponse.State.Success); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(BaseResponse.State.Success, states.get(states.size() - 1));
        assertTrue(backend.requests().contains("GET /api/v2/badges"));

        app.resetEnvironmentSubComponent();
        assertTrue(app.getEnvironmentSubComponent() != esc);
    }
}
