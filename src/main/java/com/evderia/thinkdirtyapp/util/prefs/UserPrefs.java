/*
 * Wraps one injected SharedPreferences store that holds the user's profile, counters, product-id
 * sets, prompt schedules and premium feature flags, and exposes them through typed getters and
 * setters. Each setter opens an editor and calls apply. Later reads on the same store see the new
 * value at once, and the read-modify-write helpers (the increment methods, likeProduct,
 * guestProductRemaining) depend on that. Guest status comes from the stored user id, and
 * getIngPrefStatus reads the premium flags written by setUserPremium. After clear wipes the store,
 * every getter returns its default.
 */
package com.evderia.thinkdirtyapp.util.prefs;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.evderia.thinkdirtyapp.model.rest.products.Product;
import com.evderia.thinkdirtyapp.model.view.user.UserPremium;
import com.evderia.thinkdirtyapp.util.TDConstant;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import timber.log.Timber;

/**
 * With this scope the injector hands callers one shared instance, so they all use the same prefs
 * handle.
 */
@Singleton
public class UserPrefs {


    public static final String USER_PREFERENCES = "evdeRiaUser";
    /**
     * The strings below are the names that values are saved under; renaming one leaves data saved
     * under the old name unreachable.
     */
    public static final String USER_ID = "id";
    public static final String USER_TOKEN = "authentication_token";
    public static final String USER_PICURL = "pic_url";
    public static final String USER_PIC = "pic";
    public static final String USER_FIRST = "first_name";
    public static final String USER_LAST = "last_name";
    public static final String USER_USERNAME = "username";
    public static final String USER_EMAIL_VERIFIED = "email_verification";
    public static final String USER_EMAIL = "email";
    public static final String USER_PHONE = "phone";
    public static final String USER_FIRST_TIME_LAUNCH = "first_time_launch";
    public static final String USER_DOB = "date_of_birth";
    public static final String USER_SEX = "sex";
    public static final String USER_SCANS_COUNT = "scans_count";
    public static final String USER_LIKES_COUNT = "like_count";
    public static final String USER_LISTS_COUNT = "list_count";
    public static final String USER_PRODUCT_VIEWS_COUNT = "product_views_count";
    public static final String USER_SUBMITS_COUNT = "submissions_count";
    public static final String USER_INGREDIENT_PREFERENCES_COUNT = "ingredient_preferences_count";
    public static final String USER_AUTORENEW_PRODUCT_CATEGORIES_SUB = "autorenew_product_categories_sub";

    private static final String USER_BATHROOM_SHELF_NAME = "user_bathroom_shelf_name";
    private static final String USER_UNLOCKED_CATEGORIES_VALID_UNTIL = "subscriptionsUnlockedCategoriesUntil";
    private static final String SUBS_RENEWAL_SHORT_DATE = "subs_renewal_short_date";
    private static final String AUTO_RENEWAL = "auto_renewal";
    private static final String SIGN_IN_TYPE = "sign_in_type";
    public static final String USER_UNREAD_NOTIFICATION_COUNT = "unread_notification_count";
    private static final String HAS_DISMISSED_TOOL_TIP = "has_dismissed_tool_tip";
    private static final String AVAILABLE_NOTIFICATION_IDS = "available_notification_ids";
    private static final String SUBSCRIBED_NOTIFICATION_IDS = "subscribed_notification_ids";
    public static final String LIKED_PRODUCT_IDS = "liked_product_Ids";
    public static final String LISTED_PRODUCT_IDS = "listed_product_Ids";
    public static final String REVIEWED_PRODUCT_IDS = "reviewed_product_Ids";
    private static final String REVIEWS_SORT_BY_PREF = "reviews_sort_by";
    public static final String USER_BIO = "bio";
    private static final String RATE_APP_LAUNCH_COUNT = "rateAppLaunchCount";
    public static final String USER_BADGES_COUNT = "badge_count";
    public static final String USER_NEW_BADGES = "new_badges";
    /**
     * getIngPrefStatus returns one of these; because 0 is also the stored default, an unset status
     * reads as SHOW.
     */
    public static final int SHOW = 0;
    public static final int REMIND = 1;
    public static final int HIDE = 2;
    public static final String USER_NEW_SIGNIN_NOTIFICATION_PERMISSION = "notification_Permission";
    public static final String APPLAUNCH_COUNT_PERMISSION_REQUEST = "AppLaunch";
    public static final String NEXT_DIALOG_COUNT = "next_dialog_count";
    public static final String APP_LAUNCH_COUNT = "app_launch_count";
    private static final String USER_DISMISSED_RATE = "userDismissedRateApp";
    private static final String FIREBASE_USER_TOKEN = "firebase_user_token";
    private static final String PREMIUM_OPTIONS = "premium_options";
    private static final String USER_BATHROOM_SHELF_ID = "user_bathroom_shelf_id";
    private static final String USER_LOCALE = "locale";
    private static final String FIREBASE_INSTALLATION_ID = "firebase_installation_id";

