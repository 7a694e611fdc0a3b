/*
 * Room type converters that store lists, and one status object, as JSON text columns, using one
 * Gson instance per converter object. Encoders turn lists into JSON arrays. Decoders rebuild them
 * from a TypeToken that keeps the full generic element type, which a plain Class argument loses to
 * erasure. Decoders taking String? return null for a null column instead of calling Gson, while
 * the others require a non-null column.
 */
package com.evderia.thinkdirtyapp.converters

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import home.HomeScreenSectionItem
import ingredient.IngredientDM
import product.AffiliateLink
import product.Source
import product.WarningAgency
import status.StatusProgress

class GsonConverters {

    /**
     * Gson is thread-safe, so one instance serves every converter method.
     */
    private val gson = Gson()

    @TypeConverter
    fun toAffiliateLinksJson(affiliateLinks: List<AffiliateLink?>): String {
        return gson.toJson(affiliateLinks)
    }

    @TypeConverter
    fun toHomeScreenSectionItemsJson(
        homeScreenSectionItems: List<HomeScreenSectionItem?>,
    ): String? {
        return gson.toJson(homeScreenSectionItems)
    }

    @TypeConverter
    fun toIdsJson(ids: List<Long?>): String {
        return gson.toJson(ids)
    }

    @TypeConverter
    fun fromJsonToAffiliateLinks(json: String): List<AffiliateLink> {
        // The anonymous TypeToken subclass captures List<AffiliateLink>, so Gson builds
        // AffiliateLink objects rather than generic maps.
        val type = object : TypeToken<List<AffiliateLink>>() {}.type
        return gson.fromJson(json, type)
    }

    @TypeConverter
    fun fromJsonToHomeScreenSectionItems(json: String): List<HomeScreenSectionItem> {
        val type = object : TypeToken<List<HomeScreenSectionItem>>() {}.type
        return gson.fromJson(json, type)
    }

    @TypeConverter
    fun fromJsonToIds(json: String): List<Long> {
        // Naming Long as the element type makes Gson decode [1,2] as Long values; without it, JSON
        // numbers in an untyped list come back as Double.
        val type = object : TypeToken<List<Long>>() {}.type
        return gson.fromJson(json, type)
    }

    @TypeConverter
    fun fromJsonToIngredientsDM(s: String?): List<IngredientDM>? {
        // A null column short-circuits to null; only non-null text reaches Gson.
        return if (s != null) {
            val type = object : TypeToken<List<IngredientDM>>() {}.type
            gson.fromJson<List<IngredientDM>>(s, type)
        } else null
    }

    @TypeConverter
    fun fromJsonToInts(s: String?): List<Int>? {
        return if (s != null) {
            val type = object : TypeToken<List<Int>>() {}.type
            gson.fromJson<List<Int>>(s, type)
        } else null
    }

    @TypeConverter
    fun fromJsonToSources(s: String?): List<Source>? {
        return if (s != null) {
            val type = object : TypeToken<List<Source>>() {}.type
            gson.fromJson<List<Source>>(s, type)
        } else null
    }

    @TypeConverter
    fun fromJsonToStatusProgress(s: String?): StatusProgress? {
        return if (s != null) {
            val type = object : TypeToken<StatusProgress>() {}.type
            gson.fromJson<StatusProgress>(s, type)
        } else null
    }

    @TypeConverter
    fun fromJsonToStrings(s: String?): List<String>? {
        return if (s != null) {
            val type = object : TypeToken<List<String>>() {}.type
            gson.fromJson<List<String>>(s, type)
        } else null
    }

    @TypeConverter
    fun fromJsonToWarningAgencies(s: String?): List<WarningAgency>? {
        return if (s != null) {
            val token = object : TypeToken<List<WarningAgency>>() {}
            gson.fromJson<List<WarningAgency>>(s, token.type)
        } else null
    }


    @TypeConverter
    fun toStringsJson(list: List<String?>?): String? {
        // A null list stays null rather than becoming the JSON text null.
        return list?.let { gson.toJson(it) }
    }

}
