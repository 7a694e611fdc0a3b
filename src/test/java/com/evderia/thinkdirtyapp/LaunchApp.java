/*
 * Drives the app on Robolectric from its launcher intent through the first-start screens to Home,
 * or straight to one named activity, then prints the visible view tree and saves a screenshot.
 * AppStart starts the BackendServer and the Application, shows each activity and waits for the
 * next one started. The launch test follows the screens in order and throws an AssertionError when
 * a screen is not opened within its wait. dump then walks the final window's views recursively.
 */
package com.evderia.thinkdirtyapp;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.evderia.thinkdirtyapp.home.AppStart;
import com.evderia.thinkdirtyapp.ui.dialogs.consents.TermsPrivacyRequestDialog;
import com.evderia.thinkdirtyapp.ui.home.HomeActivity;
import com.evderia.thinkdirtyapp.ui.welcome.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import backend.BackendServer;

/**
 * Starts the app the way a launcher would, with Robolectric as the device and the backend
 * stand-in as its server:
 *   mvn -B test -Dtest=LaunchApp [-Dlaunch.activity=com.evderia.thinkdirtyapp.WebViewActivity] [-Dlaunch.png=target/launch.png]
 * Without launch.activity it runs the launcher (the splash), accepts the terms it asks for, goes
 * on to Welcome, presses Skip and ends on Home. Excluded from the normal test run (surefire
 * excludes); -Dtest overrides the excludes.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        BackendServer server = AppStart.backend();
        System.out.println("== Backend stand-in: " + server.baseUrl());
        Application app = AppStart.app();
        System.out.println("== Application (from the manifest): " + app.getClass().getName());

        String activityName = System.getProperty("launch.activity");
        Activity shown;
        // An unset or empty launch.activity takes the first-start flow; any other value is a full
        // class name that setClassName resolves in the app's package.
        if (activityName == null || activityName.isEmpty()) {
            Intent launcher = AppStart.launcherIntent();
            System.out.println("== Launcher activity: " + launcher.getComponent().getClassName());
            FragmentActivity splash = AppStart.show(launcher);

            // The splash asks for the terms on a first start; accept them when they show.
            AppStart.runUntil(() -> AppStart.dialog(splash, TermsPrivacyRequestDialog.Companion.getTag()) != null, 20000);
            // The result of runUntil is ignored, so a terms dialog that never shows within 20000
            // ms is not a failure: the lookup is repeated here and the accept click is skipped on
            // null.
            DialogFragment terms = AppStart.dialog(splash, TermsPrivacyRequestDialog.Companion.getTag());
            if (terms != null) {
                System.out.println("== Terms and privacy asked: accepting");
                AppStart.click(terms, R.id.accept_btn);
            }

            // nextStarted gives null when no WelcomeActivity is started within 30000 ms, and that
            // null becomes an AssertionError naming the screen that did not advance.
            Intent welcomeIntent = AppStart.nextStarted(WelcomeActivity.class, 30000);
            if (welcomeIntent == null) throw new AssertionError("the splash did not open WelcomeActivity");
            System.out.println("== Splash opened " + welcomeIntent.getComponent().getShortClassName());
            WelcomeActivity welcome = AppStart.show(welcomeIntent);

            welcome.findViewById(R.id.skip).performClick();
            Intent homeIntent = AppStart.nextStarted(HomeActivity.class, 10000);
            if (homeIntent == null) throw new AssertionError("Welcome's skip did not open HomeActivity");
            System.out.println("== Welcome (skip) opened " + homeIntent.getComponent().getShortClassName());
            shown = AppStart.show(homeIntent);
            // The condition never holds, so this waits out the whole 3000 ms, giving Home time to
            // make its requests before they are printed.
            AppStart.runUntil(() -> false, 3000);
            System.out.println("== Requests to the stand-in: " + server.requests());
        } else {
            System.out.println("== Activity: " + activityName);
            // The activity is opened directly with no extras, so one that needs intent extras gets
            // none.
            shown = AppStart.show(new Intent().setClassName(app, activityName));
        }

        View root = shown.getWindow().getDecorView();
        System.out.println("== " + shown.getClass().getSimpleName() + ", view tree (visible views):");
        dump(root, 1);

        // The bitmap takes the decor view's laid-out size, at most 720x1280 for the
        // w360dp-h640dp-xhdpi screen at density 2; Bitmap.createBitmap throws if either side is 0.
        Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        // The path defaults to target/launch.png, and getAbsoluteFile resolves it against the
        // working directory, so getParentFile is not null and mkdirs can create the folders.
        File png = new File(System.getProperty("launch.png", "target/launch.png")).getAbsoluteFile();
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== Screenshot " + bmp.getWidth() + "x" + bmp.getHeight() + " written to " + png);
        AppStart.stop();
    }

    /**
     * Prints one line per visible view, indented two spaces per depth: class, resource name,
     * position within its parent, size and, for a TextView, its text, e.g. "    TextView #title
     * [16,8 200x40] "Skip"".
     */
    private static void dump(View v, int depth) {
        // An INVISIBLE or GONE view returns here, so its whole subtree is left out.
        if (v.getVisibility() != View.VISIBLE) return;
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < depth; i++) sb.append("  ");
        sb.append(v.getClass().getSimpleName());
        if (v.getId() != View.NO_ID) {
            // An id with no resource entry, such as one made by View.generateViewId, throws
            // Resources.NotFoundException, and the name is then left out.
            try { sb.append(" #").append(v.getResources().getResourceEntryName(v.getId())); }
            catch (RuntimeException ignored) { }
        }
        sb.append(" [").append(v.getLeft()).append(',').append(v.getTop()).append(' ')
          .append(v.getWidth()).append('x').append(v.getHeight()).append(']');
        if (v instanceof TextView) sb.append(" \"").append(((TextView) v).getText()).append('"');
        System.out.println(sb);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), depth + 1);
        }
    }
}
