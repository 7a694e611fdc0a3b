package com.evderia.thinkdirtyapp.util;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The same 4:3 image as {@link ImageView_4X3}, under the name some blog post layouts use.
 */
public class ImageView4X3 extends ImageView_4X3 {

    /**
     * Adds no behaviour. The 4:3 height rule lives in ImageView_4X3.
     */
    public ImageView4X3(Context context) {
        super(context);
    }

    public ImageView4X3(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
