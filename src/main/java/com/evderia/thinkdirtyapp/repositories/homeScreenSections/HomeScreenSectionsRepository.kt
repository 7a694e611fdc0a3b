/*
 * Fetches one page of home screen sections, stores them locally, and returns the outcome as a
 * replayed stream of state items. requestHomeScreenSections picks which section types to ask for
 * from the user's tier and liked products. On the main thread it then writes every returned
 * section inside one database transaction, also storing product lists for product sections and
 * starting a recommender lookup for recommender sections. Each result goes into a new
 * HomeScreenSectionsData, an in-flight item comes first, and errors become error items. replay(1)
 * with autoConnect(1) starts the request with the first subscriber, keeps that connection in sub
 * for clear(), and gives later subscribers the latest item.
 */
package com.evderia.thinkdirtyapp.repositories.homeScreenSections

import com.evderia.thinkdirtyapp.api.TDRequests
import com.evderia.thinkdirtyapp.di.EnvironmentScope
import com.evderia.thinkdirtyapp.model.BaseProductListRepo
import com.evderia.thinkdirtyapp.model.BaseResponse
import com.evderia.thinkdirtyapp.model.db.homeSections.DBHomeScreenSections
import com.evderia.thinkdirtyapp.model.db.products.DBProductListOrdering
import com.evderia.thinkdirtyapp.model.rest.homeScreenSections.HomeScreenSection
import com.evderia.thinkdirtyapp.model.rest.products.Product
import com.evderia.thinkdirtyapp.repositories.BaseRepository
import com.evderia.thinkdirtyapp.repositories.RequestLogger
import com.evderia.thinkdirtyapp.repositories.recommender.MlRecommenderRepository
import com.evderia.thinkdirtyapp.util.analytics.Analytics
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/**
 * Held once per EnvironmentScope, so sub and the connection it tracks are shared by every caller
 * of this instance in that scope.
 */
