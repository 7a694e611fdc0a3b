package com.evderia.thinkdirtyapp.util.image;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The picture of an image ad in a brand page pager; its size comes from the layout.
 */
public class ImageAdView extends AppCompatImageView {

    /**
     * Unlike the square and 4:3 views, this view adds no measuring of its own, so the layout sets
     * both sides.
     */
    public ImageAdView(Context context) {
        super(context);
    }

    public ImageAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
