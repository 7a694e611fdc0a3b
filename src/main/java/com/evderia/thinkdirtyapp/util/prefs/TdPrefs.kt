/*
 * Keeps the app's locally cached settings in one injected SharedPreferences file. These include
 * server statistics, the base URL, pull-to-refresh artwork paths and sizes, screen-derived image
 * widths, remote-config strings, blocker flags and JSON blobs. Most setters write through the
 * single shared `editor` field and call apply() at once, so values are visible to the getters in
 * the same process right away. `setScreenWidthPx` must run before the home width getters return
 * anything but 0, because it is the only path that computes and stores those derived widths.
 * Getters fall back to fixed defaults when a key is absent, and callers can watch all keys through
 * `registerListener`.
 */
package com.evderia.thinkdirtyapp.util.prefs

import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.evderia.thinkdirtyapp.model.firebase.lottie_animations.LottieAnimationResponse
import com.evderia.thinkdirtyapp.model.firebase.promo_code.PromoCode
import com.evderia.thinkdirtyapp.model.rest.stats.TdStats
import com.evderia.thinkdirtyapp.util.ImageSizeDivisor
import java.util.Date
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton

/**
 * A singleton, so every injected caller shares one instance and therefore one `editor` object.
 */
@Singleton
class TdPrefs @Inject constructor(@Named("evdeRiaPreferences") private val prefs: SharedPreferences) {
    /**
     * One editor is reused by every setter and the private width helpers; any edit put on it is
     * committed by whichever apply() runs next.
     */
    private val editor: SharedPreferences.Editor = prefs.edit()

    /**
     * Public keys can be read by other classes or matched in a change listener; the private ones
     * are only reached through this class's accessors.
     */
    companion object {
        // Holds the same string as the `@Named` qualifier on the constructor, so code that builds
        // the injected preferences can use this constant to name the file.
        const val TD_PREFERENCES = "evdeRiaPreferences"
        const val TD_PRODUCT_CATEGORIES_LAST_UPDATE = "product_categories_last_update"
        private const val TD_STATS_DATE = "stats_date"
        private const val TD_STATS_PRODUCTS = "products_count"
        private const val TD_STATS_BRANDS = "brands_count"
        private const val TD_STATS_USERS = "users_count"
        private const val TD_STATS_SCANS = "scans_count"
        private const val TD_STATS_UPCS = "upcs_count"
        const val TD_BASE_URL = "base_url"
        const val TD_PTR_BG0_IMG_PATH = "ptr_bg0_img_path"
        const val TD_PTR_BG1_IMG_PATH = "ptr_bg1_img_path"
        const val TD_PTR_BG2_IMG_PATH = "ptr_bg2_img_path"
        const val TD_PTR_BG3_IMG_PATH = "ptr_bg3_img_path"
        const val TD_PTR_BG4_IMG_PATH = "ptr_bg4_img_path"
        const val TD_PTR_BG5_IMG_PATH = "ptr_bg5_img_path"
        const val TD_PTR_BG6_IMG_PATH = "ptr_bg6_img_path"
        const val TD_PTR_BG_HEX_CODE = "ptr_bg_hex_img_path"
        const val TD_PTR_DUDE_IMG_PATH = "ptr_dude_img_path"
        const val TD_PTR_GIRL_IMG_PATH = "ptr_girl_img_path"
        const val TD_PTR_DUDE_OVERLAY_IMG_PATH = "ptr_dude_overlay_img_path"
        const val TD_PTR_GIRL_OVERLAY_IMG_PATH = "ptr_girl_overlay_img_path"
        const val TD_PTR_CURRENT_THEME = "ptr_theme_name"
        const val USER_EMAIL_VERIFICATION_ID = "email_verification_id"
        private const val TD_PTR_IMAGE_HEIGHT = "ptr_image_height"
        const val TD_PTR_ANIM_IMG_PATH = "ptr_anim_img_path"
        const val TD_SCREEN_WIDTH_PX = "screen_width_px"
        const val TD_SCREEN_HEIGHT_PX = "screen_height_px"
        const val TD_HOME_PRODUCT_WIDTH_PX = "home_product_width_px"
        const val TD_HOME_BRANDS_WIDTH_PX = "home_brands_width_px"
        const val TD_HOME_BADGES_WIDTH_PX = "home_badges_width_px"
        const val TD_PRODUCT_CATEGORIES_WIDTH_PX = "home_product_categories_width_px"
        const val TD_PREMIUM_ITEM_WIDTH_PX = "home_premium_item_width_px"

        const val METHODOLOGY_URL = "methodology_url"
        const val TERMS_OF_SERVICE_URL = "terms_url"
        const val PRIVACY_POLICY_URL = "policy_url"
        const val FAQ_URL = "faq_url"
        const val MANIFESTOS_URL = "manifestos_url"
        const val BLOG_URL = "blog_url"
        const val GUEST_PRODUCT_VIEW_LIMIT = "guest_product_view_limit"
        const val DISCLOSURE_TEXT = "disclosure_text"
        const val ACTIVE_INGREDIENTS_TEXT = "active_ingredients_text"
        const val INACTIVE_INGREDIENTS_TEXT = "inactive_ingredients_text"
        const val TRACE_INGREDIENTS_TEXT = "trace_ingredients_text"
        const val SPONSORED_LABEL_TEXT = "sponsored_label_text"
        const val ONBOARDING_SLIDE_SHOW = "onboarding_slide_show"
        const val WELCOME_SCREEN = "welcome_screen"
        const val VERSION_CONTROL = "version_control"

        const val BLOCKER_MAP = "blocker_map"
        const val SORT_BLOCKER_ENABLED = "is_sort_blocker_enabled"
        const val ACCREDITATION_BLOCKER_ENABLED = "is_accreditation_blocker_enabled"
        const val DIRTY_METER_BLOCKER_ENABLED = "is_dirty_meter_blocker_enabled"
        const val CERTIFIERS_BLOCKER_ENABLED = "is_certifiers_blocker_enabled"
        const val CATEGORIES_BLOCKER_ENABLED = "is_categories_blocker_enabled"
        const val BRANDS_BLOCKER_ENABLED = "is_brands_blocker_enabled"
        const val USER_RATINGS_BLOCKER_ENABLED = "is_user_ratings_blocker_enabled"

        const val VIEWED_ONBOARDING_SLIDE = "viewed_onboarding_slide"
        const val ONE_TAP_DAY_LIMIT = "one_tap_day_limit"
        const val ANIMATIONS = "animations"
        const val PROMO_CODES = "promo_codes"
    }

