/*
 * Wraps a receipt list, serialized under the singular key receipt.
 */
package com.evderia.thinkdirtyapp.model.rest.iap

import com.google.gson.annotations.SerializedName

data class Receipts(
        @SerializedName("receipt") val receipts: List<Receipt>)
