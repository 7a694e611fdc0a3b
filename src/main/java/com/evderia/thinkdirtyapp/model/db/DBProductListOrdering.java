/*
 * Records which section of the app a product belongs to and its position there, in a table
 * addressed by section name, optional section id and product id. save inserts one ordering row.
 * The delete and update methods remove rows by combinations of those three keys, and LIST rows are
 * also filtered by list id. Section names are stored as the enum's string form, so writers and
 * deletes must use the same toString values to match. onCreate and onUpgrade are static schema
 * hooks.
 */
package com.evderia.thinkdirtyapp.model.db;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.provider.BaseColumns;

import androidx.sqlite.db.SupportSQLiteDatabase;

import com.google.gson.Gson;
import com.squareup.sqlbrite3.BriteDatabase;
import com.evderia.thinkdirtyapp.model.rest.lists.Lists;
import com.evderia.thinkdirtyapp.model.view.ProductOrdering;
import com.evderia.thinkdirtyapp.util.Db;
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class DBProductListOrdering extends DBBase {

    public static final String TABLE = "product_list_ordering";

    /**
     * No primary key is declared; rows are told apart only by the section name, section id and
     * product id used in the selections below.
     */
    private static final String CREATE_TABLE =
            "CREATE TABLE " + TABLE + "(" +
                    Col.PRODUCT_ID + " INTEGER," +
                    Col.SECTION_NAME + " TEXT," +
                    Col.SECTION_ID + " INTEGER," +
                    Col.ORDER + " INTEGER" +
                    ");";

    public static void onCreate(SupportSQLiteDatabase db) {
        db.execSQL(CREATE_TABLE);
    }

    public static void onUpgrade(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS " + TABLE);
    }

    public interface Col extends BaseColumns {
        String PRODUCT_ID = "product_id";
        String SECTION_NAME = "section_name";
        String SECTION_ID = "section_id";
        /**
         * order is an SQL keyword and would need quoting as a column name; product_order avoids
         * that.
         */
        String ORDER = "product_order";
    }

    public static final String PRODUCT_ID_SELECTION = TABLE + "." + Col.PRODUCT_ID + " = ?";
    public static final String SECTION_NAME_SELECTION = TABLE + "." + Col.SECTION_NAME + " = ?";
    public static final String SECTION_ID_SELECTION = TABLE + "." + Col.SECTION_ID + " = ?";
    public static final String ASSORTED_SECTION_NAME_SELECTION = Col.SECTION_NAME + " = ?";
    public static final String ASSORTED_SECTION_ID_SELECTION = Col.SECTION_ID + " = ?";

    @Inject
    public DBProductListOrdering(BriteDatabase db,
                                 Gson gson,
                                 UserPrefs userPrefs) {
        super(db, gson, userPrefs);
    }


    public void save(ProductOrdering productOrdering) {
        db.insert(TABLE, SQLiteDatabase.CONFLICT_IGNORE, toCVs(productOrdering));
    }

    private ContentValues toCVs(ProductOrdering productOrdering) {
        ContentValues cvs = new ContentValues();
        Db.addToCvIfNotNull(cvs, Col.PRODUCT_ID, productOrdering.getProductId());
        // getSectionName() must be non-null, or toString() throws. The stored text must equal the
        // sectionName.toString() that the delete methods pass, or those deletes will not match the
        // row.
        Db.addToCvIfNotNull(cvs, Col.SECTION_NAME, productOrdering.getSectionName().toString());
        Db.addToCvIfNotNull(cvs, Col.SECTION_ID, productOrdering.getSectionId());
        Db.addToCvIfNotNull(cvs, Col.ORDER, productOrdering.getOrder());

        return cvs;
    }

    /**
     * With a section id, only that one section instance is cleared, for example LIST with id 5.
     * With null, every row under the section name is deleted, whatever its id.
     */
    public void deleteSectionList(SectionName sectionName, Long sectionId) {
        if (sectionId != null) {
            String lid = String.valueOf(sectionId);
            String selection = SECTION_NAME_SELECTION + " AND " + SECTION_ID_SELECTION;
            db.delete(TABLE, selection, sectionName.toString(), lid);
        } else {
            db.delete(TABLE, SECTION_NAME_SELECTION, sectionName.toString());
        }
    }

    public void deleteAll() {
        db.delete(TABLE, null);
    }

    /**
     * Brings the stored rows for productId in line with sectionIds, the ids the product should
     * still belong to. Nothing happens when sectionName or list is null. For any section other
     * than LIST, or when sectionIds is empty, the product is removed from the whole section.
     * sectionIds must be non-null once sectionName is LIST.
     */
    public void updateProductList(Long productId, List<Long> sectionIds, Lists list, SectionName sectionName) {
        if (sectionName == null || list == null) {
            return;
        }

        if (sectionName != SectionName.LIST || sectionIds.size() <= 0) {
            db.delete(TABLE,
                    SECTION_NAME_SELECTION + " AND " + PRODUCT_ID_SELECTION,
                    sectionName.toString(), String.valueOf(productId));
        } else {
            // Runs only when the current list's id is absent from sectionIds; when it is present,
            // no row is deleted.
            if (!sectionIds.contains(list.getId())) {
                StringBuilder placeholders = new StringBuilder();
                // One slot for the section name, one per id and one for the product id. Example:
                // LIST, ids [3, 7] and product 42 give args [LIST, 3, 7, 42] and NOT IN (?,?),
                // which removes product 42 from every list except 3 and 7.
                String[] args = new String[sectionIds.size() + 2];
                args[0] = sectionName.toString();
                int i = 1;
                for (Long sectionId : sectionIds) {
                    // Collects the list ids the product stays in; one delete below removes the
                    // product from every other list id.
                    placeholders.append(i > 1 ? ",?" : "?");
                    args[i++] = String.valueOf(sectionId);
                }
                args[i] = String.valueOf(productId);
                db.delete(TABLE,
                        SECTION_NAME_SELECTION + " AND " + TABLE + "." + Col.SECTION_ID + " NOT IN (" + placeholders + ") AND " + PRODUCT_ID_SELECTION,
                        args);
            }
        }
    }

    /**
     * Sections other than LIST, and LIST without a listId, lose every row for the product under
     * that name. LIST with a listId loses only that list's row: list 5 removes product 42 from
     * list 5 but keeps it in list 9.
     */
    public void deleteProduct(Long productId, Long listId, SectionName sectionName) {
        if (sectionName == null) {
            return;
        }

        if (sectionName != SectionName.LIST || listId == null) {
            db.delete(TABLE,
                    SECTION_NAME_SELECTION + " AND " + PRODUCT_ID_SELECTION,
                    sectionName.toString(), String.valueOf(productId));
        } else {
            db.delete(TABLE,
                    SECTION_NAME_SELECTION + " AND " + SECTION_ID_SELECTION + " AND " + PRODUCT_ID_SELECTION,
                    sectionName.toString(), String.valueOf(listId), String.valueOf(productId));
        }
    }

    /**
     * Constants are stored by their string form, so renaming one stops existing rows from matching
     * its selections.
     */
    public enum SectionName {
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
    }
}
