package com.evderia.thinkdirtyapp.model.rest.product_submission

import com.google.gson.annotations.SerializedName

/**
 * The product picture the team made for a submission once it was reviewed.
 */
data class EvdeRiaImage(@SerializedName("url") var url: String?)
