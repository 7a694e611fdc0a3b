/*
 * Reads the country from the primary configured locale, using the locales list on API 24+ and the
 * older locale field before that, and tests it for membership in TDConstant.EU_CODES.
 */
package com.evderia.thinkdirtyapp.util

import android.content.Context
import android.os.Build

object LocationUtil
{

fun getCountryCode(context: Context): String
{
    val countryCode: String = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
        context.resources.configuration.locales[0].country
    else
        context.resources.configuration.locale.country

    return countryCode

}

fun isEUCountry(context: Context): Boolean
{
    return TDConstant.EU_CODES.contains(getCountryCode(context))
}

}
