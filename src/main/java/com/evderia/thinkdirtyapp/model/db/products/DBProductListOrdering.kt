/*
 * Records which products appear in which app section, one row per product and section pairing: the
 * product id, the section's enum name, an optional section id such as a list's id, and the product
 * type. Rows are added with save and removed by section, by product within a section, or all at
 * once. updateProductList decides which of a product's rows to drop after its list membership
 * changes. Section names are stored as enum constant names, so renaming a SectionName constant
 * leaves older rows unmatched by the selections.
 */
package com.evderia.thinkdirtyapp.model.db.products

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase

import androidx.sqlite.db.SupportSQLiteDatabase

import com.google.gson.Gson
import com.squareup.sqlbrite3.BriteDatabase
import com.evderia.thinkdirtyapp.model.db.DBBase
import com.evderia.thinkdirtyapp.model.db.Db
import com.evderia.thinkdirtyapp.model.rest.lists.Lists
import com.evderia.thinkdirtyapp.model.view.ProductOrdering
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DBProductListOrdering @Inject constructor(
    db: BriteDatabase,
    gson: Gson,
    userPrefs: UserPrefs
) : DBBase(db, gson, userPrefs) {
    fun save(productOrdering: ProductOrdering) {
        db.insert(TABLE, SQLiteDatabase.CONFLICT_IGNORE,
            toCVs(productOrdering)
        )
    }

    /**
     * sectionName is stored via toString, which for an enum gives the constant name. The delete
     * methods pass that same form as their selection arguments.
     */
    private fun toCVs(productOrdering: ProductOrdering): ContentValues {
        val cv = ContentValues()

        Db.addToCvIfNotNull(cv, Col.PRODUCT_ID, productOrdering.productId)
        Db.addToCvIfNotNull(cv, Col.SECTION_NAME, productOrdering.sectionName.toString())
        Db.addToCvIfNotNull(cv, Col.SECTION_ID, productOrdering.sectionId)
        Db.addToCvIfNotNull(cv, Col.TYPE, productOrdering.productType)

        return cv
    }

    /**
     * With a section id, removes only that section's rows, for example one list. With null,
     * removes every row under the section name, whatever its section id.
     */
    fun deleteSectionList(sectionName: SectionName, sectionId: Long?) {
        if (sectionId != null) {
            val sectionName1 = sectionName.toString()
            val sectionId1 = sectionId.toString()
            db.delete(
                TABLE, "$SECTION_NAME_SELECTION AND $SECTION_ID_SELECTION",
                sectionName1, sectionId1
            )
        } else {
            db.delete(TABLE, SECTION_NAME_SELECTION, sectionName.toString())
        }
    }

    fun deleteAll() {
        db.delete(TABLE, null)
    }

    /**
     * Does nothing when sectionName or listItem is null. For LIST with at least one subscribed id,
     * the product is removed only when listItem.id is not among the subscribed ids. For any other
     * section, or for LIST with no subscribed ids, the product is removed from every row of that
     * section.
     */
    fun updateProductList(
        productId: Long,
        subscribedSectionIds: MutableList<Long>,
        listItem: Lists?,
        sectionName: SectionName?
    ) {
        if (sectionName == null) return
        if (listItem == null) return


        if (sectionName == SectionName.LIST && subscribedSectionIds.isNotEmpty()) {
            if (!subscribedSectionIds.contains(listItem.id)) {
                // Deletes the product from every LIST row whose section_id is not one of the
                // subscribed ids, keeping the rows under all of them.
                val placeholders = subscribedSectionIds.joinToString(", ") { "?" }
                // Example: subscribed ids [4, 7] and product 12 give "... section_id NOT IN (?, ?)
                // AND ... id = ?" with args ["LIST", "4", "7", "12"], in the same order as the
                // placeholders. Rows whose section_id is NULL are not matched, because NOT IN
                // yields NULL for them.
                val args = arrayOf(sectionName.toString()) +
                        subscribedSectionIds.map { it.toString() } + productId.toString()

                db.delete(TABLE,
                    SECTION_NAME_SELECTION + " AND " + TABLE + "." + Col.SECTION_ID +
                            " NOT IN (" + placeholders + ") AND " + ID_SELECTION,
                    *args
                )
            }
        } else {
            db.delete(TABLE,
                "$SECTION_NAME_SELECTION AND $ID_SELECTION",
                sectionName.toString(), productId.toString()
            )
        }
    }

    /**
     * Works like deleteSectionList but is limited to one product; the string templates give the
     * enum name and the decimal ids.
     */
    fun deleteProduct(productId: Long, sectionId: Long?, sectionName: SectionName) {
        if (sectionId != null) {
            db.delete(TABLE,
                "$SECTION_NAME_SELECTION AND $SECTION_ID_SELECTION AND $ID_SELECTION",
                "$sectionName", "$sectionId", "$productId"
            )
        } else {
            db.delete(TABLE,
                "$SECTION_NAME_SELECTION AND $ID_SELECTION",
                "$sectionName", "$productId"
            )
        }
    }


    interface Col {
        companion object {
            const val PRODUCT_ID = "id"
            const val SECTION_NAME = "section_name"
            const val SECTION_ID = "section_id"
            const val TYPE = "type"
        }
    }


    enum class SectionName {
        HOME_SECTION_BRANDS,
        HOME_SECTION_ASSORTED_ITEMS,
        HOME_SECTION_BADGES,
        HOME_SECTION_PRODUCTS,
        HOME_SECTION_SMALL_ASSORTED_ITEMS,
        SEARCH,
        VIEWED_PRODUCTS,
        SEARCHED_PRODUCTS,
        SCANNED_PRODUCTS,
        LIKED_PRODUCTS,
        LIST,
        BATHROOM_LIST,
        OUR_PICKS,
        INGREDIENT_PRODUCT_SEARCH,
        EXPIRED_PRODUCTS,
        BRAND_PRODUCTS
    }

    companion object {
        const val TABLE = "product_list_ordering"

        /**
         * Each selection is a single "table.column = ?" clause. Callers join them with AND and
         * pass arguments in the same order as the clauses.
         */
        const val ID_SELECTION = TABLE + "." + Col.PRODUCT_ID + " = ?"
        const val SECTION_ID_SELECTION = TABLE + "." + Col.SECTION_ID + " = ?"
        const val SECTION_NAME_SELECTION = TABLE + "." + Col.SECTION_NAME + " = ?"
        const val SECTION_TYPE_SELECTION = TABLE + "." + Col.TYPE + " = ?"

        private const val CREATE_TABLE = "CREATE TABLE " + TABLE + " (\n" +
                "    id INTEGER,\n" +
                "    section_name TEXT,\n" +
                "    section_id INTEGER,\n" +
                "    type TEXT\n" +
                "    );"

        fun onCreate(db: SupportSQLiteDatabase) {
            db.execSQL(CREATE_TABLE)
        }

        /**
         * Drops the table without recreating it.
         */
        fun onUpgrade(db: SupportSQLiteDatabase) {
            db.execSQL("DROP TABLE IF EXISTS $TABLE")
        }
    }
}
