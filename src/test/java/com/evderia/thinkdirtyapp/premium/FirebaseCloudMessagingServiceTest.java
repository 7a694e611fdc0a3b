/*
 * Hands a push message directly to the app's FirebaseCloudMessagingService, built through
 * Robolectric, then follows the notification it posts. The notification's content intent is
 * expected to open HomeActivity, and Home, once shown, is expected to start the product page for
 * the message's product id. AppStart.backend runs before each test, so Home's requests reach the
 * local server, and stop runs after each test.
 */
package com.evderia.thinkdirtyapp.premium;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.evderia.thinkdirtyapp.home.AppStart;
import com.evderia.thinkdirtyapp.services.FirebaseCloudMessagingService;
import com.evderia.thinkdirtyapp.ui.home.HomeActivity;
import com.evderia.thinkdirtyapp.ui.product.ProductPageActivity;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FirebaseCloudMessagingServiceTest {

    @Before
    public void setUp() {
        AppStart.backend();
    }

    @After
    public void tearDown() {
        AppStart.stop();
    }

    @Test
    public void aPushMessageBuildsItsNotificationWhichOpensTheProductItNames() throws Exception {
        Bundle message = new Bundle();
        message.putString("title", "New rating");
        message.putString("body", "A product on your shelf was rated");
        message.putString("product_id", "1001");
        // The message is delivered by calling onMessageReceived, without any Firebase delivery in
        // between.
        Robolectric.setupService(FirebaseCloudMessagingService.class).onMessageReceived(new RemoteMessage(message));

        NotificationManager manager = (NotificationManager) AppStart.app().getSystemService(Context.NOTIFICATION_SERVICE);
        // The service is expected to post under notification id 0; a different id would make this
        // lookup return null.
        Notification notification = shadowOf(manager).getNotification(0);
        assertNotNull(notification);
        assertEquals("New rating", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("A product on your shelf was rated", notification.extras.getString(Notification.EXTRA_TEXT));

        // Opening it starts home with the message's data, and home opens the product.
        Intent opened = shadowOf(notification.contentIntent).getSavedIntent();
        // The pending intent's saved intent is the one the system would send when the notification
        // is tapped.
        assertEquals(HomeActivity.class.getName(), opened.getComponent().getClassName());
        AppStart.show(opened);
        // nextStarted drains the started intents until one names ProductPageActivity, and returns
        // null after 10 seconds.
        Intent screen = AppStart.nextStarted(ProductPageActivity.class, 10000);
        assertNotNull(screen);
        // The "1001" string from the message is expected as a long extra; -1 marks a missing
        // extra.
        assertEquals(1001L, screen.getLongExtra(ProductPageActivity.PRODUCT_ID, -1));
    }
}