    private static final String HAS_PROVIDED_CONSENT = "has_provided_consent";
    private static final String INGREDIENT_PREF_STATUS = "ingredient_pref_status";
    private static final String CAN_UNLOCK_LOCKED_CATEGORIES = "can_unlock_locked_categories";
    private static final String CAN_UNLOCK_LOCKED_HOME_SCREEN_SECTIONS = "can_unlock_locked_home_screen_sections";
    private static final String CAN_ADD_PRODUCT_EXPIRY = "can_add_product_expiry";
    private static final String CAN_VIEW_USER_SUBMITTED_PRODUCTS = "can_view_user_submitted_products";
    private static final String CAN_HAVE_INGREDIENT_PREFERENCES = "can_have_ingredient_preferences";
    private static final String PREMIUM_TAG = "premium_tag";
    private static final String USER_ATTRIBUTES_STATUS = "user_attributes_status";
    private static final String DISABLED_PRODUCT_VIEW_LIMIT = "disabled_product_view_limit";
    public static final String USER_GUEST_VIEWED_PRODUCT_SET = "guest_viewed_product_set";
    public static final String USER_GUEST_VIEWED_PRODUCT_START_DATE = "guest_viewed_product_start_date";
    /**
     * User id that marks a guest; it is also the default getLong returns, so a store with no id
     * counts as a guest.
     */
    public static final long FAKE_USER_ID = -1;

    /**
     * Codes saved under SIGN_IN_TYPE; getSignInType returns -1 when none has been saved.
     */
    public static final int SIGN_IN_BY_EMAIL = 0;
    public static final int SIGN_IN_BY_FACEBOOK = 1;
    public static final int SIGN_IN_BY_GOOGLE = 2;
    private static final String CAN_SEARCH_BY_INGREDIENTS = "can_search_by_ingredients";

    Gson gson = new Gson();
    private final SharedPreferences prefs;

