/*
 * Carries the generic type List<SubscriptionPlanList> so Gson can deserialize a JSON array into
 * it.
 */
package com.evderia.thinkdirtyapp.ui.dialogs.stripe_subscription

import com.google.gson.reflect.TypeToken
import subscription.SubscriptionPlanList

class StripeSubscriptionDialogTypeToken : TypeToken<List<SubscriptionPlanList>>()
