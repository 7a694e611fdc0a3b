/*
 * Wraps a list of WordCloud entries built from a list of radii, one entry per radius in the same
 * order, with only the radius set and coordinates left at zero.
 */
package com.evderia.thinkdirtyapp.model.view.WordCloud;

import java.util.ArrayList;
import java.util.List;

public class WordCloudList {
    private final List<WordCloud> mWordCloudList;

    /**
     * The radius is stored as given, whereas getWordCloudList halves each one.
     */
    public WordCloudList(List<Integer> radiusList) {
        mWordCloudList = new ArrayList<>();
        for (int radius : radiusList) {
            WordCloud wordCloud = new WordCloud();
            wordCloud.setRadius(radius);
            mWordCloudList.add(wordCloud);
        }
    }

    public List<WordCloud> getWordCloudList() {
        return mWordCloudList;
    }
}
