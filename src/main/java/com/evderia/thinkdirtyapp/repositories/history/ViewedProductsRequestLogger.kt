/*
 * Gives the viewed-products request its own RequestLogger type, passing analytics and the request
 * name straight through.
 */
package com.evderia.thinkdirtyapp.repositories.history

import com.evderia.thinkdirtyapp.repositories.RequestLogger
import com.evderia.thinkdirtyapp.util.analytics.Analytics

class ViewedProductsRequestLogger(
    analytics: Analytics,
    requestName: String
) : RequestLogger(analytics, requestName)
