/*
 * Groups reportBreakdown counts into three bands by summing fields _0–_3, _4–_7 and _8–_10, and
 * formats a band's share as a percentage string.
 */
package com.evderia.thinkdirtyapp.util

import com.evderia.thinkdirtyapp.model.rest.profile.ReportCard
import com.evderia.thinkdirtyapp.util.reviews.ProductReviewsUtil

object ReportCardUtil
{
    fun getCleanCount(reportCard: ReportCard): Int
    {
        return reportCard.reportBreakdown._0 +
    reportCard.reportBreakdown._1 +
    reportCard.reportBreakdown._2 +
    reportCard.reportBreakdown._3
    }

    fun getHalfCount(reportCard: ReportCard): Int
    {
        return reportCard.reportBreakdown._4 +
    reportCard.reportBreakdown._5 +
    reportCard.reportBreakdown._6 +
    reportCard.reportBreakdown._7
    }

    fun getDirtyCount(reportCard: ReportCard): Int
    {
        return reportCard.reportBreakdown._8 +
    reportCard.reportBreakdown._9 +
    reportCard.reportBreakdown._10
    }

    fun getAverage(reportCard: ReportCard, count: Int): String
    {
        // The denominator adds n to the three band sums, so every breakdown field counts toward
        // the total. ProductReviewsUtil.getProgressPercentage computes the value, and "%" is
        // appended to its text form.
        return ProductReviewsUtil.getProgressPercentage(
            count, getCleanCount(reportCard) +
            getHalfCount(reportCard) +
            getDirtyCount(reportCard) +
            reportCard.reportBreakdown.n
        ).toString() + "%"

    }


}
