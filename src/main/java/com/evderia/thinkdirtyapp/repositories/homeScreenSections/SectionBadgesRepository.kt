/*
 * Fetches one page of a home-screen badge section, stores it, and exposes the request as a shared
 * stream of SectionBadgesData items. On a background thread the section itself is saved only for
 * page 1, while the page's products are saved for every page. The stream emits InFlight first,
 * then one Success built on the main thread, or one Error item if anything upstream fails. The
 * connection is kept in sub so that clear() can cancel it.
 */
package com.evderia.thinkdirtyapp.repositories.homeScreenSections

import com.evderia.thinkdirtyapp.api.TDRequests
import com.evderia.thinkdirtyapp.model.BaseProductListRepo
import com.evderia.thinkdirtyapp.model.BaseResponse
import com.evderia.thinkdirtyapp.model.db.homeSections.badgeSection.DBSectionBadge
import com.evderia.thinkdirtyapp.model.db.products.DBProductListOrdering
import com.evderia.thinkdirtyapp.model.rest.homeScreenSections.homeScreenSectionBadge.HomeScreenSectionBadge
import com.evderia.thinkdirtyapp.model.rest.products.Product
import com.evderia.thinkdirtyapp.repositories.BaseRepository
import com.evderia.thinkdirtyapp.repositories.RequestLogger
import com.evderia.thinkdirtyapp.util.analytics.Analytics
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class SectionBadgesRepository @Inject constructor(
    tdRequests: TDRequests,
    userPrefs: UserPrefs,
    analytics : Analytics,
    private val dbSectionBadge : DBSectionBadge,
    private val baseProductListRepo: BaseProductListRepo
) : BaseRepository(
    tdRequests,
    userPrefs,
    analytics
) {
    private val requestName = "section_badges"
    private var sub: Disposable? = null
    override fun clear() {
        sub?.dispose()
    }

    /**
     * Each call builds a new stream. replay(1) with autoConnect(1) starts the request only when
     * the first subscriber arrives. Later subscribers get the last item instead of sending the
     * request again.
     */
    fun requestSectionBadge(id : Long, page : Int, sectionName: DBProductListOrdering.SectionName) = requests.requestHomeScreenSectionsBadge(id, page)
        .subscribeOn(Schedulers.io())
        .map {
            // Section data is stored only with the first page. Page 2 and later skip this block
            // and only add products.
            if (page == 1) {
                val transaction = dbSectionBadge.db.newTransaction()
                try {
                    dbSectionBadge.save(it.homeScreenSectionBadge!!)
                    transaction.markSuccessful()
                } finally {
                    // end() runs in finally, so the transaction is closed even when save throws
                    // before markSuccessful is reached.
                    transaction.end()
                }
            }

            val itemList = mutableListOf<Product>()
            // A null section, item list or product throws here, and onErrorReturn below turns that
            // into an Error item.
            it.homeScreenSectionBadge!!.items!!.forEach { item ->
                itemList.add(item.product!!)
            }
            // Products are stored with the page number, section name and section id, so each
            // page's items belong to this section.
            baseProductListRepo.saveProducts(itemList,page, sectionName, id)

            it.homeScreenSectionBadge
        }
        .observeOn(AndroidSchedulers.mainThread())
        .map { SectionBadgesData().success(it) }
        .startWith(SectionBadgesData().inFlight())
        .onErrorReturn { SectionBadgesData().error(it) }.doOnError {
            sub = null
        }
        .doOnNext(object : RequestLogger(analytics, requestName) {})
        .replay(1)
        .autoConnect(1) {
            // Holds the connection so clear() can dispose it. A later call that connects
            // overwrites this field, so clear() cancels only the most recent request.
            sub = it
        }

    /**
     * A new instance for each emitted item, so a later call does not change an earlier item's
     * state, data or error.
     */
    class SectionBadgesData : BaseResponse<HomeScreenSectionBadge>() {
        /**
         * Each setter changes this instance and returns it. The stream calls them on a freshly
         * created SectionBadgesData.
         */
        fun inFlight(): SectionBadgesData {
            state = BaseResponse.State.InFlight
            return this
        }

        fun error(throwable: Throwable): SectionBadgesData {
            state = BaseResponse.State.Error
            error = throwable
            return this
        }

        fun success(homeScreenSectionBadge: HomeScreenSectionBadge): SectionBadgesData {
            state = BaseResponse.State.Success
            data = homeScreenSectionBadge
            return this
        }
    }
}