    /**
     * The listener is passed straight to SharedPreferences. It fires for changes to any key in
     * this file, including keys written in bulk by `setRemoteConfigData`.
     */
    fun registerListener(listener: SharedPreferences.OnSharedPreferenceChangeListener) {
        prefs.registerOnSharedPreferenceChangeListener(listener)
    }

    /**
     * Uses a fresh editor to wipe every key in the file. Afterwards each getter returns its
     * default, for example 1000 for screen width and "default" for theme name.
     */
    fun clear() {
        val editor = prefs.edit()
        editor.clear().apply()
    }

    /**
     * Writes the five counts one by one, with an apply() per count. The stats date is not touched
     * here; `setLastRefreshedDate` sets it on its own.
     */
    fun putTdStatsIntoPrefs(tdStats: TdStats) {
        setProductsCount(tdStats.productsCount)
        setBrandsCount(tdStats.brandsCount)
        setUsersCount(tdStats.usersCount)
        setScansCount(tdStats.scansCount)
        setUpcsCount(tdStats.upcsCount)
    }

    /**
     * Builds a new TdStats from the stored counts. Any count never saved reads as 0.
     */
    fun getTdStatsFromPrefs(): TdStats {
        val tdStats = TdStats()
        tdStats.usersCount = getUsersCount()
        tdStats.brandsCount = getBrandsCount()
        tdStats.productsCount = getProductsCount()
        tdStats.scansCount = getScansCount()
        tdStats.upcsCount = getUpcsCount()
        return tdStats
    }

    fun getProductsCount(): Int = prefs.getInt(TD_STATS_PRODUCTS, 0)

    fun setProductsCount(count: Int) {
        editor.putInt(TD_STATS_PRODUCTS, count).apply()
    }

    fun getBrandsCount(): Int = prefs.getInt(TD_STATS_BRANDS, 0)

    fun setBrandsCount(count: Int) {
        editor.putInt(TD_STATS_BRANDS, count).apply()
    }

    fun getUsersCount(): Int = prefs.getInt(TD_STATS_USERS, 0)

