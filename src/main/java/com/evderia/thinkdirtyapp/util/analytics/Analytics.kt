/*
 * Turns user actions and request outcomes into Firebase Analytics events. Each public method packs
 * its arguments into an Android Bundle under fixed keys and passes it, with a fixed snake_case
 * event name, to the private logEvent, which is where every event reaches the injected
 * FirebaseAnalytics. setUserProperties is the one path that skips logEvent; it writes a user
 * property instead of an event. The class keeps no state beyond that injected instance, so its
 * methods can be called in any order and any number of times. Product events share one parameter
 * layout, with content_type derived by getProductType, and nullable arguments are either skipped
 * or stored as null depending on the method.
 */
package com.evderia.thinkdirtyapp.util.analytics

import android.os.Bundle

import com.google.firebase.analytics.FirebaseAnalytics
import com.evderia.thinkdirtyapp.di.EnvironmentScope
import com.evderia.thinkdirtyapp.model.rest.homeScreenSections.HomeScreenSection
import com.evderia.thinkdirtyapp.model.rest.product_filters.ProductFilterRequest
import com.evderia.thinkdirtyapp.model.rest.products.InKindProduct
import com.evderia.thinkdirtyapp.model.rest.products.Product
import com.evderia.thinkdirtyapp.model.rest.profile.UserSection
import com.evderia.thinkdirtyapp.model.view.premium.PremiumFeatureTypes
import com.evderia.thinkdirtyapp.model.view.product_model.BadgeItem

import javax.inject.Inject

/**
 * Holds only the injected FirebaseAnalytics and writes straight through to it, so nothing is
 * buffered or reordered here beyond what the library itself does.
 */
@EnvironmentScope
class Analytics @Inject constructor(private val firebaseAnalytics: FirebaseAnalytics) {

    // LOGGING PROTOCOL
    private fun logEvent(event: String, bundle: Bundle?){
        // Every event method below funnels through this call. A null bundle logs the event with no
        // parameters, and changing this line changes how all events are sent.
        firebaseAnalytics.logEvent(event, bundle)
    }

    /**
     * Uses the enum constant's name verbatim as the property key, so
     * UserProperties.user_premium_status becomes the key "user_premium_status". Renaming a
     * constant therefore renames the property that is reported.
     */
    fun setUserProperties(userProperties: UserProperties, value: String){
        firebaseAnalytics.setUserProperty(userProperties.name, value)
    }

    /**
     * These constant names are the actual user property keys sent through setUserProperties, which
     * is why they are written in lowercase snake_case. Reordering them is harmless, but renaming
     * one is not.
     */
    enum class UserProperties{
        push_notification_ids,
        user_auth_status,
        user_premium_status
    }

    /**
     * Has one constant per sign-in route, plus not_logged_in for the signed-out case, in the same
     * lowercase style as the reported strings.
     */
    enum class UserAuthStatus{
        by_email,
        by_facebook,
        by_apple,
        by_google,
        not_logged_in
    }

    /**
     * A two-value status written in the same lowercase style as the other reported names.
     */
    enum class PremiumStatus{
        standard,
        premium
    }

    /**
     * The message parameter is added only when errorMessage is non-null, so a null message yields
     * an event that carries request_name alone.
     */
    fun logRequestError(requestName: String, errorMessage: String?){
        val bundle = Bundle()
        bundle.putString("request_name", requestName)
        errorMessage?.let { bundle.putString("request_error_message", errorMessage) }
        logEvent("request_error", bundle)
    }

    /**
     * Shares the request_name key with logRequestError, so successes and failures of the same
     * request can be matched.
     */
    fun logRequestSuccess(requestName: String){
        val bundle = Bundle()
        bundle.putString("request_name", requestName)
        logEvent("request_success", bundle)
    }


    /**
     * The five tab bar methods each log a parameterless event whose name differs only in the tab
     * segment.
     */
    fun logHomeNavTabTapped(){
        logEvent("tabbar_home_button_tapped", null)
    }

    fun logScanNavTabTapped(){
        logEvent("tabbar_scan_button_tapped", null)
    }

