/*
 * Captures the generic List<NewBadge> type so Gson can deserialize badge lists.
 */
package com.evderia.thinkdirtyapp.ui.dialogs.badge

import com.google.gson.reflect.TypeToken
import com.evderia.thinkdirtyapp.model.rest.badge.NewBadge

class NewBadgeListTypeToken : TypeToken<List<NewBadge>>()