    fun setUsersCount(count: Int) {
        editor.putInt(TD_STATS_USERS, count).apply()
    }

    fun getUpcsCount(): Int = prefs.getInt(TD_STATS_UPCS, 0)

    fun setUpcsCount(count: Int) {
        editor.putInt(TD_STATS_UPCS, count).apply()
    }

    fun getScansCount(): Int = prefs.getInt(TD_STATS_SCANS, 0)

    fun setScansCount(count: Int) {
        editor.putInt(TD_STATS_SCANS, count).apply()
    }

    fun getLastRefreshedDate(): Date {
        // With no stored date, the default of 0 millis yields the epoch Date, which sorts before
        // any real refresh time.
        val dateInMillis = prefs.getLong(TD_STATS_DATE, 0)
        return Date(dateInMillis)
    }

    fun setLastRefreshedDate(date: Date) {
        editor.putLong(TD_STATS_DATE, date.time).apply()
    }

    fun getBaseUrl(): TdUrl {
        // Defaults to the production link when no URL is stored. The elvis fallback covers a null
        // from getString, and the string is then resolved to a TdUrl by `TdUrlUtil.fromStringUrl`.
        val url = prefs.getString(TD_BASE_URL, TdUrl.PROD.link)
        return TdUrlUtil.fromStringUrl(url ?: TdUrl.PROD.link)
    }

    fun setBaseUrl(tdUrl: TdUrl) {
        editor.putString(TD_BASE_URL, tdUrl.link).apply()
    }

    fun getProductCategoriesLastUpdate(): Int {
        return prefs.getInt(TD_PRODUCT_CATEGORIES_LAST_UPDATE, 0)
    }

    fun setProductCategoriesLastUpdate(data: Int) {
        editor.putInt(TD_PRODUCT_CATEGORIES_LAST_UPDATE, data).apply()
    }

    /**
     * The pull-to-refresh image path getters from here on return null when nothing is stored.
     * Passing null to a matching setter removes the key, because SharedPreferences treats a null
     * putString as remove.
     */
    fun getTdPtrBg0ImgPath(): String? =
        prefs.getString(TD_PTR_BG0_IMG_PATH, null)

    fun setTdPtrBg0ImgPath(bg0ImgPath: String?) {
        editor.putString(TD_PTR_BG0_IMG_PATH, bg0ImgPath).apply()
    }

    fun getTdPtrBg1ImgPath(): String? =
        prefs.getString(TD_PTR_BG1_IMG_PATH, null)

    fun setTdPtrBg1ImgPath(bg1ImgPath: String?) {
        editor.putString(TD_PTR_BG1_IMG_PATH, bg1ImgPath).apply()
    }

    fun getTdPtrBg2ImgPath(): String? =
        prefs.getString(TD_PTR_BG2_IMG_PATH, null)

    fun setTdPtrBg2ImgPath(bg2ImgPath: String?) {
        editor.putString(TD_PTR_BG2_IMG_PATH, bg2ImgPath).apply()
    }

    fun getTdPtrBg3ImgPath(): String? =
        prefs.getString(TD_PTR_BG3_IMG_PATH, null)

    fun setTdPtrBg3ImgPath(bg3ImgPath: String?) {
        editor.putString(TD_PTR_BG3_IMG_PATH, bg3ImgPath).apply()
    }

    fun getTdPtrBg4ImgPath(): String? =
        prefs.getString(TD_PTR_BG4_IMG_PATH, null)

    fun setTdPtrBg4ImgPath(bg4ImgPath: String?) {
        editor.putString(TD_PTR_BG4_IMG_PATH, bg4ImgPath).apply()
    }

    fun getTdPtrBg5ImgPath(): String? =
        prefs.getString(TD_PTR_BG5_IMG_PATH, null)

    fun setTdPtrBg5ImgPath(bg5ImgPath: String?) {
        editor.putString(TD_PTR_BG5_IMG_PATH, bg5ImgPath).apply()
    }

    fun getTdPtrBg6ImgPath(): String? =
        prefs.getString(TD_PTR_BG6_IMG_PATH, null)

    fun setTdPtrBg6ImgPath(bg6ImgPath: String?) {
        editor.putString(TD_PTR_BG6_IMG_PATH, bg6ImgPath).apply()
    }

    fun getTdPtrDudeImgPath(): String? =
        prefs.getString(TD_PTR_DUDE_IMG_PATH, null)