    fun logListNavTabTapped(){
        logEvent("tabbar_list_button_tapped", null)
    }

    fun logHistoryNavTabTapped(){
        logEvent("tabbar_history_button_tapped", null)
    }

    fun logProfileNavTabTapped(){
        logEvent("tabbar_profile_button_tapped", null)
    }

    /**
     * Like the sign-in button methods below, this sends no parameters and only counts taps.
     */
    fun logSkipButtonSelection(){
        logEvent("skip_button_selected", null)
    }

    fun logGoogleSignInButtonSelected(){
        logEvent("google_sign_in_button_selected", null)
    }

    fun logFacebookSignInButtonSelected(){
        logEvent("facebook_sign_in_button_selected", null)
    }

    /**
     * The username string is recorded under user_name exactly as the caller passes it.
     */
    fun loginClicked(username: String) {
        val bundle = Bundle()
        bundle.putString("user_name", username)
        logEvent("login_click", bundle)
    }

    fun logCreateAccountButtonSelection(email: String){
        val bundle = Bundle()
        bundle.putString("email_address", email)
        logEvent("create_account_selected", bundle)
    }

    /**
     * Maps the flag to a label: isFree = true gives content_type "Free" and false gives "Premium".
     * Category browsing is logged under the view_item_list event name.
     */
    fun logCategorySelected(categoryName: String, isFree: Boolean){
        val bundle = Bundle()
        bundle.putString("item_category", categoryName)
        bundle.putString("content_type", if (isFree) "Free" else "Premium")
        logEvent("view_item_list", bundle)
    }

    fun logNotificationButtonSelect(){
        logEvent("notification_button_tapped", null)
    }

    /**
     * item_category carries the section type's enum name, so renaming a HomeScreenSection.Type
     * constant changes the reported category.
     */
    fun logHomeScreenSectionTapped(itemId: Long, sectionType: HomeScreenSection.Type){
        val bundle = Bundle()
        bundle.putLong("item_id", itemId)
        bundle.putString("item_category", sectionType.name)
        logEvent("home_screen_section_selected", bundle)
    }

    fun logAddProductButtonTapped(){
        logEvent("add_product_button_tapped", null)
    }

    fun logSearchButtonSelected(){
        logEvent("search_button_selected", null)
    }

    /**
     * Carries the same two facts as logHomeScreenSectionTapped, but under different keys:
     * section_type and section_id.
     */
    fun logSectionViewAllTapped(sectionType: HomeScreenSection.Type, sectionId: Long){
        val bundle = Bundle()
        bundle.putString("section_type", sectionType.name)
        bundle.putLong("section_id", sectionId)
        logEvent("section_view_all_tapped", bundle)
    }

    /**
     * Both arguments default to null and are handled independently. If both are given, the
     * inKindProduct block runs second and overwrites all five keys with its own values. If neither
     * is given, view_item is logged with an empty bundle.
     */
    fun logProductSelection(product: Product? = null, inKindProduct: InKindProduct? = null){
        val bundle = Bundle()
        product?.let {
            bundle.putLong("item_id", it.id)
            bundle.putString("item_name", it.name)
            bundle.putString("item_brand", it.brand)
            bundle.putString("content_type", getProductType(it).type)
            bundle.putBoolean("locked", it.locked)
        }
        // In-kind items get a fixed content_type of the InKindProduct type string, and locked is
        // set to false, because the item has no type or lock flag of its own here.
        inKindProduct?.let {
            bundle.putLong("item_id", it.id)
            bundle.putString("item_name", it.title1)
            bundle.putString("item_brand", it.brand)
            bundle.putString("content_type", Product.Type.InKindProduct.type)
            bundle.putBoolean("locked", false)
        }
        logEvent("view_item", bundle)
    }

    /**
     * The checks are ordered, and userSubmitted wins over productType. A user-submitted product
     * whose productType is "no_ingredient_product" therefore still reports as CommunityProduct.
     * Any productType other than that exact string falls through to RegularProduct.
     */
    private fun getProductType(product: Product): Product.Type{
        return when {
            product.userSubmitted -> {Product.Type.CommunityProduct}
            product.productType == "no_ingredient_product" -> {Product.Type.NoIngProduct}
            else -> {Product.Type.RegularProduct}
        }
    }

