/*
 * Lets MarkyMark load Markdown images into ImageViews through Picasso's shared instance.
 */
package com.evderia.thinkdirtyapp.util.picasso

import android.widget.ImageView
import com.m2mobi.markymarkandroid.ImageLoader
import com.squareup.picasso.Picasso

class PicassoImageLoader : ImageLoader {
    override fun loadImage(targetImageView: ImageView, url: String) {
        Picasso.get().load(url).into(targetImageView)
    }
}
