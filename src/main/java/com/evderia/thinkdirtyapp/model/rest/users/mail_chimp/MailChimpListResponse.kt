/*
 * Top-level response whose mailchimp_lists array Gson maps to MailChimpList items.
 */
package com.evderia.thinkdirtyapp.model.rest.users.mail_chimp

import com.google.gson.annotations.SerializedName

data class MailChimpListResponse(
    @SerializedName("mailchimp_lists") var mailChimpLists: List<MailChimpList>
)
