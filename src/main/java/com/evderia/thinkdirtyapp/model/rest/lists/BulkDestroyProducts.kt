/*
 * Pairs one list id with several product ids, which Gson names "list_id" and "product_ids".
 */
package com.evderia.thinkdirtyapp.model.rest.lists

import com.google.gson.annotations.SerializedName

data class BulkDestroyProducts(@SerializedName("list_id") var listId: Long,
                               @SerializedName("product_ids") var productIds: List<Long>)
