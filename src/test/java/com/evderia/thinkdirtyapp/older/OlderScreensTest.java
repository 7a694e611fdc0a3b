/*
 * Covers two screens reached outside the main start path. The quick tour is opened directly by its
 * class, then paged with its pager and the back key. A promotional push is handed to whichever
 * handler the app stored in OneSignal's static field while the Robolectric application started,
 * and the test inspects the activity intent that the handler records.
 */
package com.evderia.thinkdirtyapp.older;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.evderia.thinkdirtyapp.ActivityQuickTour;
import com.evderia.thinkdirtyapp.FragmentQuickTour;
import com.evderia.thinkdirtyapp.R;
import com.evderia.thinkdirtyapp.home.AppStart;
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
import org.robolectric.RobolectricTestRunner;

/** The older screens in the build: the quick tour the manifest declares, and the push handler the app registers. */
@RunWith(RobolectricTestRunner.class)
public class OlderScreensTest {

    @Test
    public void quickTourPagesThroughToTheLastPageWhoseScanButtonCloses() throws Exception {
        ActivityQuickTour activity = AppStart.show(new Intent(AppStart.app(), ActivityQuickTour.class));
        ViewPager pager = activity.findViewById(R.id.quickTourPager);
        // Eight pages, so the last one has index 7.
        assertEquals(8, pager.getAdapter().getCount());

        // Jumps without a smooth scroll; idling the main looper lets the pager's queued work run
        // before the position is checked.
        pager.setCurrentItem(7, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(7, pager.getCurrentItem());

        // On the last page, back is expected to step to page 6 instead of finishing the activity.
        activity.onBackPressed();
        assertEquals(6, pager.getCurrentItem());
        pager.setCurrentItem(7, false);
        shadowOf(Looper.getMainLooper()).idle();
        // The page fragment is identified by its TOUR_PAGE argument, not by its position in the
        // fragment list.
        for (Fragment page : activity.getSupportFragmentManager().getFragments()) {
            if (page.getArguments().getInt(FragmentQuickTour.TOUR_PAGE) == 7) {
                page.getView().findViewById(R.id.quickTourScan).performClick();
            }
        }
        // Tapping scan on page 7 is expected to finish the tour.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void openedPromotionalPushStartsTheSplashScreenWithIt() throws Exception {
        Application app = AppStart.app();
        // Extra data with the fields a promotional notification carries; only the title and url
        // are checked below.
        JSONObject data = new JSONObject().put("url", "https://example.com/sale").put("messageTitle", "Sale")
                .put("messageBody", "Half price").put("cancelAction", "Later").put("confirmAction", "Show me");
        // Only getAdditionalData is overridden, so the handler gets its fields from this object
        // alone.
        OSNotification notification = new OSNotification() {
            @Override
            public JSONObject getAdditionalData() {
                return data;
            }
        };
        // The handler the app registered with OneSignal at its start.
        Field registered = OneSignal.class.getDeclaredField("notificationOpenedHandler");
        registered.setAccessible(true);
        // The field is static, so it is read with a null receiver.
        OneSignal.OSNotificationOpenedHandler handler = (OneSignal.OSNotificationOpenedHandler) registered.get(null);
        assertTrue(handler instanceof OneSignalNotificationOpenedHandler);
        // An Opened action with a null action id, as when the notification body itself is tapped.
        handler.notificationOpened(new OSNotificationOpenedResult(notification,
                new OSNotificationAction(OSNotificationAction.ActionType.Opened, null)));

        // getNextStartedActivity removes the recorded intent, so each start can be read only once.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(SplashScreenActivity.class.getName(), started.getComponent().getClassName());
        // The promotion travels as a parcelable extra under "notification_data".
        PromotionalNotification promotion = started.getParcelableExtra("notification_data");
        assertEquals("Sale", promotion.getTitle());
        assertEquals("https://example.com/sale", promotion.getUrl());
    }
}
