/*
 * Declares the backend's HTTP endpoints as a Retrofit service interface: Retrofit builds the
 * implementation, and each annotated method becomes one request against the base URL and
 * converters configured where the service is created. Most methods return RxJava 1 Observable or
 * Completable, which send nothing until subscribed; a Completable reports only success or failure
 * and drops any body. downloadFile is the one suspend function and returns the raw Response
 * instead. Several resources, such as v4/products/{product_id}, v4/lists/{list_id} and
 * v1/sessions, are reached through more than one method that differ only in their parameters. The
 * interface keeps no state: ids, page numbers and tokens come from the caller on every call.
 */
package com.evderia.thinkdirtyapp.api

import com.evderia.thinkdirtyapp.model.rest.badge.TdBadgeContainer
import com.evderia.thinkdirtyapp.model.rest.brand.BrandResponse
import com.evderia.thinkdirtyapp.model.rest.devices.TdDevice
import com.evderia.thinkdirtyapp.model.rest.email_verification.EmailVerificationResponse
import com.evderia.thinkdirtyapp.model.rest.email_verification.EmailVerificationStatus
import com.evderia.thinkdirtyapp.model.rest.firebase.cloud_messaging.FirebaseDevice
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
import com.evderia.thinkdirtyapp.model.rest.ingredient_prefs.DeleteIngredientPref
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
import com.evderia.thinkdirtyapp.model.rest.reviews.ReviewTags
import com.evderia.thinkdirtyapp.model.rest.reviews.Reviews
import com.evderia.thinkdirtyapp.model.rest.reviews.UserReview
import com.evderia.thinkdirtyapp.model.rest.reviews.UserReviewResponse
import com.evderia.thinkdirtyapp.model.rest.search.ProductSearchRequest
import com.evderia.thinkdirtyapp.model.rest.search.ProductSearchResponse
import com.evderia.thinkdirtyapp.model.rest.stats.TdStats
import com.evderia.thinkdirtyapp.model.rest.users.GoogleSignIn
import com.evderia.thinkdirtyapp.model.rest.users.UserActivity
import com.evderia.thinkdirtyapp.model.rest.users.UserConsent
import com.evderia.thinkdirtyapp.model.rest.users.UserResponse
import com.evderia.thinkdirtyapp.model.rest.users.UsernameEmailValidity
import com.evderia.thinkdirtyapp.model.rest.users.mail_chimp.MailChimpListResponse
import com.evderia.thinkdirtyapp.model.rest.users.userAttributes.UserAttributesResponse

import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Url

import rx.Completable
import rx.Observable

/**
 * Get the interface for the EvdeRia API.
 */
interface TDApi {

    /* REGISTERATION AND AUTHENTICATION*/

    @FormUrlEncoded
    @POST("v1/users")
    fun registerUser(
        @FieldMap options: Map<String, String>,
        @Field("subscribed_mailchimp_list_ids[]") mailChimpIds: List<Long>?
    ): Observable<UserResponse>

    /**
     * Sends the credentials as form fields in the POST body, not in the URL; the same v1/sessions
     * endpoint also serves signInFacebook and googleSignIn with different payloads.
     */
    @FormUrlEncoded
    @POST("v1/sessions")
    fun signInUser(
        @Field("username") username: String,
        @Field("password") password: String
    ): Observable<UserResponse>

    /**
     * The explicit JSON Content-Type header goes with a body serialized by the configured
     * converter; receiptValidation posts the same Receipts type to the v2 path and expects a
     * ReceiptResponse instead of a user.
     */
    @Headers("Content-Type: application/json")
    @POST("v1/verify_android_iap")
    fun requestValidation(@Body receipts: Receipts): Observable<UserResponse>


    /**
     * Same endpoint as signInUser, but the only form field is fb_token, so the server gets a token
     * rather than a username and password.
     */
    @FormUrlEncoded
    @POST("v1/sessions")
    fun signInFacebook(@Field("fb_token") fbToken: String): Observable<UserResponse>

