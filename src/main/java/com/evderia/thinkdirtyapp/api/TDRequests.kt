/*
 * Turns each TDApi call into an RxJava 2 stream for the rest of the app. Each method passes its
 * arguments to one TDApi call and converts the RxJava 1 result with RxJavaInterop, into an
 * Observable or, where no body comes back, a Completable. It then applies
 * subscribeOn(Schedulers.io()). Some methods first build a request body or parameter map, fix the
 * platform string "android", or fill in constant arguments. Besides the injected TDApi, the class
 * holds only UserPrefs, which just requestExpiredProducts reads. Only getBrand moves results to
 * the Android main thread; every other method leaves the observing thread to the caller.
 */
package com.evderia.thinkdirtyapp.api

import com.evderia.thinkdirtyapp.di.EnvironmentScope
import com.evderia.thinkdirtyapp.model.rest.badge.TdBadgeContainer
import com.evderia.thinkdirtyapp.model.rest.brand.BrandResponse
import com.evderia.thinkdirtyapp.model.rest.devices.TdDevice
import com.evderia.thinkdirtyapp.model.rest.email_verification.EmailVerificationResponse
import com.evderia.thinkdirtyapp.model.rest.email_verification.EmailVerificationStatus
import com.evderia.thinkdirtyapp.model.rest.firebase.cloud_messaging.FirebaseDevice
import com.evderia.thinkdirtyapp.model.rest.firebase.cloud_messaging.FirebaseDeviceParams
import com.evderia.thinkdirtyapp.model.rest.firebase.cloud_messaging.FirebaseDeviceResponse
import com.evderia.thinkdirtyapp.model.rest.history.Scans
import com.evderia.thinkdirtyapp.model.rest.history.SubmittedProductsResponse
import com.evderia.thinkdirtyapp.model.rest.home.HomeAPI
import com.evderia.thinkdirtyapp.model.rest.homeScreenSections.HomeScreenSectionsResponse
import com.evderia.thinkdirtyapp.model.rest.homeScreenSections.homeScreenSectionAssortedItem.HomeScreenSectionAssortedItemResponse
import com.evderia.thinkdirtyapp.model.rest.homeScreenSections.homeScreenSectionBadge.HomeScreenSectionBadgeResponse
import com.evderia.thinkdirtyapp.model.rest.homeScreenSections.homeScreenSectionBrand.HomeScreenSectionBrandResponse
import com.evderia.thinkdirtyapp.model.rest.iap.ReceiptResponse
import com.evderia.thinkdirtyapp.model.rest.iap.Receipts
import com.evderia.thinkdirtyapp.model.rest.inKindProducts.VoteResponse
import com.evderia.thinkdirtyapp.model.rest.ingredient.IngredientAliasResponse
import com.evderia.thinkdirtyapp.model.rest.ingredient.IngredientsResponse
import com.evderia.thinkdirtyapp.model.rest.ingredient_prefs.IngredientPreferenceContainer
import com.evderia.thinkdirtyapp.model.rest.ingredient_prefs.IngredientPreferenceResponse
import com.evderia.thinkdirtyapp.model.rest.lists.AddList
import com.evderia.thinkdirtyapp.model.rest.lists.BulkDestroyProducts
import com.evderia.thinkdirtyapp.model.rest.lists.ListItem
import com.evderia.thinkdirtyapp.model.rest.lists.ListSubscriptionResponse
import com.evderia.thinkdirtyapp.model.rest.lists.ListedProductIds
import com.evderia.thinkdirtyapp.model.rest.lists.Lists
import com.evderia.thinkdirtyapp.model.rest.lists.ProductExpiryResponse
import com.evderia.thinkdirtyapp.model.rest.lists.RenameList
import com.evderia.thinkdirtyapp.model.rest.notificationCategories.NotificationCategoriesResponse
import com.evderia.thinkdirtyapp.model.rest.notifications.PersonalNotification
import com.evderia.thinkdirtyapp.model.rest.password.PasswordReset
import com.evderia.thinkdirtyapp.model.rest.premium.PremiumFeatures
import com.evderia.thinkdirtyapp.model.rest.productCategories.SectionProductCategoriesResponse
import com.evderia.thinkdirtyapp.model.rest.product_filters.ProductFilters
import com.evderia.thinkdirtyapp.model.rest.product_filters.ResourceType
import com.evderia.thinkdirtyapp.model.rest.product_submission.AllProductBrands
import com.evderia.thinkdirtyapp.model.rest.product_submission.ProductCategories
import com.evderia.thinkdirtyapp.model.rest.product_submission.UserSubmissionResponse
import com.evderia.thinkdirtyapp.model.rest.products.Product
import com.evderia.thinkdirtyapp.model.rest.products.ProductResponse
import com.evderia.thinkdirtyapp.model.rest.products.UpcScan
import com.evderia.thinkdirtyapp.model.rest.products.VoteProductAccuracyResponse
import com.evderia.thinkdirtyapp.model.rest.profile.UserSectionsResponse
import com.evderia.thinkdirtyapp.model.rest.profile.UserStats
import com.evderia.thinkdirtyapp.model.rest.reviews.RateReviewResponse
import com.evderia.thinkdirtyapp.model.rest.reviews.ReviewApi
import com.evderia.thinkdirtyapp.model.rest.reviews.ReviewFeedback
import com.evderia.thinkdirtyapp.model.rest.reviews.ReviewFeedbackParams
import com.evderia.thinkdirtyapp.model.rest.reviews.ReviewParams
import com.evderia.thinkdirtyapp.model.rest.reviews.ReviewTags
import com.evderia.thinkdirtyapp.model.rest.reviews.Reviews
import com.evderia.thinkdirtyapp.model.rest.reviews.UserReview
import com.evderia.thinkdirtyapp.model.rest.reviews.UserReviewResponse
import com.evderia.thinkdirtyapp.model.rest.search.ProductSearchRequest
import com.evderia.thinkdirtyapp.model.rest.search.ProductSearchResponse
import com.evderia.thinkdirtyapp.model.rest.stats.TdStats
import com.evderia.thinkdirtyapp.model.rest.users.GoogleSignIn
import com.evderia.thinkdirtyapp.model.rest.users.GoogleSignInParams
import com.evderia.thinkdirtyapp.model.rest.users.UserActivity
import com.evderia.thinkdirtyapp.model.rest.users.UserConsent
import com.evderia.thinkdirtyapp.model.rest.users.UserResponse
import com.evderia.thinkdirtyapp.model.rest.users.UsernameEmailValidity
import com.evderia.thinkdirtyapp.model.rest.users.mail_chimp.MailChimpListResponse
import com.evderia.thinkdirtyapp.model.rest.users.userAttributes.UpdateUserAttributes
import com.evderia.thinkdirtyapp.model.rest.users.userAttributes.UserAttributesResponse
import com.evderia.thinkdirtyapp.repositories.reviews.ReviewsRepository
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs
import hu.akarnokd.rxjava.interop.RxJavaInterop
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/**
 * Requesting data from the API
 * All Request return Observable except those that don't need any response.
 */