    fun setTdPtrDudeImgPath(dudeImgPath: String?) {
        editor.putString(TD_PTR_DUDE_IMG_PATH, dudeImgPath).apply()
    }

    fun getTdPtrGirlImgPath(): String? =
        prefs.getString(TD_PTR_GIRL_IMG_PATH, null)

    fun setTdPtrGirlImgPath(girlImgPath: String?) {
        editor.putString(TD_PTR_GIRL_IMG_PATH, girlImgPath).apply()
    }

    fun getTdPtrDudeOverlayImgPath(): String? =
        prefs.getString(TD_PTR_DUDE_OVERLAY_IMG_PATH, null)

    fun setTdPtrDudeOverlayImgPath(dudeOverlayImgPath: String?) {
        editor.putString(TD_PTR_DUDE_OVERLAY_IMG_PATH, dudeOverlayImgPath).apply()
    }

    fun getTdPtrGirlOverlayImgPath(): String? =
        prefs.getString(TD_PTR_GIRL_OVERLAY_IMG_PATH, null)

    fun setTdPtrGirlOverlayImgPath(girlOverlayImgPath: String?) {
        editor.putString(TD_PTR_GIRL_OVERLAY_IMG_PATH, girlOverlayImgPath).apply()
    }

    /**
     * Unlike the path getters, an absent key yields the literal "#00000000" rather than null.
     */
    fun getBgHexCode(): String? =
        prefs.getString(TD_PTR_BG_HEX_CODE, "#00000000")

    fun setBgHexCode(hexCode: String?) {
        editor.putString(TD_PTR_BG_HEX_CODE, hexCode).apply()
    }

    fun getTdPtrAnimImgPath(): String? = prefs.getString(TD_PTR_ANIM_IMG_PATH, null)

    fun setTdPtrAnimImgPath(animPath: String?) {
        editor.putString(TD_PTR_ANIM_IMG_PATH, animPath).apply()
    }

    /**
     * The non-null default covers an absent key. A null can't be stored, since putString with null
     * removes the key, so the !! holds for values written through the setter.
     */
    fun getPtrCurrentThemeName(): String = prefs.getString(TD_PTR_CURRENT_THEME, "default")!!

    fun setPtrCurrentThemeName(themeName: String) {
        editor.putString(TD_PTR_CURRENT_THEME, themeName).apply()
    }


    fun setPTRHeight(height: Int) {
        editor.putInt(TD_PTR_IMAGE_HEIGHT, height).apply()
    }

    /**
     * Worked example: with no stored height and the default width of 1000, the result is (1000 *
     * .7121).toInt() = 712. With width 1080 it is 769.068, truncated to 769. Once `setPTRHeight`
     * runs, the stored value wins regardless of width.
     */
    fun getPTRImageHeight(): Int {
        // Without a stored height, derive one from the screen width
        val defaultPTRHeight = (getScreenWidthPx() * .7121).toInt()
        return prefs.getInt(TD_PTR_IMAGE_HEIGHT, defaultPTRHeight)
    }

    /**
     * Returns 1 when no id has been stored.
     */
    fun getUserEmailVerificationId(): Long = prefs.getLong(USER_EMAIL_VERIFICATION_ID, 1L)

    fun setUserEmailVerificationId(id: Long) {
        editor.putLong(USER_EMAIL_VERIFICATION_ID, id).apply()
    }

    /**
     * Defaults to 1000 when unset, and that fallback also feeds the derived PTR height.
     */
    fun getScreenWidthPx(): Int = prefs.getInt(TD_SCREEN_WIDTH_PX, 1000)
    /** Kotlin callers read it as a property as well. */
    val screenWidthPx: Int @JvmName("screenWidthPx") get() = getScreenWidthPx()

    /**
     * Order matters: the width is applied first, so each helper below reads the new value through
     * getScreenWidthPx(). Each helper then stores one category's image width derived from it. The
     * shared editor field is passed in, which the helpers' own `editor` parameter shadows.
     */
    fun setScreenWidthPx(screenWidthPx: Int) {
        editor.putInt(TD_SCREEN_WIDTH_PX, screenWidthPx).apply()
        setHomeProductWidth(editor)
        setHomeBrandsWidth(editor)
        setHomeBadgesWidth(editor)
        setProductCategoriesWidth(editor)
        setPremiumItemsWidth(editor)
    }

