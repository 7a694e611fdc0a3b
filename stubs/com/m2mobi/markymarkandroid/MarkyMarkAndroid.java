// Stand-in for MarkyMark-Android (not served): hands the markdown on to the served Markwon 4.6.2,
// which renders it into one TextView. Markwon core draws no images, so the loader goes unused.
package com.m2mobi.markymarkandroid;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.m2mobi.markymark.Flavor;
import com.m2mobi.markymark.MarkyMark;

import java.util.Collections;

import io.noties.markwon.Markwon;

public final class MarkyMarkAndroid {

    private MarkyMarkAndroid() {
    }

    public static MarkyMark<View> getMarkyMark(Context context, Flavor flavor, ImageLoader imageLoader) {
        final Markwon markwon = Markwon.create(context);
        return markdown -> {
            TextView textView = new TextView(context);
            markwon.setMarkdown(textView, markdown);
            return Collections.singletonList(textView);
        };
    }
}