    /**
     * Unlike the other two sign-in calls this is not form encoded: the GoogleSignIn object is
     * written as the request body by the converter.
     */
    @POST("v1/sessions")
    fun googleSignIn(
        @Body googleSignIn: GoogleSignIn
    ): Observable<UserResponse>

    /**
     * DELETE carries the device token as the device[token] query parameter; the Completable
     * completes once a success status arrives and ignores any body.
     */
    @DELETE("v1/sessions")
    fun signOutDevice(@Query("device[token]") deviceToken: String): Completable

    /**
     * The response is typed as Any, so callers get whatever the converter produces and should rely
     * only on success or failure.
     */
    @Headers("Content-Type: application/json")
    @POST("v1/password")
    fun requestPasswordReset(@Body passwordReset: PasswordReset): Observable<Any>

    /**
     * POST with no parameters; Retrofit still sends an empty request body because POST requires
     * one.
     */
    @POST("v4/email_verifications")
    fun requestEmailVerification(): Observable<EmailVerificationResponse>

    /**
     * The id path segment names a record in the same v4/email_verifications collection that
     * requestEmailVerification posts to, and the code travels as a form field.
     */
    @FormUrlEncoded
    @PUT("v4/email_verifications/{id}")
    fun requestEmailVerificationWithCode(
        @Path("id") id: Long,
        @Field("verification_code") code: String
    )
            : Observable<EmailVerificationStatus>


    /**
     * Form-encoded POST so the candidate username goes in the body; the result type is shared with
     * validateEmail.
     */
    @POST("v4/username_check")
    @FormUrlEncoded
    fun validateUsername(
        @Field("username") username: String
    ): Observable<UsernameEmailValidity>

    /**
     * Same pattern as validateUsername, sending the address as the email form field.
     */
    @POST("v4/email_check")
    @FormUrlEncoded
    fun validateEmail(@Field("email") email: String): Observable<UsernameEmailValidity>

    /**
     * Each entry of the two float maps becomes its own form field, the key naming it and the
     * Float's string form as its value; a null deviceToken drops the device[token] field entirely
     * rather than sending an empty one.
     */
    @POST("v1/devices")
    @FormUrlEncoded
    fun registerDevice(
        @Field("device[token]") deviceToken: String?,
        @Field("device[os]") deviceOS: String,
        @FieldMap longParam: Map<String, Float>,
        @FieldMap latParam: Map<String, Float>,
        @Field("device[country]") country: String
    ): Observable<TdDevice>

    /*HOME*/
    @GET("v4/home")
    fun requestHomeApi(): Observable<HomeAPI>

    /**
     * Paged fetch of one assorted-items section; page is always sent because it is a required Int.
     */
    @GET("v3/home_screen_section_assorted_items/{id}")
    fun requestHomeScreenSectionsAssortedItem(
        @Path("id") id: Long,
        @Query("page") page: Int
    ): Observable<HomeScreenSectionAssortedItemResponse>

    /**
     * A GET used only for its effect: the Completable discards the body, so callers learn only
     * whether the request succeeded.
     */
    @GET("v2/home_screen_section_blog_posts/{id}")
    fun trackBlogPostView(
        @Path("id") blogPostItemId: Long
    ): Completable


    /**
     * Paged fetch of one brand section, same shape as the assorted and badge variants.
     */
    @GET("v2/home_screen_section_brands/{id}")
    fun requestHomeScreenSectionsBrand(
        @Path("id") id: Long,
        @Query("page") page: Int
    ): Observable<HomeScreenSectionBrandResponse>

    /**
     * Brand details are paged too, so callers must supply page even for the first load.
     */
    @GET("v4/brands/{id}")
    fun getBrand(
        @Path("id") brandId: Long,
        @Query("page") page: Int
    ): Observable<BrandResponse>

    /**
     * Paged fetch of one badge section.
     */
    @GET("v2/home_screen_section_badges/{id}")
    fun requestHomeScreenSectionsBadge(
        @Path("id") id: Long,
        @Query("page") page: Int
    ): Observable<HomeScreenSectionBadgeResponse>