    /**
     * Returns 0 until a height has been stored.
     */
    fun getScreenHeightPx(): Int = prefs.getInt(TD_SCREEN_HEIGHT_PX, 0)
    fun setScreenHeightPx(screenHeightPx: Int) {
        editor.putInt(TD_SCREEN_HEIGHT_PX, screenHeightPx).apply()
    }


    /**
     * Asks ImageSizeDivisor for the Products width at the current stored screen width and stores
     * the result. The next four helpers do the same for their own category and key.
     */
    private fun setHomeProductWidth(editor: SharedPreferences.Editor) {
        val width: Int =
            ImageSizeDivisor.getImageWidth(getScreenWidthPx(), ImageSizeDivisor.Category.Products)
        editor.putInt(TD_HOME_PRODUCT_WIDTH_PX, width).apply()
    }

    /**
     * These width getters return 0 until `setScreenWidthPx` has run at least once.
     */
    fun getHomeProductWidth(): Int = prefs.getInt(TD_HOME_PRODUCT_WIDTH_PX, 0)

    private fun setHomeBrandsWidth(editor: SharedPreferences.Editor) {
        val width: Int =
            ImageSizeDivisor.getImageWidth(getScreenWidthPx(), ImageSizeDivisor.Category.Brands)
        editor.putInt(TD_HOME_BRANDS_WIDTH_PX, width).apply()
    }

    fun getHomeBrandsWidth(): Int = prefs.getInt(TD_HOME_BRANDS_WIDTH_PX, 0)

    private fun setHomeBadgesWidth(editor: SharedPreferences.Editor) {
        val width: Int =
            ImageSizeDivisor.getImageWidth(getScreenWidthPx(), ImageSizeDivisor.Category.Badges)
        editor.putInt(TD_HOME_BADGES_WIDTH_PX, width).apply()
    }

    fun getHomeBadgesWidth(): Int = prefs.getInt(TD_HOME_BADGES_WIDTH_PX, 0)

    private fun setProductCategoriesWidth(editor: SharedPreferences.Editor) {
        val width: Int =
            ImageSizeDivisor.getImageWidth(
                getScreenWidthPx(),
                ImageSizeDivisor.Category.ProductCategories
            )
        editor.putInt(TD_PRODUCT_CATEGORIES_WIDTH_PX, width).apply()
    }

    fun getProductCategoriesWidth(): Int = prefs.getInt(TD_PRODUCT_CATEGORIES_WIDTH_PX, 0)

    private fun setPremiumItemsWidth(editor: SharedPreferences.Editor) {
        val width: Int =
            ImageSizeDivisor.getImageWidth(getScreenWidthPx(), ImageSizeDivisor.Category.PremiumItem)
        editor.putInt(TD_PREMIUM_ITEM_WIDTH_PX, width).apply()
    }

    fun getPremiumItemsWidth(): Int = prefs.getInt(TD_PREMIUM_ITEM_WIDTH_PX, 0)

    /**
     * Every entry is queued on the shared editor and committed by one apply(). Keys are written
     * verbatim into the same file as all other settings, so a map key equal to one of the
     * constants above replaces that setting. Keys that `getRemoteConfigData` doesn't list are
     * stored but never read back by it.
     */
    fun setRemoteConfigData(remoteConfigData: Map<String, String>) {
        remoteConfigData.forEach { (key, value) ->
            editor.putString(key, value)
        }
        editor.apply()
    }

    /** Kotlin callers read it as a property as well. */
    val remoteConfigData: Map<String, String> @JvmName("remoteConfigData") get() = getRemoteConfigData()

