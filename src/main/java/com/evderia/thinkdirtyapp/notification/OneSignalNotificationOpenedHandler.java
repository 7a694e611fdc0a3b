/*
 * Handles a tap on a push notification by reading promotional fields from its additional data and
 * relaunching the app at the splash screen. The parsed notification travels to the splash activity
 * as the "notification_data" extra.
 */
package com.evderia.thinkdirtyapp.notification;

import android.app.Application;
import android.content.Intent;

import com.onesignal.OSNotificationOpenedResult;
import com.onesignal.OneSignal;
import com.evderia.thinkdirtyapp.model.PromotionalNotification;
import com.evderia.thinkdirtyapp.ui.splash_screen.SplashScreenActivity;

import org.json.JSONObject;

public class OneSignalNotificationOpenedHandler implements OneSignal.OSNotificationOpenedHandler {

    public Application application;

    public OneSignalNotificationOpenedHandler(Application application){
        this.application = application;
    }

    @Override
    public void notificationOpened(OSNotificationOpenedResult result){

        JSONObject data = result.getNotification().getAdditionalData();

        PromotionalNotification notification = null;

        // All five keys must be present, because getString throws when one is missing. The
        // exception is printed and notification stays null, so the extra then carries null.
        try {
            notification = new PromotionalNotification(data.getString("url"),
                                                        data.getString("messageTitle"),
                                                        data.getString("messageBody"),
                                                        data.getString("cancelAction"),
                                                        data.getString("confirmAction"));
        }catch (Exception e){
            e.printStackTrace();
        }


        Intent i = new Intent(application, SplashScreenActivity.class);
        // An Application context can only start an activity in a new task.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);

        // The extra is added whenever the payload exists, even if parsing above failed.
        if (data != null) {
            i.putExtra("notification_data", notification);
        }

        application.startActivity(i);
    }


}
