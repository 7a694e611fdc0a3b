/*
 * Caches four profile sections in one SQLite table, one row per section, keyed by a fixed number
 * from 1 to 4 and holding that section's response as JSON text. save maps a SectionType to its id
 * through getSectionId, serializes the matching field with toCVs, and inserts the row, updating it
 * instead when the id already exists. getUserActivityFromDb reads the row for the same id, and
 * fromCursor rebuilds a UserSectionsResponse with only that section set. The numbers in
 * getSectionId must match the cases in toCVs.
 */
package com.evderia.thinkdirtyapp.model.db.profile

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.provider.BaseColumns

import androidx.sqlite.db.SupportSQLiteDatabase

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.squareup.sqlbrite3.BriteDatabase
import com.evderia.thinkdirtyapp.model.db.DBBase
import com.evderia.thinkdirtyapp.model.db.Db
import com.evderia.thinkdirtyapp.model.rest.profile.ActivityResponse
import com.evderia.thinkdirtyapp.model.rest.profile.BathroomShelfStatsResponse
import com.evderia.thinkdirtyapp.model.rest.profile.ReportCardResponse
import com.evderia.thinkdirtyapp.model.rest.profile.TopIngredientsResponse
import com.evderia.thinkdirtyapp.model.rest.profile.UserSection
import com.evderia.thinkdirtyapp.model.rest.profile.UserSection.SectionType
import com.evderia.thinkdirtyapp.model.rest.profile.UserSection.SectionType.*
import com.evderia.thinkdirtyapp.model.rest.profile.UserSectionsResponse
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject
import javax.inject.Singleton

// ------------------------------------------------------------------------------------------------
@Singleton
class DBProfileSections @Inject
constructor(db: BriteDatabase, gson: Gson, userPrefs: UserPrefs) : DBBase(db, gson, userPrefs) {

    // Column names beyond _ID; DATA holds the JSON text of one section.
    interface Col: BaseColumns {
        companion object {
            const val DATA = "data"
        }
    }


// ------------------------------------------------------------------------------------------------

    fun save(userSectionsResponse: UserSectionsResponse, type: UserSection.SectionType) {
        // Insert the section row, or update it when a row with this id already exists
        if (db.insert(TABLE, SQLiteDatabase.CONFLICT_IGNORE, toCVs(userSectionsResponse, getSectionId(type))) == -1L) {
            // Reached only when the insert returned -1, which with CONFLICT_IGNORE means the
            // PRIMARY KEY _ID already exists, so that row is overwritten with the new JSON.
            db.update(TABLE, SQLiteDatabase.CONFLICT_REPLACE, toCVs(userSectionsResponse, getSectionId(type)), ID_SELECTION, getSectionId(type).toString())
        }
    }

    fun deleteAll() {
        // A null where clause removes every section row.
        db.delete(TABLE, null)
    }

    // Picks the field to serialize from the numeric id, not the type: for top_ingredients
    // getSectionId gives 2, so only topIngredientsResponse goes into DATA and the other three
    // fields are ignored. An id outside 1 to 4 yields values holding only _ID.
    private fun toCVs(userSectionsResponse: UserSectionsResponse, sectionId:Int): ContentValues {
        val values = ContentValues()
        Db.addToCvIfNotNull(values, BaseColumns._ID, sectionId)
        when (sectionId) {
            1 -> Db.addToCvIfNotNull(values, Col.DATA, gson.toJson(userSectionsResponse.activityResponse))
            2 -> Db.addToCvIfNotNull(values, Col.DATA, gson.toJson(userSectionsResponse.topIngredientsResponse))
            3 -> Db.addToCvIfNotNull(values, Col.DATA, gson.toJson(userSectionsResponse.reportCardResponse))
            4 -> Db.addToCvIfNotNull(values, Col.DATA, gson.toJson(userSectionsResponse.bathroomShelfStatsResponse))
        }
        return values
    }

    // Parses DATA into the class for the given type and wraps it in a UserSectionsResponse whose
    // other three fields take their constructor defaults. The type must be the one whose id
    // selected the row, or the JSON is parsed as the wrong class.
    private fun fromCursor(cursor: Cursor, type: SectionType) : UserSectionsResponse {
        return when(type) {
            activity -> {
                val activityResponse: ActivityResponse = gson.fromJson<ActivityResponse>(Db.getString(cursor, Col.DATA), object : TypeToken<ActivityResponse>() {
                }.type)
                UserSectionsResponse(activityResponse = activityResponse)
            }

            top_ingredients -> {
                val topIngredientsResponse: TopIngredientsResponse = gson.fromJson<TopIngredientsResponse>(Db.getString(cursor, Col.DATA), object : TypeToken<TopIngredientsResponse>() {
                }.type)
                UserSectionsResponse(topIngredientsResponse = topIngredientsResponse)
            }

            report_card -> {
                val reportCardResponse: ReportCardResponse = gson.fromJson<ReportCardResponse>(Db.getString(cursor, Col.DATA), object : TypeToken<ReportCardResponse>() {
                }.type)
                UserSectionsResponse(reportCardResponse = reportCardResponse)
            }

            bathroom_shelf_stats -> {
                val bathroomShelfStatsResponse: BathroomShelfStatsResponse = gson.fromJson<BathroomShelfStatsResponse>(Db.getString(cursor, Col.DATA), object : TypeToken<BathroomShelfStatsResponse>() {
                }.type)
                UserSectionsResponse(bathroomShelfStatsResponse = bathroomShelfStatsResponse)
            }
        }
    }

    // Selects the single row for the section's id; _ID is the primary key, so there is at most one
    // row, as mapToOne needs. The query runs on the io scheduler, results arrive on the main
    // thread, and BriteDatabase re-runs it when ProfileSections changes through db, so each save
    // emits a fresh value.
    fun getUserActivityFromDb(type: SectionType) : Observable<UserSectionsResponse> {
        return db.createQuery(DBProfileSections.TABLE, "SELECT * FROM " + DBProfileSections.TABLE + " WHERE " + ID_SELECTION, getSectionId(type))
            .mapToOne { cursor -> fromCursor(cursor, type) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    // Fixed row keys; changing a number leaves rows stored under the old one unread.
    private fun getSectionId(type: SectionType) : Int {
        return when(type) {
            activity -> 1
            top_ingredients -> 2
            report_card -> 3
            bathroom_shelf_stats -> 4
        }
    }

    companion object {

        const val TABLE = "ProfileSections"

        /**
         * Bound with the section id as a string, for example "2" for top_ingredients.
         */
        private val ID_SELECTION = TABLE + "." + BaseColumns._ID + " = ?"

// ------------------------------------------------------------------------------------------------

        private val CREATE_TABLE =
            "CREATE TABLE " + TABLE + " (\n" +
            "    " + BaseColumns._ID + " INTEGER PRIMARY KEY,\n" +
            "    " + Col.DATA + " STRING\n" +
            "    );"

        fun onCreate(db: SupportSQLiteDatabase) {
            db.execSQL(CREATE_TABLE)
        }
        fun onUpgrade(db: SupportSQLiteDatabase) {
            // Only drops the table and its cached sections; it creates nothing.
            db.execSQL("DROP TABLE IF EXISTS " + TABLE)
        }
    }

}