    /**
     * Uses the same five product keys as the product branch of logProductSelection. Keeping these
     * keys identical across the share, like, list, review and vote events lets them be joined on
     * item_id.
     */
    fun logShareProductButtonTapped(product: Product){
        val bundle = Bundle()
        bundle.putLong("item_id", product.id)
        bundle.putString("item_name", product.name)
        bundle.putString("item_brand", product.brand)
        bundle.putString("content_type", getProductType(product).type)
        bundle.putBoolean("locked", product.locked)
        logEvent("share_product_button_tapped", bundle)
    }

    /**
     * Follows the same merge rule as logProductSelection. inKindProduct values overwrite product
     * values when both are passed, and an empty bundle is sent when neither is.
     */
    fun logShopButtonTapped(product: Product? = null, inKindProduct: InKindProduct? = null){
        val bundle = Bundle()
        product?.let {
            bundle.putLong("item_id", it.id)
            bundle.putString("item_name", it.name)
            bundle.putString("item_brand", it.brand)
            bundle.putString("content_type", getProductType(it).type)
            bundle.putBoolean("locked", it.locked)
        }
        inKindProduct?.let {
            bundle.putLong("item_id", it.id)
            bundle.putString("item_name", it.title1)
            bundle.putString("item_brand", it.brand)
            bundle.putString("content_type", Product.Type.InKindProduct.type)
            bundle.putBoolean("locked", false)
        }
        logEvent("shop_button_tapped", bundle)
    }

    /**
     * Paired with logUnlikeButtonTapped; the two send identical parameters and differ only in
     * event name.
     */
    fun logLikeButtonTapped(product: Product){
        val bundle = Bundle()
        bundle.putLong("item_id", product.id)
        bundle.putString("item_name", product.name)
        bundle.putString("item_brand", product.brand)
        bundle.putString("content_type", getProductType(product).type)
        bundle.putBoolean("locked", product.locked)
        logEvent("like_product_button_tapped", bundle)
    }

    fun logUnlikeButtonTapped(product: Product){
        val bundle = Bundle()
        bundle.putLong("item_id", product.id)
        bundle.putString("item_name", product.name)
        bundle.putString("item_brand", product.brand)
        bundle.putString("content_type", getProductType(product).type)
        bundle.putBoolean("locked", product.locked)
        logEvent("unlike_product_button_tapped", bundle)
    }

    /**
     * list_ids is the list's toString. For example, listOf(3L, 7L) becomes the single string "[3,
     * 7]", and an empty list becomes "[]".
     */
    fun logListAddProductButtonTapped(product: Product, subscribedIds: List<Long>){
        val bundle = Bundle()
        bundle.putLong("item_id", product.id)
        bundle.putString("item_name", product.name)
        bundle.putString("item_brand", product.brand)
        bundle.putString("content_type", getProductType(product).type)
        bundle.putBoolean("locked", product.locked)
        bundle.putString("list_ids", subscribedIds.toString())
        logEvent("list_add_product_button_tapped", bundle)
    }

    /**
     * removedIds is encoded the same way as subscribedIds and stored under the same list_ids key,
     * so adds and removals read alike.
     */
    fun logListRemoveProductFromList(product: Product, removedIds: List<Long>){
        val bundle = Bundle()
        bundle.putLong("item_id", product.id)
        bundle.putString("item_name", product.name)
        bundle.putString("item_brand", product.brand)
        bundle.putString("content_type", getProductType(product).type)
        bundle.putBoolean("locked", product.locked)
        bundle.putString("list_ids", removedIds.toString())
        logEvent("list_remove_product_from_list", bundle)
    }

    /**
     * Sends the standard product parameters without list_ids, since no list was chosen.
     */
    fun logListCancelAddButtonTapped(product: Product){
        val bundle = Bundle()
        bundle.putLong("item_id", product.id)
        bundle.putString("item_name", product.name)
        bundle.putString("item_brand", product.brand)
        bundle.putString("content_type", getProductType(product).type)
        bundle.putBoolean("locked", product.locked)
        logEvent("list_cancel_adding_product_button_tapped", bundle)
    }

