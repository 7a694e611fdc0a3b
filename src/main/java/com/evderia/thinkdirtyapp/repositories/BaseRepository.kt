/*
 * Base for repositories, holding the shared request, preference and analytics dependencies and two
 * shared error responses. Subclasses implement clear to dispose their pending work.
 */
package com.evderia.thinkdirtyapp.repositories

import com.evderia.thinkdirtyapp.api.TDRequests
import com.evderia.thinkdirtyapp.model.TdErrorResponse
import com.evderia.thinkdirtyapp.util.analytics.Analytics
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs

abstract class BaseRepository(
        protected var requests: TDRequests,
        protected var userPrefs: UserPrefs,
        protected var analytics: Analytics
) {
    companion object {
        val noNetworkError = TdErrorResponse(-1)
        val unknownError = TdErrorResponse(0)
    }

    abstract fun clear()
}