    /**
     * Each element of sectionsTypes adds a separate section_types[] parameter. Because paginated
     * has a default but page does not, a caller skipping paginated must name page, e.g.
     * requestHomeScreenSections(listOf("a", "b"), page = 2) sends two section_types[] values,
     * paginated=true and page=2.
     */
    @GET("v2/home_screen_sections")
    fun requestHomeScreenSections(
        @Query("section_types[]") sectionsTypes: List<String>,
        @Query("paginated") paginated: Boolean = true,
        @Query("page") page: Int
    ): Observable<HomeScreenSectionsResponse>

    /* PRODUCTS */
    @GET("v4/products/{product_id}")
    fun requestProduct(
        @Path("product_id") productId: Long,
        @Query("include_no_match_ingredients") includeMaster: Boolean = true,
        @Query("skip_product_view_limit") skipViewLimit: Int? = null
    )
            : Observable<ProductResponse>

    /**
     * Same resource as requestProduct plus home_screen_section_product_id; Kotlin fills in the
     * defaults before Retrofit sees the call, so include_no_match_ingredients=true is always sent
     * unless overridden, and a null skipViewLimit omits that parameter.
     */
    @GET("v4/products/{product_id}")
    fun requestProductFromHomeScreenSection(
        @Path("product_id") productId: Long,
        @Query("home_screen_section_product_id") homeScreenSectionItemId: Long,
        @Query("include_no_match_ingredients") includeMaster: Boolean = true,
        @Query("skip_product_view_limit") skipViewLimit: Int? = null
    )
            : Observable<ProductResponse>

    /**
     * Same resource again with from_search sent as the given integer, so the server can tell this
     * view came from a search.
     */
    @GET("v4/products/{product_id}")
    fun requestProductFromSearch(
        @Path("product_id") productId: Long,
        @Query("from_search") fromSearch: Int,
        @Query("include_no_match_ingredients") includeMaster: Boolean = true,
        @Query("skip_product_view_limit") skipViewLimit: Int? = null
    )
            : Observable<ProductResponse>

    /**
     * The barcode is a String, so leading zeros survive, and Retrofit URL-encodes it into the path
     * segment.
     */
    @GET("v4/upcs/{barcode}")
    fun requestProductWithBarcode(
        @Path("barcode") barcode: String,
        @Query("include_no_match_ingredients") includeMaster: Boolean = true
    )
            : Observable<UpcScan>

    /**
     * Fetches the current user's review for one product.
     */
    @GET("v2/products/{product_id}/review")
    fun userReviewByProduct(@Path("product_id") productId: Long): Observable<UserReview>


    /**
     * Overload without sort_by, leaving ordering to the server.
     */
    @GET("v2/reviews/by_me")
    fun requestAllUserReviews(@Query("page") page: Int): Observable<Reviews>

    /**
     * Overload that adds sort_by; both overloads hit the same path.
     */
    @GET("v2/reviews/by_me")
    fun requestAllUserReviews(
        @Query("sort_by") sortBy: String,
        @Query("page") page: Int
    ): Observable<Reviews>

    /**
     * Loads one review by id.
     */
    @GET("v2/reviews/{review_id}")
    fun requestReview(@Path("review_id") reviewId: Long): Observable<UserReviewResponse>

    /**
     * Edits an existing review with PUT, using the same ReviewApi body that submitReviews posts to
     * create one.
     */
    @PUT("v2/reviews/{review_id}")
    fun modifyReviews(
        @Path("review_id") reviewID: Long,
        @Body reviewApi: ReviewApi
    ): Observable<UserReviewResponse>

    /**
     * Creates a review; the response type matches modifyReviews.
     */
    @POST("v2/reviews")
    fun submitReviews(@Body reviewApi: ReviewApi): Observable<UserReviewResponse>

    /**
     * The type string is sent as a query parameter to pick which tag set comes back.
     */
    @GET("v2/review_tags")
    fun requestReviewTags(@Query("type") reviewTagType: String): Observable<ReviewTags>

