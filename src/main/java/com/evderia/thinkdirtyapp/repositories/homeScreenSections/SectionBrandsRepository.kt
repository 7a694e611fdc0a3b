/*
 * Fetches one page of a home-screen brand section, stores it, and exposes the request as a shared
 * stream of SectionBrandsData items. Unlike the badge section, the brand section itself is saved
 * on every page, and then the page's products are saved under the section name and id. The stream
 * emits InFlight first, then a Success built on the main thread, or an Error item on failure. The
 * connection is kept in sub so that clear() can cancel it.
 */
package com.evderia.thinkdirtyapp.repositories.homeScreenSections

import com.evderia.thinkdirtyapp.api.TDRequests
import com.evderia.thinkdirtyapp.model.BaseProductListRepo
import com.evderia.thinkdirtyapp.model.BaseResponse
import com.evderia.thinkdirtyapp.model.db.homeSections.brandsSection.DBSectionBrand
import com.evderia.thinkdirtyapp.model.db.products.DBProductListOrdering
import com.evderia.thinkdirtyapp.model.rest.homeScreenSections.homeScreenSectionBrand.HomeScreenSectionBrand
import com.evderia.thinkdirtyapp.model.rest.products.Product
import com.evderia.thinkdirtyapp.repositories.BaseRepository
import com.evderia.thinkdirtyapp.repositories.RequestLogger
import com.evderia.thinkdirtyapp.util.analytics.Analytics
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class SectionBrandsRepository @Inject constructor(
    tdRequests: TDRequests,
    userPrefs: UserPrefs,
    analytics: Analytics,
    private val dbSectionBrand: DBSectionBrand,
    private val baseProductListRepo: BaseProductListRepo
) : BaseRepository(tdRequests, userPrefs, analytics) {

    private val requestName = "section_brands"
    private var sub: Disposable? = null
    override fun clear() {
        sub?.dispose()
    }

    /**
     * Each call builds a new stream. replay(1) with autoConnect(1) starts the request on the first
     * subscription and replays the last item to later subscribers.
     */
    fun requestSectionBrand(id : Long, page : Int, sectionName: DBProductListOrdering.SectionName) = requests.requestHomeScreenSectionsBrand(id, page)
        .subscribeOn(Schedulers.io())
        .map {
            // This block runs for every page, so each page rewrites the stored section. end() in
            // finally closes the transaction even when save throws.
            val transaction = dbSectionBrand.db.newTransaction()
            try {
                dbSectionBrand.save(it.homeScreenSectionBrand!!)
                transaction.markSuccessful()
            } finally {
                transaction.end()
            }

            val itemList = mutableListOf<Product>()
            // A null section, item list or product throws here, and onErrorReturn turns that into
            // an Error item.
            it.homeScreenSectionBrand!!.items!!.forEach { item ->
                itemList.add(item.product!!)
            }
            baseProductListRepo.saveProducts(itemList,page, sectionName, id)


            it.homeScreenSectionBrand
        }
        .observeOn(AndroidSchedulers.mainThread())
        .map(SectionBrandsData.Companion::success)
        .startWith(SectionBrandsData.inFlight())
        .onErrorReturn(SectionBrandsData.Companion::error).doOnError {
            sub = null
        }
        .doOnNext(object : RequestLogger(analytics, requestName) {})
        .replay(1)
        .autoConnect(1) {
            // Holds the connection for clear(). A later connecting call replaces it, so only the
            // newest request can be cancelled this way.
            sub = it
        }

    /**
     * Each call creates a new response, so every emission is its own instance.
     */
    class SectionBrandsData : BaseResponse<HomeScreenSectionBrand>() {
        companion object {
            /**
             * Each factory creates a fresh instance with apply, sets the state and the matching
             * data or error, and returns it.
             */
            fun inFlight(): SectionBrandsData = SectionBrandsData().apply {
                state = BaseResponse.State.InFlight
            }

            fun error(throwable: Throwable): SectionBrandsData = SectionBrandsData().apply {
                state = BaseResponse.State.Error
                error = throwable
            }

            fun success(homeScreenSectionBrand: HomeScreenSectionBrand): SectionBrandsData = SectionBrandsData().apply {
                state = BaseResponse.State.Success
                data = homeScreenSectionBrand
            }
        }
    }
}
