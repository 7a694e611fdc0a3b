package com.evderia.thinkdirtyapp.util

import java.util.Locale

/**
 * Text helpers for names shown in lists (ingredient names arrive in upper or lower case).
 */
object StringUtil {

    /**
     * Only null and the zero-length string count as empty. A string of spaces does not.
     */
    @JvmStatic
    fun isNullOrEmpty(text: String?): Boolean = text == null || text.isEmpty()

    /** "SODIUM LAURYL sulfate" -> "Sodium Lauryl Sulfate" */
    @JvmStatic
    fun toCapWord(text: String): String =
        text.lowercase(Locale.getDefault()).split(" ").joinToString(" ") { word ->
            word.replaceFirstChar { it.titlecase(Locale.getDefault()) }
        }

    /** "SODIUM LAURYL sulfate" -> "Sodium lauryl sulfate" */
    @JvmStatic
    fun toCapSentence(text: String): String =
        text.lowercase(Locale.getDefault()).replaceFirstChar { it.titlecase(Locale.getDefault()) }
}