    /**
     * All three parameters are required, so a sort key must always be given.
     */
    @GET("v2/reviews")
    fun requestReviews(@Query("product_id") productId: Long,
                       @Query("page") page: Int,
                       @Query("sort_by") sortBy: String):
            Observable<Reviews>

    /**
     * Feedback is posted under the review's own path, so reviewID and the body's content must
     * refer to the same review.
     */
    @POST("v2/reviews/{review_id}/review_feedbacks")
    fun submitReviewFeedback(
        @Path("review_id") reviewID: Long,
        @Body reviewFeedback: ReviewFeedback
    ): Observable<RateReviewResponse>

    /**
     * Loads the user's badges.
     */
    @GET("v2/badges")
    fun requestUserBadge(): Observable<TdBadgeContainer>

    /**
     * Search criteria travel in the POST body rather than as query parameters.
     */
    @POST("v4/products/search")
    fun searchProducts(@Body productSearchRequest: ProductSearchRequest): Observable<ProductSearchResponse>
    
    /**
     * unique is passed through as an integer flag; the response is a bare JSON array of products,
     * not a wrapper object.
     */
    @GET("v4/products/viewed")
    fun requestViewedProducts(
        @Query("page") page: Int,
        @Query("per_page") perPage: Int,
        @Query("unique") uniqueCode: Int
    )
            : Observable<List<Product>>

    /**
     * Mirrors requestViewedProducts for searched products, with the same paging and unique
     * parameters.
     */
    @GET("v4/products/searched")
    fun requestSearchedProducts(
        @Query("page") page: Int,
        @Query("per_page") perPage: Int,
        @Query("unique") uniqueCode: Int
    ): Observable<List<Product>>

    /**
     * Every id adds one filter_ingredient_ids[] parameter; an empty list adds none.
     */
    @GET("v4/products")
    fun searchProductsByIngredients(
        @Query("filter_ingredient_ids[]") ingredientIds: List<Long>,
        @Query("page") page: Int,
        @Query("per_page") perPage: Int
    ): Observable<List<Product>>

    /**
     * Paged scan history returned as a bare list.
     */
    @GET("v4/scans")
    fun requestScans(@Query("page") page: Int): Observable<List<Scans>>

    /**
     * per_page and page are nullable, and a null value leaves that parameter out of the URL
     * altogether.
     */
    @GET("v4/ingredient_aliases")
    fun searchIngredients(
        @Query("q") query: String,
        @Query("per_page") perPage: Int?,
        @Query("page") page: Int?
    ): Observable<IngredientAliasResponse>

    /**
     * The .json suffix is part of the literal path.
     */
    @GET("v2/premium_features.json")
    fun requestPremiumFeatures(@Query("platform") platform: String): Observable<PremiumFeatures>

    /**
     * Loads every brand in one unpaged call.
     */
    @GET("v2/brands")
    fun requestAllProductBrands(): Observable<AllProductBrands>

    /**
     * Loads every category in one unpaged call.
     */
    @GET("v2/categories/all")
    fun requestAllProductCategories(): Observable<ProductCategories>

    /**
     * Category list grouped into sections, from the v4 path.
     */
    @GET("v4/categories")
    fun requestProductCategoryArray(): Observable<SectionProductCategoriesResponse>

    /**
     * The options map supplies the form fields and issue_coupon_code is added as "true" or
     * "false".
     */
    @POST("v1/user_submissions")
    @FormUrlEncoded
    fun submitProduct(
        @FieldMap options: Map<String, String>,
        @Field("issue_coupon_code") issueCouponCode: Boolean
    ): Observable<UserSubmissionResponse>

    /**
     * Paged list of the user's own submissions.
     */
    @GET("v1/user_submissions")
    fun requestUserSubmissions(@Query("page") page: Int): Observable<SubmittedProductsResponse>

    /**
     * Loads one ingredient by id.
     */
    @GET("v3/ingredients/{ingredient_id}")
    fun requestIngredients(@Path("ingredient_id") ingredientId: Long): Observable<IngredientsResponse>

