/*
 * Keeps one row per feature status type in a SQLite table and serves the rows as reactive queries.
 * onCreate creates the table and seeds a row for each of the two types. toCVs derives each row's
 * _id from its type, so the type acts as the key. save inserts a status, or updates it when that
 * id already exists, and saveOnBoardingProgress rewrites only the progress of the UserAttributes
 * row; progress is stored as JSON and decoded again in fromCursor.
 */
package com.evderia.thinkdirtyapp.model.db.feature_status

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase.CONFLICT_IGNORE
import android.database.sqlite.SQLiteDatabase.CONFLICT_REPLACE
import android.provider.BaseColumns

import androidx.sqlite.db.SupportSQLiteDatabase

import com.google.gson.Gson
import com.squareup.sqlbrite3.BriteDatabase
import com.evderia.thinkdirtyapp.model.db.DBBase
import com.evderia.thinkdirtyapp.model.db.Db.addToCvIfNotNull
import com.evderia.thinkdirtyapp.model.db.Db.getString
import com.evderia.thinkdirtyapp.model.view.feature_status.FeatureStatus
import com.evderia.thinkdirtyapp.model.view.feature_status.StatusProgress
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class DBFeatureStatus @Inject constructor(db: BriteDatabase, gson: Gson, userPrefs: UserPrefs): DBBase(db, gson, userPrefs) {
    interface Col: BaseColumns {
        companion object {
            /**
             * toCVs sets this from the feature type (1 or 2) on every write, which is what makes a
             * second insert of the same type conflict in save.
             */
            const val ID = "_id"
            const val FEATURE_TYPE = "feature_type"// see FeatureStatus.FeatureStatusType
            const val TITLE = "title"// display title
            const val BODY = "body"// description for user
            const val PROGRESS = "progress"// StatusProgress as JSON
            const val REMIND_TEXT = "remind_text"// Remind me later
            const val EDIT_TEXT = "edit_text"// text of the edit button
        }
    }
    companion object {
        const val TABLE = "FeatureStatus"
        /**
         * Matches rows by the type string that toCVs writes with toString(), the same text
         * fromCursor parses with valueOf.
         */
        private const val FEATURE_SELECTION = "${TABLE}.${Col.FEATURE_TYPE} = ?"
        private const val CREATE_TABLE = "CREATE TABLE $TABLE (" + "\n" +
                "    ${Col.ID} INTEGER PRIMARY KEY," + "\n" +
                "    ${Col.FEATURE_TYPE} TEXT," + "\n" +
                "    ${Col.TITLE} TEXT," + "\n" +
                "    ${Col.BODY} TEXT," + "\n" +
                "    ${Col.PROGRESS} TEXT," + "\n" +
                "    ${Col.REMIND_TEXT} TEXT," + "\n" +
                "    ${Col.EDIT_TEXT} TEXT" + "\n" +
                ");"
        fun onCreate(db: SupportSQLiteDatabase) {
            db.execSQL(CREATE_TABLE)
            // CONFLICT_REPLACE lets these seed rows overwrite any row that already holds id 1 or
            // 2. Progress is null here, so the column stores the JSON text "null".
            db.insert(TABLE, CONFLICT_REPLACE, toCVs(FeatureStatus(
                FeatureStatus.FeatureStatusType.UserAttributes,
                "Your customized experience is here!🎉",
                "Tell us a bit about you. This will help us suggest product recommendations that " +
                        "are specific for your profile.",
                null, "Remind Me Later", "Customize"
            )))
            db.insert(TABLE, CONFLICT_REPLACE, toCVs(FeatureStatus(
                FeatureStatus.FeatureStatusType.IngredientPreferences,
                "Your ingredient alerts are almost ready 💁‍♀️",
                "Please complete your ingredient preferences so we can display your product " +
                        "ingredient alerts.",
                null, "Remind Me Later", "Edit Preferences"
            )))
        }
        fun onUpgrade(db: SupportSQLiteDatabase) {
            db.execSQL("DROP TABLE IF EXISTS $TABLE")
        }
        private fun toCVs(featureStatus: FeatureStatus): ContentValues {
            val cvs = ContentValues()
            // The when has no else branch, so it must list every FeatureStatusType; a new type
            // needs its own fixed id here.
            addToCvIfNotNull(cvs, Col.ID, when (featureStatus.featureStatusType) {
                FeatureStatus.FeatureStatusType.UserAttributes -> 1
                FeatureStatus.FeatureStatusType.IngredientPreferences -> 2
            })
            addToCvIfNotNull(cvs, Col.FEATURE_TYPE, featureStatus.featureStatusType.toString())
            // Null text fields are left out of the values, so when save falls back to an update,
            // the existing column keeps its old text instead of being cleared.
            if (featureStatus.title != null) addToCvIfNotNull(cvs, Col.TITLE, featureStatus.title)
            if (featureStatus.body != null) addToCvIfNotNull(cvs, Col.BODY, featureStatus.body)
            if (featureStatus.remindText != null) addToCvIfNotNull(cvs, Col.REMIND_TEXT, featureStatus.remindText)
            if (featureStatus.editText != null) addToCvIfNotNull(cvs, Col.EDIT_TEXT, featureStatus.editText)
            // The companion has no access to the injected gson, so it builds its own. A null
            // progress serializes to the string "null", which fromCursor maps back to null.
            addToCvIfNotNull(cvs, Col.PROGRESS, Gson().toJson(featureStatus.progress))
            return cvs
        }
    }
    /**
     * Carries only the progress column, so the update in saveOnBoardingProgress leaves title, body
     * and button texts as they are.
     */
    private fun toCVs(statusProgress: StatusProgress): ContentValues {
        val cvs = ContentValues()
        addToCvIfNotNull(cvs, Col.PROGRESS, Gson().toJson(statusProgress))
        return cvs
    }
    /**
     * A stored type string that is not an enum constant name makes valueOf throw here.
     */
    private fun fromCursor(cursor: Cursor): FeatureStatus {
        return FeatureStatus(
            FeatureStatus.FeatureStatusType.valueOf(getString(cursor, Col.FEATURE_TYPE)),
            getString(cursor, Col.TITLE),
            getString(cursor, Col.BODY),
            getString(cursor, Col.PROGRESS).let { if (it == "null") null else gson.fromJson(it,
                StatusProgress::class.java) },
            getString(cursor, Col.REMIND_TEXT),
            getString(cursor, Col.EDIT_TEXT)
        )
    }
    /**
     * createQuery ties the query to TABLE, so sqlbrite re-runs it and emits a new list after each
     * write to the table through this BriteDatabase; queries run on the io scheduler and results
     * arrive on the main thread.
     */
    fun getAllFeatureStatuses(): Observable<List<FeatureStatus>> {
        return db.createQuery(TABLE, "SELECT * FROM $TABLE")
            .mapToList { fromCursor(it) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
    fun getFeatureStatus(featureStatusType: FeatureStatus.FeatureStatusType):
            Observable<FeatureStatus> {
        var sql = "SELECT * FROM $TABLE WHERE $TABLE.${Col.FEATURE_TYPE} = ?"
        // mapToOne emits nothing when no row has this type and errors if more than one does.
        return db.createQuery(TABLE, sql, featureStatusType.toString())
            .mapToOne { fromCursor(it) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
    fun save(featureStatus: FeatureStatus) {
        // insert returns -1 when a row already holds this type's _id (CONFLICT_IGNORE), and only
        // then is that row updated by type. For example, saving IngredientPreferences after
        // onCreate hits id 2 and goes to the update.
        if (db.insert(TABLE, CONFLICT_IGNORE, toCVs(featureStatus)) == -1L)
            db.update(TABLE, CONFLICT_REPLACE, toCVs(featureStatus),
            FEATURE_SELECTION, featureStatus.featureStatusType.toString())
    }
    fun saveOnBoardingProgress(statusProgress: StatusProgress) {
        // If the UserAttributes row is missing, for example after deleteAll, no row matches and
        // the progress is not stored.
        db.update(TABLE, CONFLICT_REPLACE, toCVs(statusProgress), FEATURE_SELECTION,
            FeatureStatus.FeatureStatusType.UserAttributes.toString())
    }
    fun deleteAll() {
        // Removes the seeded rows as well; later save calls insert them again because no id
        // conflicts.
        db.delete(TABLE, null)
    }
}
