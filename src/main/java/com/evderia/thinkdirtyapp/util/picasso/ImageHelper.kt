/*
 * Loads an image URL into a Picasso Target. A null URL does nothing.
 */
package com.evderia.thinkdirtyapp.util.picasso

import com.squareup.picasso.Picasso
import com.squareup.picasso.Target

object ImageHelper {
    @JvmStatic
    fun urlToBitmap(target: Target, url: String?) {
        if (url != null)
            Picasso.get().load(url).into(target)
    }
}
