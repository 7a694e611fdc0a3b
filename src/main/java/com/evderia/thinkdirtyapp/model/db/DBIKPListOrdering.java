/*
 * Stores rows that give each product a position within a named list section, optionally narrowed
 * by a section id. The static onCreate and onUpgrade hooks take the raw SQLite handle. save and
 * the delete methods go through the BriteDatabase field inherited from DBBase, so queries watching
 * ikp_list_ordering see those writes.
 */
package com.evderia.thinkdirtyapp.model.db;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import androidx.sqlite.db.SupportSQLiteDatabase;

import com.google.gson.Gson;
import com.squareup.sqlbrite3.BriteDatabase;
import com.evderia.thinkdirtyapp.model.view.ProductOrdering;
import com.evderia.thinkdirtyapp.util.Db;
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class DBIKPListOrdering extends DBBase {

  public final static String TABLE = "ikp_list_ordering";
  public final static String SECTION_NAME_SELECTION =  TABLE + ".section_name = ?";
  public final static String SECTION_ID_SELECTION =  TABLE + ".section_id = ?";
  private static final String CREATE_TABLE =
      "CREATE TABLE " + TABLE + "(" +
          "product_id INTEGER," +
          "section_name TEXT," +
          "section_id INTEGER," +
          "product_order INTEGER" +
          ");";

  @Inject public DBIKPListOrdering(BriteDatabase db, Gson gson, UserPrefs userPrefs) {
    super(db, gson, userPrefs);
  }

  /**
   * Column constants come from DBProductListOrdering.Col; none are declared here.
   */
  public interface Col extends DBProductListOrdering.Col {}

  public static void onCreate(SupportSQLiteDatabase db) {
    db.execSQL(CREATE_TABLE);
  }

  public static void onUpgrade(SupportSQLiteDatabase db) {
    db.execSQL("DROP TABLE IF EXISTS " + TABLE);
  }

  public void save(ProductOrdering item) {
    // The table has no primary key or unique column, so the ignore policy has nothing to conflict
    // on and every call adds a row.
    db.insert(TABLE, SQLiteDatabase.CONFLICT_IGNORE, toCVs(item));
  }

  private ContentValues toCVs(ProductOrdering item) {
    ContentValues values = new ContentValues();
    Db.addToCvIfNotNull(values, "product_id", item.getProductId());
    // getSectionName() must not be null. It is turned into text before the helper runs, so a null
    // section name throws NullPointerException.
    Db.addToCvIfNotNull(values, "section_name", item.getSectionName().toString());
    Db.addToCvIfNotNull(values, "section_id", item.getSectionId());
    Db.addToCvIfNotNull(values, "product_order", item.getOrder());
    return values;
  }

  /**
   * Delete all products in a list.
   */
  public void deleteSectionList(DBProductListOrdering.SectionName sectionName, Long sectionId) {
    // With a section id, only rows matching both the name and that id are deleted; for example, id
    // 7 leaves rows of the same name with id 8. With a null id, every row of that section name is
    // deleted.
    if(sectionId != null) {
      String section = String.valueOf(sectionId);
      String where = SECTION_NAME_SELECTION + " AND " + TABLE + ".section_id = ?";
      db.delete(TABLE, where, sectionName.toString(), section);
    } else {
      db.delete(TABLE, SECTION_NAME_SELECTION, sectionName.toString());
    }
  }

  public void deleteAll() {
    // A null where clause removes every row and keeps the table.
    db.delete(TABLE, null);
  }
}
