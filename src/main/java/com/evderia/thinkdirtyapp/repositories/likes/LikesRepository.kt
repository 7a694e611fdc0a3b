/*
 * Sends like, unlike and liked-list requests, then mirrors each result into local storage and
 * analytics. On completion, like and unlike ask UserPrefs for the updated Product, save it to
 * DBProducts and write the prefs likes count to DBUsers. The liked list is exposed as a replayed
 * Observable of one shared LikedProductsData that moves from in-flight to success or error. Every
 * request overwrites sub with its Disposable, so clear() disposes only the one subscribed last.
 */
package com.evderia.thinkdirtyapp.repositories.likes

import com.evderia.thinkdirtyapp.api.TDRequests
import com.evderia.thinkdirtyapp.di.EnvironmentScope
import com.evderia.thinkdirtyapp.model.BaseProductListRepo
import com.evderia.thinkdirtyapp.model.BaseResponse
import com.evderia.thinkdirtyapp.model.db.products.DBProductListOrdering
import com.evderia.thinkdirtyapp.model.db.products.DBProducts
import com.evderia.thinkdirtyapp.model.db.user.DBUsers
import com.evderia.thinkdirtyapp.model.rest.products.Product
import com.evderia.thinkdirtyapp.repositories.BaseRepository
import com.evderia.thinkdirtyapp.repositories.RequestLogger
import com.evderia.thinkdirtyapp.util.analytics.Analytics
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

@EnvironmentScope
class LikesRepository @Inject
constructor(tdRequests: TDRequests, userPrefs: UserPrefs, analytics: Analytics,
            private val dbProducts: DBProducts,
            private val baseProductListRepo: BaseProductListRepo,
            private val dbUsers: DBUsers
) : BaseRepository(tdRequests, userPrefs, analytics) {

    // Singleton: inFlight, error and success all mutate and return this same object, so an earlier
    // emission shows the latest state, and each call sets only the fields it names while older
    // data or error stay.
    object LikedProductsData : BaseResponse<List<Product>>() {

        private val likedProductData = LikedProductsData

        fun inFlight(): LikedProductsData {
            likedProductData.state = State.InFlight
            return likedProductData
        }

        fun error(throwable: Throwable): LikedProductsData {
            likedProductData.state = State.Error
            likedProductData.error = throwable
            return likedProductData
        }

        fun success(products: List<Product>): LikedProductsData {
            likedProductData.state = State.Success
            likedProductData.data = products
            return likedProductData
        }
    }

    // Set on each subscription and nulled when a like or unlike fails; clear() disposes whatever
    // it holds.
    private var sub: Disposable? = null

    private val likedProductRequestName = "liked_products"
    private val likeProductRequestName = "like_product"
    private val dislikeProductRequestName = "dislike_product"

    override fun clear() {
        sub?.dispose()
    }

    // The tap is logged when this method is called, before anyone subscribes. The DB writes run in
    // doOnComplete after observeOn, so on the main thread; the product save and the likes count
    // use two separate transactions, so a failure in the second leaves the saved product
    // committed.
    fun likeProduct(product: Product, isLiked: Boolean): Completable {
        analytics.logLikeButtonTapped(product)
        return requests.likeProduct(product.id)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { sub = it }
                .onErrorResumeNext { throwable: Throwable ->
                    analytics.logRequestError(likeProductRequestName, throwable.message)
                    sub = null
                    Completable.error(throwable)
                }
                .doOnComplete {
                    analytics.logRequestSuccess(likeProductRequestName)

                    // userPrefs.likeProduct runs before getLikesCount is read below, so the count
                    // written to DBUsers includes this change.
                    userPrefs.likeProduct(isLiked, product).let { v4Product: Product ->
                        dbProducts.db.newTransaction().let {
                            try {
                                dbProducts.save(v4Product)
                                it.markSuccessful()
                            } finally {
                                it.end()
                            }
                        }
                    }

                    dbUsers.db.newTransaction().let {
                        try {
                            dbUsers.updateLikesCount(userPrefs.getLikesCount(), userPrefs.userId)
                            it.markSuccessful()
                        } finally {
                            it.end()
                        }
                    }
                }
    }

    // Same flow as likeProduct, except the product save and the likes-count update share one
    // transaction.
    fun unlikeProduct(product: Product, isLiked: Boolean): Completable {
        analytics.logUnlikeButtonTapped(product)
        return requests.unlikeProduct(product.id)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { sub = it }
                .onErrorResumeNext { throwable: Throwable ->
                    analytics.logRequestError(dislikeProductRequestName, throwable.message)
                    sub = null
                    Completable.error(throwable)
                }
                .doOnComplete {
                    analytics.logRequestSuccess(dislikeProductRequestName)
                    userPrefs.likeProduct(isLiked, product).let { v4Product: Product ->
                        dbProducts.db.newTransaction().let {
                            try {
                                dbProducts.save(v4Product)
                                dbUsers.updateLikesCount(userPrefs.getLikesCount(), userPrefs.userId)
                                it.markSuccessful()
                            } finally {
                                it.end()
                            }
                        }
                    }
                }
    }

    fun requestLikedProductsList(page: Int): Observable<LikedProductsData> {
        // subscribeOn(io) runs the request off the main thread, while observeOn moves saveProducts
        // and later steps onto it. startWith emits in-flight first, and onErrorReturn turns a
        // failure into an error item so the stream ends normally. replay(1).autoConnect(1) starts
        // the request on the first subscriber, stores the connection in sub and replays the last
        // item, e.g. a second subscriber after success gets the Success object without a new
        // request.
        return requests.requestLikedProducts(page)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .map { products ->
                    baseProductListRepo.saveProducts(
                            products,
                            page,
                            DBProductListOrdering.SectionName.LIKED_PRODUCTS, null
                    )
                    // saveProducts is called only for its side effect; the same list goes on to be
                    // wrapped as success.
                    products
                }
                .map { LikedProductsData.success(it) }
                .startWith(LikedProductsData.inFlight())
                .onErrorReturn { LikedProductsData.error(it) }
                .doOnError { sub = null }
                .doOnNext(object : RequestLogger(analytics, likedProductRequestName) {})
                .replay(1)
                .autoConnect(1) { sub = it }
    }
}