    fun logReviewProductButtonTapped(product: Product){
        val bundle = Bundle()
        bundle.putLong("item_id", product.id)
        bundle.putString("item_name", product.name)
        bundle.putString("item_brand", product.brand)
        bundle.putString("content_type", getProductType(product).type)
        bundle.putBoolean("locked", product.locked)
        logEvent("review_product_button_tapped", bundle)
    }

    /**
     * Mirrors logReviewProductButtonTapped with the same parameters, so first reviews and edits
     * are told apart only by event name.
     */
    fun logEditReviewButtonTapped(product: Product){
        val bundle = Bundle()
        bundle.putLong("item_id", product.id)
        bundle.putString("item_name", product.name)
        bundle.putString("item_brand", product.brand)
        bundle.putString("content_type", getProductType(product).type)
        bundle.putBoolean("locked", product.locked)
        logEvent("edit_review_button_tapped", bundle)
    }

    /**
     * Takes the product fields as separate arguments rather than a Product, so no content_type or
     * locked parameter is sent. The ingredients, reviews and bathroom shelf methods below follow
     * the same pattern.
     */
    fun logMethodologySelection(productId: Long, productName: String, productBrand: String){
        val bundle = Bundle()
        bundle.putLong("item_id", productId)
        bundle.putString("item_name", productName)
        bundle.putString("item_brand", productBrand)
        logEvent("methodology_selected", bundle)
    }

    fun logIngredientTabSelected(productId: Long, productName: String, productBrand: String){
        val bundle = Bundle()
        bundle.putLong("item_id", productId)
        bundle.putString("item_name", productName)
        bundle.putString("item_brand", productBrand)
        logEvent("product_ingredients_tab_tapped", bundle)
    }

    /**
     * badgeItem.id must be non-null. The !! throws a NullPointerException before logEvent runs, so
     * nothing is logged for a badge without an id. item_category holds whatever badgeType.toString
     * returns.
     */
    fun logProductBadgeSelection(badgeItem: BadgeItem){
        val bundle = Bundle()
        bundle.putString("item_category", badgeItem.badgeType.toString())
        bundle.putLong("item_id", badgeItem.id!!)
        bundle.putString("item_name", badgeItem.name)
        logEvent("product_badge_selected", bundle)
    }

    /**
     * Here item_id holds a review id rather than a product id; logDislikeProductReviewSelection
     * does the same.
     */
    fun logLikeProductReviewSelection(reviewId: Long){
        val bundle = Bundle()
        bundle.putLong("item_id", reviewId)
        logEvent("like_product_review_selected", bundle)
    }

    fun logDislikeProductReviewSelection(reviewId: Long){
        val bundle = Bundle()
        bundle.putLong("item_id", reviewId)
        logEvent("dislike_product_review_selected", bundle)
    }

    /**
     * item_id is the product whose our-picks tab was opened.
     */
    fun logOurPicksTabSelected(productId: Long){
        val bundle = Bundle()
        bundle.putLong("item_id", productId)
        logEvent("product_our_picks_tab_tapped", bundle)
    }

    /**
     * Adds is_up_vote on top of the common product parameters. Up votes and down votes share the
     * single event name vote and are told apart only by that flag.
     */
    fun logVote(product: Product, isUpVote: Boolean){
        val bundle = Bundle()
        bundle.putLong("item_id", product.id)
        bundle.putString("item_name", product.name)
        bundle.putString("item_brand", product.brand)
        bundle.putString("content_type", getProductType(product).type)
        bundle.putBoolean("locked", product.locked)
        bundle.putBoolean("is_up_vote", isUpVote)
        logEvent("vote", bundle)
    }

    /**
     * discount_code is put even when null, while discount_percentage is added only when non-null,
     * because putInt takes a primitive int.
     */
    fun logSectionCopyButtonTapped(sectionId: Long, discountCode: String?, discountPercentage: Int?){
        val bundle = Bundle()
        bundle.putLong("item_id", sectionId)
        bundle.putString("discount_code", discountCode)
        discountPercentage?.let {bundle.putInt("discount_percentage", discountPercentage)}
        logEvent("section_copy_discount_button_tapped", bundle)
    }

