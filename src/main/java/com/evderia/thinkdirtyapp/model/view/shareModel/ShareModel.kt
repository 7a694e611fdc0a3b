/*
 * Bundles the title, message, image URL and deep link for one share, tagged with a TdDynamicLinks
 * share type.
 */
package com.evderia.thinkdirtyapp.model.view.shareModel

import com.evderia.thinkdirtyapp.util.firebaseDyanmicLinks.TdDynamicLinks

data class ShareModel (
    var title: String,
    var message: String,
    var imageUrl: String,
    var shareType: TdDynamicLinks.ShareType,
    var deepLink: String
)
