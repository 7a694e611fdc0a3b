/*
 * Shows a report card as two donut charts, the user's and the average, each split into clean,
 * half, dirty and nr slices, with legend rows of percentages and counts underneath. onViewCreated
 * styles the legend rows, sets up the tab listener and subscribes to the stored report card from
 * dbProfileSections; each emission redraws both charts and the breakdown and swaps the shimmer for
 * the content. A tab change sets owner and calls requestChartData, which writes owner into the
 * shared reportCardSection and sends userStats to userActivitiesRepository. If that request
 * reports an error, the tab flips back while revertingTab suppresses a new request. Subscriptions
 * live in subs and are cleared with the view.
 */
package com.evderia.thinkdirtyapp.ui.profile

import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.evderia.thinkdirtyapp.ApplicationEvdeRia
import com.evderia.thinkdirtyapp.BaseFragment
import com.evderia.thinkdirtyapp.R
import com.evderia.thinkdirtyapp.databinding.FragmentReportCardBinding
import com.evderia.thinkdirtyapp.model.BaseResponse
import com.evderia.thinkdirtyapp.model.db.profile.DBProfileSections
import com.evderia.thinkdirtyapp.model.rest.profile.ReportCard
import com.evderia.thinkdirtyapp.model.rest.profile.UserSection
import com.evderia.thinkdirtyapp.model.rest.profile.UserStats
import com.evderia.thinkdirtyapp.repositories.user.UserActivitiesRepository
import com.evderia.thinkdirtyapp.rxjava.SimpleObserver
import com.evderia.thinkdirtyapp.util.ReportCardUtil.getAverage
import com.evderia.thinkdirtyapp.util.ReportCardUtil.getCleanCount
import com.evderia.thinkdirtyapp.util.ReportCardUtil.getDirtyCount
import com.evderia.thinkdirtyapp.util.ReportCardUtil.getHalfCount
import com.evderia.thinkdirtyapp.util.analytics.Analytics
import com.evderia.thinkdirtyapp.util.chart.CustomTypefaceSpan
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import javax.inject.Inject

class ReportCardFragment: BaseFragment() {

    // region Properties
    companion object {
        /**
         * Holds the class's simple name, "ReportCardFragment".
         */
        val tag: String = ReportCardFragment::class.java.simpleName
    }

    /**
     * Collects both the database subscription and every repository request, so that onDestroyView
     * can stop their callbacks before binding is nulled.
     */
    private val subs = CompositeDisposable()

    /**
     * True only while the error path in requestChartData calls check() on the tab group; the tab
     * listener reads it to skip requestChartData.
     */
    private var revertingTab = false

    /**
     * These injected fields are filled in createView, so they cannot be read before the view
     * exists.
     */
    @Inject
    lateinit var dbProfileSections: DBProfileSections
    @Inject
    lateinit var userActivitiesRepository : UserActivitiesRepository
    @Inject
    lateinit var analytics : Analytics

    /**
     * Non-null only between createView and onDestroyView; the binding getter throws outside that
     * window.
     */
    private var _binding: FragmentReportCardBinding? = null

    private val binding get() = _binding!!

    /**
     * Built in onViewCreated around userSectionList; requestChartData asserts it is non-null, so
     * tab changes depend on onViewCreated having run.
     */
    private var userStats: UserStats? = null

    private var currentUser : ReportCard? = null

    private var average : ReportCard? = null

    /**
     * After onViewCreated this list holds exactly reportCardSection, the same instance that
     * requestChartData mutates before each request, so userStats always carries the current owner.
     */
    private val userSectionList = mutableListOf<UserSection>()
    private val reportCardSection = UserSection()
    /**
     * Starts as bathroom_shelf and is changed only by the tab listener and by the error revert.
     */
    private var owner : UserSection.Owner = UserSection.Owner.bathroom_shelf

    // endregion

    // region BaseFragment
    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        // attachToRoot is false because the returned root view is attached by the caller.
        _binding = FragmentReportCardBinding.inflate(inflater, container, false)
        val view = binding.root
        // Injection runs here, before onViewCreated uses the injected fields.
        ApplicationEvdeRia.getApp(binding.root.context).getEnvironmentSubComponent().inject(this)
        return view
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        val context = binding.root.context

