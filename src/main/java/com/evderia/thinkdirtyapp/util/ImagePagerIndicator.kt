/*
 * Shows a "current / total" page label on a TextView, and hides the view entirely when there is at
 * most one page.
 */
package com.evderia.thinkdirtyapp.util

import android.view.View
import android.widget.TextView

object ImagePagerIndicator
{
    fun setIndicator(currentPage: Int, totalPages: Int, textView: TextView)
    {
        if (totalPages > 1)
        {
            textView.text = "$currentPage / $totalPages"
            textView.visibility = View.VISIBLE
        }
        else
            textView.visibility = View.GONE
    }

}
