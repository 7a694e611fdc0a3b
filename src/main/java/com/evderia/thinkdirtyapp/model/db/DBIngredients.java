/*
 * Persists ingredient records in a SQLite table keyed by id and reads them back as
 * V3_IngredientItem objects. save turns an item into ContentValues through toCVs, storing scalar
 * fields as columns and the hazard, alias name, warning agency and source lists as Gson JSON text.
 * fromCursor reverses this by parsing the same columns. getIngredientFromDB wraps the read in a
 * BriteDatabase query observable, so the table must exist through onCreate before any save or
 * query.
 */
package com.evderia.thinkdirtyapp.model.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.provider.BaseColumns;

import androidx.sqlite.db.SupportSQLiteDatabase;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.squareup.sqlbrite3.BriteDatabase;
import com.evderia.thinkdirtyapp.model.rest.ingredient.V3_IngredientItem;
import com.evderia.thinkdirtyapp.model.rest.ingredient.V3_IngredientItem_Hazard;
import com.evderia.thinkdirtyapp.model.rest.products.Source;
import com.evderia.thinkdirtyapp.model.rest.products.WarningAgency;
import com.evderia.thinkdirtyapp.util.Db;
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.List;

import javax.inject.Inject;

public class DBIngredients extends DBBase {

  public final static String TABLE = "Ingredients";
  /**
   * Four list fields are kept as JSON text. This includes WARNING_AGENCIES, whose BOOLEAN
   * declaration does not stop SQLite from storing the JSON string there.
   */
  private static final String CREATE_TABLE =
      "CREATE TABLE " + TABLE + "(" +
          Col._ID + " INTEGER PRIMARY KEY," +
          Col.CAS_NUMBER + " TEXT," +
          Col.CREATED_AT + " TEXT," +
          Col.INCI_NAME + " TEXT," +
          Col.MORE_INFO + " TEXT," +
          Col.NAME + " TEXT," +
          Col.ORGANIC + " BOOLEAN," +
          Col.PUBMED_COUNT + " INTEGER," +
          Col.PUBMED_TERM + " TEXT," +
          Col.UPDATED_AT + " TEXT," +
          Col.ALIAS_NAME + " TEXT," +
          Col.USAGE + " TEXT," +
          Col.EXPLANATION + " TEXT," +
          Col.NOTES + " TEXT," +
          Col.HAZARDS + " TEXT," +
          Col.WARNING_AGENCIES + " BOOLEAN," +
          Col.SOURCES + " TEXT" +
          ");";

  @Inject
  public DBIngredients(BriteDatabase db, Gson gson, UserPrefs userPrefs) {
    super(db, gson, userPrefs);
  }

  /**
   * Extends BaseColumns to reuse its _ID name, _id, as the primary key column.
   */
  public interface Col extends BaseColumns {
    String CAS_NUMBER = "casNumber";
    String CREATED_AT = "createdAt";
    String INCI_NAME = "inciName";
    String MORE_INFO = "moreInfo";
    String NAME = "name";
    String ORGANIC = "organic";
    String PUBMED_COUNT = "pubmedCount";
    String PUBMED_TERM = "pubmedTerm";
    String UPDATED_AT = "updatedAt";
    String ALIAS_NAME = "aliasName";
    String USAGE = "usage";
    String EXPLANATION = "explanation";
    String NOTES = "notes";
    String HAZARDS = "hazards";
    String WARNING_AGENCIES = "warningAgencies";
    String SOURCES = "sources";
  }

  public static void onCreate(SupportSQLiteDatabase db) {
    db.execSQL(CREATE_TABLE);
  }

  public static void onUpgrade(SupportSQLiteDatabase db) {
    // Removes the table and every cached ingredient in it.
    db.execSQL("DROP TABLE IF EXISTS " + TABLE);
  }

  public void save(V3_IngredientItem item) {
    // Upsert in two steps. The insert is skipped with -1 when a row with this _id already exists,
    // and the update then overwrites that row by id. For example, saving id 42 twice inserts on
    // the first call and updates row 42 on the second.
    long num = db.insert(TABLE, SQLiteDatabase.CONFLICT_IGNORE, toCVs(item));
    if(num == -1){
      db.update(TABLE, SQLiteDatabase.CONFLICT_REPLACE, toCVs(item), INGREDIENT_ID_SELECTION, String.valueOf(item.getId()));
    }
  }
  public void deleteAll() {
    db.delete(TABLE, null);
  }

