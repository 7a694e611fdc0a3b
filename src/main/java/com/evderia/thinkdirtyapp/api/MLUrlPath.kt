/*
 * Holds the recommender route, which expands to v1/{ml_path}; Retrofit fills the placeholder from
 * the caller's path.
 */
package com.evderia.thinkdirtyapp.api

object MLUrlPath {
    private const val V1 = "v1/"
    const val ML_PATH = "ml_path"
    const val ML_RECOMMENDER = "${V1}{${ML_PATH}}"
}
