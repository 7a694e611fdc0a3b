/*
 * Contract for opening a brand screen by level and handling back presses.
 */
package com.evderia.thinkdirtyapp.util.brand

import android.app.Activity

interface BrandRouter {

    enum class Level { Basic, PreScreened, Sponsored }

    fun gotTo(level: Level, brandId: Long)

    fun onBackPressed(activity: Activity): Boolean
}