        // The average rows show only percentages; setupBreakDown writes counts only for the user
        // rows.
        binding.averageCleanLayout.count.visibility = View.GONE
        binding.averageHalfLayout.count.visibility = View.GONE
        binding.averageDirtyLayout.count.visibility = View.GONE
        binding.averageNrLayout.count.visibility = View.GONE

        // region Setting Colors
        binding.userCleanLayout.legendColor.setBackgroundColor(
            ContextCompat.getColor(context, R.color.tdIngGreen)
        )
        binding.averageCleanLayout.legendColor.setBackgroundColor(
            ContextCompat.getColor(context, R.color.tdIngGreen)
        )
        binding.userHalfLayout.legendColor.setBackgroundColor(
            ContextCompat.getColor(context, R.color.tdIngYellow)
        )
        binding.averageHalfLayout.legendColor.setBackgroundColor(
            ContextCompat.getColor(context, R.color.tdIngYellow)
        )
        binding.userDirtyLayout.legendColor.setBackgroundColor(
            ContextCompat.getColor(context, R.color.tdIngRed)
        )
        binding.averageDirtyLayout.legendColor.setBackgroundColor(
            ContextCompat.getColor(context, R.color.tdIngRed)
        )
        binding.userNrLayout.legendColor.setBackgroundColor(
            ContextCompat.getColor(context, R.color.tdIngGray)
        )
        binding.averageNrLayout.legendColor.setBackgroundColor(
            ContextCompat.getColor(context, R.color.tdIngGray)
        )
        // endregion

        // region Setting text
        binding.userCleanLayout.legendText.text = context.getText(R.string.clean)
        binding.userHalfLayout.legendText.text = context.getText(R.string.half)
        binding.userDirtyLayout.legendText.text = context.getText(R.string.dirty)
        binding.userNrLayout.legendText.text = context.getText(R.string.nr)
        binding.averageCleanLayout.legendText.text = context.getText(R.string.clean)
        binding.averageHalfLayout.legendText.text = context.getText(R.string.half)
        binding.averageDirtyLayout.legendText.text = context.getText(R.string.dirty)
        binding.averageNrLayout.legendText.text = context.getText(R.string.nr)
        // endregion

        // region Setting tabs
        userSectionList.clear()
        userSectionList.add(reportCardSection)
        userStats = UserStats(userSectionList)
        // i is the checked button id. An id matching neither tab leaves owner unchanged and keeps
        // the shelf labels. Analytics is logged even during an error revert, while the request
        // itself is skipped.
        binding.tabLayout.setOnCheckedChangeListener { radioGroup, i ->
            var userString = getString(R.string.your_shelf)
            var averageString = getString(R.string.others_shelf)
            when(i){
                binding.bathroomShelfTab.id -> {
                    owner = UserSection.Owner.bathroom_shelf
                    userString = getString(R.string.your_shelf)
                    averageString = getString(R.string.others_shelf)
                }
                binding.scannedProductsTab.id -> {
                    owner = UserSection.Owner.scans
                    userString = getString(R.string.your_data)
                    averageString = getString(R.string.average_data)
                }
            }
            binding.userDesc.text = userString
            binding.averageDesc.text = averageString

            analytics.logReportCardOwnerSelection(owner)
            if (!revertingTab) requestChartData()
        }

        // endregion

