/*
 * Keeps products in a local SQLite table reached through sqlbrite's BriteDatabase, and turns rows
 * back into Product objects. On the write side, save(product) stores the product's brand through
 * DBBrands and then inserts or updates the product row. The other save overloads only update a few
 * columns of a row that is already there. On the read side, fromCursor maps one row by column name
 * and rebuilds nested objects from JSON text with Gson. getProductFromDB and getProductListFromDB
 * wrap it in observables that run the query on the io scheduler, deliver results on the Android
 * main thread, and query again whenever the Products table is changed through the same
 * BriteDatabase.
 */
package com.evderia.thinkdirtyapp.model.db.products

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.provider.BaseColumns

import androidx.sqlite.db.SupportSQLiteDatabase

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.squareup.sqlbrite3.BriteDatabase
import com.squareup.sqlbrite3.QueryObservable
import com.evderia.thinkdirtyapp.model.db.DBBase
import com.evderia.thinkdirtyapp.model.db.Db
import com.evderia.thinkdirtyapp.model.db.Db.addToCvIfNotNull
import com.evderia.thinkdirtyapp.model.db.brand.DBBrands
import com.evderia.thinkdirtyapp.model.rest.brand.Brand
import com.evderia.thinkdirtyapp.model.rest.ingredient_prefs.IngredientPreference
import com.evderia.thinkdirtyapp.model.rest.lists.ListProductExpiry
import com.evderia.thinkdirtyapp.model.rest.products.ActiveAffiliateLink
import com.evderia.thinkdirtyapp.model.rest.products.Award
import com.evderia.thinkdirtyapp.model.rest.products.Category
import com.evderia.thinkdirtyapp.model.rest.products.Certifier
import com.evderia.thinkdirtyapp.model.rest.products.Product
import com.evderia.thinkdirtyapp.model.rest.products.ProductAccuracy
import com.evderia.thinkdirtyapp.model.rest.products.ShopifyProduct
import com.evderia.thinkdirtyapp.model.rest.products.V4ProductIngredient
import com.evderia.thinkdirtyapp.model.rest.reviews.RecommendedDistribution
import com.evderia.thinkdirtyapp.model.rest.reviews.ReviewStats
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject
import javax.inject.Singleton

/**
 * A singleton, so one instance shares the BriteDatabase and Gson handed to DBBase. It uses
 * DBBrands only to store a product's brand before the product row that points to it.
 */
