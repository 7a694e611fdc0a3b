/*
 * Shows a line chart of one user activity (views, scans, likes or reviews) over a week, month or
 * year for the profile screen. The timeline selector and the history tabs change the activity,
 * interval or start date, and each change goes through requestChartData, which fills the shared
 * activitySection and asks the repository for data. For registered users the chart is drawn from
 * the database stream subscribed in onViewCreated, and guests get fixed default stats.
 * requestChartData itself only switches the loading shimmer and error snackbar by response state.
 * All subscriptions go into one CompositeDisposable, which is cleared when the view is destroyed.
 */
package com.evderia.thinkdirtyapp.ui.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.google.android.material.datepicker.MaterialDatePicker
import com.evderia.thinkdirtyapp.ApplicationEvdeRia
import com.evderia.thinkdirtyapp.R
import com.evderia.thinkdirtyapp.databinding.FragmentChartActivitiesBinding
import com.evderia.thinkdirtyapp.defaultUser.DefaultUserStats
import com.evderia.thinkdirtyapp.model.BaseResponse.State
import com.evderia.thinkdirtyapp.model.db.profile.DBProfileSections
import com.evderia.thinkdirtyapp.model.rest.profile.UserSection
import com.evderia.thinkdirtyapp.model.rest.profile.UserSection.ActivityInterval
import com.evderia.thinkdirtyapp.model.rest.profile.UserSection.SectionType
import com.evderia.thinkdirtyapp.model.rest.profile.UserSection.UserActivity
import com.evderia.thinkdirtyapp.model.rest.profile.UserStats
import com.evderia.thinkdirtyapp.model.view.TimelineSelector
import com.evderia.thinkdirtyapp.model.view.TimelineSelector.TimelineSelectorListener
import com.evderia.thinkdirtyapp.repositories.user.UserActivitiesRepository
import com.evderia.thinkdirtyapp.rxjava.SimpleObserver
import com.evderia.thinkdirtyapp.ui.snackbar.TdSnackbar
import com.evderia.thinkdirtyapp.util.analytics.Analytics
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs.UserTier
import com.evderia.thinkdirtyapp.util.profile.ProfileSectionsUtil
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import javax.inject.Inject

class ActivitiesCardFragment : Fragment(), TimelineSelectorListener {
    companion object {
        val tag: String = ActivitiesCardFragment::class.java.simpleName
    }

    @Inject
    lateinit var userPrefs: UserPrefs

    @Inject
    lateinit var userActivitiesRepository: UserActivitiesRepository

    @Inject
    lateinit var dbProfileSections: DBProfileSections

    @Inject
    lateinit var analytics: Analytics

    /**
     * Wraps userSectionList, which holds activitySection; built once in onViewCreated and passed
     * to the repository on every request.
     */
    private var userStats: UserStats? = null
    private val userSectionList = mutableListOf<UserSection>()
    /**
     * Single section object that requestChartData refills before each request with the current
     * type, activity, start date and interval.
     */
    private val activitySection = UserSection()
    private val subs = CompositeDisposable()

    /**
     * Activity counts keyed by period label, in the order they are charted; the last map drawn by
     * setupChart.
     */
    private var currentUser: Map<String, Int>? = null

    private val sectionType = SectionType.activity
    private var userActivity = UserActivity.product_views
    private var activityInterval = ActivityInterval.week

    /**
     * Label of the chart's only data set; setChartUI matches on it to colour that set.
     */
    private val userData = "user_data"

