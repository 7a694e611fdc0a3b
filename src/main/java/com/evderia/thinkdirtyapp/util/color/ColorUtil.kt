/*
 * Normalizes hex color strings to a form with a leading # and a fallback, and formats color ints
 * as six-digit hex.
 */
package com.evderia.thinkdirtyapp.util.color

internal object ColorUtil {

    fun parseColor(
        hexColor: String,
        defaultColor: String = "#00000000"
    ): String = if (hexColor.isNotEmpty() && isValidColorCode(hexColor))
        when (hexColor.length) {
            6 -> "#$hexColor"
            7 -> hexColor
            else -> defaultColor
        }
    else defaultColor

    fun isValidColorCode(hexColor: String): Boolean = if (
        hexColor.indexOf("#", 0, true) == -1
    ) hexColor.length == 6
    else hexColor.length == 7

    /**
     * Masking drops alpha, so opaque red (-65536) becomes "#FF0000".
     */
    fun intToString(color: Int) = "#%06X".format(0xFFFFFF and color)
}
