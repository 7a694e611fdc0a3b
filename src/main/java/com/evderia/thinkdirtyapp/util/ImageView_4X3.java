/*
 * Lets the parent measure the view as usual, then keeps the measured width and sets the height to
 * three quarters of it.
 */
package com.evderia.thinkdirtyapp.util;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image in 4:3 (width to height), as blog post pictures are.
 */
public class ImageView_4X3 extends AppCompatImageView {

    public ImageView_4X3(Context context) {
        super(context);
    }

    public ImageView_4X3(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        // Integer division rounds down: width 400 gives 300, and width 401 gives 1203 / 4 = 300.
        setMeasuredDimension(width, width * 3 / 4);
    }
}
