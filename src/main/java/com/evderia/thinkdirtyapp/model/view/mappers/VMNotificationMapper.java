/*
 * Copies the fields of a PersonalNotification into a new VMNotification view model, one setter per
 * field, and turns the text read flag into a boolean.
 */
package com.evderia.thinkdirtyapp.model.view.mappers;

import com.evderia.thinkdirtyapp.model.rest.notifications.PersonalNotification;
import com.evderia.thinkdirtyapp.model.view.VMNotification;

public class VMNotificationMapper {
    public static VMNotification toVMNotification(PersonalNotification personalNotification) {
        VMNotification notification = new VMNotification();

        notification.setId(personalNotification.getId());
        notification.setCreatedAt(personalNotification.getCreatedAt());
        notification.setUpdatedAt(personalNotification.getUpdatedAt());
        notification.setImageUrl(personalNotification.getImageUrl());
        notification.setMessage(personalNotification.getMessage());
        notification.setNotifiableId(personalNotification.getNotifiableId());
        notification.setNotifiableType(personalNotification.getNotifiableType());
        notification.setNotificationCategoryId(personalNotification.getNotificationCategoryId());
        // Only the exact string "t" counts as read, so "true", "T" or any other text gives false.
        // equals is called on the value, so it must not be null.
        notification.setHasBeenRead(personalNotification.getHasBeenRead().equals("t"));

        return notification;
    }
}
