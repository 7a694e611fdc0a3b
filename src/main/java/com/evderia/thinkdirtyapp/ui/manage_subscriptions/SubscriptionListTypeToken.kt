/*
 * Subclassing TypeToken keeps the full List<Subscription> type at runtime for Gson.
 */
package com.evderia.thinkdirtyapp.ui.manage_subscriptions

import com.google.gson.reflect.TypeToken
import com.evderia.thinkdirtyapp.model.rest.iap.Subscription

class SubscriptionListTypeToken : TypeToken<List<Subscription>>()
