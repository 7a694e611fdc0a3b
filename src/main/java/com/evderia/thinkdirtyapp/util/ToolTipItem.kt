package com.evderia.thinkdirtyapp.util

import android.view.View

/**
 * A view the tooltip tour points at; showBelow puts the bubble under the view (for views near the
 * top of the screen) instead of above it.
 */
class ToolTipItem(val view: View, val showBelow: Boolean)
