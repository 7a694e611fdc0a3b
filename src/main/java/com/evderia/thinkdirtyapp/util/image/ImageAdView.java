package com.evderia.thinkdirtyapp.util.image;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The image of an ad in the home screen's ad pager.
 */
public class ImageAdView extends AppCompatImageView {

    public ImageAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