    @Inject
    public UserPrefs(@Named(USER_PREFERENCES) SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public SharedPreferences getPrefs() {
        return prefs;
    }

    /**
     * True both when -1 was stored explicitly and when USER_ID is absent, because -1 is the read
     * default.
     */
    public boolean isFakeUser() {
        return prefs.getLong(USER_ID, -1) == FAKE_USER_ID;
    }

    /**
     * Only two outcomes: guest when isFakeUser is true, otherwise registered; token and email
     * state play no part.
     */
    public UserTier getUserTier() {
        if (isFakeUser()) {
            return UserTier.guest;
        }
        return UserTier.registered;
    }

    public boolean contains(String key) {
        return prefs.contains(key);
    }

    /**
     * A missing name reads as an empty string, and surrounding whitespace in stored values is
     * trimmed off.
     */
    public String getFirstName() {
        return prefs.getString(USER_FIRST, "").trim();
    }

    public String getLastName() {
        return prefs.getString(USER_LAST, "").trim();
    }

    public String getPic() {
        return prefs.getString(USER_PIC, "");
    }

    public String getPicUrl() {
        return prefs.getString(USER_PICURL, "");
    }

    public long getUserId() {
        return prefs.getLong(USER_ID, -1);
    }

    /**
     * Falls back to the fixed default token both when the key is absent and when an empty string
     * was stored, so callers never get an empty token.
     */
    public String getToken() {
        String token = prefs.getString(USER_TOKEN, "YOUR_GUEST_API_TOKEN");
        if (token == null || token.isEmpty()) {
            token = "YOUR_GUEST_API_TOKEN";
        }
        return token;
    }

    public String getUserName() {
        return prefs.getString(USER_USERNAME, "").trim();
    }

    public String getUserEmail() {
        return prefs.getString(USER_EMAIL, "").trim();
    }

    public String getUserPhone() {
        return prefs.getString(USER_PHONE, "").trim();
    }

    public String getUserDOB() {
        return prefs.getString(USER_DOB, "").trim();
    }

    public String getUserSex() {
        return prefs.getString(USER_SEX, "").trim().trim();
    }

    public String getNewBadges() {
        return prefs.getString(USER_NEW_BADGES, "");
    }

    public String getBio() {
        return prefs.getString(USER_BIO, "");
    }


    /**
     * Returns a fresh empty HashSet when nothing is stored. A set returned by getStringSet must
     * not be edited in place, which is why callers copy it first.
     */
    public Set<String> getGuestProductSet() {
        return prefs.getStringSet(UserPrefs.USER_GUEST_VIEWED_PRODUCT_SET, new HashSet<>());
    }
    /**
     * Returns 0 (the epoch) when no viewing window has been started.
     */
    public long getGuestViewedProductStartDate() {
        return prefs.getLong(UserPrefs.USER_GUEST_VIEWED_PRODUCT_START_DATE, 0);
    }


    public void setUserGuestViewedProductSet(Set<String> stringSet) {
        SharedPreferences.Editor editor = prefs.edit();
        // Stores a copy, so later edits to the caller's set do not alias the saved value.
        editor.putStringSet(USER_GUEST_VIEWED_PRODUCT_SET, new HashSet<>(stringSet));
        editor.apply();
    }

    public void setUserGuestViewedProductStartDate(long startDate) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong(USER_GUEST_VIEWED_PRODUCT_START_DATE, startDate);
        editor.apply();
    }

    public boolean getUserEmailVerified() {
        return prefs.getBoolean(USER_EMAIL_VERIFIED, false);
    }

    /**
     * Records a guest's view of productId against a per-window quota and returns the views left.
     * Example with limit 3 and stored {"7","9"}: product 12 is added and 0 is returned. Product 15
     * then finds the set full; within the window the result is -1. Product 7 returns 3, the full
     * limit, because it was already viewed.
     */
    public int guestProductRemaining(Long productId, int productViewLimitFreeUsers) {
        Set<String> userProductViews = getGuestProductSet();
        HashSet<String> hashSet = new HashSet<>(userProductViews);
        if (hashSet.isEmpty()) {
            // An empty set means no view in the current window, so the window starts now, before
            // the product is added further down.
            setUserGuestViewedProductStartDate(new Date().getTime());
        } else {
            // A reset is checked only when the set is exactly at the limit; a partly filled set
            // keeps its start date however old it is.
            if (hashSet.size() == productViewLimitFreeUsers) {
                Date productViewStartDate = new Date(getGuestViewedProductStartDate());
                Date now = new Date();
                // 2592000000 ms = 30 × 24 × 60 × 60 × 1000, so the window ends 30 days after the
                // stored start.
                Date date30DaysAfter = new Date(productViewStartDate.getTime() + /*immediately after the 30 days*/2592000000l);
                if (now.after(date30DaysAfter)) {
                    // Restarts the window at now and empties the stored set, then re-reads it so
                    // hashSet matches the cleared store.
                    setUserGuestViewedProductStartDate(now.getTime());
                    setUserGuestViewedProductSet(new HashSet<String>());
                    userProductViews = getGuestProductSet();
                    hashSet = new HashSet<>(userProductViews);
                }
            }
        }
        // Ids are kept as decimal strings, so the lookup compares String.valueOf(productId).
        if (hashSet.contains(String.valueOf(productId))) {
            return productViewLimitFreeUsers;
        } else if (hashSet.size() < productViewLimitFreeUsers) {
            hashSet.add(String.valueOf(productId));
            setUserGuestViewedProductSet(hashSet);
            // Remaining = limit minus stored size; with limit 3 and two earlier views this gives 3
            // - 3 = 0 after this view.
            return productViewLimitFreeUsers - getGuestProductSet().size();
        }
        // -1 means the quota is used up for the current window.
        return -1;
    }

