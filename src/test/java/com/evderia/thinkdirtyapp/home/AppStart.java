package com.evderia.thinkdirtyapp.home;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.evderia.thinkdirtyapp.ApplicationEvdeRia;
import com.evderia.thinkdirtyapp.R;
import com.evderia.thinkdirtyapp.ui.dialogs.consents.TermsPrivacyRequestDialog;
import com.evderia.thinkdirtyapp.ui.home.HomeActivity;
import com.evderia.thinkdirtyapp.ui.signin.SignInOptionsActivity;
import com.evderia.thinkdirtyapp.ui.welcome.WelcomeActivity;
import com.google.mlkit.common.internal.MlKitInitProvider;
import com.google.mlkit.common.sdkinternal.MlKitContext;
import com.evderia.thinkdirtyapp.util.firebase.TdRemoteConfig;
import com.evderia.thinkdirtyapp.util.prefs.TdPrefs;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import javax.inject.Provider;

import backend.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The tests' one environment. Drives the app's start the way a user would, against the backend
 * stand-in: the launcher from the manifest, then each activity the app asks for, built in turn.
 * A test starts with backend() and ends with stop().
 */
public final class AppStart {

    private AppStart() {}

    private static BackendServer running;

    /**
     * Starts a stand-in, points the app's API base URLs at it, starts the manifest's providers and
     * stores the remote config's values as the splash does; stop() (or the next backend()) stops it.
     */
    public static BackendServer backend() {
        // Calling stop() first means a server or URL properties left by a test without tearDown
        // never leak into this one.
        stop();
        BackendServer server = running = BackendServer.start();
        // Nothing leaves the machine: HTTPS (the libraries' own servers) goes to a closed local port.
        System.setProperty("https.proxyHost", "127.0.0.1");
        // Only the HTTPS proxy is set; plain-HTTP requests are not proxied.
        System.setProperty("https.proxyPort", "9");
        System.setProperty("app.api.baseUrl", server.baseUrl());
        System.setProperty("app.ml.baseUrl", server.mlBaseUrl());
        // A device starts the manifest's providers (Firebase, Picasso, ...) as the app boots; Robolectric does not.
        try {
            // Without GET_PROVIDERS the package info's providers field is null.
            for (ProviderInfo p : app().getPackageManager().getPackageInfo(app().getPackageName(), PackageManager.GET_PROVIDERS).providers) {
                // Only ML Kit's provider is skipped on a repeat; every other provider is created
                // again for each test.
                if (p.name.equals(MlKitInitProvider.class.getName()) && mlKitStarted()) continue;
                Robolectric.buildContentProvider(Class.forName(p.name).asSubclass(ContentProvider.class)).create(p);
            }
        } catch (ReflectiveOperationException | PackageManager.NameNotFoundException e) {
            throw new AssertionError(e);
        }
        // FileProvider keeps each authority's folders in a static cache, which would still name an
        // earlier test's files folder.
        try {
            // "sCache" is read by name. If the field is missing, getDeclaredField throws, and the
            // test fails here rather than keeping stale folders.
            Field cache = FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        // The lambda can only capture effectively final locals, so the flag lives in a one-element
        // array.
        boolean[] stored = new boolean[1];
        TdRemoteConfig.INSTANCE.saveRemoteConfigValues(provided(TdPrefs.class), provided(FirebaseRemoteConfig.class), successful -> stored[0] = true);
        // The wait ends on the callback whether successful is true or false. After 5000 ms
        // backend() returns anyway.
        runUntil(() -> stored[0], 5000);
        return server;
    }

    /** ML Kit keeps its context from an earlier test (a device starts it once per process). */
    private static boolean mlKitStarted() {
        try {
            // getInstance() throws IllegalStateException before ML Kit is initialised; the catch
            // turns that into false.
            return MlKitContext.getInstance() != null;
        } catch (IllegalStateException notYet) {
            return false;
        }
    }

    /** Stops the stand-in, clears the settings that point at it, and puts Rx's schedulers back. */
    public static void stop() {
        // Calling stop() twice, or before any backend(), is harmless: the properties are cleared
        // either way.
        if (running != null) running.stop();
        running = null;
        System.clearProperty("app.api.baseUrl");
        System.clearProperty("app.ml.baseUrl");
        // The reset removes rxOnCallingThread()'s handlers as well.
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    /** Runs the app's Rx work on the calling thread, so a tap's requests have answered when it returns. */
    public static void rxOnCallingThread() {
        // The trampoline runs work on the calling thread. Nested work is queued until the current
        // task finishes.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxJavaPlugins.setComputationSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
    }

    /** What the app's graph hands its classes for the type. */
    public static <T> T provided(Class<T> type) {
        Object component = ((ApplicationEvdeRia) app()).getEnvironmentSubComponent();
        try {
            // The walk starts at the subcomponent and follows this$0 outward through each
            // enclosing component until one declares a matching provider field.
            while (component != null) {
                Object outer = null;
                for (Field f : component.getClass().getDeclaredFields()) {
                    f.setAccessible(true);
                    if (f.getName().equals("this$0")) outer = f.get(component);
                    else if (f.getGenericType() instanceof ParameterizedType
                            && ((ParameterizedType) f.getGenericType()).getActualTypeArguments()[0] == type) {
                        return type.cast(((Provider<?>) f.get(component)).get());
                    }
                }
                component = outer;
            }
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
        throw new AssertionError("the app's graph provides no " + type.getName());
    }

    /** Signs in on the sign-in screen, as a user does, and returns the screen it opens next. */
    public static Intent signIn(String username, String password) {
        SignInOptionsActivity screen = Robolectric.buildActivity(SignInOptionsActivity.class).setup().get();
        ((TextView) screen.findViewById(R.id.username_email)).setText(username);
        ((TextView) screen.findViewById(R.id.password)).setText(password);
        screen.findViewById(R.id.sign_in_btn).performClick();
        // peek does not consume the intent, so the wait leaves it queued; the get below removes
        // it, so a later nextStarted() never sees it.
        runUntil(() -> shadowOf(app()).peekNextStartedActivity() != null, 10000);
        Intent next = shadowOf(app()).getNextStartedActivity();
        // The message lists the screen's visible texts, so a failed sign-in shows what the screen
        // reported.
        if (next == null) throw new AssertionError(username + " was not signed in: " + texts(screen.getWindow().getDecorView()));
        return next;
    }

    /** The bodies of the requests ("METHOD /path") the stand-in received, form fields decoded. */
    public static List<String> bodies(String request) {
        // Requests match on toString() equal to "METHOD /path". Decoding turns '+' into a space
        // and %XX into UTF-8 characters.
        return running.recordedRequests().stream().filter(r -> r.toString().equals(request))
                .map(r -> URLDecoder.decode(r.body, StandardCharsets.UTF_8)).collect(Collectors.toList());
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Builds and shows an activity the app asked for. */
    public static <T extends Activity> T show(Intent intent) throws ClassNotFoundException {
        // A null intent, such as a timed-out nextStarted(), fails here with a
        // NullPointerException.
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        @SuppressWarnings("unchecked")
        T activity = (T) Robolectric.buildActivity(cls, intent).setup().get();
        settle();
        return activity;
    }

    /** The launcher activity of the manifest. */
    public static Intent launcherIntent() {
        Intent intent = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        if (intent == null) throw new AssertionError("no MAIN/LAUNCHER activity in the manifest");
        return intent;
    }

    /** Runs the main looper (and lets background requests finish) until the condition holds. */
    public static boolean runUntil(BooleanSupplier condition, long timeoutMs) {
        // The limit is wall-clock time. Each pass also advances the looper's clock by 100 ms, so
        // looper time can run well ahead of it.
        long end = System.currentTimeMillis() + timeoutMs;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            if (condition.getAsBoolean()) return true;
            try {
                // The short real sleep lets background threads answer between passes.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                // The interrupt flag is restored, and the wait reports false rather than throwing.
                return false;
            }
        }
        // The condition is checked one last time, so a timeout of 0 still evaluates it once.
        return condition.getAsBoolean();
    }

    /** Runs until the condition holds, or fails naming what it waited for and what the stand-in served. */
    public static void waitFor(String what, BooleanSupplier condition) {
        if (!runUntil(condition, 10000)) {
            throw new AssertionError("timed out waiting for " + what + "; requests: " + (running == null ? "none" : running.requests()));
        }
    }

    /** Lets queued work and pending requests finish. */
    public static void settle() {
        // The condition never holds, so settle() always waits the full 600 ms.
        runUntil(() -> false, 600);
    }

    /** Waits until the app asks to start an activity of the class and returns its intent. */
    public static Intent nextStarted(Class<? extends Activity> cls, long timeoutMs) {
        final Intent[] found = new Intent[1];
        runUntil(() -> {
            Intent next;
            // This drains the queue. Started intents of other classes are consumed and dropped
            // while searching, and found[0] stays null on timeout.
            while ((next = shadowOf(app()).getNextStartedActivity()) != null) {
                if (next.getComponent() != null && next.getComponent().getClassName().equals(cls.getName())) {
                    found[0] = next;
                    return true;
                }
            }
            return false;
        }, timeoutMs);
        return found[0];
    }

    /** The dialog fragment with the tag, if it is showing in the activity. */
    public static DialogFragment dialog(FragmentActivity activity, String tag) {
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(tag);
        // Returns null when the tag is absent, the fragment is not a DialogFragment, or its dialog
        // is not showing.
        return fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog() != null
                && ((DialogFragment) fragment).getDialog().isShowing() ? (DialogFragment) fragment : null;
    }

    /** Clicks the view with the id in a showing dialog. */
    public static void click(DialogFragment dialog, int id) {
        View view = dialog.getDialog().findViewById(id);
        if (view == null) throw new AssertionError("no view " + id + " in " + dialog);
        view.performClick();
        settle();
    }

    /** Welcome's skip, as a first-time guest does, and the Home it opens. */
    public static HomeActivity home() throws ClassNotFoundException {
        WelcomeActivity welcome = show(new Intent(app(), WelcomeActivity.class));
        welcome.findViewById(R.id.skip).performClick();
        HomeActivity home = show(nextStarted(HomeActivity.class, 10000));
        RecyclerView list = home.findViewById(R.id.home_section_main_list);
        runUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 1, 20000);
        return home;
    }

    /** Home as the launcher opens it for a first-time guest: the splash (its terms accepted, its settings stored), then Welcome's skip. */
    public static HomeActivity launched() throws ClassNotFoundException {
        FragmentActivity splash = show(launcherIntent());
        String terms = TermsPrivacyRequestDialog.Companion.getTag();
        runUntil(() -> dialog(splash, terms) != null || shadowOf(app()).peekNextStartedActivity() != null, 30000);
        // The terms dialog is clicked only when it appeared; a start with no terms dialog goes
        // straight on.
        if (dialog(splash, terms) != null) click(dialog(splash, terms), R.id.accept_btn);
        // The Welcome intent is consumed here, and home() then builds Welcome itself.
        if (nextStarted(WelcomeActivity.class, 30000) == null) throw new AssertionError("the splash opened no Welcome");
        return home();
    }

    /** The row at the position of a list, scrolled into view. */
    public static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        // Returns null if the row is not laid out within 3000 ms.
        runUntil(() -> list.getLayoutManager().findViewByPosition(position) != null, 3000);
        return list.getLayoutManager().findViewByPosition(position);
    }

    /** Taps the view that shows the text where a finger would: its row's clickable part. */
    public static void click(View root, String text) {
        View v = find(root, x -> x instanceof TextView && text.contentEquals(((TextView) x).getText()));
        if (v == null) throw new AssertionError("no \"" + text + "\" in " + texts(root));
        while (!v.isClickable() && !(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        find(v, View::isClickable).performClick();
        settle();
    }

    private static View find(View v, Predicate<View> hit) {
        // A hidden or gone subtree is skipped whole, including its text.
        if (v.getVisibility() != View.VISIBLE) return null;
        // Laying the list out first ensures its rows exist as children before they are searched.
        if (v instanceof RecyclerView) layOut((RecyclerView) v);
        if (hit.test(v)) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), hit);
            if (found != null) return found;
        }
        return null;
    }

