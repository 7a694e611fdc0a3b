/*
 * Asks a recommender endpoint, given by URL, for products related to a list of product ids. The
 * call is exposed as a stream of ProductsData states: InFlight, then Success with the product list
 * or Error. It has no base class and no analytics logging, and ProductsData is one shared object
 * mutated by each factory call.
 */
package com.evderia.thinkdirtyapp.repositories.recommender

import com.evderia.thinkdirtyapp.api.MLRequests
import com.evderia.thinkdirtyapp.di.EnvironmentScope
import com.evderia.thinkdirtyapp.model.BaseResponse
import com.evderia.thinkdirtyapp.model.rest.products.Product
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

@EnvironmentScope
class MlRecommenderRepository @Inject constructor(private val mlRequests: MLRequests){

    private var sub : Disposable? = null

    fun getMlProducts(mlUrl: String, productIds: List<Long>) : Observable<ProductsData>{
        return mlRequests.getRecommendedProductLikes(mlUrl, productIds)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { data ->  ProductsData.success(data) }
            .startWith(ProductsData.inFlight())
            .onErrorReturn { error -> ProductsData.error(error) }
            .doOnError { sub = null }
            .replay(1)
            .autoConnect(1) { sub = it }
    }

    object ProductsData : BaseResponse<List<Product>>() {
        fun inFlight() : ProductsData {
            state = State.InFlight
            return this
        }

        fun error(throwable: Throwable) : ProductsData {
            state = State.Error
            error = throwable
            return this
        }

        fun success(products: List<Product>) : ProductsData {
            state = State.Success
            data = products
            return this
        }
    }

}