    /**
     * Returns a new map with exactly fifteen fixed keys, whatever was saved. A missing value
     * becomes an empty string, except the guest product view limit, which defaults to the string
     * "5"; callers parse that number themselves.
     */
    fun getRemoteConfigData(): Map<String, String> {
        val data: MutableMap<String, String> = mutableMapOf()
        data[METHODOLOGY_URL] = prefs.getString(METHODOLOGY_URL, "") ?: ""
        data[TERMS_OF_SERVICE_URL] = prefs.getString(TERMS_OF_SERVICE_URL, "") ?: ""
        data[PRIVACY_POLICY_URL] = prefs.getString(PRIVACY_POLICY_URL, "") ?: ""
        data[FAQ_URL] = prefs.getString(FAQ_URL, "") ?: ""
        data[MANIFESTOS_URL] = prefs.getString(MANIFESTOS_URL, "") ?: ""
        data[BLOG_URL] = prefs.getString(BLOG_URL, "") ?: ""
        data[GUEST_PRODUCT_VIEW_LIMIT] = prefs.getString(GUEST_PRODUCT_VIEW_LIMIT, "5") ?: ""
        data[DISCLOSURE_TEXT] =
            prefs.getString(DISCLOSURE_TEXT, "") ?: ""
        data[ACTIVE_INGREDIENTS_TEXT] =
            prefs.getString(ACTIVE_INGREDIENTS_TEXT, "") ?: ""
        data[INACTIVE_INGREDIENTS_TEXT] =
            prefs.getString(INACTIVE_INGREDIENTS_TEXT, "") ?: ""
        data[TRACE_INGREDIENTS_TEXT] =
            prefs.getString(TRACE_INGREDIENTS_TEXT, "") ?: ""
        data[SPONSORED_LABEL_TEXT] =
            prefs.getString(SPONSORED_LABEL_TEXT, "") ?: ""
        data[ONBOARDING_SLIDE_SHOW] =
            prefs.getString(ONBOARDING_SLIDE_SHOW, "") ?: ""
        data[WELCOME_SCREEN] =
            prefs.getString(WELCOME_SCREEN, "") ?: ""
        data[VERSION_CONTROL] = prefs.getString(VERSION_CONTROL, "") ?: ""
        return data
    }

    /**
     * Serializes the whole map as one JSON string under BLOCKER_MAP, replacing any earlier map
     * rather than merging with it.
     */
    fun saveBlockerData(blockerData: Map<String, String>) {
        val gson = Gson()
        val blockerMapString = gson.toJson(blockerData)
        editor.putString(TdPrefs.BLOCKER_MAP, blockerMapString)
        editor.apply()
    }

    /**
     * When nothing has been saved, a built-in JSON object with the keys description,
     * promotion_text and CTA_text is used. The anonymous TypeToken keeps the Map<String, String>
     * generic type for Gson. Malformed stored JSON makes Gson throw rather than return an empty
     * map.
     */
    fun getRemoteBlockerData(): Map<String, String> {
        val gson = Gson()
        val blockerMapString = prefs.getString(
            TdPrefs.BLOCKER_MAP,
            "{\"description\":\"Track over 80,000 allergens and ingredients to avoid.\",\"promotion_text\":\"Free Trial for 7 days\",\"CTA_text\":\"FREE TRIAL\"}"
        ) ?: "{\"description\":\"Track over 80,000 allergens and ingredients to avoid.\",\"promotion_text\":\"Free Trial for 7 days\",\"CTA_text\":\"FREE TRIAL\"}"
        return gson.fromJson(blockerMapString, object : TypeToken<Map<String, String>>() {}.type)
    }

    fun setSortBlockerEnabled(enabled: Boolean) {
        editor.putBoolean(TdPrefs.SORT_BLOCKER_ENABLED, enabled).apply()
    }

    /**
     * All seven blocker flags read as false until explicitly set.
     */
    fun isSortBlockerEnabled(): Boolean = prefs.getBoolean(TdPrefs.SORT_BLOCKER_ENABLED, false)

    fun setAccreditationBlockerEnabled(enabled: Boolean) {
        editor.putBoolean(TdPrefs.ACCREDITATION_BLOCKER_ENABLED, enabled).apply()
    }

    fun isAccreditationBlockerEnabled(): Boolean =
        prefs.getBoolean(TdPrefs.ACCREDITATION_BLOCKER_ENABLED, false)

    fun setDirtyMeterBlockerEnabled(enabled: Boolean) {
        editor.putBoolean(TdPrefs.DIRTY_METER_BLOCKER_ENABLED, enabled).apply()
    }

    fun isDirtyMeterBlockerEnabled(): Boolean =
        prefs.getBoolean(TdPrefs.DIRTY_METER_BLOCKER_ENABLED, false)

    fun setCertifiersBlockerEnabled(enabled: Boolean) {
        editor.putBoolean(TdPrefs.CERTIFIERS_BLOCKER_ENABLED, enabled).apply()
    }

    fun isCertifiersBlockerEnabled(): Boolean =
        prefs.getBoolean(TdPrefs.CERTIFIERS_BLOCKER_ENABLED, false)

