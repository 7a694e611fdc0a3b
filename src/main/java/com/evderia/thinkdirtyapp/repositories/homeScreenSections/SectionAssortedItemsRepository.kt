/*
 * Fetches one assorted-items section by id and page, stores it, and returns the result as a
 * replayed stream of SectionAssortedItemsData states. On the main thread the section record is
 * saved only for page 1. Its items are then split into regular and in-kind products, and the
 * non-empty lists go to baseProductListRepo under the caller's section name, with the section id
 * and page. Every state item is the same shared object, so in-flight, success and error each
 * rewrite it in place. The first subscriber starts the request, sub holds that connection for
 * clear(), and later subscribers receive the latest item.
 */
package com.evderia.thinkdirtyapp.repositories.homeScreenSections

import com.evderia.thinkdirtyapp.api.TDRequests
import com.evderia.thinkdirtyapp.model.BaseProductListRepo
import com.evderia.thinkdirtyapp.model.BaseResponse
import com.evderia.thinkdirtyapp.model.db.homeSections.assortedItemsSection.DBSectionAssortedItems
import com.evderia.thinkdirtyapp.model.db.products.DBProductListOrdering
import com.evderia.thinkdirtyapp.model.rest.homeScreenSections.homeScreenSectionAssortedItem.HomeScreenSectionAssortedItem
import com.evderia.thinkdirtyapp.model.rest.products.InKindProduct
import com.evderia.thinkdirtyapp.model.rest.products.Product
import com.evderia.thinkdirtyapp.repositories.BaseRepository
import com.evderia.thinkdirtyapp.repositories.RequestLogger
import com.evderia.thinkdirtyapp.util.analytics.Analytics
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class SectionAssortedItemsRepository @Inject constructor(
    tdRequests: TDRequests,
    userPrefs: UserPrefs,
    analytics: Analytics,
    private val baseProductListRepo: BaseProductListRepo,
    private val dbSectionAssortedItems: DBSectionAssortedItems
) : BaseRepository(tdRequests, userPrefs, analytics) {

    /**
     * Name handed to RequestLogger for every emitted state item.
     */
    private val requestName = "section_assorted_items"

    /**
     * Disposes only the connection from the latest call that connected; does nothing while sub is
     * null.
     */
    override fun clear() {
        sub?.dispose()
    }

    private var sub: Disposable? = null

    fun requestSectionAssortedItem(
        id: Long,
        page: Int,
        sectionName: DBProductListOrdering.SectionName
    ): Observable<SectionAssortedItemsData> {

        // Same threading as the home request: the network call runs on io and the saves on the
        // main thread.
        return requests.requestHomeScreenSectionsAssortedItem(
            id = id,
            page = page
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map {
                // Only page 1 saves the section record, in its own transaction; the product lists
                // below are saved for every page, outside that transaction.
                if (page == 1) {
                    val transaction = dbSectionAssortedItems.db.newTransaction()
                    try {
                        dbSectionAssortedItems.save(it.homeScreenSectionAssortedItem)
                        transaction.markSuccessful()
                    } finally {
                        transaction.end()
                    }
                }

                val products = mutableListOf<Product>()
                val inKindProducts = mutableListOf<InKindProduct>()
                // A null item list throws here and comes out as an error item.
                val homeScreenSectionAssortedItems = it.homeScreenSectionAssortedItem.items!!
                // One item adds to both lists when it has both a product and an in-kind product.
                for (item in homeScreenSectionAssortedItems) {
                    item.product?.let { product -> products.add(product) }
                    item.inKindProduct?.let { inKindProduct -> inKindProducts.add(inKindProduct) }
                }

                // Example: items A (product), B (in-kind), C (product) give 2 products and 1
                // in-kind product, so saveMix stores both; with no in-kind items only saveProducts
                // runs, and an empty item list stores nothing.
                if (products.isNotEmpty() && inKindProducts.isNotEmpty()) {
                    baseProductListRepo.saveMix(
                        products = products,
                        ikps = inKindProducts,
                        page = page,
                        sectionName = sectionName,
                        sectionId = id
                    )
                } else if (products.isNotEmpty()) {
                    baseProductListRepo.saveProducts(
                        products,
                        page = page,
                        sectionName = sectionName,
                        sectionId = id
                    )
                } else if (inKindProducts.isNotEmpty()) {
                    baseProductListRepo.saveInKindProducts(
                        inKindProducts,
                        page = page,
                        sectionName = sectionName,
                        sectionId = id
                    )
                }

                it.homeScreenSectionAssortedItem
            }
            .map {
                // success rewrites the shared object, so an in-flight item a subscriber still
                // holds now reads Success too.
                SectionAssortedItemsData.success(it)
            }
            .startWith(SectionAssortedItemsData.inFlight())
            .onErrorReturn {
                // The error is stored on the shared object and emitted, so the stream completes
                // normally.
                SectionAssortedItemsData.error(it)
            }
            .doOnError { sub = null }
            .doOnNext(object : RequestLogger(analytics, requestName) {})
            .replay(1)
            .autoConnect(1) { sub = it }
    }

    // Single shared instance; every call overwrites its state
    object SectionAssortedItemsData : BaseResponse<HomeScreenSectionAssortedItem>() {
        /**
         * Refers to the object itself; every factory returns this one instance.
         */
        private val sectionAssortedItemsData = SectionAssortedItemsData

        /**
         * Sets only state, so error and data from an earlier call stay in place.
         */
        fun inFlight(): SectionAssortedItemsData {
            sectionAssortedItemsData.state = BaseResponse.State.InFlight
            return sectionAssortedItemsData
        }

        /**
         * Leaves data as the last success set it.
         */
        fun error(throwable: Throwable): SectionAssortedItemsData {
            sectionAssortedItemsData.state = BaseResponse.State.Error
            sectionAssortedItemsData.error = throwable
            return sectionAssortedItemsData
        }

        /**
         * Leaves error as the last failure set it; read state to tell the outcome.
         */
        fun success(homeScreenSectionAssortedItem: HomeScreenSectionAssortedItem): SectionAssortedItemsData {
            sectionAssortedItemsData.state = BaseResponse.State.Success
            sectionAssortedItemsData.data = homeScreenSectionAssortedItem
            return sectionAssortedItemsData
        }
    }
}