    /**
     * Same resource as requestList, narrowed by the only_expired integer flag.
     */
    @GET("v4/lists/{list_id}")
    fun requestExpiredProducts(
        @Path("list_id") listId: Long,
        @Query("paginated") paginated: Int,
        @Query("only_expired") onlyExpired: Int,
        @Query("page") page: Int
    ): Observable<ListItem>

    /**
     * The expiry object is both the body and the response type, so the reply can be read back as
     * the saved record.
     */
    @POST("v2/list_products/{list_product_id}/list_product_expiries")
    fun createProductExpiry(@Path("list_product_id")listItemId: Long,
                            @Body productExpiryResponse: ProductExpiryResponse): Observable<ProductExpiryResponse>

    /**
     * Both ids must match: the expiry is addressed under its list product.
     */
    @DELETE("v2/list_products/{list_product_id}/list_product_expiries/{expiry_id}")
    fun deleteExpiryDate(@Path("list_product_id")listItemId: Long, @Path("expiry_id") expiryId: Long): Completable

    /**
     * Partial user update: only the keys present in options are sent as form fields.
     */
    @FormUrlEncoded
    @PUT("v1/users/{user_id}")
    fun updateUserFields(
        @Path("user_id") userId: Long,
        @FieldMap options: Map<String, String>
    ): Observable<UserResponse>

    /**
     * Each element of the set becomes a repeated subscribed_mailchimp_list_ids[] field, so an
     * empty set sends no such field; the Completable ignores the updated user.
     */
    @FormUrlEncoded
    @PUT("v1/users/{user_id}")
    fun updateUserWithMailChimp(
        @Path("user_id") userId: Long,
        @FieldMap options: Map<String, String>,
        @Field("subscribed_mailchimp_list_ids[]") mailChimpList: Set<String>
    ): Completable

    @Streaming
    @GET
    suspend fun downloadFile(@Url fileUrl: String): Response<ResponseBody>

    /**
     * A null productId omits the filter and returns preferences without a product filter.
     */
    @GET("v4/ingredient_preferences")
    fun requestIngredientPrefs(@Query("product_id") productId: Long?): Observable<IngredientPreferenceResponse>

    /**
     * Adds preferences from the container body.
     */
    @POST("v4/ingredient_preferences")
    fun addIngredientPref(@Body ingredientPrefs: IngredientPreferenceContainer): Observable<IngredientPreferenceResponse>

    @HTTP(method = "DELETE", path = "v4/ingredient_preferences", hasBody = true)
    fun deleteIngredientPref(@Body ingredientPrefs: MutableList<DeleteIngredientPref>): Observable<IngredientPreferenceResponse>

    /**
     * POST with no body; Retrofit sends an empty one.
     */
    @POST("v4/in_kind_products/{in_kind_product_id}/vote")
    fun voteInKindProduct(@Path("in_kind_product_id") id: Long): Observable<VoteResponse>

    /**
     * paginated is an integer flag here, unlike the Boolean used for home sections.
     */
    @GET("v4/likes")
    fun requestLikedProducts(
        @Query("paginated") paginated: Int,
        @Query("page") page: Int
    ): Observable<List<Product>>

    /* USER ACTIVITIES */
    @FormUrlEncoded
    @POST("v4/likes")
    fun likeProduct(@Field("id") productId: Long): Completable

    /**
     * Activity is sent as a JSON body and only success or failure is reported back.
     */
    @Headers("Content-Type: application/json")
    @POST("v4/user_activities")
    fun logUserActivities(@Body userActivity: UserActivity): Completable

    /**
     * Despite the parameter name, the map entries become form fields in the PUT body, not URL
     * query parameters.
     */
    @PUT("v2/notification_categories/{notification_cat_id}")
    @FormUrlEncoded
    fun updateNotificationSub(
        @Path("notification_cat_id") id: Long,
        @FieldMap queryParams: Map<String, String>
    ): Observable<NotificationCategoriesResponse>

    /**
     * Loads every notification category together with its subscription state.
     */
    @GET("v2/notification_categories")
    fun requestNotificationPref(): Observable<NotificationCategoriesResponse>

