/*
 * Type with no fields, so it carries no data from a response.
 */
package com.evderia.thinkdirtyapp.model.rest.notifications;

public class TdUpdateNotificationResponse {
}