    public void setUserEmailVerified(boolean isVerfied) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(USER_EMAIL_VERIFIED, isVerfied);
        editor.apply();
    }

    /**
     * Removes every key in the store, not only profile data: launch counters, consent, tooltip and
     * rate-prompt flags are reset as well.
     */
    public void clear() {
        SharedPreferences.Editor editor = prefs.edit();
        editor.clear();
        editor.apply();
    }

    /**
     * The listener is called for changes to any key in this store. SharedPreferences holds
     * listeners weakly, so the caller must keep its own reference.
     */
    public void registerListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        prefs.registerOnSharedPreferenceChangeListener(listener);

    }

    public int getScansCount() {
        return prefs.getInt(USER_SCANS_COUNT, 0);
    }

    public void incrementScansCount() {
        SharedPreferences.Editor editor = prefs.edit();
        // The count starts from 0 when unset; the new value is read and written through this one
        // editor.
        int count = getScansCount() + 1;
        editor.putInt(USER_SCANS_COUNT, count);
        editor.apply();
    }

    public int getLikesCount() {
        return prefs.getInt(USER_LIKES_COUNT, 0);
    }

    public void setLikesCount(int count) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(USER_LIKES_COUNT, count);
        editor.apply();
    }

    public void incrementLikesCount() {
        int count = prefs.getInt(USER_LIKES_COUNT, 0);
        setLikesCount(++count);
    }

    /**
     * Never stores a negative count: at 0 the write is skipped and the stored value stays 0.
     */
    public void decrementLikesCount() {
        int count = prefs.getInt(USER_LIKES_COUNT, 0);
        count--;
        if (count >= 0) {
            setLikesCount(count);
        }
    }

    public int incrementListsCount() {
        int count = prefs.getInt(USER_LISTS_COUNT, 0);
        setListsCount(++count);
        return count;
    }

    /**
     * Returns the decremented value even when it is not stored, so a call at 0 returns -1 while
     * the stored count stays 0.
     */
    public int decrementListsCount() {
        int count = prefs.getInt(USER_LISTS_COUNT, 0);
        count--;
        if (count >= 0) {
            setListsCount(count);
        }
        return count;
    }

    public void setListsCount(int count) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(USER_LISTS_COUNT, count);
        editor.apply();
    }

    public Integer getProductViewsCount() {
        return prefs.getInt(USER_PRODUCT_VIEWS_COUNT, 0);
    }

    public int getBadgesCount() {
        return prefs.getInt(USER_BADGES_COUNT, 0);
    }

    public void setBadgesCount(int count) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(USER_BADGES_COUNT, count);
        editor.apply();
    }

    /**
     * Returns null when no set has been saved, unlike getGuestProductSet, which returns an empty
     * set.
     */
    public Set<String> getLikedProductIds() {
        return prefs.getStringSet(LIKED_PRODUCT_IDS, null);
    }

    public void setLikedProductIds(Set<String> set) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putStringSet(LIKED_PRODUCT_IDS, set);
        editor.apply();
    }

    /**
     * Updates the like state locally and returns the same Product it changed. A thumbs-up adds the
     * id and raises both the user's like counter and the product's likesCount, even if the id was
     * already in the set. A thumbs-down changes the counters only when the id was actually
     * removed. In every case the set is written back.
     */
    public Product likeProduct(boolean isThumbsUp, Product product) {
        // Copies into a new HashSet before editing, because the set from getStringSet must not be
        // changed in place.
        Set<String> likedProductIds = new HashSet<>(getLikedProductIds());
        if (isThumbsUp) {
            likedProductIds.add(String.valueOf(product.getId()));
            incrementLikesCount();
            product.setLikesCount(product.getLikesCount() + 1);
        } else {
            if (likedProductIds.remove(String.valueOf(product.getId()))) {
                decrementLikesCount();
                product.setLikesCount(product.getLikesCount() - 1);
            }
        }
        setLikedProductIds(likedProductIds);
        return product;
    }

    public Set<String> getReviewedProductIds() {
        return prefs.getStringSet(REVIEWED_PRODUCT_IDS, null);
    }

    public void setReviewedProductIds(Set<String> set) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putStringSet(REVIEWED_PRODUCT_IDS, set);
        editor.apply();
    }

    /**
     * Adding an id that is already present leaves the set unchanged, but the set is written again
     * anyway.
     */
    public void reviewProduct(Long id) {
        Set<String> reviewedProductIds = new HashSet<>(getReviewedProductIds());
        reviewedProductIds.add(String.valueOf(id));
        setReviewedProductIds(reviewedProductIds);
    }

    public Set<String> getListedProductIds() {
        return prefs.getStringSet(LISTED_PRODUCT_IDS, null);
    }

    public void setListedProductIds(Set<String> set) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putStringSet(LISTED_PRODUCT_IDS, set);
        editor.apply();
    }

    /**
     * Adds the product id to the listed set and raises the product's listsCount by one on every
     * call, even when the id was already listed. The user's own lists counter is not touched here.
     */
    public Product addProductToList(Product product) {
        Set<String> addedProductIds = new HashSet<>(getListedProductIds());
        addedProductIds.add(String.valueOf(product.getId()));
        product.setListsCount(product.getListsCount() + 1);
        setListedProductIds(addedProductIds);
        return product;
    }

    /**
     * A setter despite its name: it saves the user's choice under
     * USER_NEW_SIGNIN_NOTIFICATION_PERMISSION.
     */
    public void hasUserAllowedNotifications(boolean hasUserAllowed) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(USER_NEW_SIGNIN_NOTIFICATION_PERMISSION, hasUserAllowed);
        editor.apply();
    }

    public void setAvailableNotificationIds(Set<String> set) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putStringSet(AVAILABLE_NOTIFICATION_IDS, set);
        editor.apply();
    }

    public Set<String> getAvailableNotificationIds() {
        return prefs.getStringSet(AVAILABLE_NOTIFICATION_IDS, null);
    }

    public void setSubscribedNotificationIds(Set<String> set) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putStringSet(SUBSCRIBED_NOTIFICATION_IDS, set);
        editor.apply();
    }

    public Set<String> getSubscribedNotificationIds() {
        return prefs.getStringSet(SUBSCRIBED_NOTIFICATION_IDS, null);
    }

    public int getNotificationRequestAppLaunchCount() {
        return prefs.getInt(APPLAUNCH_COUNT_PERMISSION_REQUEST, 0);
    }

    public void setNotificationRequestAppLaunchCount(int permissionAppLaunchCount) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(APPLAUNCH_COUNT_PERMISSION_REQUEST, permissionAppLaunchCount);
        editor.apply();
    }

    public int getNextNotificationRequestCount() {
        // Returns 5 when no threshold has been stored yet.
        return prefs.getInt(NEXT_DIALOG_COUNT, 5);
    }

    /**
     * Moves the stored threshold 5 → 10 → 30 and then keeps it at 30; any other stored value
     * resets it to 5. From the default, two calls give 5 → 10 → 30.
     */
    public void setNextNotificationRequestCount() {
        SharedPreferences.Editor editor = prefs.edit();
        int next_dialog_count = getNextNotificationRequestCount();

        switch (next_dialog_count) {
            case 5:
                next_dialog_count = 10;
                break;
            case 10:
                next_dialog_count = 30;
                break;
            case 30:
                next_dialog_count = 30;
                break;
            default:
                next_dialog_count = 5;
        }
        editor.putInt(NEXT_DIALOG_COUNT, next_dialog_count);
        editor.apply();
    }

    public boolean isFirstTimeLaunch() {
        // True until setUserFirstTimeLaunch writes false; clear makes it true again.
        return prefs.getBoolean(USER_FIRST_TIME_LAUNCH, true);
    }

    public void setUserFirstTimeLaunch() {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(USER_FIRST_TIME_LAUNCH, false);
        editor.apply();
    }

    /**
     * Returns true on every fifth call while the prompt has not been dismissed. The counter starts
     * at 1 when unset. Calls that read 1 to 4 store 2 to 5 and return false; the call that reads 5
     * resets it to 1 and returns true. Every call moves the counter, so calling this more than
     * once per launch shifts the schedule. Once dismissed, it returns false and leaves the counter
     * alone.
     */
    public boolean shouldShowRateAppDialog() {
        SharedPreferences.Editor editor = prefs.edit();
        int appLaunchCount = prefs.getInt(RATE_APP_LAUNCH_COUNT, 1);
        if (!hasDismissedReview()) {
            Timber.d("AppLaunchCount %s", appLaunchCount);
            //ask to rate the app every 5 launches
            if (appLaunchCount < 5) {
                editor.putInt(RATE_APP_LAUNCH_COUNT, ++appLaunchCount);
                editor.apply();
                return false;
            } else {
                editor.putInt(RATE_APP_LAUNCH_COUNT, 1);
                editor.apply();
                return true;
            }
        }
        return false;
    }

    public void setUserDismissedRate() {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(USER_DISMISSED_RATE, true);
        editor.apply();
    }

    public boolean hasDismissedReview() {
        return prefs.getBoolean(USER_DISMISSED_RATE, false);
    }

    public Date getUnlockedCategoriesUntil() {
        // Returns Date(0), the epoch, when nothing is stored, so any comparison with the current
        // time treats it as already past.
        return new Date(prefs.getLong(USER_UNLOCKED_CATEGORIES_VALID_UNTIL, 0));
    }

    public void setUnlockedCategoriesUntil(Long unlockedCategoriesUntil) {
        SharedPreferences.Editor editor = prefs.edit();
        // Unboxing the Long argument throws NullPointerException if it is null.
        editor.putLong(USER_UNLOCKED_CATEGORIES_VALID_UNTIL, unlockedCategoriesUntil);
        editor.apply();
    }

    public String getSubsRenewalShortDate() {
        return prefs.getString(SUBS_RENEWAL_SHORT_DATE, "");
    }

    public void setRenewalShortDate(String subsRenewalShortDate) {
        SharedPreferences.Editor editor = prefs.edit();

        editor.putString(SUBS_RENEWAL_SHORT_DATE, subsRenewalShortDate);
        editor.apply();
    }

    /**
     * The return type is boxed but never null, since getBoolean falls back to false.
     */
    public Boolean isAutoRenewing() {
        return prefs.getBoolean(AUTO_RENEWAL, false);
    }

    public void setAutoRenewal(Boolean autoRenew) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(AUTO_RENEWAL, autoRenew);
        editor.apply();
    }

    public void setUserAutorenewProductCategoriesSub(Boolean autoRenew) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(USER_AUTORENEW_PRODUCT_CATEGORIES_SUB, autoRenew);
        editor.apply();
    }

    public boolean isAutoRenewProductCategoriesSub() {
        return prefs.getBoolean(USER_AUTORENEW_PRODUCT_CATEGORIES_SUB, false);
    }

    public int getSignInType() {
        return prefs.getInt(SIGN_IN_TYPE, -1);
    }

    public void setSignInType(int signInType) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(SIGN_IN_TYPE, signInType);
        editor.apply();
    }

    public void setUserUnreadNotificationCount(int unreadNotificationsCount) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(USER_UNREAD_NOTIFICATION_COUNT, unreadNotificationsCount);
        editor.apply();
    }

    public int getUserUnreadNotificationCount() {
        return prefs.getInt(USER_UNREAD_NOTIFICATION_COUNT, 0);
    }

    public void negateUnreadNotificationCount() {
        SharedPreferences.Editor editor = prefs.edit();
        int count = getUserUnreadNotificationCount();
        // Decrements the unread count with a floor of 0: 3 becomes 2, and 0 stays 0.
        count = count != 0 ? --count : 0;
        editor.putInt(USER_UNREAD_NOTIFICATION_COUNT, count);        editor.apply();
    }

    public Boolean hasDismissedToolTip() {
        return prefs.getBoolean(HAS_DISMISSED_TOOL_TIP, false);
    }

    public void dismissToolTip() {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(HAS_DISMISSED_TOOL_TIP, true);
        editor.apply();
    }

    public String getReviewsSortByPref() {
        // Sort key used when the user has never chosen one.
        return prefs.getString(REVIEWS_SORT_BY_PREF, "most_useful_first");
    }

    public void setReviewsSortPref(String sortBy) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(REVIEWS_SORT_BY_PREF, sortBy);
        editor.apply();
    }

    public void saveFirebaseToken(String token) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(FIREBASE_USER_TOKEN, token);
        editor.apply();
    }

    public String getFirebaseUserToken() {
        return prefs.getString(FIREBASE_USER_TOKEN, "");
    }

    public void setPremiumOptions(List<String> strings) {
        SharedPreferences.Editor editor = prefs.edit();
        // LinkedHashSet drops duplicates from the list. Order read back through getStringSet is
        // not guaranteed to match the list.
        Set<String> set = new LinkedHashSet<>(strings);
        editor.putStringSet(PREMIUM_OPTIONS, set);
        editor.apply();
    }

    /**
     * Returns null if the options were never saved; otherwise a new ArrayList the caller may
     * freely modify.
     */
    public List<String> getPremiumOptions() {
        if (prefs.getStringSet(PREMIUM_OPTIONS, null) != null) {
            Set<String> premiumOptionsSet = prefs.getStringSet(PREMIUM_OPTIONS, null);
            return new ArrayList<String>(premiumOptionsSet);
        }
        return null;
    }

    public Long getUserBathroomShelfId() {
        // Returns -1 when no shelf id is stored; setUserBathroomShelfId throws
        // NullPointerException on a null argument when unboxing.
        return prefs.getLong(USER_BATHROOM_SHELF_ID, -1);
    }

    public void setUserBathroomShelfId(Long bathroomShelfId) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong(USER_BATHROOM_SHELF_ID, bathroomShelfId);
        editor.apply();
    }

    public String getBathroomShelfName() {
        // When no custom name is stored, the default is the first entry of TDConstant.Lists'
        // special list names.
        return prefs.getString(USER_BATHROOM_SHELF_NAME, TDConstant.Lists.INSTANCE.getSPECIAL_LIST_NAMES().get(0));
    }

    public void setUserBathroomShelfName(String shelfName) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(USER_BATHROOM_SHELF_NAME, shelfName);
        editor.apply();
    }

    public void setLocale(String localization) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(USER_LOCALE, localization);
        editor.apply();
    }

    public String getLocale() {
        return prefs.getString(USER_LOCALE, "");
    }

    public void setFirebaseInstallationId(String id) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(FIREBASE_INSTALLATION_ID, id);
        editor.apply();
    }

    public String getFirebaseInstallationId() {
        return prefs.getString(FIREBASE_INSTALLATION_ID, "");
    }

    public void setHasProvidedConsent(boolean hasProvidedConsent) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(HAS_PROVIDED_CONSENT, hasProvidedConsent);
        editor.apply();
    }

    public boolean hasProvidedConsent() {
        return prefs.getBoolean(HAS_PROVIDED_CONSENT, false);
    }

    public void setDisabledProductViewLimit(boolean value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(DISABLED_PRODUCT_VIEW_LIMIT, value);
        editor.apply();
    }

    public boolean hasDisabledProductViewLimit() {
        return prefs.getBoolean(DISABLED_PRODUCT_VIEW_LIMIT, false);
    }

    /*
        Returns HIDE when the user can't have ingredient preferences.
     */
    public int getIngPrefStatus() {
        // When the flag is set, an unset stored status reads 0, which is SHOW.
        if (getUserPremium().getCanHaveIngredientPreferences()) {
            return prefs.getInt(INGREDIENT_PREF_STATUS, 0);
        }
        else {
            return HIDE;
        }
    }

    public void setIngPrefStatus(int ingPrefStatus) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(INGREDIENT_PREF_STATUS, ingPrefStatus);
        editor.apply();
    }
    
    public int getUserAttributesStatus() {
        return prefs.getInt(USER_ATTRIBUTES_STATUS, 0);
    }

    public void setUserAttributesStatus(int userAttributesStatus) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(USER_ATTRIBUTES_STATUS, userAttributesStatus);
        editor.apply();
    }

    /**
     * Copies all six feature flags into separate boolean keys through one editor, so they are
     * applied together. getUserPremium rebuilds the object from the same keys.
     */
    public void setUserPremium(UserPremium userPremium) {
        SharedPreferences.Editor editor = prefs.edit();
        boolean can_unlock_locked_categories = userPremium.getCanUnlockLockedCategories();
        boolean can_unlock_locked_home_screen_sections = userPremium.getCanUnlockLockedHomeScreenSections();
        boolean can_search_by_ingredients = userPremium.getCanSearchByIngredients();
        boolean can_add_product_expiry = userPremium.getCanAddProductExpiry();
        boolean can_have_ingredient_preferences = userPremium.getCanHaveIngredientPreferences();
        boolean can_view_user_submitted_products = userPremium.getCanViewUserSubmittedProducts();

        editor.putBoolean(CAN_UNLOCK_LOCKED_CATEGORIES,can_unlock_locked_categories);
        editor.putBoolean(CAN_UNLOCK_LOCKED_HOME_SCREEN_SECTIONS, can_unlock_locked_home_screen_sections);
        editor.putBoolean(CAN_SEARCH_BY_INGREDIENTS, can_search_by_ingredients);
        editor.putBoolean(CAN_ADD_PRODUCT_EXPIRY, can_add_product_expiry);
        editor.putBoolean(CAN_HAVE_INGREDIENT_PREFERENCES, can_have_ingredient_preferences);
        editor.putBoolean(CAN_VIEW_USER_SUBMITTED_PRODUCTS, can_view_user_submitted_products);
        editor.apply();
    }

    /**
     * A missing flag reads false, so before any setUserPremium, or after clear, every premium
     * feature is off.
     */
    public UserPremium getUserPremium() {
        boolean can_unlock_locked_categories = prefs.getBoolean(CAN_UNLOCK_LOCKED_CATEGORIES, false);
        boolean can_unlock_locked_home_screen_sections = prefs.getBoolean(CAN_UNLOCK_LOCKED_HOME_SCREEN_SECTIONS, false);
        boolean can_search_by_ingredients = prefs.getBoolean(CAN_SEARCH_BY_INGREDIENTS, false);
        boolean can_add_product_expiry = prefs.getBoolean(CAN_ADD_PRODUCT_EXPIRY, false);
        boolean can_have_ingredient_preferences = prefs.getBoolean(CAN_HAVE_INGREDIENT_PREFERENCES, false);
        boolean can_view_user_submitted_products = prefs.getBoolean(CAN_VIEW_USER_SUBMITTED_PRODUCTS, false);

        // The argument order must match the UserPremium constructor's parameter order, since all
        // six arguments are plain booleans.
        return new UserPremium(can_unlock_locked_categories, can_unlock_locked_home_screen_sections, can_search_by_ingredients, can_add_product_expiry, can_have_ingredient_preferences, can_view_user_submitted_products);
    }

    public void setPremiumTag(String tag) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(PREMIUM_TAG, tag);
        editor.apply();
    }

    public String getPremiumTag() {
        return prefs.getString(PREMIUM_TAG, "");
    }

    /**
     * Result of getUserTier, which decides it only from the stored user id.
     */
    public enum UserTier {
        guest,
        registered,
    }
}