    /** Lays a list out whole, as on a tall screen, so that each of its rows is bound. */
    private static void layOut(RecyclerView list) {
        // An unlaid list gets 1080 px width. The height is capped at 20000 px, so rows past that
        // total are never attached.
        int width = list.getWidth() > 0 ? list.getWidth() : 1080;
        list.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(20000, MeasureSpec.AT_MOST));
        list.layout(list.getLeft(), list.getTop(), list.getLeft() + width, list.getTop() + list.getMeasuredHeight());
    }

    /** Every row of a list, in order, the list laid out whole. */
    public static List<View> rows(RecyclerView list) {
        layOut(list);
        List<View> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) out.add(list.getChildAt(i));
        return out;
    }

    /** The text of the view with the id in each item of a list, in order, each bound as the list binds it (nothing scrolls). */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static List<String> column(RecyclerView list, int id) {
        RecyclerView.Adapter adapter = list.getAdapter();
        List<String> out = new ArrayList<>();
        for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
            // Fresh holders are created and bound off-list. Every item type must hold a TextView
            // with the id, or the cast or getText fails.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            out.add(((TextView) holder.itemView.findViewById(id)).getText().toString());
        }
        return out;
    }

    /** The view with the id in the first row of a list that holds one, scrolling through the rows until one shows. */
    public static View find(RecyclerView list, int id) {
        View[] found = new View[1];
        runUntil(() -> {
            // Rows are scrolled in one by one. If none holds the view, runUntil tries again for up
            // to 10000 ms.
            for (int i = 0; i < list.getAdapter().getItemCount() && found[0] == null; i++) found[0] = row(list, i).findViewById(id);
            return found[0] != null;
        }, 10000);
        if (found[0] == null) throw new AssertionError("no view " + id + " in " + list);
        return found[0];
    }

    /** The texts a view shows, its own and its visible children's, each list laid out whole. */
    public static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        if (v.getVisibility() != View.VISIBLE) return out;
        if (v instanceof RecyclerView) layOut((RecyclerView) v);
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(texts(((ViewGroup) v).getChildAt(i)));
        }
        return out;
    }

    /** A finger's tap on the middle of the view where the screen shows it, scrolled into view (its window is laid out at the screen's size). */
    public static void tap(View view) {
        // immediate = true asks each parent to scroll without animation, so the position read
        // below is final.
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        settle();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // The tap lands on the centre: a 200 px wide view at x 40 gives x = 140.
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // Both events share downTime t and UP comes 50 ms later, which reads as a short tap, not a
        // long press.
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        settle();
    }

    /** The shown text view under the root that reads the text. */
    public static TextView withText(View root, String text) {
        // isShown() requires every ancestor to be visible. The text must match exactly.
        if (root instanceof TextView && root.isShown() && ((TextView) root).getText().toString().equals(text)) return (TextView) root;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            TextView found = withText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }
}