@EnvironmentScope
class TDRequests @Inject constructor(private val tdApi: TDApi,
                                     private val userPrefs: UserPrefs) {

    /**
     * These Functions below are called to request the remote api for
     * data.All this request methods return Observables, since data returned
     * is responses from a network request .
     *
     */

    fun requestHomeAPI(): Observable<HomeAPI> {
        // The pattern used throughout the class: toV2Observable subscribes to the RxJava 1 source
        // only when the returned RxJava 2 stream is subscribed, and subscribeOn(Schedulers.io())
        // makes that subscription start on an io thread, so a subscriber on the main thread does
        // not run the request there.
        return RxJavaInterop
                .toV2Observable(tdApi.requestHomeApi())
                .subscribeOn(Schedulers.io())
    }

    /**
     * Takes no arguments and emits the whole List of Lists in one item, with no paging.
     */
    fun requestLists(): Observable<List<Lists>> {
        return RxJavaInterop
                .toV2Observable(tdApi.requestLists())
                .subscribeOn(Schedulers.io())
    }

    /**
     * Passes a fixed 1 between the list id and the page on every call, so callers choose only
     * which list and which page; sortList below sends the same fixed value in the same position.
     */
    fun requestList(id: Long, page: Int): Observable<ListItem> {
        return RxJavaInterop
                .toV2Observable(tdApi.requestList(id, 1, page))
                .subscribeOn(Schedulers.io())
    }

    /**
     * Same call shape as requestList plus sortBy and sortDirection, which are passed through as
     * given with no checking or defaulting here.
     */
    fun sortList(id: Long, page: Int, sortBy: String, sortDirection: String): Observable<ListItem> {
        return RxJavaInterop
                .toV2Observable(tdApi.sortList(id, 1, page, sortBy, sortDirection))
                .subscribeOn(Schedulers.io())
    }

    /**
     * Takes no list id: the three leading arguments are fixed at 0, 0 and 1, so only the page
     * changes between calls. requestExpiredProducts instead reads a shelf id from UserPrefs.
     */
    fun requestBathroomList(page: Int): Observable<ListItem> {
        return RxJavaInterop
                .toV2Observable(tdApi.requestBathroomList(0, 0, 1, page))
                .subscribeOn(Schedulers.io())
    }

    /**
     * Sends the RenameList body unchanged to the list chosen by listId and emits the Lists entry
     * that TDApi returns.
     */
    fun renameList(listId: Long, renameList: RenameList): Observable<Lists> {
        return RxJavaInterop
                .toV2Observable(tdApi.renameList(listId, renameList))
                .subscribeOn(Schedulers.io())
    }

    /**
     * The second argument is fixed at 20 for every call, so paging here is driven only by the page
     * number the caller passes.
     */
    fun requestNotifications(page: Int): Observable<List<PersonalNotification>> {
        return RxJavaInterop
                .toV2Observable(tdApi.requestNotifications(page, 20))
                .subscribeOn(Schedulers.io())
    }

    fun requestNotificationCategories(): Observable<NotificationCategoriesResponse> {
        return RxJavaInterop
                .toV2Observable(tdApi.requestNotificationPref())
                .subscribeOn(Schedulers.io())
    }

    /**
     * Builds the parameter map fresh on each call and emits the NotificationCategoriesResponse
     * that TDApi returns for the category id.
     */
    fun updateNotificationSubscription(id: Long, subscribed: Boolean): Observable<NotificationCategoriesResponse> {
        val params = HashMap<String, String>()
        // Only a true value adds an entry, so unsubscribing sends an empty map rather than a 0:
        // (7, true) sends {subscribed=1} for id 7, while (7, false) sends {} for the same id.
        if (subscribed)
            params["subscribed"] = "1"
        return RxJavaInterop
                .toV2Observable(tdApi.updateNotificationSub(id, params))
                .subscribeOn(Schedulers.io())
    }

    /**
     * Sends all subscribed ids in one call and completes with no body; an empty list is forwarded
     * as is, and failures surface through onError.
     */
    fun bulkUpdateNotificationSub(subscribedIds: List<Int>): Completable {
        return RxJavaInterop
                .toV2Completable(tdApi.bulkUpdateNotificationSub(subscribedIds))
                .subscribeOn(Schedulers.io())
    }

    /**
     * Forwards only the page number and emits the raw List of Scans for that page.
     */
    fun requestScans(page: Int): Observable<List<Scans>> {
        return RxJavaInterop
                .toV2Observable(tdApi.requestScans(page))
                .subscribeOn(Schedulers.io())
    }

    /**
     * page, perPage and uniqueCode are forwarded in this order; requestSearchedProducts below has
     * the same three parameters and result type.
     */
    fun requestViewedProducts(page: Int, perPage: Int, uniqueCode: Int): Observable<List<Product>>{
        return RxJavaInterop
                .toV2Observable(tdApi.requestViewedProducts(page, perPage,uniqueCode))
                .subscribeOn(Schedulers.io())
    }

    fun requestSearchedProducts(page: Int, perPage: Int, uniqueCode: Int):Observable<List<Product>> {
        return RxJavaInterop.toV2Observable(tdApi.requestSearchedProducts(page, perPage, uniqueCode))
                .subscribeOn(Schedulers.io())
    }

    /**
     * Takes no arguments and emits a single TdStats item.
     */
    fun requestStats(): Observable<TdStats> {
        return RxJavaInterop
                .toV2Observable(tdApi.requestStats())
                .subscribeOn(Schedulers.io())
    }

    /**
     * Builds the body instead of taking one: a fresh AddList is created and only the name on its
     * addListParams is set, so every other field keeps the value AddList starts with.
     */
    fun addListToRemoteServer(listName: String): Observable<Lists> {
        val list = AddList()
        list.addListParams.name = listName
        return RxJavaInterop
                .toV2Observable(tdApi.addListToRemoteServer(list))
                .subscribeOn(Schedulers.io())
    }

    /**
     * Completable because no body is needed: completion means the call ended without error, and a
     * failure arrives as onError.
     */
    fun deleteListFromRemoteServer(listId: Long): Completable {
        return RxJavaInterop
                .toV2Completable(tdApi.deleteListFromRemoteServer(listId))
                .subscribeOn(Schedulers.io())
    }

    /**
     * Unlike the list delete above, this removal emits the ListedProductIds reply rather than just
     * completing.
     */
    fun deleteProductFromRemoteServerList(listId: Long, productId: Long): Observable<ListedProductIds> {
        return RxJavaInterop
                .toV2Observable(tdApi.deleteListItemFromRemoteServer(listId, listId, productId))
                .subscribeOn(Schedulers.io())
    }

    /**
     * accurate is sent as given, so the same method records both a positive and a negative vote.
     */
    fun voteProductAccuracy(productId: Long, accurate: Boolean): Observable<VoteProductAccuracyResponse> {
        return RxJavaInterop
                .toV2Observable(tdApi.voteProductAccuracy(productId, accurate))
                .subscribeOn(Schedulers.io())
    }

    /**
     * skipViewLimit is nullable and passed by name, so null reaches TDApi when the caller has no
     * value. The two variants below make the same kind of request with a fixed 1 or a home section
     * item id added.
     */
    fun requestProduct(productId: Long, skipViewLimit: Int?): Observable<ProductResponse> {
        return RxJavaInterop
                .toV2Observable(tdApi.requestProduct(productId, skipViewLimit = skipViewLimit))
                .subscribeOn(Schedulers.io())
    }

    /**
     * Differs from requestProduct only by the fixed 1 passed after the product id.
     */
    fun requestProductFromSearch(productId: Long, skipViewLimit: Int?): Observable<ProductResponse> {
        return RxJavaInterop
                .toV2Observable(tdApi.requestProductFromSearch(productId, 1, skipViewLimit = skipViewLimit))
                .subscribeOn(Schedulers.io())
    }

    /**
     * Adds the home screen section item id to the product request; skipViewLimit is again
     * forwarded by name.
     */
    fun requestProductFromHomeScreenSection(productId: Long, homeScreenSectionItemId: Long, skipViewLimit: Int?): Observable<ProductResponse> {
        return RxJavaInterop.toV2Observable(tdApi.requestProductFromHomeScreenSection(productId, homeScreenSectionItemId, skipViewLimit = skipViewLimit))
                .subscribeOn(Schedulers.io())
    }

    /**
     * Completable because a view is only recorded, not read back; subscribers learn only success
     * or failure.
     */
    fun trackBlogPostView(blogPostItemId: Long): Completable {
        return RxJavaInterop
                .toV2Completable(tdApi.trackBlogPostView(blogPostItemId))
                .subscribeOn(Schedulers.io())
    }

    /**
     * Marks one notification as viewed; like trackBlogPostView it completes without a body.
     */
    fun requestViewNotification(notificationId: Long): Completable {
        return RxJavaInterop
                .toV2Completable(tdApi.requestViewNotification(notificationId))
                .subscribeOn(Schedulers.io())
    }

    /**
     * The ProductSearchRequest is forwarded unchanged, so all filtering and paging lives in that
     * object.
     */
    fun searchProducts(productSearchRequest: ProductSearchRequest): Observable<ProductSearchResponse> {
        return RxJavaInterop
                .toV2Observable(tdApi.searchProducts(productSearchRequest))
                .subscribeOn(Schedulers.io())
    }

    /**
     * The barcode stays a String, so leading zeros such as in 0123 are kept exactly as scanned.
     */
    fun requestProductWithBarcode(barcode: String): Observable<UpcScan> {
        return RxJavaInterop
                .toV2Observable(tdApi.requestProductWithBarcode(barcode))
                .subscribeOn(Schedulers.io())
    }

    /**
     * Emits the UserResponse for the given user id.
     */
    fun requestUser(userId: Long): Observable<UserResponse> {
        return RxJavaInterop.toV2Observable(tdApi.requestUser(userId))
                .subscribeOn(Schedulers.io())
    }

    /**
     * The feedback text is sent as given; the Completable reports only whether the call succeeded.
     */
    fun submitFeedback(feedBackContent: String): Completable {
        return RxJavaInterop
                .toV2Completable(tdApi.sendFeedBack(feedBackContent))
                .subscribeOn(Schedulers.io())
    }

    /**
     * Forwards the field map and the chosen MailChimp ids together, so one request both registers
     * the user and sends the list choices; an empty id list is forwarded as is.
     */
    fun registerUser(userFields: Map<String, String>, mailChimpIds: List<Long>): Observable<UserResponse> {
        return RxJavaInterop.toV2Observable(tdApi.registerUser(userFields, mailChimpIds))
                .subscribeOn(Schedulers.io())
    }

    /**
     * Emits the MailChimpListResponse; registerUser and updateUserWithMailChimp each take a
     * selection of MailChimp lists.
     */
    fun requestMailChimpList(): Observable<MailChimpListResponse> {
        return RxJavaInterop.toV2Observable(tdApi.requestMailChimpList())
                .subscribeOn(Schedulers.io())
    }

    /**
     * Takes the MailChimp selection as a set of strings, unlike registerUser's list of Long ids,
     * so a value cannot be sent twice; it completes without a body.
     */
    fun updateUserWithMailChimp(userId: Long, userFields: Map<String, String>, mailChimpList: MutableSet<String>): Completable {
        return RxJavaInterop.toV2Completable(tdApi.updateUserWithMailChimp(userId, userFields, mailChimpList))
                .subscribeOn(Schedulers.io())
    }

    /**
     * Same field map shape as registerUser, but addressed to an existing userId, and it emits the
     * resulting UserResponse.
     */
    fun updateUserFields(userId: Long, userFields: Map<String, String>): Observable<UserResponse> {

        return RxJavaInterop.toV2Observable(tdApi.updateUserFields(userId, userFields))
                .subscribeOn(Schedulers.io())
    }

    /**
     * Username and password are passed straight to TDApi; the three sign-in methods here each emit
     * a UserResponse.
     */
    fun signInUser(username: String, password: String): Observable<UserResponse> {
        return RxJavaInterop.toV2Observable(tdApi.signInUser(username, password))
                .subscribeOn(Schedulers.io())
    }

    /**
     * The Facebook token is forwarded unchanged as the only argument.
     */
    fun signInFacebook(fbToken: String): Observable<UserResponse> {
        return RxJavaInterop.toV2Observable(tdApi.signInFacebook(fbToken))
                .subscribeOn(Schedulers.io())
    }

    /**
     * Wraps the Google ID token in GoogleSignInParams inside GoogleSignIn before sending, so the
     * caller supplies only the raw token string.
     */
    fun googleSignIn(googleIdToken: String): Observable<UserResponse> {
        return RxJavaInterop.toV2Observable(tdApi.googleSignIn(GoogleSignIn(GoogleSignInParams(googleIdToken))))
                .subscribeOn(Schedulers.io())
    }

    /**
     * Emits a TdBadgeContainer from TDApi's requestUserBadge.
     */
    fun requestBadges(): Observable<TdBadgeContainer> {
        return RxJavaInterop.toV2Observable(tdApi.requestUserBadge())
                .subscribeOn(Schedulers.io())
    }

    /**
     * issueCouponCode is forwarded alongside the submitted fields and the call emits a
     * UserSubmissionResponse.
     */
    fun submitProduct(userFields: Map<String, String>, issueCouponCode: Boolean): Observable<UserSubmissionResponse> {
        return RxJavaInterop.toV2Observable(tdApi.submitProduct(userFields, issueCouponCode))
                .subscribeOn(Schedulers.io())
    }

    /**
     * Nests the email in PasswordReset.User inside PasswordReset. The result is typed Any, so
     * callers can only react to success or error, not read fields.
     */
    fun requestPasswordReset(email: String): Observable<Any> {
        val reset = PasswordReset(PasswordReset.User(email))
        return RxJavaInterop.toV2Observable(tdApi.requestPasswordReset(reset))
                .subscribeOn(Schedulers.io())
    }

    /**
     * Builds two separate maps, each with at most one entry keyed device[long] or device[lat]. A
     * null coordinate leaves its map empty, so it is omitted rather than sent as a value.
     */
    fun registerDevice(oneSignalToken: String?, lon: Float?, lat: Float?, locale: String): Observable<TdDevice> {
        val _long = mutableMapOf<String, Float>()
        val _lat = mutableMapOf<String, Float>()

        // Example: lon 2.5 and lat null give _long {device[long]=2.5} and an empty _lat, so only
        // the longitude goes out.
        if (lon != null)
            _long["device[long]"] = lon
        if (lat != null)
            _lat["device[lat]"] = lat

        // The platform argument is fixed to "android". oneSignalToken may be null and is forwarded
        // as is, and locale is always sent.
        return RxJavaInterop
                .toV2Observable(tdApi.registerDevice(oneSignalToken, "android", _long, _lat, locale))
                .subscribeOn(Schedulers.io())
    }

    /**
     * Completes once TDApi's signOutDevice call for this token finishes; unlike registerDevice,
     * the token here is non-null.
     */
    fun signOutDevice(oneSignalToken: String): Completable {
        return RxJavaInterop
                .toV2Completable(tdApi.signOutDevice(oneSignalToken))
                .subscribeOn(Schedulers.io())
    }
    /**
     * Emits a SectionProductCategoriesResponse; requestAllProductCategories below returns the
     * different ProductCategories type.
     */
    fun requestProductCategoryArray(): Observable<SectionProductCategoriesResponse>{
        return  RxJavaInterop
                .toV2Observable(tdApi.requestProductCategoryArray())
                .subscribeOn(Schedulers.io())
    }

    /**
     * sortBy is a free string forwarded unchanged, unlike requestAllUserReviews, which takes an
     * enum.
     */
    fun requestReviews(productId: Long, page: Int, sortBy: String): Observable<Reviews> {
        return RxJavaInterop
                .toV2Observable(tdApi.requestReviews(productId, page, sortBy))
                .subscribeOn(Schedulers.io())
    }

    /**
     * Chooses between two TDApi overloads: most_recent uses the overload that takes only the page,
     * and every other value sends its enum name as the sort argument.
     */
    fun requestAllUserReviews(sortByReviews: ReviewsRepository.SortByReviews, page: Int): Observable<Reviews> {
        return if(sortByReviews == ReviewsRepository.SortByReviews.most_recent){
            RxJavaInterop.toV2Observable(tdApi.requestAllUserReviews(page))
                    .subscribeOn(Schedulers.io())
        }else{
            // sortByReviews.name is the Kotlin constant name itself, so a constant declared as X
            // is sent as the string "X".
            RxJavaInterop.toV2Observable(tdApi.requestAllUserReviews(sortByReviews.name, page))
                    .subscribeOn(Schedulers.io())
        }

    }

    /**
     * Builds the ReviewApi body with the platform fixed to "android" and the tag ids placed next
     * to the product id; modifyReviews below builds the same body.
     */
    fun submitReviews(productId: Long, rating: Int, recommended: Boolean, reviewTitle: String,
                      reviewBody: String, tagIds: List<Long>): Observable<UserReviewResponse> {
        val reviews = ReviewApi(ReviewParams(rating, recommended, reviewTitle, reviewBody, "android"),
                productId, tagIds)

        return RxJavaInterop
                .toV2Observable(tdApi.submitReviews(reviews))
                .subscribeOn(Schedulers.io())
    }

    /**
     * The UserActivity object goes out unchanged; the Completable carries only success or failure.
     */
    fun logUserActivities(userActivity: UserActivity): Completable {
        return RxJavaInterop
                .toV2Completable(tdApi.logUserActivities(userActivity))
                .subscribeOn(Schedulers.io())
    }

    /**
     * Same body as submitReviews; reviewID alone chooses which existing review is replaced.
     */
    fun modifyReviews(reviewID: Long, productId: Long, rating: Int, recommended: Boolean, reviewTitle: String,
                      reviewBody: String, tagIds: List<Long>): Observable<UserReviewResponse> {
        val reviews = ReviewApi(ReviewParams(rating, recommended, reviewTitle, reviewBody, "android"),
                productId, tagIds)

        return RxJavaInterop
                .toV2Observable(tdApi.modifyReviews(reviewID, reviews))
                .subscribeOn(Schedulers.io())
    }

    /**
     * Emits the UserReviewResponse for a single review id, the same type that submitReviews and
     * modifyReviews emit.
     */
    fun requestReview(reviewId: Long): Observable<UserReviewResponse> {
        return RxJavaInterop
                .toV2Observable(tdApi.requestReview(reviewId))
                .subscribeOn(Schedulers.io())

    }

    /**
     * Wraps the FCM token with the platform "android" in FirebaseDeviceParams inside
     * FirebaseDevice.
     */
    fun submitFcmToken(fcmToken: String): Observable<FirebaseDeviceResponse> {
        return RxJavaInterop.toV2Observable(tdApi.submitFirebaseToken(FirebaseDevice(FirebaseDeviceParams(fcmToken, "android"))))
                .subscribeOn(Schedulers.io())
    }


    /**
     * The tag type string is forwarded unchanged and selects which ReviewTags set is returned.
     */
    fun requestReviewTags(reviewTagType: String): Observable<ReviewTags> {
        return RxJavaInterop
                .toV2Observable(tdApi.requestReviewTags(reviewTagType))
                .subscribeOn(Schedulers.io())
    }

    /**
     * Wraps the single useful flag in ReviewFeedbackParams inside ReviewFeedback, so both useful
     * and not-useful votes go through here.
     */
    fun submitReviewFeedback(reviewID: Long, useful: Boolean): Observable<RateReviewResponse> {
        val reviewFeedBackInfo = ReviewFeedback(ReviewFeedbackParams(useful))

        return RxJavaInterop
                .toV2Observable(tdApi.submitReviewFeedback(reviewID, reviewFeedBackInfo))
                .subscribeOn(Schedulers.io())
    }

    /**
     * Emits the UserReview that TDApi's userReviewByProduct returns for the product id.
     */
    fun requestUserReviewByProduct(productId: Long): Observable<UserReview> {
        return RxJavaInterop
                .toV2Observable(tdApi.userReviewByProduct(productId))
                .subscribeOn(Schedulers.io())
    }

    /**
     * Emits the ProductCategories set used for product submission.
     */
    fun requestAllProductCategories(): Observable<ProductCategories> {
        return RxJavaInterop
                .toV2Observable(tdApi.requestAllProductCategories())
                .subscribeOn(Schedulers.io())
    }

    /**
     * Emits every brand as one AllProductBrands item, with no paging argument.
     */
    fun requestAllProductBrands(): Observable<AllProductBrands> {
        return RxJavaInterop
                .toV2Observable(tdApi.requestAllProductBrands())
                .subscribeOn(Schedulers.io())
    }

    /**
     * Request for premium features based on platform
     */
    fun requestPremiumFeatures(): Observable<PremiumFeatures>{
        // The platform argument is fixed to "android".
        return RxJavaInterop.toV2Observable(tdApi.requestPremiumFeatures("android"))
                .subscribeOn(Schedulers.io())
    }

    /**
     * Post In App Purchase receipts to the API for validation
     */
    fun postReceiptsRequestValidation(receipts: Receipts): Observable<UserResponse> {
        // Same Receipts body as receiptValidation below, but a different TDApi call whose reply is
        // read as a UserResponse.
        return RxJavaInterop.toV2Observable(tdApi.requestValidation(receipts))
                .subscribeOn(Schedulers.io())
    }

    /**
     * Post In App Purchase receipts to the API for validation (ReceiptResponse)
     */
    fun receiptValidation(receipts: Receipts): Observable<ReceiptResponse> {
        // Reads the reply as ReceiptResponse instead of UserResponse.
        return RxJavaInterop.toV2Observable(tdApi.receiptValidation(receipts))
                .subscribeOn(Schedulers.io())
    }



    /**
     * Emits the IngredientsResponse that TDApi returns for the ingredient id.
     */
    fun requestIngredients(ingredientId: Long): Observable<IngredientsResponse> {
        return RxJavaInterop
                .toV2Observable(tdApi.requestIngredients(ingredientId))
                .subscribeOn(Schedulers.io())

    }

    /**
     * Paged by the page number for one product, emitting a plain List of Product.
     */
    fun requestProductRecommendations(productId: Long, page: Int): Observable<List<Product>> {
        return RxJavaInterop
                .toV2Observable(tdApi.requestProductRecommendations(productId, page))
                .subscribeOn(Schedulers.io())
    }

    /**
     * likeProduct and unlikeProduct map to two separate TDApi calls and both complete with no
     * body, so the caller keeps track of the liked state.
     */
    fun likeProduct(productId: Long): Completable {
        return RxJavaInterop
                .toV2Completable(tdApi.likeProduct(productId))
                .subscribeOn(Schedulers.io())
    }

    /**
     * Calls TDApi's unLikeProduct for the product and completes with no body.
     */
    fun unlikeProduct(productId: Long): Completable {
        return RxJavaInterop
                .toV2Completable(tdApi.unLikeProduct(productId))
                .subscribeOn(Schedulers.io())
    }

    /**
     * Passes a fixed 1 before the page, the same shape as requestList.
     */
    fun requestLikedProducts(page: Int): Observable<List<Product>> {
        return RxJavaInterop
                .toV2Observable(tdApi.requestLikedProducts(1,page))
                .subscribeOn(Schedulers.io())
    }

    /**
     * Emits a SubmittedProductsResponse for the requested page.
     */
    fun requestUserSubmissions(page: Int): Observable<SubmittedProductsResponse> {
        return  RxJavaInterop
                .toV2Observable(tdApi.requestUserSubmissions(page))
                .subscribeOn(Schedulers.io())
    }

    /**
     * Takes no arguments and emits an EmailVerificationResponse; requestEmailVerificationWithCode
     * below takes an id and a code.
     */
    fun requestEmailVerification(): Observable<EmailVerificationResponse> {
        return RxJavaInterop
                .toV2Observable(tdApi.requestEmailVerification())
                .subscribeOn(Schedulers.io())
    }

    /**
     * Sends the id and code together and emits an EmailVerificationStatus.
     */
    fun requestEmailVerificationWithCode(id: Long, code: String): Observable<EmailVerificationStatus> {
        return RxJavaInterop.toV2Observable(tdApi.requestEmailVerificationWithCode(id, code))
                .subscribeOn(Schedulers.io())
    }

    /**
     * page is passed by name after the section type list.
     */
    fun requestHomeScreenSections(sectionTypes: List<String>, page: Int): Observable<HomeScreenSectionsResponse> {
        return RxJavaInterop.toV2Observable(tdApi.requestHomeScreenSections(sectionTypes, page = page))
                .subscribeOn(Schedulers.io())
    }

    /**
     * This call and the brand and assorted-item calls below share the same id and page shape and
     * differ only in TDApi call and response type.
     */
    fun requestHomeScreenSectionsBadge(id: Long, page: Int): Observable<HomeScreenSectionBadgeResponse> {
        return RxJavaInterop.toV2Observable(tdApi.requestHomeScreenSectionsBadge(id, page))
                .subscribeOn(Schedulers.io())
    }

    fun requestHomeScreenSectionsBrand(id: Long, page: Int): Observable<HomeScreenSectionBrandResponse> {
        return RxJavaInterop.toV2Observable(tdApi.requestHomeScreenSectionsBrand(id, page))
                .subscribeOn(Schedulers.io())
    }

    fun requestHomeScreenSectionsAssortedItem(id: Long, page: Int): Observable<HomeScreenSectionAssortedItemResponse> {
        return RxJavaInterop.toV2Observable(tdApi.requestHomeScreenSectionsAssortedItem(id, page))
                .subscribeOn(Schedulers.io())
    }

    /**
     * Emits a VoteResponse for the in-kind product id.
     */
    fun voteInKindProduct(id: Long): Observable<VoteResponse> {
        return RxJavaInterop.toV2Observable(tdApi.voteInKindProduct(id))
                .subscribeOn(Schedulers.io())
    }

    /**
     * perPage and page default to null and are forwarded as null when omitted, so a caller can
     * search with only the query.
     */
    fun searchIngredient(query: String, perPage: Int? = null, page: Int? = null): Observable<IngredientAliasResponse> {
        return RxJavaInterop.toV2Observable(tdApi.searchIngredients(query, perPage, page))
                .subscribeOn(Schedulers.io())
    }

    /**
     * The ingredient id list, page and perPage are forwarded in this order to TDApi.
     */
    fun searchProductsByIngredients(ingredientIds: List<Long>, page: Int, perPage: Int): Observable<List<Product>> {
        return RxJavaInterop.toV2Observable(tdApi.searchProductsByIngredients(ingredientIds, page, perPage))
                .subscribeOn(Schedulers.io())
    }

    /**
     * Emits a ListSubscriptionResponse for the product id.
     */
    fun requestProductListSubscription(productId: Long): Observable<ListSubscriptionResponse> {
        return RxJavaInterop.toV2Observable(tdApi.requestProductListSubscription(productId))
                .subscribeOn(Schedulers.io())
    }

    /**
     * Sends the product id and all chosen list ids in one call and emits ListedProductIds.
     */
    fun bulkUpdateProductListsSubs(productId: Long, listIds: List<Long>): Observable<ListedProductIds> {
        return RxJavaInterop.toV2Observable(tdApi.bulkUpdateProductListsSubs(productId, listIds))
                .subscribeOn(Schedulers.io())
    }

    /**
     * The BulkDestroyProducts body is forwarded unchanged and the reply is ListedProductIds, like
     * the single delete above.
     */
    fun bulkDeleteProductsFromList(bulkDestroyProducts: BulkDestroyProducts): Observable<ListedProductIds> {
        return RxJavaInterop.toV2Observable(tdApi.bulkDestroyProductsFromList(bulkDestroyProducts))
                .subscribeOn(Schedulers.io())
    }

    /**
     * The UserStats argument goes to TDApi, and the call emits a List of UserSectionsResponse.
     */
    fun requestUserActivities(userStats: UserStats): Observable<List<UserSectionsResponse>> {
        return RxJavaInterop.toV2Observable(tdApi.requestUserActivities(userStats))
                .subscribeOn(Schedulers.io())
    }

    /**
     * Takes no arguments and emits the UserAttributesResponse.
     */
    fun requestUserAttributes(): Observable<UserAttributesResponse> {
        return RxJavaInterop.toV2Observable(tdApi.requestUserAttributes())
                .subscribeOn(Schedulers.io())
    }

    /**
     * Unpacks eight attribute fields as positional arguments, so their order here must stay in
     * step with the parameter order of TDApi.updateUserAttributes.
     */
    fun updateUserAttributes(userAttributes: UpdateUserAttributes): Observable<UserAttributesResponse> {
        return RxJavaInterop.toV2Observable(tdApi.updateUserAttributes(userAttributes.lifestyles, userAttributes.skinTones, userAttributes.skinTypes,
                userAttributes.skinConcerns, userAttributes.eyeColors, userAttributes.hairColors, userAttributes.hairTypes,
                userAttributes.hairConcerns))
                .subscribeOn(Schedulers.io())
    }

    /**
     * validateUsername and validateEmail share the UsernameEmailValidity result and each forward
     * one string unchanged.
     */
    fun validateUsername(username: String): Observable<UsernameEmailValidity> {
        return RxJavaInterop.toV2Observable(tdApi.validateUsername(username))
                .subscribeOn(Schedulers.io())
    }

    fun validateEmail(email: String): Observable<UsernameEmailValidity> {
        return RxJavaInterop.toV2Observable(tdApi.validateEmail(email))
                .subscribeOn(Schedulers.io())
    }

    /**
     * The same ProductExpiryResponse type is used as body and result, and listProductId chooses
     * the list entry that gets the expiry.
     */
    fun createProductExpiry(listProductId: Long, productExpiryResponse: ProductExpiryResponse): Observable<ProductExpiryResponse> {
        return RxJavaInterop.toV2Observable(tdApi.createProductExpiry(listProductId, productExpiryResponse))
                .subscribeOn(Schedulers.io())
    }

    /**
     * Needs both the list entry id and the expiry id; it completes without a body.
     */
    fun deleteExpiryDate(listProductId: Long, expiryId: Long): Completable {
        return RxJavaInterop.toV2Completable(tdApi.deleteExpiryDate(listProductId, expiryId))
                .subscribeOn(Schedulers.io())
    }

    fun requestExpiredProducts(page: Int): Observable<ListItem> {
        // Reads userPrefs.userBathroomShelfId each time the method is called, so the shelf id is
        // the one stored at that moment, while paginated and onlyExpired are fixed at 1.
        return RxJavaInterop.toV2Observable(tdApi.requestExpiredProducts(userPrefs.userBathroomShelfId, paginated = 1, onlyExpired = 1, page = page))
                .subscribeOn(Schedulers.io())
    }

    /**
     * The EU variant sends a UserConsent body, while submitConsentNonEU takes no arguments; both
     * only complete.
     */
    fun submitConsentEU(userConsent: UserConsent): Completable {
        return RxJavaInterop.toV2Completable(tdApi.submitConsentEU(userConsent))
                .subscribeOn(Schedulers.io())
    }

    fun submitConsentNonEU(): Completable {
        return RxJavaInterop.toV2Completable(tdApi.submitConsentNonEU())
                .subscribeOn(Schedulers.io())
    }

    /**
     * productId is nullable and is forwarded as is, so null reaches TDApi when no product is
     * given.
     */
    fun requestIngredientPref(productId: Long?): Observable<IngredientPreferenceResponse> {
        return RxJavaInterop.toV2Observable(tdApi.requestIngredientPrefs(productId))
                .subscribeOn(Schedulers.io())
    }

    /**
     * The IngredientPreferenceContainer is forwarded unchanged and the reply is the same
     * IngredientPreferenceResponse as the request above.
     */
    fun addIngredientPref(ingredientPreferenceContainer: IngredientPreferenceContainer): Observable<IngredientPreferenceResponse> {
        return RxJavaInterop.toV2Observable(tdApi.addIngredientPref(ingredientPreferenceContainer))
                .subscribeOn(Schedulers.io())
    }

    /**
     * query, categoryId and brandId default to null, but resourceTypes is required.
     */
    fun productFilters(query: String? = null,
                              categoryId: Long? = null,
                              brandId: Long? = null,
                              resourceTypes: List<ResourceType>): Observable<ProductFilters> {
        // Each ResourceType is mapped to its value before sending, so an empty list is sent as an
        // empty list.
        return RxJavaInterop.toV2Observable(tdApi.productFilters(query, categoryId, brandId, resourceTypes.map { it.value }))
                .subscribeOn(Schedulers.io())
    }

    /**
     * The only method that also adds observeOn(AndroidSchedulers.mainThread()), so its results
     * reach subscribers on the main thread, while the request still starts on the io scheduler.
     */
    fun getBrand(brandId: Long, page: Int): Observable<BrandResponse> {
        return RxJavaInterop.toV2Observable(tdApi.getBrand(brandId, page))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

}
