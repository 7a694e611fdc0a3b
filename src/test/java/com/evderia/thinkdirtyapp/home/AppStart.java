package com.evderia.thinkdirtyapp.home;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.evderia.thinkdirtyapp.R;
import com.evderia.thinkdirtyapp.ui.dialogs.consents.TermsPrivacyRequestDialog;
import com.evderia.thinkdirtyapp.ui.home.HomeActivity;
import com.evderia.thinkdirtyapp.ui.welcome.WelcomeActivity;


import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Drives the app's start the way a user would, against the backend stand-in: the launcher from
 * the manifest, then each activity the app asks for, built in turn.
 */
public final class AppStart {

    private AppStart() {}

    /** Starts a stand-in and points the app's API base URLs at it; the caller stops it. */
    public static BackendServer backend() {
        BackendServer server = BackendServer.start();
        // Nothing leaves the machine: HTTPS (the libraries' own servers) goes to a closed local port.
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", "9");
        System.setProperty("app.api.baseUrl", server.baseUrl());
        System.setProperty("app.ml.baseUrl", server.mlBaseUrl());
        // A device starts the manifest's providers (Firebase, Picasso, ...) as the app boots; Robolectric does not.
        try {
            for (ProviderInfo p : app().getPackageManager().getPackageInfo(app().getPackageName(), PackageManager.GET_PROVIDERS).providers) {
                Robolectric.buildContentProvider(Class.forName(p.name).asSubclass(ContentProvider.class)).create(p);
            }
        } catch (ReflectiveOperationException | PackageManager.NameNotFoundException e) {
            throw new AssertionError(e);
        }
        return server;
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Builds and shows an activity the app asked for. */
    public static <T extends Activity> T show(Intent intent) throws ClassNotFoundException {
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
        long end = System.currentTimeMillis() + timeoutMs;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            if (condition.getAsBoolean()) return true;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return condition.getAsBoolean();
    }

    /** Lets queued work and pending requests finish. */
    public static void settle() {
        runUntil(() -> false, 600);
    }

    /** Waits until the app asks to start an activity of the class and returns its intent. */
    public static Intent nextStarted(Class<? extends Activity> cls, long timeoutMs) {
        final Intent[] found = new Intent[1];
        runUntil(() -> {
            Intent next;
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
        if (dialog(splash, terms) != null) click(dialog(splash, terms), R.id.accept_btn);
        if (nextStarted(WelcomeActivity.class, 30000) == null) throw new AssertionError("the splash opened no Welcome");
        return home();
    }

    /** The row at the position of a list, scrolled into view. */
    public static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        runUntil(() -> list.getLayoutManager().findViewByPosition(position) != null, 3000);
        return list.getLayoutManager().findViewByPosition(position);
    }

    /** The texts a view shows, its own and its children's. */
    public static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(texts(((ViewGroup) v).getChildAt(i)));
        }
        return out;
    }

    /** A finger's tap on the middle of the view where the screen shows it, scrolled into view (its window is laid out at the screen's size). */
    public static void tap(View view) {
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        settle();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        settle();
    }

    /** The shown text view under the root that reads the text. */
    public static TextView withText(View root, String text) {
        if (root instanceof TextView && root.isShown() && ((TextView) root).getText().toString().equals(text)) return (TextView) root;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            TextView found = withText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }
}
