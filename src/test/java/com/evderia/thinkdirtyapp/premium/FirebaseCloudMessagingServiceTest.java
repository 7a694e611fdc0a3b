package com.evderia.thinkdirtyapp.premium;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.evderia.thinkdirtyapp.WebViewActivity;
import com.evderia.thinkdirtyapp.home.AppStart;
import com.evderia.thinkdirtyapp.services.FirebaseCloudMessagingService;
import com.evderia.thinkdirtyapp.services.FirebaseCloudMessagingService.FirebaseNotificationType;
import com.evderia.thinkdirtyapp.ui.home.HomeActivity;
import com.evderia.thinkdirtyapp.ui.homeSections.SectionAssortedItemsActivity;
import com.evderia.thinkdirtyapp.ui.homeSections.SectionBadgesActivity;
import com.evderia.thinkdirtyapp.ui.homeSections.SectionBrandsActivity;
import com.evderia.thinkdirtyapp.ui.product.ProductPageActivity;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FirebaseCloudMessagingServiceTest {

    @Test
    public void aPushMessageBuildsItsNotificationWhichOpensTheProductItNames() {
        Bundle message = new Bundle();
        message.putString("title", "New rating");
        message.putString("body", "A product on your shelf was rated");
        message.putString("product_id", "1001");
        Robolectric.setupService(FirebaseCloudMessagingService.class).onMessageReceived(new RemoteMessage(message));

        NotificationManager manager = (NotificationManager) AppStart.app().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getNotification(0);
        assertNotNull(notification);
        assertEquals("New rating", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("A product on your shelf was rated", notification.extras.getString(Notification.EXTRA_TEXT));

        // Opening it starts home with the message's data, which home hands to redirectUser.
        Intent opened = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(HomeActivity.class.getName(), opened.getComponent().getClassName());
        Intent screen = FirebaseCloudMessagingService.redirectUser(AppStart.app(), FirebaseNotificationType.product_id,
                Long.parseLong(opened.getStringExtra(FirebaseNotificationType.product_id.toString())));
        assertEquals(ProductPageActivity.class.getName(), screen.getComponent().getClassName());
        assertEquals(1001L, screen.getLongExtra(ProductPageActivity.PRODUCT_ID, -1));
    }

    @Test
    public void eachKindOfMessageOpensItsScreen() {
        Context c = AppStart.app();
        assertEquals(WebViewActivity.class.getName(), FirebaseCloudMessagingService.redirectUser(c,
                FirebaseNotificationType.promotional_url, "http://127.0.0.1/offer").getComponent().getClassName());
        assertEquals(7L, FirebaseCloudMessagingService.redirectUser(c, FirebaseNotificationType.home_section_assorted_item_id, 7L)
                .getLongExtra(SectionAssortedItemsActivity.ASSORTED_ITEM_ID, -1));
        assertEquals(8L, FirebaseCloudMessagingService.redirectUser(c, FirebaseNotificationType.home_section_badge_id, 8L)
                .getLongExtra(SectionBadgesActivity.BADGE_ID, -1));
        assertEquals(9L, FirebaseCloudMessagingService.redirectUser(c, FirebaseNotificationType.home_section_brand_id, 9L)
                .getLongExtra(SectionBrandsActivity.BRAND_ID, -1));
        // No screen shows a beauty box, and a message without a value opens nothing.
        assertNull(FirebaseCloudMessagingService.redirectUser(c, FirebaseNotificationType.beauty_box_id, 3L));
        assertNull(FirebaseCloudMessagingService.redirectUser(c, FirebaseNotificationType.product_id, null));
    }
}
