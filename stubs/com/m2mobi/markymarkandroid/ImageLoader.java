// Stand-in for MarkyMark-Android's image loader callback (not served).
package com.m2mobi.markymarkandroid;

import android.widget.ImageView;

public interface ImageLoader {
    void loadImage(ImageView targetImageView, String url);
}