    private var _binding: FragmentChartActivitiesBinding? = null
    private val timeZone = TimeZone.getTimeZone("UTC")
    /**
     * Given the UTC zone in onCreateView, so the yyyy-MM-dd strings sent to the repository and
     * analytics are UTC days.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
    private var tdSnackbar: TdSnackbar? = null

    private var timelineSelector: TimelineSelector? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Injection needs the app from the inflated root's context, so it runs after inflation and
        // before any injected field is read in onViewCreated.
        _binding = FragmentChartActivitiesBinding.inflate(inflater, container, false)
        val app = ApplicationEvdeRia.getApp(binding.root.context)
        app.environmentSubComponent.inject(this)
        dateFormat.timeZone = timeZone

        tdSnackbar = TdSnackbar(inflater, binding.root)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        timelineSelector = TimelineSelector(binding.timelineLayout, this)
        timelineSelector?.setupTimeline(activityInterval)

        // Only guest and registered tiers load data; any other tier leaves the chart as inflated.
        when (userPrefs.userTier) {
            UserTier.guest -> {
                currentUser = DefaultUserStats.getDefaultUserStats().currentUser
                // Default stats are drawn at once without a request or shimmer.
                setupChart(currentUser!!)
            }
            UserTier.registered -> {
                // Each emission from the database redraws the chart. The empty error consumer in
                // subscribe stops RxJava from raising an unhandled-error exception after doOnError
                // has shown the snackbar.
                dbProfileSections.getUserActivityFromDb(sectionType)
                    .doOnSubscribe { disposable ->
                        subs.add(disposable)
                    }
                    .doOnError {
                        tdSnackbar?.create(getString(R.string.request_error))
                    }
                    .doOnNext { response ->
                        binding.shimmerView.root.stopShimmer()
                        binding.shimmerView.root.visibility = View.GONE
                        binding.activityLineChart.visibility = View.VISIBLE
                        currentUser = response.activityResponse?.currentUser
                        // A response without activity data is drawn as an empty map, which shows
                        // the empty-state text.
                        setupChart(currentUser ?: emptyMap())
                    }
                    .subscribe({ }, { })
            }
            else -> { }
        }

        // Runs on every onViewCreated; the section is the same object requestChartData later
        // fills.
        userSectionList.add(activitySection)
        userStats = UserStats(userSectionList)

        // Each tab sets the activity and its count label, then logs the choice and requests data
        // for the same interval and start date.
        binding.historyTabs.setOnCheckedChangeListener { _, checkedId ->
            when(checkedId) {
                binding.viewedTab.id -> {
                    userActivity = UserActivity.product_views
                    binding.countTypeText.setText(R.string.products_viewed)
                    binding.emptyText
                }
                binding.scannedTab.id -> {
                    userActivity = UserActivity.scans
                    binding.countTypeText.setText(R.string.products_scanned)
                }
                binding.likedTab.id -> {
                    userActivity = UserActivity.likes
                    binding.countTypeText.setText(R.string.products_liked)
                }
                binding.reviewedTab.id -> {
                    userActivity = UserActivity.reviews
                    binding.countTypeText.setText(R.string.products_reviewed)
                }
            }
            analytics.logMyActivityUserActivitySelection(userActivity)
            requestChartData()
        }
    }

    /**
     * Redraws the chart from the map: position i becomes x, the count at i becomes y, and the keys
     * become axis labels through the interval's helper. If every count is zero or the map is
     * empty, the chart is hidden and an empty-state message and icon for the current activity are
     * shown instead.
     */
    private fun setupChart(currentUser: Map<String, Int>) {
        val chart = binding.activityLineChart
        chart.clear()

        // Values and keys are copied from the same map, so index i in both lists refers to the
        // same period.
        val xValues = ArrayList(currentUser.values)
        val xLabels = ArrayList(currentUser.keys)

        val userEntries = ArrayList<Entry>()

        var totalCount = 0
        // For values 2, 0 and 5 this gives entries (0,2), (1,0), (2,5) and a total of 7.
        for (i in 0 until currentUser.size) {
            totalCount += xValues[i]
            userEntries.add(Entry(i.toFloat(), xValues[i].toFloat()))
        }

        if (totalCount > 0) {
            binding.totalCount.text = totalCount.toString()
            binding.productsText.visibility = View.VISIBLE
            binding.activityLineChart.visibility = View.VISIBLE
            binding.emptyText.visibility = View.GONE
        } else {
            binding.totalCount.text = getString(R.string.no_data)
            binding.productsText.visibility = View.GONE
            binding.activityLineChart.visibility = View.GONE
            val message: String
            val icon: Int
            // The activity picks the empty-state icon and message; any other activity falls back
            // to the views text and icon.
            when (userActivity) {
                UserActivity.product_views -> {
                    icon = R.drawable.ic_empty_viewed_products
                    message = getString(R.string.activity_empty_views)
                }
                UserActivity.scans -> {
                    icon = R.drawable.ic_empty_scan
                    message = getString(R.string.activity_empty_scans)
                }
                UserActivity.likes -> {
                    icon = R.drawable.ic_empty_liked_products
                    message = getString(R.string.activity_empty_likes)
                }
                UserActivity.reviews -> {
                    icon = R.drawable.ic_empty_reviews
                    message = getString(R.string.activity_empty_reviews)
                }
                else -> {
                    icon = R.drawable.ic_empty_viewed_products
                    message = getString(R.string.activity_empty_views)
                }
            }
            binding.emptyText.text = message
            // The icon is set as the top compound drawable, so it sits above the message.
            binding.emptyText.setCompoundDrawablesWithIntrinsicBounds(
                null,
                ContextCompat.getDrawable(binding.root.context, icon),
                null,
                null
            )
            binding.emptyText.visibility = View.VISIBLE
        }

        val xAxis: XAxis = chart.xAxis

        // The second argument forces exactly one label per period rather than the chart's own
        // spacing.
        xAxis.setLabelCount(currentUser.size, true)
        xAxis.setDrawGridLines(false)
        xAxis.setDrawAxisLine(false)

        // The labels are passed so the selector can reflect the range that was actually returned
        // for the current interval. An empty map returns no range, so the selector keeps its own.
        if (xLabels.isNotEmpty()) timelineSelector!!.setSelectedTimeline(xLabels, activityInterval)

        // Each interval turns the same keys into labels by position, matching the x index of each
        // entry; any other interval keeps the previous formatter.
        when (activityInterval) {
            ActivityInterval.week -> {
                xAxis.valueFormatter = IndexAxisValueFormatter(ProfileSectionsUtil.getDayOfWeek(xLabels))
                xAxis.labelRotationAngle = 0f
            }
            ActivityInterval.month -> {
                xAxis.valueFormatter = IndexAxisValueFormatter(ProfileSectionsUtil.getWeekOfMonth(xLabels))
                xAxis.labelRotationAngle = 0f
            }
            ActivityInterval.year -> {
                xAxis.valueFormatter = IndexAxisValueFormatter(ProfileSectionsUtil.getMonthOfYear(xLabels))
                xAxis.labelRotationAngle = 0f
            }
            else -> { }
        }

        val leftAxis: YAxis = chart.axisLeft
        leftAxis.axisLineColor = ResourcesCompat.getColor(binding.root.context.resources, R.color.lineChart, null)
        // Grid lines are dashed with 5-pixel dashes, 20-pixel gaps and no phase offset.
        leftAxis.enableGridDashedLine(5f, 20f,0f)

        val userDataSet = LineDataSet(userEntries, userData)

        val dataSets = ArrayList<ILineDataSet>()

        // With a zero total no data set is added, so the chart is given empty LineData and draws
        // no line.
        if (totalCount > 0) {
            dataSets.add(userDataSet)    // add the data sets
        }

        chart.data = LineData(dataSets)
        // Must follow the data assignment, since setChartUI styles the data sets it reads from
        // chart.lineData.
        setChartUI(chart)
        // The line rises from the axis over 1000 ms on each redraw.
        chart.animateY(1000, Easing.EaseInOutSine)
    }

