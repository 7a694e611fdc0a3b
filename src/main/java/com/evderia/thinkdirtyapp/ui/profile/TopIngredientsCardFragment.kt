/*
 * Shows a card with up to five top ingredients as labelled progress bars, switching between
 * bathroom-shelf and scanned products through a radio group. onViewCreated collects the five rows
 * into parallel lists, reads cached ingredients from the local profile database into currentUser,
 * and draws them with setupChartData. Each tab change reconfigures one shared UserSection, wraps
 * it in a new UserStats, tells the listener, and calls requestData, whose state updates toggle a
 * shimmer placeholder. On Success or Error, currentUser decides between chart and empty text. All
 * subscriptions go into subs, which onDestroyView clears together with the binding.
 */
package com.evderia.thinkdirtyapp.ui.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.evderia.thinkdirtyapp.ApplicationEvdeRia
import com.evderia.thinkdirtyapp.BaseFragment
import com.evderia.thinkdirtyapp.R
import com.evderia.thinkdirtyapp.databinding.FragmentTopIngredientsCardBinding
import com.evderia.thinkdirtyapp.model.BaseResponse
import com.evderia.thinkdirtyapp.model.db.profile.DBProfileSections
import com.evderia.thinkdirtyapp.model.rest.profile.TopIngredients
import com.evderia.thinkdirtyapp.model.rest.profile.UserSection
import com.evderia.thinkdirtyapp.model.rest.profile.UserSectionsResponse
import com.evderia.thinkdirtyapp.model.rest.profile.UserStats
import com.evderia.thinkdirtyapp.repositories.user.UserActivitiesRepository
import com.evderia.thinkdirtyapp.rxjava.SimpleObserver
import com.evderia.thinkdirtyapp.util.StringUtil
import com.evderia.thinkdirtyapp.util.rating.TdRatingUtil
import com.evderia.thinkdirtyapp.util.reviews.ProductReviewsUtil
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import javax.inject.Inject

class TopIngredientsCardFragment : BaseFragment() {

    private var _binding: FragmentTopIngredientsCardBinding? = null
    /**
     * Throws if read before createView or after onDestroyView, when _binding is null.
     */
    private val binding: FragmentTopIngredientsCardBinding
        get() = _binding!!

    private var listener: TopIngredientsListener? = null
    private var userStats: UserStats? = null
    private val subs = CompositeDisposable()
    /**
     * Ingredients from the latest database emission; only the database stream in onViewCreated
     * writes to it.
     */
    private val currentUser: MutableList<TopIngredients> = ArrayList()
    /**
     * ingNameTextViews, ingCountTextViews and bars are parallel: index i in each refers to the
     * same chart row.
     */
    private val ingNameTextViews: MutableList<TextView> = ArrayList()
    private val ingCountTextViews: MutableList<TextView> = ArrayList()
    private val bars: MutableList<LinearProgressIndicator> = ArrayList()
    private val userSectionList: MutableList<UserSection> = ArrayList()
    /**
     * One instance is reused and reconfigured on every tab change rather than being rebuilt.
     */
    private val topIngredients = UserSection()
    /**
     * Stays bathroom_shelf until a tab change sets it.
     */
    private var owner = UserSection.Owner.bathroom_shelf

    @Inject
    lateinit var dbProfileSections: DBProfileSections
    @Inject
    lateinit var userActivitiesRepository: UserActivitiesRepository