@Singleton
class DBProducts @Inject constructor(
    db: BriteDatabase,
    gson: Gson,
    userPrefs: UserPrefs,
    private val dbBrands: DBBrands
) : DBBase(db, gson, userPrefs) {

    companion object {
        /**
         * The table name. It is also passed to createQuery, so sqlbrite re-runs queries when this
         * table changes.
         */
        const val TABLE = "Products"

        /**
         * A bind-argument selection. It is qualified with the table name so that _id stays
         * unambiguous if the same clause is used in a join.
         */
        private const val PRODUCT_ID_SELECTION = "${DBProducts.TABLE}.${DBProducts.Col._ID} = ?"

        /**
         * _id is an INTEGER PRIMARY KEY, so it is SQLite's rowid alias. Inserting a product whose
         * id is already stored therefore conflicts, and save depends on that conflict. Nested
         * objects are kept in TEXT columns that fromCursor parses as JSON. BOOLEAN and FLOAT get
         * SQLite's NUMERIC and REAL affinity. The foreign key cascades brand updates and deletes
         * to products only when SQLite foreign key enforcement is switched on for the connection.
         */
        private val CREATE_TABLE =
            "CREATE TABLE $TABLE (\n" +
                    "    ${Col._ID} INTEGER PRIMARY KEY,\n" +
                    "    ${Col.LIST_PRODUCT_ID} INTEGER,\n" +
                    "    ${Col.LIKES_COUNT} INTEGER,\n" +
                    "    ${Col.LISTS_COUNT} INTEGER,\n" +
                    "    ${Col.IMAGE_URL} TEXT,\n" +
                    "    ${Col.NAME} TEXT,\n" +
                    "    ${Col.VOLUME} FLOAT,\n" +
                    "    ${Col.VOLUME_UNITS} TEXT,\n" +
                    "    ${Col.HAZARD} INTEGER,\n" +
                    "    ${Col.SHOW_AMAZON_AFFILIATE} INTEGER,\n" +
                    "    ${Col.SHOW_AMAZON_CA_AFFILIATE} INTEGER,\n" +
                    "    ${Col.SHOW_AMAZON_GB_AFFILIATE} INTEGER,\n" +
                    "    ${Col.REVIEWS_COUNT} INTEGER,\n" +
                    "    ${Col.AVERAGE_REVIEW_RATING} FLOAT,\n" +
                    "    ${Col.RECOMMENDED_DISTRIBUTION} TEXT,\n" +
                    "    ${Col.DESCRIPTION} TEXT,\n" +
                    "    ${Col.OUR_TAKE} TEXT,\n" +
                    "    ${Col.SPONSORED} BOOLEAN,\n" +
                    "    ${Col.PRE_SCREENED} BOOLEAN,\n" +
                    "    ${Col.BRAND} TEXT,\n" +
                    "    ${Col.PRODUCT_TYPE} TEXT,\n" +
                    "    ${Col.ACTIVE_AFFILIATE_LINKS} TEXT,\n" +
                    "    ${Col.INGREDIENT_PREFERENCES_COUNT} INTEGER,\n" +
                    "    ${Col.INGREDIENT_PREFERENCE_CATEGORIES} TEXT,\n" +
                    "    ${Col.RECOMMENDATIONS_COUNT} INTEGER,\n" +
                    "    ${Col.ALCOHOL_BASED} INTEGER,\n" +
                    "    ${Col.ALCOHOL_PERCENTAGE} FLOAT,\n" +
                    "    ${Col.DRUG_ID_NUMBER} TEXT,\n" +
                    "    ${Col.SHOPIFY_PRODUCT} TEXT,\n" +
                    "    ${Col.INGREDIENTS} TEXT,\n" +
                    "    ${Col.CATEGORIES} TEXT,\n" +
                    "    ${Col.CERTIFIERS} TEXT,\n" +
                    "    ${Col.AWARDS} TEXT,\n" +
                    "    ${Col.CALL_TO_ACTION_TEXT} TEXT,\n" +
                    "    ${Col.WEIGHT} FLOAT,\n" +
                    "    ${Col.LIST_PRODUCT_EXPIRY} TEXT,\n" +
                    "    ${Col.USER_SUBMITTED} BOOLEAN,\n" +
                    "    ${Col.LOCKED} BOOLEAN DEFAULT 0,\n" +
                    "    ${Col.PRODUCT_ACCURACY} TEXT,\n" +
                    "    ${Col.PROMOTED} BOOLEAN DEFAULT 0,\n" +
                    "    ${Col.BRAND_ID} INTEGER,\n" +
                    "    FOREIGN KEY (${Col.BRAND_ID}) REFERENCES brands(${Col.BRAND_ID})\n" +
                    "        ON UPDATE CASCADE\n" +
                    "        ON DELETE CASCADE\n" +
                    "    );"


        /**
         * Creates the Products table from CREATE_TABLE. If the table already exists, execSQL
         * throws, because the statement has no IF NOT EXISTS.
         */
        fun onCreate(db: SupportSQLiteDatabase) {
            db.execSQL(CREATE_TABLE)
        }

        /**
         * Only drops the table and all cached products. onCreate has to run afterwards, or every
         * later query and save on Products will fail.
         */
        fun onUpgrade(db: SupportSQLiteDatabase) {
            db.execSQL("DROP TABLE IF EXISTS $TABLE")
        }
    }

    /**
     * Column names shared by the schema, the ContentValues builders and fromCursor. Renaming one
     * changes the SQL for all three at once, but rows already stored under the old name will no
     * longer be found. _ID is Android's standard "_id".
     */
    interface Col : BaseColumns {
        companion object {
            const val _ID = BaseColumns._ID
            const val LIST_PRODUCT_ID = "list_product_id"
            const val LIKES_COUNT = "likes_count"
            const val LISTS_COUNT = "lists_count"
            const val IMAGE_URL = "image_url"
            const val PRODUCT_TYPE = "product_type"
            const val NAME = "name"
            const val VOLUME = "volume"
            const val VOLUME_UNITS = "volume_units"
            const val WEIGHT = "weight"
            const val HAZARD = "hazard"
            const val SHOW_AMAZON_AFFILIATE = "show_amazon_affiliate"
            const val SHOW_AMAZON_CA_AFFILIATE = "show_amazon_ca_affiliate"
            const val SHOW_AMAZON_GB_AFFILIATE = "show_amazon_gb_affiliate"
            const val REVIEWS_COUNT = "reviews_count"
            const val AVERAGE_REVIEW_RATING = "average_review_rating"
            const val RECOMMENDED_DISTRIBUTION = "recommended_distribution"
            const val DESCRIPTION = "description"
            const val OUR_TAKE = "our_take"
            const val SPONSORED = "sponsored"
            const val PRE_SCREENED = "pre_screened"
            const val BRAND = "brand"
            const val BRAND_ID = "brand_id"
            const val ACTIVE_AFFILIATE_LINKS = "active_affiliate_links"
            const val INGREDIENT_PREFERENCES_COUNT = "ingredient_preferences_count"
            const val INGREDIENT_PREFERENCE_CATEGORIES = "ingredient_pref_categories"
            const val RECOMMENDATIONS_COUNT = "recommendations_count"
            const val ALCOHOL_BASED = "alcohol_based"
            const val ALCOHOL_PERCENTAGE = "alcohol_percentage"
            /**
             * The column name is drug_identification_number, not the shorter constant name. Any
             * SQL written by hand must use the string value.
             */
            const val DRUG_ID_NUMBER = "drug_identification_number"
            const val SHOPIFY_PRODUCT = "shopify_product"
            const val INGREDIENTS = "ingredients"
            const val CATEGORIES = "categories"
            const val CERTIFIERS = "certifiers"
            const val AWARDS = "awards"
            const val CALL_TO_ACTION_TEXT = "call_to_action_text"
            const val LIST_PRODUCT_EXPIRY = "list_product_expiry"
            const val USER_SUBMITTED = "user_submitted"
            const val LOCKED = "locked"
            const val PRODUCT_ACCURACY = "product_accuracy"
            const val PROMOTED = "promoted"
        }
    }

    /**
     * The brand goes first so the brand row exists before the product's brand_id refers to it. A
     * product with no productBrand skips that step and goes in without a brand_id.
     * getProductFromDB's inner join will then not find it.
     */
    fun save(product: Product) {
        product.productBrand?.let {
            dbBrands.save(it)
        }

        // Insert is ignored for an existing row, so fall back to an update
        if (db.insert(TABLE, SQLiteDatabase.CONFLICT_IGNORE, toCVs(product)) == -1L) {
            db.update(
                TABLE, SQLiteDatabase.CONFLICT_REPLACE, toCVs(product),
                "${DBProducts.TABLE}.${DBProducts.Col._ID} = ?", product.id.toString()
            )
        }
    }

    /**
     * Updates only the review columns of the row for productID. If that product is not stored yet,
     * zero rows match and nothing is created. The same holds for the other partial save overloads.
     */
    fun save(productID: Long, reviewStats: ReviewStats) {
        db.update(
            TABLE, SQLiteDatabase.CONFLICT_REPLACE, toCVs(reviewStats),
            "${DBProducts.TABLE}.${DBProducts.Col._ID} = ?", productID.toString()
        )
    }

    /**
     * Replaces the stored expiry of an existing product. The rules for how the column is set are
     * in toCVs(ListProductExpiry).
     */
    fun save(productId: Long, listProductExpiry: ListProductExpiry) {
        db.update(
            TABLE, SQLiteDatabase.CONFLICT_REPLACE, toCVs(listProductExpiry),
            "${DBProducts.TABLE}.${DBProducts.Col._ID} = ?", productId.toString()
        )
    }

    /**
     * Stores the whole list as one JSON array in the ingredient preference column. fromCursor
     * reads it back as List<IngredientPreference>. An empty list is stored as the JSON text of an
     * empty array.
     */
    fun save(productId: Long, ingredientPreferences: List<IngredientPreference>) {
        db.update(
            TABLE, SQLiteDatabase.CONFLICT_REPLACE, toCVs(ingredientPreferences),
            "${DBProducts.TABLE}.${DBProducts.Col._ID} = ?", productId.toString()
        )
    }

    /**
     * A null where clause deletes every product row. Brand rows are left in place.
     */
    fun deleteAll() {
        db.delete(TABLE, null)
    }

    /**
     * Maps every Product field to its column. Nested objects and lists are handed to
     * addToCvIfNotNull as they are, while fromCursor parses those columns as JSON. The key order
     * here does not matter, because ContentValues is keyed by column name.
     */
    private fun toCVs(product: Product): ContentValues {
        val cv = ContentValues()

        cv.addToCvIfNotNull(Col._ID, product.id)
        cv.addToCvIfNotNull(Col.LIKES_COUNT, product.likesCount)
        cv.addToCvIfNotNull(Col.LISTS_COUNT, product.listsCount)
        cv.addToCvIfNotNull(Col.IMAGE_URL, product.imageUrl)
        cv.addToCvIfNotNull(Col.NAME, product.name)
        cv.addToCvIfNotNull(Col.VOLUME, product.volume)
        cv.addToCvIfNotNull(Col.VOLUME_UNITS, product.volumeUnits)
        cv.addToCvIfNotNull(Col.HAZARD, product.hazard)
        cv.addToCvIfNotNull(Col.SHOW_AMAZON_AFFILIATE, product.showAmazonAffiliate)
        cv.addToCvIfNotNull(Col.SHOW_AMAZON_CA_AFFILIATE, product.showAmazonCaAffiliate)
        cv.addToCvIfNotNull(Col.SHOW_AMAZON_GB_AFFILIATE, product.showAmazonGbAffiliate)
        cv.addToCvIfNotNull(Col.REVIEWS_COUNT, product.reviewsCount)
        cv.addToCvIfNotNull(Col.AVERAGE_REVIEW_RATING, product.averageReviewRating)
        cv.addToCvIfNotNull(Col.DESCRIPTION, product.description)
        cv.addToCvIfNotNull(Col.OUR_TAKE, product.ourTake)
        cv.addToCvIfNotNull(Col.SPONSORED, product.sponsored)
        cv.addToCvIfNotNull(Col.PRE_SCREENED, product.preScreened)
        cv.addToCvIfNotNull(Col.BRAND, product.brand)
        // The brand id comes from the nested productBrand, not from product.brandId. A product
        // read by fromCursor and saved again without its productBrand therefore has no brand_id
        // value in these ContentValues.
        cv.addToCvIfNotNull(Col.BRAND_ID, product.productBrand?.id)
        cv.addToCvIfNotNull(Col.PRODUCT_TYPE, product.productType)
        cv.addToCvIfNotNull(Col.RECOMMENDATIONS_COUNT, product.recommendationsCount)
        cv.addToCvIfNotNull(Col.LIST_PRODUCT_ID, product.listProductId)
        cv.addToCvIfNotNull(Col.DRUG_ID_NUMBER, product.drugIdentificationNumber)
        cv.addToCvIfNotNull(Col.CALL_TO_ACTION_TEXT, product.callToActionText)
        cv.addToCvIfNotNull(Col.WEIGHT, product.weight)
        cv.addToCvIfNotNull(Col.ALCOHOL_BASED, product.alcoholBased)
        cv.addToCvIfNotNull(Col.ALCOHOL_PERCENTAGE, product.alcoholPercentage)
        cv.addToCvIfNotNull(Col.INGREDIENT_PREFERENCES_COUNT, product.ingredientPrefCount)
        cv.addToCvIfNotNull(Col.PROMOTED, product.promoted)
        cv.addToCvIfNotNull(Col.SHOPIFY_PRODUCT, product.shopifyProduct)
        cv.addToCvIfNotNull(Col.RECOMMENDED_DISTRIBUTION, product.recommendedDistribution)
        cv.addToCvIfNotNull(Col.ACTIVE_AFFILIATE_LINKS, product.activeAffiliateLinks)
        cv.addToCvIfNotNull(Col.INGREDIENTS, product.ingredients)
        cv.addToCvIfNotNull(Col.CATEGORIES, product.categories)
        cv.addToCvIfNotNull(Col.CERTIFIERS, product.certifiers)
        cv.addToCvIfNotNull(Col.AWARDS, product.awards)
        // The expiry is turned into JSON here with gson, unlike the other nested values above it.
        // When listProductExpiry is null, the key is left out entirely. An update then keeps
        // whatever expiry was already stored.
        product.listProductExpiry?.let { cv.addToCvIfNotNull(Col.LIST_PRODUCT_EXPIRY, gson.toJson(it)) }
        cv.addToCvIfNotNull(Col.INGREDIENT_PREFERENCE_CATEGORIES, product.ingredientPrefCategories)
        cv.addToCvIfNotNull(Col.USER_SUBMITTED, product.userSubmitted)
        cv.addToCvIfNotNull(Col.LOCKED, product.locked)
        cv.addToCvIfNotNull(Col.PRODUCT_ACCURACY, product.productAccuracy)

        return cv
    }

    /**
     * Builds the columns changed by a review stats refresh. Every other column of the product row
     * keeps its stored value.
     */
    private fun toCVs(reviewStats: ReviewStats): ContentValues {
        val cv = ContentValues()

        cv.addToCvIfNotNull(Col.REVIEWS_COUNT, reviewStats.reviewsCount)
        cv.addToCvIfNotNull(Col.AVERAGE_REVIEW_RATING, reviewStats.averageReviewRating)
        cv.addToCvIfNotNull(Col.RECOMMENDATIONS_COUNT, reviewStats.reviewsCount)
        cv.addToCvIfNotNull(Col.RECOMMENDED_DISTRIBUTION, reviewStats.recommendedDistribution)

        return cv
    }

    /**
     * An expiry whose id is null writes an explicit SQL NULL, which clears any stored expiry. An
     * expiry that has an id replaces the column with its full JSON.
     */
    private fun toCVs(expiry: ListProductExpiry): ContentValues {
        val cv = ContentValues()

        if (expiry.id != null) {
            cv.addToCvIfNotNull(Col.LIST_PRODUCT_EXPIRY, gson.toJson(expiry))
        } else {
            cv.putNull(Col.LIST_PRODUCT_EXPIRY)
        }

        return cv
    }

    private fun toCVs(ingredientPreferences: List<IngredientPreference>): ContentValues {
        val cv = ContentValues()

        cv.addToCvIfNotNull(Col.INGREDIENT_PREFERENCE_CATEGORIES, gson.toJson(ingredientPreferences))

        return cv
    }

    /**
     * Reads each value by column name, so this works on a plain Products row and on the joined
     * rows built below, as long as the names resolve. Each JSON column is parsed with a TypeToken
     * for its declared type, so Gson builds typed list elements rather than generic maps. A
     * malformed JSON value makes Gson throw here, which stops the whole mapping.
     */
    fun fromCursor(cursor: Cursor): Product {
        val product = Product()

        val id = Db.getLong(cursor, Col._ID)
        val likesCount = Db.getNonNullInt(cursor, Col.LIKES_COUNT)
        val listsCount = Db.getNonNullInt(cursor, Col.LISTS_COUNT)
        val imageUrl = Db.getString(cursor, Col.IMAGE_URL)
        val name = Db.getString(cursor, Col.NAME)
        val volume = Db.getFloat(cursor, Col.VOLUME)
        val volumeUnits = Db.getString(cursor, Col.VOLUME_UNITS)
        val hazard = Db.getInt(cursor, Col.HAZARD)
        val showAmazonAffiliate = Db.getBool(cursor, Col.SHOW_AMAZON_AFFILIATE)
        val showAmazonCaAffiliate = Db.getBool(cursor, Col.SHOW_AMAZON_CA_AFFILIATE)
        val showAmazonGbAffiliate = Db.getBool(cursor, Col.SHOW_AMAZON_GB_AFFILIATE)
        val reviewsCount = Db.getNonNullInt(cursor, Col.REVIEWS_COUNT)
        val averageReviewRating = Db.getFloat(cursor, Col.AVERAGE_REVIEW_RATING)
        val description = Db.getString(cursor, Col.DESCRIPTION)
        val ourTake = Db.getString(cursor, Col.OUR_TAKE)
        val sponsored = Db.getBool(cursor, Col.SPONSORED)
        val preScreened = Db.getBool(cursor, Col.PRE_SCREENED)
        val brand = Db.getString(cursor, Col.BRAND)
        val brandId = Db.getLong(cursor, Col.BRAND_ID)
        val productType = Db.getString(cursor, Col.PRODUCT_TYPE)
        val recommendationsCount = Db.getInt(cursor, Col.RECOMMENDATIONS_COUNT)
        val alcoholBased = Db.getBool(cursor, Col.ALCOHOL_BASED)
        val alcoholPercentage = Db.getFloat(cursor, Col.ALCOHOL_PERCENTAGE)
        val drugIdentificationNumber = Db.getString(cursor, Col.DRUG_ID_NUMBER)
        val callToActionText = Db.getString(cursor, Col.CALL_TO_ACTION_TEXT)
        val weight = Db.getFloat(cursor, Col.WEIGHT)
        val listProductId = Db.getLong(cursor, Col.LIST_PRODUCT_ID)
        val ingredientPrefCount = Db.getNonNullInt(cursor, Col.INGREDIENT_PREFERENCES_COUNT)
        val userSubmitted = Db.getBool(cursor, Col.USER_SUBMITTED)
        val locked = Db.getBool(cursor, Col.LOCKED)
        val featured = Db.getBool(cursor, Col.PROMOTED)
        // A NULL column reaches Gson as a null string, and Gson returns null for it. Every nested
        // field below therefore stays null when its column was never written.
        val shopifyProduct: ShopifyProduct? = gson.fromJson(Db.getString(cursor, Col.SHOPIFY_PRODUCT), object : TypeToken<ShopifyProduct>() {}.type)
        val recommendedDistribution = gson.fromJson<RecommendedDistribution>(Db.getString(cursor, Col.RECOMMENDED_DISTRIBUTION), object : TypeToken<RecommendedDistribution>() {}.type)
        val activeAffiliateLinks = gson.fromJson<List<ActiveAffiliateLink>>(Db.getString(cursor, Col.ACTIVE_AFFILIATE_LINKS), object : TypeToken<List<ActiveAffiliateLink>>() {}.type)
        val categories: List<Category>? = gson.fromJson(Db.getString(cursor, Col.CATEGORIES), object : TypeToken<List<Category>>() {}.type)
        val certifiers: List<Certifier>? = gson.fromJson(Db.getString(cursor, Col.CERTIFIERS), object : TypeToken<List<Certifier>>() {}.type)
        val awards: List<Award>? = gson.fromJson(Db.getString(cursor, Col.AWARDS), object : TypeToken<List<Award>>() {}.type)
        val listProductExpiry: ListProductExpiry? = gson.fromJson(Db.getString(cursor, Col.LIST_PRODUCT_EXPIRY), object : TypeToken<ListProductExpiry>() {}.type)
        val ingredients: List<V4ProductIngredient>? = gson.fromJson(Db.getString(cursor, Col.INGREDIENTS), object : TypeToken<List<V4ProductIngredient>>() {}.type)
        val ingredientPrefCategories: List<IngredientPreference>? = gson.fromJson(Db.getString(cursor, Col.INGREDIENT_PREFERENCE_CATEGORIES), object : TypeToken<List<IngredientPreference>>() {}.type)
        // Like the other JSON columns this one is nullable. Gson returns null for a null
        // string, so a row saved without product accuracy reads back with empty counts below.
        val productAccuracy: ProductAccuracy? = gson.fromJson(Db.getString(cursor, Col.PRODUCT_ACCURACY), ProductAccuracy::class.java)

        // Assigned only after every column has been read, so a parse failure above leaves no
        // half-filled Product behind. The assignment order itself has no effect.
        product.ingredients = ingredients
        product.id = id
        product.likesCount = likesCount
        product.listsCount = listsCount
        product.imageUrl = imageUrl
        product.name = name
        product.volume = volume
        product.volumeUnits = volumeUnits
        product.hazard = hazard
        product.showAmazonAffiliate = showAmazonAffiliate
        product.showAmazonCaAffiliate = showAmazonCaAffiliate
        product.showAmazonGbAffiliate = showAmazonGbAffiliate
        product.reviewsCount = reviewsCount
        product.averageReviewRating = averageReviewRating
        product.recommendedDistribution = recommendedDistribution
        product.description = description
        product.ourTake = ourTake
        product.sponsored = sponsored
        product.preScreened = preScreened
        product.brand = brand
        product.brandId = brandId
        product.productType = productType
        product.activeAffiliateLinks = activeAffiliateLinks
        product.recommendationsCount = recommendationsCount
        product.alcoholBased = alcoholBased
        product.alcoholPercentage = alcoholPercentage
        product.drugIdentificationNumber = drugIdentificationNumber
        product.shopifyProduct = shopifyProduct
        product.categories = categories
        product.certifiers = certifiers
        product.awards = awards
        product.callToActionText = callToActionText
        product.weight = weight
        product.listProductId = listProductId
        product.listProductExpiry = listProductExpiry
        product.ingredientPrefCount = ingredientPrefCount
        product.ingredientPrefCategories = ingredientPrefCategories
        product.userSubmitted = userSubmitted
        product.locked = locked
        product.productAccuracy = productAccuracy ?: ProductAccuracy()
        // The PROMOTED column is read into a local called featured but is assigned to promoted.
        product.promoted = featured

        return product
    }

    /**
     * Builds the Brand from the brand columns of a joined row. brand_id is the same in both
     * tables, because the join condition requires it. For example, a product with brand_id 7
     * joined to brand 7 gives Brand(7, …) whichever column is read. brand_name, brand_sponsored
     * and brand_pre_screened have to come from the brands side of the join.
     */
    private fun brandCursor(c: Cursor): Brand {
        val brandId = Db.getLong(c, Col.BRAND_ID)
        val brandName = Db.getString(c, "brand_name")
        val brandSponsored = Db.getBool(c, "brand_sponsored")
        val brandPreScreened = Db.getBool(c, "brand_pre_screened")
        return Brand(brandId, brandName, brandSponsored, brandPreScreened)
    }

    /**
     * An inner join with brands, so a product whose brand_id has no brands row, or is NULL,
     * returns no row. productId is a Long put straight into the SQL, so the text can only hold
     * digits and an optional minus sign. Only the Products table is observed, so a change made
     * only to brands does not re-emit.
     */
    fun getProductFromDB(productId: Long): Observable<Product> {
        val where = "WHERE ${DBProducts.TABLE}.${DBProducts.Col._ID} = $productId"
        val query = "SELECT * FROM brands JOIN ${DBProducts.TABLE} ON ${DBProducts.TABLE}.${Col.BRAND_ID} = brands.${Col.BRAND_ID} $where"

        println(query)

        return db.createQuery(DBProducts.TABLE, query)
            .mapToOne {
                val productName = it.getString(it.getColumnIndexOrThrow(Col.NAME))
                println(productName)

                // The product is mapped first and the brand then attached from the same cursor
                // position. The result carries both brandId and productBrand.
                val product = fromCursor(it)
                product.productBrand = brandCursor(it)
                product
            }
            .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
    }

    /**
     * Returns the products placed in one section of product_list_ordering. The bare id in the join
     * can only be product_list_ordering's column, because Products' key is _id. Only ordering rows
     * whose type is the literal "product" match.
     */
    fun getProductListFromDB(sectionName: DBProductListOrdering.SectionName, sectionId: Long?): Observable<MutableList<Product>> {
        val query: QueryObservable
        // With a sectionId, the rows must also match section_id. For example, name X with id 5
        // returns only section 5 of X. With null, every row under name X matches, whatever its
        // section_id. sectionName is matched through its toString().
        if (sectionId !== null) {
            query = db.createQuery(
                TABLE, (
                        "SELECT * FROM $TABLE " +
                                "JOIN product_list_ordering ON ${DBProducts.TABLE}.${DBProducts.Col._ID} = id " +
                                "WHERE product_list_ordering.type = ? " +
                                "AND product_list_ordering.section_name = ? " +
                                "AND product_list_ordering.section_id = ?"
                        ),
                "product",
                sectionName.toString(),
                sectionId
            )
        } else {
            query = db.createQuery(
                TABLE, (
                        "SELECT * FROM $TABLE " +
                                "JOIN product_list_ordering ON ${DBProducts.TABLE}.${DBProducts.Col._ID} = id " +
                                "WHERE product_list_ordering.type = ? " +
                                "AND product_list_ordering.section_name = ?"),
                "product",
                sectionName.toString()
            )
        }

        // mapToList emits a new list of all matching rows each time the Products table changes.
        // Both branches share the same mapping and threading.
        return query
            .mapToList { fromCursor(it) }
            .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
    }}