    /**
     * Within this class setupChart is called only from onViewCreated, so a successful response is
     * not drawn here; this method handles only the InFlight and Error states.
     */
    private fun requestChartData() {
        // populate userSection for db/server query
        activitySection.setUserSection(sectionType, userActivity, dateFormat.format(timelineSelector!!.startDate), activityInterval)

        // Relies on userStats having been built in onViewCreated.
        userActivitiesRepository.requestUserActivity(userStats!!)
            .subscribe(object : SimpleObserver<UserActivitiesRepository.UserSectionsData>() {
                override fun onSubscribe(d: Disposable) {
                    // Added to subs so onDestroyView disposes the request and no later callback
                    // reaches the cleared binding.
                    subs.add(d)
                }

                override fun onNext(userSectionsData: UserActivitiesRepository.UserSectionsData) {
                    super.onNext(userSectionsData)
                    when (userSectionsData.state) {
                        State.InFlight -> {
                            // The chart is hidden while the shimmer placeholder runs.
                            binding.activityLineChart.visibility = View.GONE
                            binding.shimmerView.root.visibility = View.VISIBLE
                            binding.shimmerView.root.startShimmer()
                        }
                        State.Error -> {
                            // On error the shimmer is removed and the previous chart shown again
                            // along with the snackbar.
                            binding.shimmerView.root.stopShimmer()
                            binding.shimmerView.root.visibility = View.GONE
                            binding.activityLineChart.visibility = View.VISIBLE
                            tdSnackbar?.create(getString(R.string.request_error))
                        }
                        else -> { }
                    }
                }
            })
    }

