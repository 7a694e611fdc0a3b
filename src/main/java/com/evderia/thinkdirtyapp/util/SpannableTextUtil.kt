package com.evderia.thinkdirtyapp.util

import android.text.SpannableString
import android.text.Spanned
import android.text.style.UnderlineSpan

object SpannableTextUtil {

    @JvmStatic
    fun underlineText(text: String): SpannableString {
        val spannable = SpannableString(text)
        spannable.setSpan(UnderlineSpan(), 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannable
    }

    /** The text in an HTML font tag of the given colour, for Html.fromHtml. */
    @JvmStatic
    fun setColoredText(text: String?, color: Int): String {
        // The mask drops the alpha byte, leaving six hex digits: 0xFF336699 gives "#336699". Null
        // text gives an empty tag.
        return "<font color='#" + String.format("%06X", 0xFFFFFF and color) + "'>" + (text ?: "") + "</font>"
    }
}
