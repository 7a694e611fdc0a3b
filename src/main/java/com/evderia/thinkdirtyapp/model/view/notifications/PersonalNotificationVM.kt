/*
 * View-model copy of a REST PersonalNotification, built only through the companion map function.
 * That function copies every field across unchanged, except the read flag, which arrives as a
 * string and is turned into a Boolean.
 */
package com.evderia.thinkdirtyapp.model.view.notifications

import com.evderia.thinkdirtyapp.model.rest.notifications.PersonalNotification
import java.util.Date

data class PersonalNotificationVM(

    var id: Long,
    var hasBeenRead: Boolean,
    var createdAt: Date?,
    var imageUrl: String?,
    var message: String,
    var notifiableType: String,
    var notifiableId: Long?,
    var updatedAt: Date?,

    var notificationCategoryId: Long

) {
    companion object {
        /**
         * Only the exact string "t" counts as read. Any other value, such as "true", "T" or "f",
         * maps hasBeenRead to false, because the comparison is exact and case-sensitive.
         */
        fun map(personalNotification: PersonalNotification): PersonalNotificationVM {
            return PersonalNotificationVM(
                id = personalNotification.id,
                hasBeenRead = personalNotification.hasBeenRead == "t",
                createdAt = personalNotification.createdAt,
                imageUrl = personalNotification.imageUrl,
                message = personalNotification.message,
                notifiableType = personalNotification.notifiableType,
                notifiableId = personalNotification.notifiableId,
                updatedAt = personalNotification.updatedAt,
                notificationCategoryId = personalNotification.notificationCategoryId
            )
        }
    }
}
