/*
 * Room converters that rebuild image-ad and landing-page-image lists from JSON text. They return
 * null for a null column and otherwise decode through a TypeToken that keeps the list's element
 * type.
 */
package com.evderia.thinkdirtyapp.converters

import ads.ImageAd
import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import home.LandingPageImage

class ImageConverters {

    private val gson = Gson()

    @TypeConverter
    fun fromJsonToImageAds(s: String?): List<ImageAd>? {
        return if (s != null) {
            val type = object : TypeToken<List<ImageAd>>() {}.type
            gson.fromJson<List<ImageAd>>(s, type)
        } else null
    }

    @TypeConverter
    fun fromJsonToLandingPageImages(s: String?): List<LandingPageImage>? {
        return if (s != null) {
            val type = object : TypeToken<List<LandingPageImage>>() {}.type
            gson.fromJson<List<LandingPageImage>>(s, type)
        } else null
    }
}
