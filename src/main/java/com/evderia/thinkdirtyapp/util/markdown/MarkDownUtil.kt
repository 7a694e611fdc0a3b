/*
 * Turns Markdown text into Android views with MarkyMark, using the Contentful flavor and Picasso
 * for images, and can then give one text appearance to the TextViews among them. setTextStyle is
 * meant to take the list from toMarkDownList and returns that same list.
 */
package com.evderia.thinkdirtyapp.util.markdown

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.annotation.StyleRes
import com.m2mobi.markymark.MarkyMark
import com.m2mobi.markymarkandroid.MarkyMarkAndroid
import com.m2mobi.markymarkcontentful.ContentfulFlavor
import com.evderia.thinkdirtyapp.R
import com.evderia.thinkdirtyapp.util.picasso.PicassoImageLoader
import timber.log.Timber

object MarkDownUtil {

    fun toMarkDownList(context: Context, text: String?): List<View> {
        if (text.isNullOrEmpty()) return emptyList()
        val markyMark: MarkyMark<View> =
            MarkyMarkAndroid.getMarkyMark(context, ContentfulFlavor(), PicassoImageLoader())
        val textViewList = mutableListOf<View>()
        try {
            // If parsing throws, the error is logged and nothing is added, so the caller gets an
            // empty list rather than a crash.
            textViewList.addAll(markyMark.parseMarkdown(text))
        } catch (e: Exception) {
            Timber.e("Markdown Exception $e")
        }
        return textViewList
    }

    fun setTextStyle(
        views: List<View>,
        @StyleRes style: Int = R.style.ingredient_markdown_texts
    ): List<View> {
        views.forEach { view ->
            (view as? TextView)?.setTextAppearance(style)
        }
        return views
    }
}
