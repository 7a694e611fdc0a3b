package com.evderia.thinkdirtyapp.util.ucrop

import android.graphics.Color
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.model.AspectRatio

object UcropUtil {

    /**
     * Builds crop options with free-style cropping, the app's accent color and no crop grid.
     */
    @JvmStatic
    fun setTextCropOptions(): UCrop.Options {
        val options = UCrop.Options()
        options.setFreeStyleCropEnabled(true)
        options.setActiveWidgetColor(Color.parseColor("#5AC396"))
        options.setShowCropGrid(false)
        return options
    }

    /**
     * Builds crop options for a profile picture, offering a 1:1 aspect ratio,
     * the app's accent color and no crop grid.
     */
    fun setProfilePictureOptions(): UCrop.Options {
        val options = UCrop.Options()

        // Label "1:1" with equal width and height gives a square.
        val aspectRatio =
            AspectRatio("1:1", 1f, 1f)
        options.setFreeStyleCropEnabled(true)
        // Index 0 makes the square ratio the first entry; free-style cropping is still enabled, so
        // other shapes stay possible.
        options.setAspectRatioOptions(0, aspectRatio)
        options.setActiveWidgetColor(Color.parseColor("#5AC396"))
        options.setShowCropGrid(false)
        return options
    }
}