  private ContentValues toCVs(V3_IngredientItem item) {
    ContentValues values = new ContentValues();
    Db.addToCvIfNotNull(values, Col._ID, item.getId());
    Db.addToCvIfNotNull(values, Col.CAS_NUMBER, item.getCasNumber());
    Db.addToCvIfNotNull(values, Col.CREATED_AT, item.getCreatedAt());
    Db.addToCvIfNotNull(values, Col.INCI_NAME, item.getInciName());
    Db.addToCvIfNotNull(values, Col.MORE_INFO, item.getMoreInfo());
    Db.addToCvIfNotNull(values, Col.NAME, item.getName());
    Db.addToCvIfNotNull(values, Col.ORGANIC, item.getOrganic());
    Db.addToCvIfNotNull(values, Col.PUBMED_COUNT, item.getPubmedCount());
    Db.addToCvIfNotNull(values, Col.PUBMED_TERM, item.getPubmedTerm());
    Db.addToCvIfNotNull(values, Col.UPDATED_AT, item.getUpdatedAt());
    Db.addToCvIfNotNull(values, Col.USAGE, item.getUsage());
    Db.addToCvIfNotNull(values, Col.EXPLANATION, item.getExplanation());
    Db.addToCvIfNotNull(values, Col.NOTES, item.getNotes());
    // Lists are turned into JSON only when present, so gson.toJson never receives a null list and
    // never stores the text null.
    if(item.getHazards() != null)
      Db.addToCvIfNotNull(values, Col.HAZARDS, gson.toJson(item.getHazards()));
    // Alias names go to the ALIAS_NAME column as a JSON array of strings.
    if(item.getIngredientAliasNames() != null)
      Db.addToCvIfNotNull(values, Col.ALIAS_NAME, gson.toJson(item.getIngredientAliasNames()));
    if(item.getWarningAgencies() != null)
      Db.addToCvIfNotNull(values, Col.WARNING_AGENCIES, gson.toJson(item.getWarningAgencies()));
    if(item.getSources() != null)
      Db.addToCvIfNotNull(values, Col.SOURCES, gson.toJson(item.getSources()));
    return values;
  }

  /**
   * A constant expression, so save can use it even though it is declared below.
   */
  private static final String INGREDIENT_ID_SELECTION =  TABLE + "." + Col._ID + " = ?";
  /**
   * SQLBrite re-runs the query and emits a new item whenever this table is written through the
   * same BriteDatabase. The query runs on the io scheduler and items arrive on the Android main
   * thread. Because _id is the primary key, the result has at most one row.
   */
  public Observable<V3_IngredientItem> getIngredientFromDB(long id) {
    return db.createQuery(TABLE, "SELECT * FROM " + TABLE + " WHERE " + INGREDIENT_ID_SELECTION, String.valueOf(id))
        .mapToOne(this::fromCursor)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.io());
  }

  /**
   * Rebuilds an item from the current cursor row, reading each column by name. The row must come
   * from a query that selects every column, as getIngredientFromDB does.
   */
  private V3_IngredientItem fromCursor(Cursor cursor) {
    V3_IngredientItem item = new V3_IngredientItem();

    Long id = Db.getLong(cursor, Col._ID);
    String casNumber = Db.getString(cursor, Col.CAS_NUMBER);
    String createdAt = Db.getString(cursor, Col.CREATED_AT);
    String inciName = Db.getString(cursor, Col.INCI_NAME);
    String moreInfo = Db.getString(cursor, Col.MORE_INFO);
    String name = Db.getString(cursor, Col.NAME);
    Boolean organic = Db.getBool(cursor, Col.ORGANIC);
    Integer pubmedCount = Db.getInt(cursor, Col.PUBMED_COUNT);
    String pubmedTerm = Db.getString(cursor, Col.PUBMED_TERM);
    String updatedAt = Db.getString(cursor, Col.UPDATED_AT);
    String usage = Db.getString(cursor, Col.USAGE);
    String explanation = Db.getString(cursor, Col.EXPLANATION);
    String notes = Db.getString(cursor, Col.NOTES);
    String hazardsString = Db.getString(cursor, Col.HAZARDS);
    // The anonymous TypeToken subclass keeps the list's element type at runtime; with a raw List
    // type, Gson would build maps instead of V3_IngredientItem_Hazard objects. When the stored
    // text is null, fromJson returns null, so an item saved without hazards reads back with a null
    // list.
    Type hazardListType = new TypeToken<List<V3_IngredientItem_Hazard>>(){}.getType();
    List<V3_IngredientItem_Hazard> hazards = gson.fromJson(hazardsString, hazardListType);

    String aliasName = Db.getString(cursor, Col.ALIAS_NAME);
    Type aliasNameListType = new TypeToken<List<String>>(){}.getType();
    List<String> aliasNameList = gson.fromJson(aliasName, aliasNameListType);

    String warningAgencyString = Db.getString(cursor, Col.WARNING_AGENCIES);
    Type warningAgencyListType = new TypeToken<List<WarningAgency>>(){}.getType();
    List<WarningAgency> warningAgencies = gson.fromJson(warningAgencyString, warningAgencyListType);

    String sourcesString = Db.getString(cursor, Col.SOURCES);
    Type sourceListType = new TypeToken<List<Source>>(){}.getType();
    List<Source> sources = gson.fromJson(sourcesString, sourceListType);

    item.setId(id);
    item.setCasNumber(casNumber);
    item.setCreatedAt(createdAt);
    item.setInciName(inciName);
    item.setMoreInfo(moreInfo);
    item.setName(name);
    item.setOrganic(organic);
    item.setPubmedCount(pubmedCount);
    item.setPubmedTerm(pubmedTerm);
    item.setUpdatedAt(updatedAt);
    item.setUsage(usage);
    item.setExplanation(explanation);
    item.setNotes(notes);
    item.setHazards(hazards);
    item.setIngredientAliasNames(aliasNameList);
    item.setWarningAgencies(warningAgencies);
    item.setSources(sources);
    return item;
  }
}