    /**
     * ad_url is stored even when adUrl is null.
     */
    fun logSectionShopButtonTapped(sectionId: Long, adUrl: String?){
        val bundle = Bundle()
        bundle.putLong("item_id", sectionId)
        bundle.putString("ad_url", adUrl)
        logEvent("section_shop_now_tapped", bundle)
    }

    /**
     * Unlike logSectionShopButtonTapped, sectionId is optional here. item_id is left out when it
     * is null, while ad_url is stored regardless.
     */
    fun logSectionAdUrlTapped(sectionId: Long?, adUrl: String?){
        val bundle = Bundle()
        sectionId?.let { bundle.putLong("item_id", sectionId) }
        bundle.putString("ad_url", adUrl)
        logEvent("section_ad_tapped", bundle)
    }

    fun logSearchTabSelection(tabName: String){
        val bundle = Bundle()
        bundle.putString("item_name", tabName)
        logEvent("search_tab_selected", bundle)
    }

    /**
     * The keywords string is sent whole under search_term, the same key that
     * logSortFilterSelection and logIngredientPrefSearch use.
     */
    fun logSearchKeywords(keywords: String){
        val bundle = Bundle()
        bundle.putString("search_term", keywords)
        logEvent("search_keywords", bundle)
    }

    fun logBarcodeButtonSelection(){
        logEvent("barcode_button_selected", null)
    }

    fun logClearProductCategorySelection(){
        logEvent("clear_product_category_selected", null)
    }

    /**
     * item_id holds an ingredient id here, not a product id.
     */
    fun logSearchIngredientSelection(ingredientId: Long, ingredientName: String){
        val bundle = Bundle()
        bundle.putLong("item_id", ingredientId)
        bundle.putString("item_name", ingredientName)
        logEvent("search_ingredient_selected", bundle)
    }

    /**
     * Each filter context is optional, so a call with no arguments logs sort_button_selected
     * without parameters. That is reported the same way as logSortSelection, which uses the same
     * event name.
     */
    fun logSortFilterSelection(query: String? = null, categoryId: Long? = null){
        val bundle = Bundle()
        query?.let { bundle.putString("search_term", it) }
        categoryId?.let { bundle.putLong("category_id", it) }
        logEvent("sort_button_selected", bundle)
    }

    /**
     * Copies only the non-null filter fields, so an unset filter leaves its key absent instead of
     * sending an empty value. List filters are reduced to their ids and stringified; for example,
     * awards with ids 4 and 9 become "[4, 9]". The remaining filters are stringified as they are,
     * except sortBy and minReviewRating, which go in as ints.
     */
    fun logSortFilterApplied(productFilterRequest: ProductFilterRequest){
        val bundle = Bundle()
        productFilterRequest.sortBy?.let { bundle.putInt("sort_by", it) }
        productFilterRequest.awards?.let { bundle.putString("awards", it.map { award -> award.id }.toString()) }
        productFilterRequest.brands?.let { bundle.putString("brands", it.map { brand -> brand.id }.toString()) }
        productFilterRequest.categories?.let { bundle.putString("categories", it.map { category -> category.id }.toString()) }
        productFilterRequest.certifiers?.let { bundle.putString("certifiers", it.map { certifier -> certifier.id }.toString()) }
        productFilterRequest.sponsorship?.let { bundle.putString("sponsorship", it.toString()) }
        productFilterRequest.dirtyMeter?.let { bundle.putString("dirty_meter", it.toString()) }
        productFilterRequest.minReviewRating?.let { bundle.putInt("min_review_rating", it) }
        productFilterRequest.ingPrefExcludeIds?.let { bundle.putString("ing_pref_exclude", it.toString()) }
        productFilterRequest.ingPrefIncludeIds?.let { bundle.putString("ing_pref_include", it.toString()) }
        logEvent("sort_filter_applied", bundle)
    }

