/*
 * Captures List<SatisfactionFeedbackItem> as a generic type Gson can parse JSON into.
 */
package com.evderia.thinkdirtyapp.util.satisfaction_feedback

import model.SatisfactionFeedbackItem

import com.google.gson.reflect.TypeToken

class `SatisfactionFeedback$getSatisfactionFeedback$1` : TypeToken<List<SatisfactionFeedbackItem>>()