        // region Loading Data
        dbProfileSections.getUserActivityFromDb(UserSection.SectionType.report_card)
            .doOnSubscribe { subs.add(it) }
            .doOnError {
                // The empty error consumer passed to subscribe below keeps a database error from
                // being rethrown as unhandled; the error reaches only this snackbar.
                getTdSnackbar().create(R.string.request_error)
            }
            .doOnNext { userSectionsResponse ->

                currentUser = userSectionsResponse.reportCardResponse?.current_user
                // Both values are asserted non-null below, so a response without a report card
                // ends this callback with an exception.
                average = userSectionsResponse.reportCardResponse?.average

                setupChartData(binding.userPieChart, currentUser!!)
                setupChartData(binding.averagePieChart, average!!)

                setupBreakDown(currentUser!!, average!!)

                // This runs on every emission, so a later database update redraws the charts with
                // the shimmer already hidden.
                binding.shimmerView.root.stopShimmer()
                binding.shimmerView.root.visibility = View.GONE
                binding.reportCardContent.visibility = View.VISIBLE
            }
            .subscribe({}, {})
        // endregion
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // clear() disposes the current subscriptions but leaves subs usable, which matters because
        // the fragment instance and subs survive into a recreated view.
        subs.clear()
        _binding = null
    }

    private fun requestChartData(){
        // reportCardSection is mutated in place; userStats holds it through userSectionList, so
        // the request picks up the new owner without rebuilding userStats.
        reportCardSection.setUserSection(UserSection.SectionType.report_card, owner)
        userActivitiesRepository.requestUserActivity(userStats!!)
            .subscribe(object : SimpleObserver<UserActivitiesRepository.UserSectionsData>(){
                // The content stays hidden behind the shimmer until the database stream emits
                // again or the error branch below restores it.
                override fun onSubscribe(d: Disposable) {
                    subs.add(d)
                    binding.reportCardContent.visibility = View.GONE
                    binding.shimmerView.root.visibility = View.VISIBLE
                    binding.shimmerView.root.startShimmer()
                }

                // Only the Error state is handled here; other states go only to the superclass
                // handler and do not redraw the charts.
                override fun onNext(userSectionsData: UserActivitiesRepository.UserSectionsData) {
                    super.onNext(userSectionsData)
                    // On error the selection flips to the other tab. Calling check() fires the
                    // checked-change listener, which sets owner again; no new request is issued
                    // for that tab while revertingTab is set.
                    if (userSectionsData.state == BaseResponse.State.Error){
                        revertingTab = true
                        // Owner values other than the two tabs leave the selection as it is.
                        when(owner){
                            UserSection.Owner.scans -> {
                                // go back to bathroom tab
                                owner = UserSection.Owner.bathroom_shelf
                                binding.tabLayout.check(binding.bathroomShelfTab.id)
                            }
                            UserSection.Owner.bathroom_shelf -> {
                                // go back to scans tab
                                owner = UserSection.Owner.scans
                                binding.tabLayout.check(binding.scannedProductsTab.id)
                            }
                            else -> {}
                        }
                        revertingTab = false

                        // The shimmer is stopped here for the failed request, and the content is
                        // shown again.
                        binding.shimmerView.root.stopShimmer()
                        binding.shimmerView.root.visibility = View.GONE
                        binding.reportCardContent.visibility = View.VISIBLE
                    }
                }
            })
    }

    private fun setupBreakDown(
        currentUser: ReportCard,
        average : ReportCard
    ){
        // Each user row shows a percentage from getAverage for that category's count and the raw
        // count in parentheses, e.g. a count of 12 becomes "(12)".
        binding.userCleanLayout.percentageText.text = getAverage(currentUser, getCleanCount(currentUser))

        val numberUserClean = "(${getCleanCount(currentUser)})"
        binding.userCleanLayout.count.text = numberUserClean

        binding.userHalfLayout.percentageText.text = getAverage(currentUser, getHalfCount(currentUser))

        val numberUserHalf = "(${getHalfCount(currentUser)})"
        binding.userHalfLayout.count.text = numberUserHalf

        binding.userDirtyLayout.percentageText.text = getAverage(currentUser, getDirtyCount(currentUser))
        val numberUserDirty = "(${getDirtyCount(currentUser)})"
        binding.userDirtyLayout.count.text = numberUserDirty

        // The nr category reads reportBreakdown.n directly rather than going through a
        // ReportCardUtil helper.
        binding.userNrLayout.percentageText.text = getAverage(currentUser, currentUser.reportBreakdown.n)
        val numberUserNr = "(${currentUser.reportBreakdown.n})"
        binding.userNrLayout.count.text = numberUserNr

        // The average rows get percentages only; their count views were hidden in onViewCreated.
        binding.averageCleanLayout.percentageText.text = getAverage(average, getCleanCount(average))
        binding.averageHalfLayout.percentageText.text = getAverage(average, getHalfCount(average))
        binding.averageDirtyLayout.percentageText.text = getAverage(average, getDirtyCount(average))
        binding.averageNrLayout.percentageText.text = getAverage(average, average.reportBreakdown.n)
    }

    private fun setupChartData(
        pieChart : PieChart,
        reportCard: ReportCard
    ){
        // Clearing drops the previous data and center text before the new data set is attached.
        pieChart.clear()

        val cleanCount = getCleanCount(reportCard)
        val halfCount = getHalfCount(reportCard)
        val dirtyCount = getDirtyCount(reportCard)
        val nCount = reportCard.reportBreakdown.n

        pieChart.centerText = generateCenterText(reportCard.count)

        // Entry order is clean, half, dirty, nr. setupChartUI assigns colours by index in that
        // same order, so reordering one list mismatches the slice colours.
        val pieEntries: ArrayList<PieEntry> = ArrayList()
        pieEntries.add(PieEntry(cleanCount.toFloat()))
        pieEntries.add(PieEntry(halfCount.toFloat()))
        pieEntries.add(PieEntry(dirtyCount.toFloat()))
        pieEntries.add(PieEntry(nCount.toFloat()))
        val dataSet = PieDataSet(pieEntries, "")
        val data = PieData(dataSet)
        pieChart.data = data

        // setupChartUI reads pieChart.data, so it must run after the data is assigned.
        setupChartUI(pieChart)
        // Animates the slices in over 1000 ms.
        pieChart.animateY(1000, Easing.EaseInOutSine)
    }

    /**
     * Builds "<number>\nProduct", adding "s" only when number is greater than 1. For example, 5
     * gives "5\nProducts" and both 1 and 0 give the singular. The digits are drawn at triple size
     * in the bold font and the rest at normal size in the body font.
     */
    private fun generateCenterText(number : Int): SpannableString {

        val totalProductsString = number.toString()
        var countProductChar = "$totalProductsString\nProduct"
        if (number > 1) countProductChar += "s"

        // Equals the number of characters in the number, including a minus sign for negative
        // values, and marks where the large bold span ends.
        val dollarSignLength = totalProductsString.length

        val fontBold = Typeface.create(ResourcesCompat.getFont(binding.root.context, R.font.brandongrotesque_bold), Typeface.NORMAL)
        val fontBody = Typeface.create(ResourcesCompat.getFont(binding.root.context, R.font.karla_regular), Typeface.NORMAL)
        val s = SpannableString(countProductChar)
        s.setSpan(RelativeSizeSpan(3f), 0, dollarSignLength, 0)
        s.setSpan(CustomTypefaceSpan(fontBold), 0, dollarSignLength, 0)
        s.setSpan(RelativeSizeSpan(1f), dollarSignLength, s.length, 0)
        s.setSpan(CustomTypefaceSpan(fontBody), dollarSignLength, s.length, 0)
        return s
    }

    private fun setupChartUI(pieChart: PieChart){
        // holeRadius is a percentage of the chart radius, so 80 leaves a thin ring. The hole is
        // transparent, and touch, legend and description are off because the legend rows in the
        // layout stand in for them.
        pieChart.isDrawHoleEnabled = true
        pieChart.setHoleColor(ContextCompat.getColor(binding.root.context, R.color.tdTransparent))
        pieChart.holeRadius = 80f
        pieChart.setTouchEnabled(false)
        pieChart.legend.isEnabled = false
        pieChart.description.isEnabled = false
        pieChart.setDrawCenterText(true)

        pieChart.setCenterTextColor(ContextCompat.getColor(binding.root.context, R.color.tdWhite))

        pieChart.setDrawRoundedSlices(true)

        val colors = ArrayList<Int>()
        colors.add(ContextCompat.getColor(binding.root.context, R.color.tdIngGreen))
        colors.add(ContextCompat.getColor(binding.root.context, R.color.tdIngYellow))
        colors.add(ContextCompat.getColor(binding.root.context, R.color.tdIngRed))
        colors.add(ContextCompat.getColor(binding.root.context, R.color.tdIngGray))

        // Assigning colours by index relies on the entry order fixed in setupChartData; values and
        // icons are turned off, so the slices carry no labels.
        val dataSet = pieChart.data.dataSet as PieDataSet
        dataSet.colors = colors
        dataSet.setDrawValues(false)
        dataSet.setDrawIcons(false)
    }

    // endregion

}
