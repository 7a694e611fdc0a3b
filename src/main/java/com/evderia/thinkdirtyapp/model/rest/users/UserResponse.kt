/*
 * Holds the user profile that the server returns as JSON, with each field bound to its JSON key
 * through Gson, and copies that profile into local preferences. Data flows from deserialization
 * into these properties, and then toPrefs writes them through a single SharedPreferences editor
 * taken from UserPrefs. Some values are instead assigned to UserPrefs members directly, so they go
 * through UserPrefs' own code rather than this editor. Editor writes take effect only when apply()
 * runs at the end.
 */
package com.evderia.thinkdirtyapp.model.rest.users

import android.content.SharedPreferences
import com.google.gson.annotations.SerializedName
import com.evderia.thinkdirtyapp.model.rest.badge.BadgeResponse
import com.evderia.thinkdirtyapp.model.rest.users.mail_chimp.MailChimpList
import com.evderia.thinkdirtyapp.model.rest.users.userAttributes.UserAttributes
import com.evderia.thinkdirtyapp.model.view.user.UserPremium
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Because userAttributes has no default, this class has no no-argument constructor. Gson then
 * creates instances without running the constructor, so the defaults shown here apply only to
 * objects built in Kotlin code.
 */
data class UserResponse (
    @SerializedName("id") var id: Long? = -1,
    @SerializedName("username") var username: String = "",
    @SerializedName("email") var email: String = "",
    @SerializedName("first_name") var firstName: String = "",
    @SerializedName("last_name") var lastName: String = "",
    @SerializedName("phone") var phone: String? = null,
    @SerializedName("pic") var pic: String? = null,
    @SerializedName("bio") var bio: String? = null,
    @SerializedName("sex") var sex: String? = null,
    @SerializedName("submissions_count") var submissionsCount: Int = 0,
    @SerializedName("scans_count") var scansCount: Int = 0,
    @SerializedName("product_views_count") var productViewsCount: Int? = null,
    @SerializedName("authentication_token") var authToken: String = "",
    @SerializedName("date_of_birth") var dateOfBirth: String? = null,
    @SerializedName("location") var location: String? = null,
    @SerializedName("email_verified") var emailVerified: Boolean = false,
    @SerializedName("onboarding_status") var onBoardingStatus: String = "",
    @SerializedName("list_count") var listCount: Int = 0,
    @SerializedName("badges") var badges: List<BadgeResponse> = ArrayList(),
    @SerializedName("pic_url") var picUrl: String? = null,
    @SerializedName("like_count") var likeCount: Int = 0,
    @SerializedName("token") var token: String = "",
    @SerializedName("user_subscriptions") var userSubscriptions: List<UserSubscription> = ArrayList(),
    @SerializedName("reviews_count") var reviewsCount: Int = 0,
    @SerializedName("useful_review_feedbacks_count") var usefulReviewFeedbacksCount: Int = 0,
    @SerializedName("mailchimp_lists") var mailChimpLists: List<MailChimpList>? = null,
    @SerializedName("liked_products_ids") var likedProductsIds: List<Long> = ArrayList(),
    @SerializedName("reviewed_products_ids") var reviewedProductsIds: List<Long> = ArrayList(),
    @SerializedName("listed_product_ids") var listedProductIds: List<Long> = ArrayList(),
    @SerializedName("can_unlock_locked_categories") var canUnlockLockedCategories: Boolean = false,
    @SerializedName("can_unlock_locked_home_screen_sections") var canUnlockLockedHomeScreenSections: Boolean = false,
    @SerializedName("can_search_by_ingredients") var canSearchByIngredients: Boolean = false,
    @SerializedName("can_add_product_expiry") var canAddProductExpiry: Boolean = false,
    @SerializedName("can_have_ingredient_preferences") var canHaveIngredientPreferences: Boolean = false,
    @SerializedName("can_view_user_submitted_products") var canViewUserSubmittedProducts: Boolean = false,
    @SerializedName("unread_notifications_count") var unreadNotificationsCount: Int = 0,
    @SerializedName("user_attributes") var userAttributes: UserAttributes,
    @SerializedName("ingredient_preferences_count") var ingredientPreferencesCount: Int = 0
    ) {
        // Pushes every stored value into one editor and commits once at the end. Callers must
        // supply a non-null id, or the method throws before anything is written.
        fun toPrefs(userPrefs: UserPrefs) {
            userPrefs.prefs.edit().run {
                // If the JSON carried a null id, the !! throws a NullPointerException. An id that
                // was simply left out in Kotlin code is stored as -1.
                putLong("id", id!!)
                putString("authentication_token", authToken)
                putString("first_name", firstName)
                putString("last_name", lastName)
                putString("username", username)
                putString("email", email)
                // For the nullable strings that follow, writing null to a SharedPreferences editor
                // removes the key, so a missing value clears any earlier one.
                putString("phone", phone)
                putString("date_of_birth", dateOfBirth)
                putString("bio", bio)
                putString("sex", sex)
                putString("pic", pic)
                putString("pic_url", picUrl)
                // The key here is "email_verification", not the JSON name "email_verified", so
                // readers must use this spelling.
                putBoolean("email_verification", emailVerified)

                if(userSubscriptions.isNotEmpty()){
                    // Only Android subscriptions for the "unlock_locked_categories" feature count;
                    // subscriptions for any other platform or feature are ignored.
                    val activeSubscriptions = userSubscriptions.filter { subscription -> subscription.platform =="android" && subscription.featureType == "unlock_locked_categories" }
                    if(activeSubscriptions.isNotEmpty()){
                        // Most recently created matching subscription
                        val activeSubscription = activeSubscriptions.maxBy { it.createdAt }
                        // The renewal date comes from the unlockedCategoriesUntil value already
                        // held in UserPrefs, not from the subscription. The subscription supplies
                        // only its productId for premiumTag.
                        val unlockedCategoryTo = userPrefs.unlockedCategoriesUntil
                        // The pattern gives an abbreviated month, a two-digit day and a four-digit
                        // year. Month names follow the device's default locale.
                        userPrefs.setRenewalShortDate(SimpleDateFormat("MMM dd, yyyy", Locale.getDefault()).format(unlockedCategoryTo))
                        userPrefs.premiumTag = activeSubscription.productId
                    }
                }

                // Rebuilt from the server's capability flags on every call, whether or not a
                // matching subscription was found above.
                userPrefs.userPremium = UserPremium(
                    canUnlockLockedCategories = canUnlockLockedCategories,
                    canUnlockLockedHomeScreenSections = canUnlockLockedHomeScreenSections,
                    canSearchByIngredients = canSearchByIngredients,
                    canAddProductExpiry = canAddProductExpiry,
                    canHaveIngredientPreferences = canHaveIngredientPreferences,
                    canViewUserSubmittedProducts = canViewUserSubmittedProducts
                )
                putInt("badge_count", badges.size)
                putInt("scans_count", scansCount)
                putInt("like_count", likeCount)
                putInt("list_count", listCount)
                // A view count that is absent or null is stored as 0.
                putInt("product_views_count", productViewsCount ?: 0)
                putInt("submissions_count", submissionsCount)
                putInt("unread_notification_count", unreadNotificationsCount)
                putInt("ingredient_preferences_count", ingredientPreferencesCount)
                // The Long ids become strings because SharedPreferences can only store string
                // sets. Duplicates collapse and order is lost, so [12, 12, 7] is stored as {"12",
                // "7"}.
                val likedProductIds = likedProductsIds.map{it.toString()}.toMutableSet()
                putStringSet("liked_product_Ids", likedProductIds)
                val reviewedProductIds = reviewedProductsIds.map{it.toString()}.toMutableSet()
                putStringSet("reviewed_product_Ids", reviewedProductIds)
                // This local name shadows the property, but the right-hand side still reads the
                // property because the local is not yet in scope there.
                val listedProductIds = listedProductIds.map{it.toString()}.toMutableSet()
                putStringSet("listed_product_Ids", listedProductIds)
                // apply() updates the in-memory preferences at once and writes them to disk
                // asynchronously. None of the editor's puts above are stored until this call.
                apply()
            }
        }
    }
