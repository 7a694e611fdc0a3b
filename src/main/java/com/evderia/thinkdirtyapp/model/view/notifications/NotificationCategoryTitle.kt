/*
 * Mutable holder for one notification category's title text.
 */
package com.evderia.thinkdirtyapp.model.view.notifications

class NotificationCategoryTitle {
    var title: String = ""
}
