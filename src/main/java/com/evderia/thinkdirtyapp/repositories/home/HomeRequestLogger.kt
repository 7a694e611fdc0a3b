/*
 * Gives the home request its own RequestLogger type, passing analytics and request name through.
 */
package com.evderia.thinkdirtyapp.repositories.home

import com.evderia.thinkdirtyapp.repositories.RequestLogger
import com.evderia.thinkdirtyapp.util.analytics.Analytics

class HomeRequestLogger(
    analytics: Analytics,
    requestName: String
) : RequestLogger(analytics, requestName)
