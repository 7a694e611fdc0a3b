package com.evderia.thinkdirtyapp.util

import java.util.Locale

object StringUtil {

    /**
     * "SODIUM lauryl sulfate" becomes "Sodium Lauryl Sulfate".
     */
    @JvmStatic
    fun toCapWord(text: String): String =
        text.lowercase(Locale.getDefault()).split(" ").joinToString(" ") { word ->
            word.replaceFirstChar { it.titlecase(Locale.getDefault()) }
        }

    /**
     * "SODIUM lauryl sulfate" becomes "Sodium lauryl sulfate".
     */
    @JvmStatic
    fun toCapSentence(text: String): String =
        text.lowercase(Locale.getDefault()).replaceFirstChar { it.titlecase(Locale.getDefault()) }
}