@EnvironmentScope
class HomeScreenSectionsRepository @Inject constructor(
    requests: TDRequests,
    userPrefs: UserPrefs,
    analytics: Analytics,
    private val dbHomeScreenSections: DBHomeScreenSections,
    private val baseProductListRepo: BaseProductListRepo,
    private val mlRecommenderRepository: MlRecommenderRepository
) : BaseRepository(requests, userPrefs, analytics) {

    /**
     * Name handed to RequestLogger, which receives every emitted state item.
     */
    private val requestName = "home_screen_sections"

    /**
     * Disposes only the connection stored by the latest call that connected, since each call
     * overwrites sub; does nothing before any request, when sub is null.
     */
    override fun clear() {
        sub?.dispose()
    }

    /**
     * Set by autoConnect to the upstream connection when the first subscriber arrives.
     */
    private var sub: Disposable? = null

    fun requestHomeScreenSections(page: Int): Observable<HomeScreenSectionsData> {

        // Mutable so the recommender type can be appended below; for any tier other than
        // registered the request carries just these seven types.
        val includedAssociatedSectionTypes = mutableListOf(
            "products",
            "badges",
            "assorted_items",
            "brands",
            "blog_posts",
            "beauty_boxes",
            "small_assorted_items"
        )
        // Recommendations need at least one liked product to work from
        if (userPrefs.userTier == UserPrefs.UserTier.registered) {
            val likedProducts = userPrefs.likedProductIds
            // Both a null and an empty list skip the recommender type.
            if (!likedProducts.isNullOrEmpty()) {
                includedAssociatedSectionTypes.add("ml_recommender")
            }
        }

        // The network call runs on the io scheduler; everything after observeOn, including the
        // database writes, runs on the main thread.
        return requests.requestHomeScreenSections(
            sectionTypes = includedAssociatedSectionTypes,
            page = page
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map {
                // One transaction covers the delete and every save, so a page's writes are marked
                // successful together or not at all.
                val transaction = dbHomeScreenSections.db.newTransaction()
                try {
                    // Page 1 replaces all stored sections and later pages add to them; for
                    // example, page 2 with 3 sections keeps page 1's rows and saves 3 more.
                    if (page == 1) dbHomeScreenSections.deleteAll()
                    // A null section list throws here, and onErrorReturn below turns that into an
                    // error item.
                    for (i in it.homeScreenSections!!.indices) {

                        val homeScreenSections = it.homeScreenSections!!
                        dbHomeScreenSections.save(homeScreenSections[i])

                        if (homeScreenSections[i].sectionType == HomeScreenSection.Type.products) {
                            val homeScreenSectionItems = homeScreenSections[i].homeScreenSectionItems
                            val products = mutableListOf<Product>()
                            for (item in homeScreenSectionItems) {
                                products.add(item.product)
                            }
                            // Each item's product is collected in item order and stored under
                            // HOME_SECTION_PRODUCTS, keyed by the section id, always as page 1
                            // whatever page was requested.
                            baseProductListRepo.saveProducts(
                                products,
                                page = 1,
                                sectionName = DBProductListOrdering.SectionName.HOME_SECTION_PRODUCTS,
                                sectionId = homeScreenSections[i].id
                            )
                        }
                        if (homeScreenSections[i].sectionType == HomeScreenSection.Type.MlRecommender) {
                            val productIds = mutableListOf<Long>()
                            // The liked ids are read again here and converted to Long for the
                            // recommender request.
                            userPrefs.likedProductIds.forEach { productId ->
                                productIds.add(productId.toLong())
                            }
                            // Without settings or a URL the section keeps only the plain save
                            // above and no lookup starts.
                            val mlSettings = homeScreenSections[i].mlSettings
                            if (mlSettings != null) {
                                // The section is saved a second time, with the returned products,
                                // only when the lookup emits a Success item; any other state
                                // leaves the first save as it is.
                                mlSettings.mlUrl?.let { mlUrl ->
                                    mlRecommenderRepository.getMlProducts(mlUrl, productIds)
                                        .doOnNext { mlProducts ->
                                            if (mlProducts.state == BaseResponse.State.Success) dbHomeScreenSections.save(
                                                homeScreenSections[i],
                                                mlProducts.data
                                            )
                                        }.subscribe()
                                }
                            }
                        }

                    }
                    transaction.markSuccessful()
                } finally {
                    // end() runs even when a save throws, closing the transaction without the
                    // success mark.
                    transaction.end()
                }
                // The same list that was saved flows on to be wrapped.
                it.homeScreenSections
            }
            .map {
                // A new holder for each emission, so items already emitted keep their state.
                HomeScreenSectionsData().success(it)
            }
            .startWith(HomeScreenSectionsData().inFlight())
            .onErrorReturn {
                // Errors become an error item, so subscribers see in-flight then error and the
                // stream completes instead of failing.
                HomeScreenSectionsData().error(it)
            }
            .doOnError { sub = null }
            .doOnNext(object : RequestLogger(analytics, requestName) {})
            .replay(1)
            .autoConnect(1) { sub = it }
    }

    // A new instance for each emitted item, so a later call does not change an earlier item
    class HomeScreenSectionsData : BaseResponse<List<HomeScreenSection>>() {
        /**
         * Refers to this instance, so each factory fills and returns the item it is called on.
         */
        private val homeScreenSectionsData = this

        /**
         * Callers that keep an earlier emission keep its state when a later call runs.
         */
        fun inFlight(): HomeScreenSectionsData {
            homeScreenSectionsData.state = BaseResponse.State.InFlight
            return homeScreenSectionsData
        }

        /**
         * Only state and error are set, so an error item carries no data.
         */
        fun error(throwable: Throwable): HomeScreenSectionsData {
            homeScreenSectionsData.state = BaseResponse.State.Error
            homeScreenSectionsData.error = throwable
            return homeScreenSectionsData
        }

        /**
         * Only state and data are set; read state, not error, to tell the outcome.
         */
        fun success(homeScreenSections: List<HomeScreenSection>): HomeScreenSectionsData {
            homeScreenSectionsData.state = BaseResponse.State.Success
            homeScreenSectionsData.data = homeScreenSections
            return homeScreenSectionsData
        }
    }
}