    /**
     * Despite its general name, this method only ever logs history_tab_selected, with tabName as
     * item_name.
     */
    fun logTabSelection(tabName: String){
        val bundle = Bundle()
        bundle.putString("item_name", tabName)
        logEvent("history_tab_selected", bundle)
    }

    fun logListSelection(listId: Long, listName: String){
        val bundle = Bundle()
        bundle.putLong("item_id", listId)
        bundle.putString("item_name", listName)
        logEvent("list_selected", bundle)
    }

    fun logCreateNewListSelection(){
        logEvent("add_list_button_tapped", null)
    }

    /**
     * Sends sort_button_selected with no parameters, the same event name that
     * logSortFilterSelection uses.
     */
    fun logSortSelection(){
        logEvent("sort_button_selected", null)
    }

    /**
     * Sharing, deleting and renaming a list all send the list id as item_id, so the three events
     * can be compared per list.
     */
    fun logShareListSelection(listId: Long, listName: String){
        val bundle = Bundle()
        bundle.putLong("item_id", listId)
        bundle.putString("item_name", listName)
        logEvent("share_list_button_selected", bundle)
    }

    fun logDeleteListSelection(listId: Long, listName: String){
        val bundle = Bundle()
        bundle.putLong("item_id", listId)
        bundle.putString("item_name", listName)
        logEvent("delete_list_button_selected", bundle)
    }

    /**
     * item_name carries the new name, so this event does not record the old name.
     */
    fun logRenameListSelection(listId: Long, newName: String){
        val bundle = Bundle()
        bundle.putLong("item_id", listId)
        bundle.putString("item_name", newName)
        logEvent("rename_list_button_selected", bundle)
    }

    /**
     * The scanned barcode is stored as a string, so any leading zeros are kept.
     */
    fun logScannedBarcode(barcode: String){
        val bundle = Bundle()
        bundle.putString("barcode", barcode)
        logEvent("scan_product_barcode", bundle)
    }

    /**
     * item_id is the product id and item_name is the banner's name.
     */
    fun logIngredientBannerSelection(productId: Long, bannerName: String){
        val bundle = Bundle()
        bundle.putLong("item_id", productId)
        bundle.putString("item_name", bannerName)
        logEvent("ingredient_banner_selected", bundle)
    }

    /**
     * ingType is put even when null, so ingredient_type is present with a null value rather than
     * omitted.
     */
    fun logIngredientCellSelected(ingId: Long, ingName: String, ingType: String?){
        val bundle = Bundle()
        bundle.putLong("ingredient_id", ingId)
        bundle.putString("ingredient_name", ingName)
        bundle.putString("ingredient_type", ingType)
        logEvent("product_ingredient_cell_tapped", bundle)
    }

    /**
     * Uses the ingredient_id key, matching logIngredientCellSelected, so alias views can be tied
     * to the cell taps.
     */
    fun logShowAliasesSelected(ingId: Long){
        val bundle = Bundle()
        bundle.putLong("ingredient_id", ingId)
        logEvent("ingredient_show_aliases_selected", bundle)
    }

    /**
     * The feedback and disclosure methods both key on the product id under item_id.
     */
    fun logIngredientFeedbackSelected(productId: Long){
        val bundle = Bundle()
        bundle.putLong("item_id", productId)
        logEvent("ingredient_feedback_selected", bundle)
    }

    fun logIngredientDisclosureSelected(productId: Long){
        val bundle = Bundle()
        bundle.putLong("item_id", productId)
        logEvent("ingredient_disclosure_selected", bundle)

    }

    /**
     * Records the name of the tapped reviewer, not the current user.
     */
    fun logReviewsAvatarSelected(userName: String){
        val bundle = Bundle()
        bundle.putString("user_name", userName)
        logEvent("product_reviews_avatar_tapped", bundle)
    }

    /**
     * All five submitted fields are sent as strings exactly as given, with the UPC stored under
     * item_upc.
     */
    fun logAddProductSubmitButtonTapped(UPC: String, productName: String, brand: String, ing: String, desc: String){
        val bundle = Bundle()
        bundle.putString("item_upc", UPC)
        bundle.putString("item_name", productName)
        bundle.putString("item_brand", brand)
        bundle.putString("item_ing", ing)
        bundle.putString("item_desc", desc)
        logEvent("add_product_submit_button_tapped", bundle)
    }