    /**
     * Paged recommendations for one product.
     */
    @GET("v4/products/{product_id}/recommendations")
    fun requestProductRecommendations(
        @Path("product_id") id: Long,
        @Query("page") page: Int
    ): Observable<List<Product>>

    /**
     * Reverses likeProduct: the id moves from a form field into the path.
     */
    @DELETE("v4/likes/{product_id}")
    fun unLikeProduct(@Path("product_id") productId: Long)
            : Completable

    /**
     * The path segment and the two list_product[...] query parameters are all sent; the reply
     * lists the product ids that remain listed.
     */
    @DELETE("v1/list_products/{list_id}")
    fun deleteListItemFromRemoteServer(@Path("list_id") listId: Long,
                                       @Query("list_product[list_id]") plListId: Long,
                                       @Query("list_product[product_id]") plproductId: Long)
            : Observable<ListedProductIds>

    @HTTP(method = "DELETE", path = "v1/list_products/bulk_destroy", hasBody = true)
    fun bulkDestroyProductsFromList(@Body bulkDestroyProducts: BulkDestroyProducts)
            : Observable<ListedProductIds>

    /**
     * Unpaged list of the user's lists.
     */
    @GET("v1/lists")
    fun requestLists(): Observable<List<Lists>>

    /**
     * Base list fetch; requestExpiredProducts, requestBathroomList and sortList hit the same path
     * with extra parameters.
     */
    @GET("v4/lists/{list_id}")
    fun requestList(
        @Path("list_id") listId: Long,
        @Query("paginated") paginated: Int,
        @Query("page") page: Int
    ): Observable<ListItem>

    /**
     * Takes Int ids and sends the same list id twice, as the path segment and as the list_id query
     * parameter, so callers should pass equal values.
     */
    @GET("v4/lists/{list_id}")
    fun requestBathroomList(
        @Path("list_id") listId: Int,
        @Query("list_id") list_Id: Int,
        @Query("paginated") paginated: Int,
        @Query("page") page: Int
    ): Observable<ListItem>

    /**
     * Adds sort_by and sort_direction strings to the plain list fetch.
     */
    @GET("v4/lists/{list_id}")
    fun sortList(
        @Path("list_id") listId: Long,
        @Query("paginated") paginated: Int,
        @Query("page") page: Int,
        @Query("sort_by") sortBy: String,
        @Query("sort_direction") sortDirection: String
    ): Observable<ListItem>

    /**
     * A POST with no body: the product id and every list id go in the query string, one list_ids[]
     * parameter per element.
     */
    @POST("v1/list_products/bulk_update")
    fun bulkUpdateProductListsSubs(
        @Query("product_id") id: Long,
        @Query("list_ids[]") ids: List<Long>
    ): Observable<ListedProductIds>

    /**
     * Creates a list and returns the stored object.
     */
    @POST("v1/lists")
    fun addListToRemoteServer(@Body list: AddList)
            : Observable<Lists>

    /**
     * Deletes a whole list; only the status matters.
     */
    @DELETE("v1/lists/{list_id}")
    fun deleteListFromRemoteServer(@Path("list_id") listId: Long)
            : Completable

    /**
     * Sends the new name as a body to the same path that deleteListFromRemoteServer removes.
     */
    @PUT("v1/lists/{list_id}")
    fun renameList(
        @Path("list_id") listId: Long,
        @Body list: RenameList
    ): Observable<Lists>

    /**
     * POST used as a query: the UserStats body selects the sections returned in the list.
     */
    @POST("v4/user_stats")
    fun requestUserActivities(@Body stats: UserStats): Observable<List<UserSectionsResponse>>

    /**
     * Sends free-text feedback as a single form field.
     */
    @FormUrlEncoded
    @POST("v1/feedback")
    fun sendFeedBack(@Field("message") msg: String): Completable

    /**
     * Loads a user by id.
     */
    @GET("v1/users/{user_id}")
    fun requestUser(@Path("user_id") userId: Long): Observable<UserResponse>

