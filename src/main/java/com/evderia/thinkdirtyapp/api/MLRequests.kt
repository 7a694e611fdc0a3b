/*
 * Wraps the recommender call, converting its RxJava 1 Observable to RxJava 2, running the request
 * on the io scheduler and delivering results on the Android main thread.
 */
package com.evderia.thinkdirtyapp.api

import com.evderia.thinkdirtyapp.di.EnvironmentScope
import com.evderia.thinkdirtyapp.model.rest.ml.MLModel
import com.evderia.thinkdirtyapp.model.rest.products.Product
import hu.akarnokd.rxjava.interop.RxJavaInterop
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

@EnvironmentScope
class MLRequests @Inject constructor(private val mlApi: MLApi) {

    fun getRecommendedProductLikes(path: String, productIds: List<Long>): Observable<List<Product>> {
        // Every request passes the ids with a fixed 20 and true to MLModel.
        return RxJavaInterop.toV2Observable(mlApi.getRecommendedProductLikes(
            path,
            MLModel(productIds, 20, true)
        )).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
