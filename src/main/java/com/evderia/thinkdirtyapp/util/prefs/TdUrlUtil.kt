package com.evderia.thinkdirtyapp.util.prefs

object TdUrlUtil {

    /**
     * Resolving a TdUrl enum from a URL string [url] link. This will throw an exception if a resulting
     * enum isn't found
     */
    fun fromStringUrl(url: String): TdUrl {
        for (tdUrl in TdUrl.values()) {
            if (tdUrl.link == url) return tdUrl
        }

        // Reached only when no link matches exactly; no trimming or case folding is applied first.
        throw IllegalStateException("Url should match one of the predefined links in this class")
    }
}