    /**
     * Shows which of the user's lists contain this product.
     */
    @GET("v4/products/{product_id}/lists")
    fun requestProductListSubscription(@Path("product_id") productId: Long)
            : Observable<ListSubscriptionResponse>

    /**
     * Sends one subscribed_ids[] form field per id in the list.
     */
    @FormUrlEncoded
    @PUT("v2/notification_categories/bulk_update")
    fun bulkUpdateNotificationSub(@Field("subscribed_ids[]") subscribedIds: List<Int>): Completable

    /**
     * Loads the available MailChimp lists.
     */
    @GET("v2/mailchimp_lists")
    fun requestMailChimpList(): Observable<MailChimpListResponse>


    /**
     * The vote travels as a Boolean query parameter on a POST, so accurate=true or accurate=false
     * appears in the URL.
     */
    @POST("v4/products/{product_id}/product_accuracy_votes")
    fun voteProductAccuracy(
        @Path("product_id") productId: Long,
        @Query("accurate") accurate: Boolean
    ): Observable<VoteProductAccuracyResponse>

    /**
     * The three nullable filters default to null and drop out of the URL when null. resources has
     * no default and comes last, so callers relying on the defaults must name it, e.g.
     * productFilters(brandId = 5, resources = listOf("x")).
     */
    @GET("v4/product_filters")
    fun productFilters(
        @Query("q") query: String? = null,
        @Query("category_id") categoryId: Long? = null,
        @Query("brand_id") brandId: Long? = null,
        @Query("resources[]") resources: List<String>
    ): Observable<ProductFilters>

    /**
     * Loads global stats.
     */
    @GET("v1/stats")
    fun requestStats(): Observable<TdStats>

    /**
     * The v2 counterpart of requestValidation, returning a ReceiptResponse rather than a user.
     */
    @POST("v2/verify_android_iap")
    fun receiptValidation(@Body receipt: Receipts) : Observable<ReceiptResponse>

    /**
     * Paged notifications with an explicit page size.
     */
    @GET("v1/notifications")
    fun requestNotifications(
        @Query("page") page: Int,
        @Query("per_page") perPage: Int
    ): Observable<List<PersonalNotification>>

    /**
     * PUT without a body, so Retrofit sends an empty one.
     */
    @PUT("v1/notifications/{notification_id}")
    fun requestViewNotification(@Path("notification_id")notId: Long): Completable

    /**
     * Registers the messaging token sent in the body.
     */
    @POST("v1/firebase_devices")
    fun submitFirebaseToken(@Body firebaseDevice: FirebaseDevice): Observable<FirebaseDeviceResponse>

   /**
    * Same endpoint as submitConsentNonEU, but this one sends a UserConsent body.
    */
   @POST("v4/consents")
    fun submitConsentEU(
        @Body userConsent: UserConsent
    ): Completable


    /**
     * No parameters, so Retrofit sends an empty POST body.
     */
    @POST("v4/consents")
    fun submitConsentNonEU(): Completable


    /**
     * Loads the user's attribute selections.
     */
    @GET("v4/user_attributes")
    fun requestUserAttributes(): Observable<UserAttributesResponse>

    /**
     * A POST carrying everything in the query string, one repeated parameter per id; an empty list
     * adds nothing. For example, lifestyleIds = [1, 2] with all other lists empty sends just two
     * lifestyle_ids[] parameters.
     */
    @POST("v4/user_attributes")
    fun updateUserAttributes(
        @Query("lifestyle_ids[]") lifestyleIds : List<Long>,
        @Query("skin_tone_ids[]") skinToneIds : List<Long>,
        @Query("skin_type_ids[]") skinTypeIds : List<Long>,
        @Query("skin_concern_ids[]") skinConcernIds : List<Long>,

        @Query("eye_color_ids[]") eyeColorIds: List<Long>,
        @Query("hair_color_ids[]") hairColorIds : List<Long>,
        @Query("hair_type_ids[]") hairTypeIds : List<Long>,
        @Query("hair_concern_ids[]") hairConcernIds : List<Long>
    ): Observable<UserAttributesResponse>

}
