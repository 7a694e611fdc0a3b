/*
 * Caches the signed-in user's profile as a single row of the Users table, built from a
 * UserResponse and rebuilt into one by fromCursor. Scalar fields map to their own columns, while
 * mail chimp lists, badges and user attributes are stored as Gson JSON text. insertUser replaces
 * the whole row. The update methods change single columns of the row whose _id matches a given
 * user id through USER_ID_SELECTION. getUserFromDB exposes the row as an Observable that re-emits
 * after writes made through the same BriteDatabase, and it relies on the table never holding more
 * than one row.
 */
package com.evderia.thinkdirtyapp.model.db.user

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase.CONFLICT_IGNORE
import android.database.sqlite.SQLiteDatabase.CONFLICT_REPLACE
import android.provider.BaseColumns

import androidx.sqlite.db.SupportSQLiteDatabase

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.squareup.sqlbrite3.BriteDatabase
import com.evderia.thinkdirtyapp.model.db.DBBase
import com.evderia.thinkdirtyapp.model.db.Db.addToCvIfNotNull
import com.evderia.thinkdirtyapp.model.db.Db.getBool
import com.evderia.thinkdirtyapp.model.db.Db.getLong
import com.evderia.thinkdirtyapp.model.db.Db.getNonNullInt
import com.evderia.thinkdirtyapp.model.db.Db.getString
import com.evderia.thinkdirtyapp.model.rest.badge.BadgeResponse
import com.evderia.thinkdirtyapp.model.rest.users.UserResponse
import com.evderia.thinkdirtyapp.model.rest.users.mail_chimp.MailChimpList
import com.evderia.thinkdirtyapp.model.rest.users.userAttributes.UserAttributes
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DBUsers @Inject constructor(
    db: BriteDatabase,
    gson: Gson,
    userPrefs: UserPrefs
) : DBBase(db, gson, userPrefs) {


    /**
     * Passing null as the where clause matches every row, so the whole cached user is removed.
     */
    fun deleteAll() {
        db.delete(TABLE, null)
    }

    /**
     * Writing a user always starts with deleteAll, so the table keeps at most one row, which is
     * what getUserFromDB's mapToOne can handle. The delete and the insert are separate statements,
     * so observers requery in between. That empty result emits nothing through mapToOne, so
     * observers see only the new user.
     */
    fun insertUser(tdUserResponse: UserResponse) {
        deleteAll()
        val id = db.insert(TABLE, CONFLICT_IGNORE, toCVs(tdUserResponse))
        // insert returns -1 when no row was written, since CONFLICT_IGNORE skips a conflicting row
        // instead of failing. The same values are then written over the row whose _id equals the
        // response id.
        if (id == -1L) {
            db.update(TABLE, CONFLICT_REPLACE, toCVs(tdUserResponse), USER_ID_SELECTION, tdUserResponse.id.toString())
        }
    }

    /**
     * Changes only like_count of the row whose _id is userId. For userId 42 the where clause is
     * "Users._id = ?" with the argument "42". If no row has that id, nothing changes.
     */
    fun updateLikesCount(likesCount: Int, userId: Long) {
        db.update(TABLE, CONFLICT_REPLACE, likesCountToCVs(likesCount), USER_ID_SELECTION, userId.toString())
    }

    /**
     * Same pattern as updateLikesCount, touching only list_count of the matching row.
     */
    fun updateListCount(listCount: Int, userId: Long) {
        db.update(TABLE, CONFLICT_REPLACE, listsCountToCVs(listCount), USER_ID_SELECTION, userId.toString())
    }

    /**
     * Overwrites only the user_attributes JSON of the matching row and leaves every other column
     * as it was.
     */
    fun saveUserAttributes(attributes: UserAttributes, userId: Long) {
        db.update(TABLE, CONFLICT_REPLACE, toCVs(attributes), USER_ID_SELECTION, userId.toString())
    }


    /**
     * The values hold just like_count, which is why the update above leaves the rest of the row
     * alone.
     */
    private fun likesCountToCVs(likesCount: Int): ContentValues {
        return ContentValues().apply {
            addToCvIfNotNull(Col.LIKE_COUNT, likesCount)
        }
    }

    private fun listsCountToCVs(listsCount: Int): ContentValues {
        return ContentValues().apply {
            addToCvIfNotNull(Col.LIST_COUNT, listsCount)
        }
    }


    /**
     * Maps each UserResponse field to its column. The mail chimp lists, badges and user attributes
     * become JSON text here, and fromCursor parses them back with matching TypeTokens, so a change
     * on either side needs the other. Gson turns a null value into the text "null", which parses
     * back to null.
     */
    private fun toCVs(userResponse: UserResponse): ContentValues {
        return ContentValues().apply {
            // The response id becomes the row's _id, which USER_ID_SELECTION matches in the update
            // methods.
            addToCvIfNotNull(BaseColumns._ID, userResponse.id)
            addToCvIfNotNull(Col.USERNAME, userResponse.username)
            addToCvIfNotNull(Col.EMAIL, userResponse.email)
            addToCvIfNotNull(Col.FIRSTNAME, userResponse.firstName)
            addToCvIfNotNull(Col.LASTNAME, userResponse.lastName)
            addToCvIfNotNull(Col.PHONE, userResponse.phone)
            addToCvIfNotNull(Col.PIC, userResponse.pic)
            addToCvIfNotNull(Col.BIO, userResponse.bio)
            addToCvIfNotNull(Col.SEX, userResponse.sex)
            addToCvIfNotNull(Col.SUBMISSIONS_COUNT, userResponse.submissionsCount)
            addToCvIfNotNull(Col.SCANS_COUNT, userResponse.scansCount)
            addToCvIfNotNull(Col.PRODUCT_VIEWS_COUNT, userResponse.productViewsCount)
            addToCvIfNotNull(Col.DATE_OF_BIRTH, userResponse.dateOfBirth)
            addToCvIfNotNull(Col.LOCATION, userResponse.location)
            addToCvIfNotNull(Col.EMAIL_VERIFIED, userResponse.emailVerified)
            addToCvIfNotNull(Col.ONBOARDING_STATUS, userResponse.onBoardingStatus)
            addToCvIfNotNull(Col.LIST_COUNT, userResponse.listCount)
            addToCvIfNotNull(Col.PIC_URL, userResponse.picUrl)
            addToCvIfNotNull(Col.LIKE_COUNT, userResponse.likeCount)
            addToCvIfNotNull(Col.TOKEN, userResponse.authToken)
            addToCvIfNotNull(Col.REVIEWS_COUNT, userResponse.reviewsCount)
            addToCvIfNotNull(
                Col.CAN_UNLOCK_LOCKED_CATEGORIES,
                userResponse.canUnlockLockedCategories
            )
            addToCvIfNotNull(Col.UNREAD_NOTIFICATIONS_COUNT, userResponse.unreadNotificationsCount)
            addToCvIfNotNull(Col.USEFUL_REVIEW_FEEDBACKS_COUNT, userResponse.usefulReviewFeedbacksCount)
            addToCvIfNotNull(Col.MAIL_CHIMP_LISTS, gson.toJson(userResponse.mailChimpLists))
            addToCvIfNotNull(Col.EARNED_BADGES, gson.toJson(userResponse.badges))
            addToCvIfNotNull(Col.USER_ATTRIBUTES, gson.toJson(userResponse.userAttributes))
            addToCvIfNotNull(
                Col.INGREDIENT_PREFERENCES_COUNT,
                userResponse.ingredientPreferencesCount
            )
        }
    }

    /**
     * Holds only user_attributes, so saveUserAttributes rewrites that one column.
     */
    private fun toCVs(attributes: UserAttributes): ContentValues {
        return ContentValues().apply {
            addToCvIfNotNull(Col.USER_ATTRIBUTES, gson.toJson(attributes))
        }
    }

    /**
     * Reads the current cursor row back into a UserResponse, column by column, with the same names
     * toCVs writes. Gson returns null when the stored JSON string is null or is the text "null".
     */
    private fun fromCursor(cursor: Cursor): UserResponse {
        val id = getLong(cursor, BaseColumns._ID)
        val username = getString(cursor, Col.USERNAME)
        val email = getString(cursor, Col.EMAIL)
        val firstName = getString(cursor, Col.FIRSTNAME)
        val lastName = getString(cursor, Col.LASTNAME)
        val phone = getString(cursor, Col.PHONE)
        val pic = getString(cursor, Col.PIC)
        val bio = getString(cursor, Col.BIO)
        val sex = getString(cursor, Col.SEX)
        val submissionsCount = getNonNullInt(cursor, Col.SUBMISSIONS_COUNT)
        val scansCount = getNonNullInt(cursor, Col.SCANS_COUNT)
        val productViewsCount = getNonNullInt(cursor, Col.PRODUCT_VIEWS_COUNT)
        val dateOfBirth = getString(cursor, Col.DATE_OF_BIRTH)
        val location = getString(cursor, Col.LOCATION)
        val emailVerified = getBool(cursor, Col.EMAIL_VERIFIED)
        val onboardingStatus = getString(cursor, Col.ONBOARDING_STATUS)
        val listCount = getNonNullInt(cursor, Col.LIST_COUNT)
        val picUrl = getString(cursor, Col.PIC_URL)
        val likeCount = getNonNullInt(cursor, Col.LIKE_COUNT)
        val token = getString(cursor, Col.TOKEN)
        val reviewsCount = getNonNullInt(cursor, Col.REVIEWS_COUNT)
        val usefulReviewFeedbacksCount = getNonNullInt(cursor, Col.USEFUL_REVIEW_FEEDBACKS_COUNT)
        val canUnlockLockedCategories = getBool(cursor, Col.CAN_UNLOCK_LOCKED_CATEGORIES)

        val unreadNotificationsCount = getNonNullInt(cursor, Col.UNREAD_NOTIFICATIONS_COUNT)
        val ingredientPreferencesCount = getNonNullInt(cursor, Col.INGREDIENT_PREFERENCES_COUNT)

        // The anonymous TypeToken subclass keeps the generic List<MailChimpList> type at run time,
        // so Gson builds MailChimpList items rather than plain maps.
        val mailChimpLists = gson.fromJson<List<MailChimpList>>(
            getString(cursor, Col.MAIL_CHIMP_LISTS), object : TypeToken<List<MailChimpList>>() {

            }.type
        )

        // A null badges column yields null here, and the constructor call below turns that into an
        // empty list.
        val badges: List<BadgeResponse>? = gson.fromJson(
            getString(cursor, Col.EARNED_BADGES), object : TypeToken<List<BadgeResponse>>() {

            }.type
        )

        val userAttributes: UserAttributes = gson.fromJson(
            getString(cursor, Col.USER_ATTRIBUTES), object : TypeToken<UserAttributes>() {

            }.type
        )

        // Only badges gets a fallback; mailChimpLists is passed on as parsed.
        return UserResponse(
            id = id, username = username, email = email

            , firstName = firstName, lastName = lastName, phone = phone, pic = pic,

            bio = bio, sex = sex, submissionsCount = submissionsCount, scansCount = scansCount,

            productViewsCount = productViewsCount, dateOfBirth = dateOfBirth, location = location,

            emailVerified = emailVerified, onBoardingStatus = onboardingStatus,

            listCount = listCount, badges = badges ?: ArrayList(), picUrl = picUrl, likeCount = likeCount, authToken = token,

            reviewsCount = reviewsCount, usefulReviewFeedbacksCount = usefulReviewFeedbacksCount,
            mailChimpLists = mailChimpLists, canUnlockLockedCategories = canUnlockLockedCategories,

            unreadNotificationsCount = unreadNotificationsCount, userAttributes = userAttributes,
            ingredientPreferencesCount = ingredientPreferencesCount
        )
    }

    /**
     * Emits the cached user on subscription and again after each insert, update or delete on Users
     * made through this BriteDatabase. The query runs on the io scheduler and results come on the
     * main thread. With no row nothing is emitted, and more than one row would be an error from
     * mapToOne.
     */
    fun getUserFromDB(): Observable<UserResponse> {
        return db.createQuery(
            TABLE,
            "SELECT * FROM $TABLE"

        )
            .mapToOne(this::fromCursor)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    }

    /**
     * Column names of the Users table. The row key itself is BaseColumns._ID.
     */
    interface Col : BaseColumns {
        companion object {
            const val USERNAME = "username"

            const val EMAIL = "email"
            const val FIRSTNAME = "first_name"
            const val LASTNAME = "last_name"
            const val PHONE = "phone"
            const val PIC = "pic"
            const val BIO = "bio"
            const val SEX = "sex"
            const val SUBMISSIONS_COUNT = "submissions"
            const val SCANS_COUNT = "scans_count"
            const val PRODUCT_VIEWS_COUNT = "product_views_count"
            const val DATE_OF_BIRTH = "date_of_birth"
            const val LOCATION = "location"

            const val EMAIL_VERIFIED = "email_verified"
            const val ONBOARDING_STATUS = "onboarding_status"
            const val LIST_COUNT = "list_count"

            const val EARNED_BADGES = "earned_badges"
            const val PIC_URL = "pic_url"
            const val LIKE_COUNT = "like_count"
            const val TOKEN = "token"
            const val REVIEWS_COUNT = "reviews_count"
            const val USEFUL_REVIEW_FEEDBACKS_COUNT = "useful_review_feedbacks_count"

            const val MAIL_CHIMP_LISTS = "mailchimp_lists"

            const val CAN_UNLOCK_LOCKED_CATEGORIES = "can_unlock_locked_categories"
            const val CAN_UNLOCK_LOCKED_HOME_SCREEN_SECTIONS =
                "can_unlock_locked_home_screen_sections"
            const val CAN_UNLOCK_LOCKED_SEARCH_BY_INGREDIENTS = "can_search_by_ingredients"
            const val CAN_ADD_PRODUCT_EXPIRY = "can_add_product_expiry"

            const val UNREAD_NOTIFICATIONS_COUNT = "unread_notifications_count"

            const val USER_ATTRIBUTES = "user_attributes"

            const val INGREDIENT_PREFERENCES_COUNT = "ingredient_preferences_count"
        }
    }

    companion object {
        const val TABLE = "Users"
        /**
         * Qualified selection on the _id column with one bind argument. Callers pass the user id
         * in its text form.
         */
        const val USER_ID_SELECTION = "$TABLE." + BaseColumns._ID + " = ?"
        /**
         * _id is INTEGER PRIMARY KEY ON CONFLICT REPLACE, so a plain insert with a repeated id
         * replaces the old row. An insert that names its own conflict algorithm, such as
         * insertUser's CONFLICT_IGNORE, uses that algorithm instead. IF NOT EXISTS makes onCreate
         * do nothing when the table is already there.
         */
        private const val CREATE_TABLE = "CREATE TABLE IF NOT EXISTS $TABLE (\n" +

                "    ${BaseColumns._ID} INTEGER PRIMARY KEY ON CONFLICT REPLACE,\n" +
                "    ${Col.USERNAME} TEXT,\n" +
                "    ${Col.EMAIL} TEXT,\n" +
                "    ${Col.FIRSTNAME} TEXT,\n" +
                "    ${Col.LASTNAME} TEXT,\n" +
                "    ${Col.PHONE} TEXT,\n" +
                "    ${Col.PIC} TEXT,\n" +
                "    ${Col.BIO} TEXT,\n" +
                "    ${Col.SEX} TEXT,\n" +
                "    ${Col.SUBMISSIONS_COUNT} INTEGER,\n" +
                "    ${Col.SCANS_COUNT} INTEGER,\n" +
                "    ${Col.PRODUCT_VIEWS_COUNT} INTEGER,\n" +
                "    ${Col.INGREDIENT_PREFERENCES_COUNT} INTEGER,\n" +
                "    ${Col.DATE_OF_BIRTH} TEXT,\n" +
                "    ${Col.LOCATION} TEXT,\n" +

                "    ${Col.EMAIL_VERIFIED} BOOLEAN,\n" +
                "    ${Col.ONBOARDING_STATUS} TEXT,\n" +

                "    ${Col.LIST_COUNT} Integer,\n" +

                "    ${Col.EARNED_BADGES} TEXT,\n" +
                "    ${Col.PIC_URL} TEXT,\n" +
                "    ${Col.LIKE_COUNT} TEXT,\n" +
                "    ${Col.TOKEN} TEXT,\n" +

                "    ${Col.REVIEWS_COUNT} INTEGER,\n" +
                "    ${Col.USEFUL_REVIEW_FEEDBACKS_COUNT} INTEGER,\n" +

                "    ${Col.MAIL_CHIMP_LISTS} TEXT,\n" +

                "    ${Col.CAN_UNLOCK_LOCKED_CATEGORIES} BOOLEAN,\n" +
                "    ${Col.CAN_UNLOCK_LOCKED_HOME_SCREEN_SECTIONS} BOOLEAN,\n" +
                "    ${Col.CAN_UNLOCK_LOCKED_SEARCH_BY_INGREDIENTS} BOOLEAN,\n" +
                "    ${Col.CAN_ADD_PRODUCT_EXPIRY} BOOLEAN,\n" +

                "    ${Col.UNREAD_NOTIFICATIONS_COUNT} INTEGER,\n" +

                "    ${Col.USER_ATTRIBUTES} TEXT\n" +

                "    );"


        fun onCreate(db: SupportSQLiteDatabase) {
            db.execSQL(CREATE_TABLE)
        }


        /**
         * Drops the table and the cached user with it, and does not recreate it. onCreate has to
         * run afterwards before any method here can use the table.
         */
        fun onUpgrade(db: SupportSQLiteDatabase) {
            db.execSQL("DROP TABLE IF EXISTS $TABLE")
        }
    }
}