    /**
     * Applies fixed styling: transparent background, no description, legend or right axis, x
     * labels at the bottom, white axis text, and no zoom, scaling or highlighting.
     */
    private fun setChartUI(chart: LineChart) {
        chart.setBackgroundColor(ResourcesCompat.getColor(binding.root.context.resources, R.color.tdTransparent, null))

        val description = chart.description    // no description text
        description.isEnabled = false

        chart.axisRight.isEnabled = false
        chart.xAxis.position = XAxis.XAxisPosition.BOTTOM

        val legend = chart.legend
        legend.isEnabled = false

        val leftAxis = chart.axisLeft
        leftAxis.setDrawAxisLine(false)  // no axis line
        leftAxis.textColor = ContextCompat.getColor(binding.root.context, R.color.tdWhite)

        chart.xAxis.textColor = ContextCompat.getColor(binding.root.context, R.color.tdWhite)

        chart.setPinchZoom(false)
        chart.isDoubleTapToZoomEnabled = false
        chart.setScaleEnabled(false)

        val data = chart.lineData
        data.isHighlightEnabled = false

        // Every set here is built as a LineDataSet in setupChart, which the cast depends on; with
        // an empty LineData the loop does nothing.
        for (set in data.dataSets) {
            set as LineDataSet
            // Only the set labelled userData is coloured teal; all sets get a smooth 3-pixel line
            // without values or circles.
            if (userData == set.label) {
                set.color = ContextCompat.getColor(binding.root.context, R.color.tdTeal)
            }

            set.setDrawValues(false)
            set.setDrawCircles(false)
            set.mode = LineDataSet.Mode.HORIZONTAL_BEZIER

            set.lineWidth = 3f
        }
    }

    /**
     * Valid only between onCreateView and onDestroyView; any access outside that span throws.
     */
    private val binding: FragmentChartActivitiesBinding
        get() = _binding!!

    override fun onDestroyView() {
        super.onDestroyView()
        // clear rather than dispose keeps subs usable for a view created again for this same
        // fragment.
        subs.clear()
        _binding = null
    }

    override fun onTimelineSelected(interval: ActivityInterval) {
        analytics.logMyActivityIntervalSelection(interval)
        // The interval is stored first because requestChartData and setupChart read it.
        activityInterval = interval
        requestChartData()
    }

    override fun onPreviousTimelineSelected(selectedDate: Date) {
        // The date is only logged; the request reads the start date from timelineSelector.
        analytics.logMyActivityDateSelection(dateFormat.format(selectedDate))
        requestChartData()
    }

    override fun onNextTimelineSelected(selectedDate: Date) {
        analytics.logMyActivityDateSelection(dateFormat.format(selectedDate))
        requestChartData()
    }

    override fun onShowCalendar(materialDatePicker: MaterialDatePicker<Long>?) {
        // The picker is attached to the child fragment manager under a fixed tag.
        materialDatePicker?.show(childFragmentManager, "DATE_PICKER")
    }

    override fun onCalendarSelection(selectedDate: Date) {
        // As with the arrow buttons, the selected date is logged and the request uses the
        // selector's start date.
        analytics.logMyActivityDateSelection(dateFormat.format(selectedDate))
        requestChartData()
    }
}