    fun setListener(listener: TopIngredientsListener) {
        this.listener = listener
    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        _binding = FragmentTopIngredientsCardBinding.inflate(inflater, container, false)
        // Injection has to happen here, before onViewCreated uses dbProfileSections; it needs the
        // context of the freshly inflated root.
        ApplicationEvdeRia.getApp(binding.root.context)
            .environmentSubComponent
            .inject(this)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // onViewCreated runs again whenever the view is recreated, so the lists are emptied first;
        // otherwise they would keep old views and grow past five, and index i would no longer
        // match the current rows.
        ingNameTextViews.clear()
        ingCountTextViews.clear()
        bars.clear()
        ingNameTextViews.add(binding.ing1)
        ingNameTextViews.add(binding.ing2)
        ingNameTextViews.add(binding.ing3)
        ingNameTextViews.add(binding.ing4)
        ingNameTextViews.add(binding.ing5)

        ingCountTextViews.add(binding.ing1Count)
        ingCountTextViews.add(binding.ing2Count)
        ingCountTextViews.add(binding.ing3Count)
        ingCountTextViews.add(binding.ing4Count)
        ingCountTextViews.add(binding.ing5Count)

        bars.add(binding.bar1)
        bars.add(binding.bar2)
        bars.add(binding.bar3)
        bars.add(binding.bar4)
        bars.add(binding.bar5)

        // In this class, requestData is only called from this listener, so network requests follow
        // tab changes only.
        binding.tabLayout.setOnCheckedChangeListener { _: RadioGroup?, i: Int ->
            when (i) {
                binding.bathroomShelfTab.id -> {
                    owner = UserSection.Owner.bathroom_shelf
                    binding.textEmptyShelf.setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        ContextCompat.getDrawable(binding.root.context, R.drawable.ic_empty_bathroom_shelf),
                        null,
                        null
                    )
                    binding.textEmptyShelf.text = getString(R.string.empty_bathroom_shelf)
                }

                binding.scannedTab.id -> {
                    owner = UserSection.Owner.scans
                    binding.textEmptyShelf.setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        ContextCompat.getDrawable(binding.root.context, R.drawable.ic_empty_scan),
                        null,
                        null
                    )
                    binding.textEmptyShelf.text = getString(R.string.empty_scanned_shelf)
                }
            }
            // Dereferenced with !!, so setListener must have been called and onDetach not yet
            // reached, or this throws.
            listener!!.onTabSelected(owner)

