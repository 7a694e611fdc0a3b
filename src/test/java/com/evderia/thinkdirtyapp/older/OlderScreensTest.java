package com.evderia.thinkdirtyapp.older;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.evderia.thinkdirtyapp.ActivityQuickTour;
import com.evderia.thinkdirtyapp.ActivityUpcomingPremiumFeatures;
import com.evderia.thinkdirtyapp.FragmentQuickTour;
import com.evderia.thinkdirtyapp.R;
import com.evderia.thinkdirtyapp.model.PromotionalNotification;
import com.evderia.thinkdirtyapp.notification.OneSignalNotificationOpenedHandler;
import com.evderia.thinkdirtyapp.ui.splash_screen.SplashScreenActivity;
import com.onesignal.OSNotification;
import com.onesignal.OSNotificationAction;
import com.onesignal.OneSignal;
import com.onesignal.OSNotificationOpenedResult;

import org.json.JSONObject;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

/** The older screens that came into the build open from an Intent, as the manifest declares them. */
@RunWith(RobolectricTestRunner.class)
public class OlderScreensTest {

    @Test
    public void quickTourPagesThroughToTheLastPageWhoseScanButtonCloses() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityQuickTour.class);
        ActivityQuickTour activity = Robolectric.buildActivity(ActivityQuickTour.class, intent).setup().get();
        ViewPager pager = activity.findViewById(R.id.quickTourPager);
        assertEquals(8, pager.getAdapter().getCount());

        pager.setCurrentItem(7, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(7, pager.getCurrentItem());

        activity.onBackPressed();
        assertEquals(6, pager.getCurrentItem());
        pager.setCurrentItem(7, false);
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment page : activity.getSupportFragmentManager().getFragments()) {
            if (page.getArguments().getInt(FragmentQuickTour.TOUR_PAGE) == 7) {
                page.getView().findViewById(R.id.quickTourScan).performClick();
            }
        }
        assertTrue(activity.isFinishing());
    }

    @Test
    public void upcomingPremiumFeatureNamesTheFeatureAndGotItCloses() {
        // The characters' animations restart each other endlessly: frames run only as the clock moves.
        ShadowChoreographer.setPaused(true);
        Intent intent = ActivityUpcomingPremiumFeatures.newInstance(RuntimeEnvironment.getApplication(), "Dark mode");
        ActivityController<ActivityUpcomingPremiumFeatures> controller =
                Robolectric.buildActivity(ActivityUpcomingPremiumFeatures.class, intent).setup();
        ActivityUpcomingPremiumFeatures activity = controller.get();
        TextView description = activity.findViewById(R.id.upcoming_feature_description);
        assertEquals("Dark mode is coming soon", description.getText().toString());

        activity.findViewById(R.id.gotItButton).performClick();
        assertTrue(activity.isFinishing());
        controller.destroy();
    }

    @Test
    public void openedPromotionalPushStartsTheSplashScreenWithIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        JSONObject data = new JSONObject().put("url", "https://example.com/sale").put("messageTitle", "Sale")
                .put("messageBody", "Half price").put("cancelAction", "Later").put("confirmAction", "Show me");
        OSNotification notification = new OSNotification() {
            @Override
            public JSONObject getAdditionalData() {
                return data;
            }
        };
        // The handler the app registered with OneSignal at its start.
        Field registered = OneSignal.class.getDeclaredField("notificationOpenedHandler");
        registered.setAccessible(true);
        OneSignal.OSNotificationOpenedHandler handler = (OneSignal.OSNotificationOpenedHandler) registered.get(null);
        assertTrue(handler instanceof OneSignalNotificationOpenedHandler);
        handler.notificationOpened(new OSNotificationOpenedResult(notification,
                new OSNotificationAction(OSNotificationAction.ActionType.Opened, null)));

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(SplashScreenActivity.class.getName(), started.getComponent().getClassName());
        PromotionalNotification promotion = started.getParcelableExtra("notification_data");
        assertEquals("Sale", promotion.getTitle());
        assertEquals("https://example.com/sale", promotion.getUrl());
    }
}
