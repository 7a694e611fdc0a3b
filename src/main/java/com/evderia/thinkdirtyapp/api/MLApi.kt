/*
 * Declares a Retrofit POST that sends an MLModel body and yields an RxJava 1 product stream.
 */
package com.evderia.thinkdirtyapp.api

import com.evderia.thinkdirtyapp.model.rest.ml.MLModel
import com.evderia.thinkdirtyapp.model.rest.products.Product
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path
import rx.Observable

interface MLApi {

    @POST(MLUrlPath.ML_RECOMMENDER)
    fun getRecommendedProductLikes(
        @Path(value = MLUrlPath.ML_PATH, encoded = true) path: String,
        @Body mlModel: MLModel
    ): Observable<List<Product>>
}
