/*
 * One mailing-list entry; only name is nullable, so it alone may be null.
 */
package com.evderia.thinkdirtyapp.model.rest.users.mail_chimp

import com.google.gson.annotations.SerializedName

data class MailChimpList(
    @SerializedName("id") var id: Long,
    @SerializedName("name") var name: String?,
    @SerializedName("subscribed") var isSubscribed: Boolean
)