    fun logUserProfileImageTapped(){
        logEvent("profile_user_image_tapped", null)
    }

    /**
     * The profile count methods report the count the caller passes in; no counting happens here.
     */
    fun logProfileLikesSelected(likesCount: Int){
        val bundle = Bundle()
        bundle.putInt("likes_count", likesCount)
        logEvent("profile_likes_button_tapped", bundle)
    }

    fun logProfileListsSelected(listsCount: Int){
        val bundle = Bundle()
        bundle.putInt("lists_count", listsCount)
        logEvent("profile_lists_button_tapped", bundle)
    }

    fun logProfileReviewLikesSelected(reviewLikesCount: Int){
        val bundle = Bundle()
        bundle.putInt("review_likes_count", reviewLikesCount)
        logEvent("profile_review_likes_tapped", bundle)
    }

    fun logProfileReviewsSelected(reviewsCount: Int){
        val bundle = Bundle()
        bundle.putInt("reviews_count", reviewsCount)
        logEvent("profile_reviews_button_tapped", bundle)
    }

    fun logEditProfileSelected(){
        logEvent("edit_profile_button_selected", null)
    }

    fun logSettingsButtonTapped(){
        logEvent("settings_button_tapped", null)
    }

    /**
     * Reports the enum constant's name, so renaming a UserActivity, ActivityInterval or Owner
     * constant changes the logged value for this method and the two that follow.
     */
    fun logMyActivityUserActivitySelection(userActivity: UserSection.UserActivity){
        val bundle = Bundle()
        bundle.putString("user_activity", userActivity.name)
        logEvent("my_activities_user_activity_selection", bundle)
    }

    fun logMyActivityIntervalSelection(interval: UserSection.ActivityInterval){
        val bundle = Bundle()
        bundle.putString("interval", interval.name)
        logEvent("my_activities_interval_selection", bundle)
    }

    /**
     * The date string is passed through as is; no date formatting happens here.
     */
    fun logMyActivityDateSelection(dateSelection: String){
        val bundle = Bundle()
        bundle.putString("date", dateSelection)
        logEvent("my_activities_date_selection", bundle)
    }

    fun logReportCardOwnerSelection(owner: UserSection.Owner){
        val bundle = Bundle()
        bundle.putString("owner", owner.name)
        logEvent("report_card_owner_tab_selection", bundle)
    }

    /**
     * addOrEdit is reported under content_type, and has_access records the caller's access flag
     * next to the product id.
     */
    fun logExpiryDateButtonSelection(addOrEdit: String, productId: Long, hasAccess: Boolean){
        val bundle = Bundle()
        bundle.putString("content_type", addOrEdit)
        bundle.putLong("item_id", productId)
        bundle.putBoolean("has_access", hasAccess)
        logEvent("expiry_date_button_selected", bundle)
    }

    /**
     * Saved and removed expiry events both use item_id, so they can be paired for each product.
     */
    fun logSavedExpiryDate(productId: Long){
        val bundle = Bundle()
        bundle.putLong("item_id", productId)
        logEvent("saved_expiry_date", bundle)
    }

    fun logRemovedExpiryDate(productId: Long){
        val bundle = Bundle()
        bundle.putLong("item_id", productId)
        logEvent("removed_expiry_date", bundle)
    }

    /**
     * Combines the ingredient category with the search text, which is stored under the shared
     * search_term key.
     */
    fun logIngredientPrefSearch(ingredientCategoryId: Long, ingredientCategoryName: String, searchQuery: String){
        val bundle = Bundle()
        bundle.putLong("ingredient_category_id", ingredientCategoryId)
        bundle.putString("ingredient_category_name", ingredientCategoryName)
        bundle.putString("search_term", searchQuery)
        logEvent("ingredient_preference_search", bundle)
    }

    fun logIngPrefSubscribeButtonPressed(){
        logEvent("ing_pref_subscribe_button_selected", null)
    }