            topIngredients.setUserSection(UserSection.SectionType.top_ingredients, owner, 10)
            // userSectionList is cleared first, so UserStats receives topIngredients once per
            // request.
            userSectionList.clear()
            userSectionList.add(topIngredients)
            // A fresh UserStats is built per tab change, so requestData always sends the current
            // owner.
            userStats = UserStats(userSectionList)
            requestData()
        }

        // The disposable is added to subs in doOnSubscribe so that onDestroyView cancels this read
        // along with the network request.
        dbProfileSections.getUserActivityFromDb(UserSection.SectionType.top_ingredients)
            .doOnSubscribe { disposable: Disposable ->
                subs.add(disposable)
            }
            .doOnNext { response: UserSectionsResponse ->
                val topIngredientsResponse = response.topIngredientsResponse
                // A response without topIngredientsResponse keeps the previously held list instead
                // of clearing it.
                if (topIngredientsResponse != null) {
                    currentUser.clear()
                    currentUser.addAll(topIngredientsResponse.currentUser)
                }
                // For example, 3 cached ingredients draw three rows and hide the empty text; 0
                // hide the chart and show the empty-shelf text set by the last tab change.
                if (currentUser.isNotEmpty()) {
                    setupChartData()
                    binding.textEmptyShelf.visibility = View.GONE
                    binding.chartLayout.visibility = View.VISIBLE
                } else {
                    binding.textEmptyShelf.visibility = View.VISIBLE
                    binding.chartLayout.visibility = View.GONE
                }
            }
            .subscribe({ }, { })
    }

    private fun requestData() {
        // userStats is non-null here because the tab listener assigns it just before the call.
        userActivitiesRepository.requestUserActivity(userStats!!)
            .subscribe(object :
                SimpleObserver<UserActivitiesRepository.UserSectionsData>() {
                override fun onSubscribe(d: Disposable) {
                    subs.add(d)
                }

                public override fun onNext(userSectionsData: UserActivitiesRepository.UserSectionsData) {
                    super.onNext(userSectionsData)
                    // States other than these three leave the views unchanged.
                    when (userSectionsData.state) {
                        BaseResponse.State.InFlight -> {
                            binding.chartLayout.visibility = View.GONE
                            binding.textEmptyShelf.visibility = View.GONE
                            binding.shimmerView.root.visibility = View.VISIBLE
                            binding.shimmerView.root.startShimmer()
                        }

                        BaseResponse.State.Success -> {
                            binding.shimmerView.root.stopShimmer()
                            binding.shimmerView.root.visibility = View.GONE
                            // The choice depends only on currentUser, the list read from the
                            // database, not on data carried by userSectionsData.
                            binding.chartLayout.visibility = if (currentUser.isNotEmpty()) View.VISIBLE else View.GONE
                            binding.textEmptyShelf.visibility = if (currentUser.isEmpty()) View.VISIBLE else View.GONE
                        }

                        // On error the shimmer is removed and the chart or empty state is shown
                        // again from the data already held.
                        BaseResponse.State.Error -> {
                            binding.shimmerView.root.stopShimmer()
                            binding.shimmerView.root.visibility = View.GONE
                            binding.chartLayout.visibility = if (currentUser.isNotEmpty()) View.VISIBLE else View.GONE
                            binding.textEmptyShelf.visibility = if (currentUser.isEmpty()) View.VISIBLE else View.GONE
                            // Also shows the request_error message, unlike the Success branch.
                            tdSnackbar.create(R.string.request_error)
                        }

                        else -> {}
                    }
                }
            })
    }

    private fun setupChartData() {
        val context = binding.root.context
        // At most five rows exist, so for example 7 ingredients are cut to the first 5.
        val listSize = currentUser.size.coerceAtMost(5)
        // The total sums only the displayed rows, so bars are scaled against each other. For
        // example, counts 6, 3 and 1 give a total of 10, and each bar receives
        // getProgressPercentage(count, 10).
        var totalProductsCount = 0
        for (i in 0 until listSize) {
            totalProductsCount += currentUser[i].productsCount
        }
        for (i in 0 until listSize) {
            val ingredients: TopIngredients = currentUser[i]
            // Rows in use are made visible here; rows beyond the list are hidden after the loop.
            ingNameTextViews[i].visibility = View.VISIBLE
            ingCountTextViews[i].visibility = View.VISIBLE
            // The second argument, true, animates the bar to its new value.
            bars[i].setProgressCompat(
                ProductReviewsUtil.getProgressPercentage(
                    currentUser[i].productsCount,
                    totalProductsCount
                ), true
            )
            ingNameTextViews[i].text = StringUtil.toCapSentence(ingredients.name)
            ingCountTextViews[i].text = ingredients.productsCount.toString() + " products"
            ingNameTextViews[i].maxEms = 10
            val ratingValue = TdRatingUtil.getWordRating(ingredients.rating)
            // The word rating selects the bar colour: clean green, half yellow, dirty red, not
            // rated gray; any other value falls back to green.
            when (ratingValue) {
                TdRatingUtil.RatingMeter.CLEAN.wordRating -> bars[i].setIndicatorColor(
                    ContextCompat.getColor(
                        context, R.color.tdIngGreen
                    )
                )

                TdRatingUtil.RatingMeter.HALF.wordRating -> bars[i].setIndicatorColor(
                    ContextCompat.getColor(
                        context, R.color.tdIngYellow
                    )
                )

                TdRatingUtil.RatingMeter.DIRTY.wordRating -> bars[i].setIndicatorColor(
                    ContextCompat.getColor(
                        context, R.color.tdIngRed
                    )
                )

                TdRatingUtil.RatingMeter.NR.wordRating -> bars[i].setIndicatorColor(
                    ContextCompat.getColor(
                        context, R.color.tdIngGray
                    )
                )

                else -> bars[i].setIndicatorColor(ContextCompat.getColor(context, R.color.tdIngGreen))
            }
        }
        // Rows past the list are hidden and their bars reset to 0 without animation. For example,
        // listSize 3 clears rows 3 and 4, so a shorter list drawn after a longer one leaves no
        // stale rows.
        for (i in listSize until ingNameTextViews.size) {
            ingNameTextViews[i].visibility = View.GONE
            ingCountTextViews[i].visibility = View.GONE
            bars[i].setProgressCompat(0, false)
        }
    }

    override fun onDetach() {
        // Drops the host reference so the detached host is not kept alive by this fragment.
        listener = null
        super.onDetach()
    }

    override fun onDestroyView() {
        // clear disposes the running subscriptions but keeps subs usable, so a recreated view can
        // add new ones. The binding is released before super so views are not held past their
        // lifetime.
        subs.clear()
        _binding = null
        super.onDestroyView()
    }

    /**
     * Implemented by the host to learn which owner tab was chosen; it is called before each new
     * request.
     */
    interface TopIngredientsListener {
        fun onTabSelected(owner: UserSection.Owner)
    }

    companion object {
        /**
         * The class's simple name, computed once and shared by all instances.
         */
        val tag: String = TopIngredientsCardFragment::class.java.simpleName
    }
}