    fun setCategoriesBlockerEnabled(enabled: Boolean) {
        editor.putBoolean(TdPrefs.CATEGORIES_BLOCKER_ENABLED, enabled).apply()
    }

    fun isCategoriesBlockerEnabled(): Boolean =
        prefs.getBoolean(TdPrefs.CATEGORIES_BLOCKER_ENABLED, false)

    fun setBrandsBlockerEnabled(enabled: Boolean) {
        editor.putBoolean(TdPrefs.BRANDS_BLOCKER_ENABLED, enabled).apply()
    }

    fun isBrandsBlockerEnabled(): Boolean =
        prefs.getBoolean(TdPrefs.BRANDS_BLOCKER_ENABLED, false)

    fun setUserRatingsBlockerEnabled(enabled: Boolean) {
        editor.putBoolean(TdPrefs.USER_RATINGS_BLOCKER_ENABLED, enabled).apply()
    }

    fun isUserRatingsBlockerEnabled(): Boolean =
        prefs.getBoolean(TdPrefs.USER_RATINGS_BLOCKER_ENABLED, false)

    /**
     * Stored as a string set, so the returned list follows the set's iteration order, not the
     * order the ids were saved in. Returns an empty list when nothing is stored, and a non-numeric
     * entry would make toInt() throw.
     */
    fun getViewedSlideShowIds(): List<Int> {
        val viewedIds = mutableListOf<Int>()
        val viewedIdSet = prefs.getStringSet(VIEWED_ONBOARDING_SLIDE, null)
        viewedIdSet?.forEach {
            viewedIds.add(it.toInt())
        }
        return viewedIds
    }

    /**
     * An empty list is ignored, so the stored ids stay as they were and cannot be cleared here. A
     * non-empty list replaces the whole set, and duplicates collapse: [3, 3, 5] is stored as {"3",
     * "5"}.
     */
    fun setViewedSlideShowIds(viewedSlideShowIds: List<Int>) {
        if (viewedSlideShowIds.isNotEmpty()) {
            val ids = mutableSetOf<String>()
            for (id in viewedSlideShowIds) {
                ids.add(id.toString())
            }
            editor.putStringSet(VIEWED_ONBOARDING_SLIDE, ids).apply()
        }
    }

    /**
     * Stores the caller's day-of-year value as given; nothing here checks its range.
     */
    fun setOneTapDayLimit(dayOfTheYear: Int) {
        editor.putInt(TdPrefs.ONE_TAP_DAY_LIMIT, dayOfTheYear).apply()
    }

    /**
     * Returns -1 when no day has ever been stored.
     */
    fun getOneTapDayLimit(): Int {
        return prefs.getInt(TdPrefs.ONE_TAP_DAY_LIMIT, -1)
    }

    /**
     * Stores the raw JSON text unparsed, so invalid JSON is only noticed when `getAnimations`
     * reads it.
     */
    fun setAnimations(animations: String) {
        editor.putString(TdPrefs.ANIMATIONS, animations).apply()
    }

    /**
     * Both an absent key and an empty stored string return null. Any other value is parsed by Gson
     * into LottieAnimationResponse, which throws if the text is not valid JSON.
     */
    fun getAnimations(): LottieAnimationResponse? {
        val animations = prefs.getString(TdPrefs.ANIMATIONS, "") ?: ""
        if (animations.isEmpty()) {
            return null
        }
        return Gson().fromJson(animations, LottieAnimationResponse::class.java)
    }

    /**
     * Keeps the raw JSON text as given; it is parsed only on read, by `getPromoCodes`.
     */
    fun setPromoCodes(promoCodes: String) {
        editor.putString(TdPrefs.PROMO_CODES, promoCodes).apply()
    }

    /**
     * Starts from an empty HashMap and returns it when no text is stored. Otherwise the JSON
     * object is parsed into a new map keyed by its property names, with the TypeToken preserving
     * the generic types.
     */
    fun getPromoCodes(): HashMap<String, PromoCode> {
        val promoCodes = prefs.getString(TdPrefs.PROMO_CODES, "") ?: ""
        var hashMap: HashMap<String, PromoCode> = HashMap()
        if (promoCodes.isNotEmpty()) {
            hashMap =
                Gson().fromJson(promoCodes, object : TypeToken<HashMap<String, PromoCode>>() {}.type)
        }
        return hashMap
    }

}