    /**
     * item_id holds a brand id here.
     */
    fun logBrandNameSelection(brandId: Long, brandName: String){
        val bundle = Bundle()
        bundle.putLong("item_id", brandId)
        bundle.putString("item_name", brandName)
        logEvent("brand_name_selected", bundle)
    }

    /**
     * Unlike logSectionAdUrlTapped, both values are required here.
     */
    fun logImageAdSelection(itemId: Long, adUrl: String){
        val bundle = Bundle()
        bundle.putLong("item_id", itemId)
        bundle.putString("ad_url", adUrl)
        logEvent("image_ad_selected", bundle)
    }

    /**
     * Reports the feature type's value property rather than its enum name.
     */
    fun logPremiumBlockerShown(premiumFeatureTypes: PremiumFeatureTypes){
        val bundle = Bundle()
        bundle.putString("premium_feature_type", premiumFeatureTypes.value)
        logEvent("premium_blocker_displayed", bundle)
    }

    fun logSubscribeButtonSelection(){
        logEvent("subscribe_button_selected", null)
    }

    /**
     * Uses product_id as the key, unlike most product events here, which use item_id.
     */
    fun addToBathroom(productID: Long){
        val bundle = Bundle()
        bundle.putLong("product_id", productID)
        logEvent("add_to_bathroom", bundle)
    }

    fun removeFromBathroom(productID: Long){
        val bundle = Bundle()
        bundle.putLong("product_id", productID)
        logEvent("remove_from_bathroom", bundle)
    }

    /**
     * The search text is sent under search_character with the event search_product, separate from
     * the search_term key used by logSearchKeywords.
     */
    fun searchedProduct(productName: String) {
        val bundle = Bundle()
        bundle.putString("search_character", productName)
        logEvent("search_product", bundle)
    }

    /**
     * The event name itself comes from activityName, so the caller decides which event is logged.
     * The only parameter is user_name.
     */
    fun activityView(username: String, activityName: String) {
        val bundle = Bundle()
        bundle.putString("user_name", username)
        logEvent(activityName, bundle)
    }

    /**
     * Logs under home_page_categories, with the box name stored as item_name.
     */
    fun logBeautyBox(beautyBoxName: String) {
        val bundle = Bundle()
        bundle.putString("item_name", beautyBoxName)
        logEvent("home_page_categories", bundle)
    }

    /**
     * Carries the same three product fields as logIngredientTabSelected, so tab choices on one
     * product can be compared.
     */
    fun logReviewsTabSelected(productId: Long, productName: String, productBrand: String){
        val bundle = Bundle()
        bundle.putLong("item_id", productId)
        bundle.putString("item_name", productName)
        bundle.putString("item_brand", productBrand)
        logEvent("product_reviews_tab_tapped", bundle)
    }

    fun logBathroomShelfItemTapped(productId: Long, productName: String, productBrand: String){
        val bundle = Bundle()
        bundle.putLong("item_id", productId)
        bundle.putString("item_name", productName)
        bundle.putString("item_brand", productBrand)
        logEvent("bathroom_shelf_item_tapped", bundle)
    }

    fun logScanButtonTapped(){
        logEvent("scan_button_tapped", null)
    }

    /**
     * These drawer and profile tab methods each log a parameterless event that only counts the
     * tap.
     */
    fun logDrawerLikesButtonTapped(){
        logEvent("drawer_likes_button_tapped", null)
    }

    fun logProfileBadgeSelected(){
        logEvent("profile_badges_button_tapped", null)
    }

    fun logProfileBathroomTabSelected(){
        logEvent("profile_bathroom_tab_tapped", null)
    }

    fun logProfileRatingsTabSelected(){
        logEvent("profile_ratings_tab_tapped", null)
    }

    /**
     * Reports the feature name as a plain string under coming_soon_button_tapped.
     */
    fun logUpcomingPremiumFeatureTapped(featureName: String){
        val bundle = Bundle()
        bundle.putString("feature_name", featureName)
        logEvent("coming_soon_button_tapped", bundle)
    }
}
