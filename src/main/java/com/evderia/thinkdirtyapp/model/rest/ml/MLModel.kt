/*
 * Groups product ids, a recommendation count and a production flag; with no SerializedName, Gson
 * uses the property names as keys.
 */
package com.evderia.thinkdirtyapp.model.rest.ml

data class MLModel(val productIds: List<Long>, val numberOfRecommendations: Int, val isProduction: Boolean)
