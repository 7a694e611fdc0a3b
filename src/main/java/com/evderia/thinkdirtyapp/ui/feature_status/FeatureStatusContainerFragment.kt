/*
 * Shows a pager of feature status cards, but only for users who are not guests. For non-guests it
 * subscribes to the stream of all stored feature statuses. On each emission it rebuilds the
 * adapter and its list of page fragments, adding a page only for the feature types whose
 * per-feature preference allows it. It then hides the whole container when no page is left, and
 * shows the tab strip only when there are at least two pages. The subscription handle is kept in
 * sub and disposed when the view is destroyed.
 */
package com.evderia.thinkdirtyapp.ui.feature_status

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.tabs.TabLayoutMediator
import com.evderia.thinkdirtyapp.ApplicationEvdeRia
import com.evderia.thinkdirtyapp.BaseFragment
import com.evderia.thinkdirtyapp.adapter.profile.FeatureStateAdapter
import com.evderia.thinkdirtyapp.databinding.FragmentFeatureStatusContainerBinding
import com.evderia.thinkdirtyapp.model.db.feature_status.DBFeatureStatus
import com.evderia.thinkdirtyapp.model.view.feature_status.FeatureStatus
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs
import io.reactivex.disposables.Disposable
import javax.inject.Inject

class FeatureStatusContainerFragment : BaseFragment() {

    private var _binding: FragmentFeatureStatusContainerBinding? = null

    /**
     * Throws if read before createView sets _binding.
     */
    private val binding get() = _binding!!

    @Inject
    lateinit var dbFeatureStatus: DBFeatureStatus

    @Inject
    lateinit var userPrefs: UserPrefs

    /**
     * Reused across emissions and cleared at the start of each one, so the pages always reflect
     * only the latest list.
     */
    private val featureFragments = mutableListOf<FeatureStatusFragment>()

    /**
     * Filled by doOnSubscribe, because the Disposable returned by subscribe() is not kept.
     */
    private var sub: Disposable? = null

    private var featureStateAdapter: FeatureStateAdapter? = null

    override fun createView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        _binding = FragmentFeatureStatusContainerBinding.inflate(inflater, container, false)
        val root: View = binding.root
        // Injection has to run here, before onViewCreated reads userPrefs and dbFeatureStatus.
        ApplicationEvdeRia.getApp(binding.root.context)
            .environmentSubComponent.inject(this)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Guests get a hidden container and no database subscription at all.
        if (userPrefs.userTier == UserPrefs.UserTier.guest) {
            binding.root.visibility = View.GONE
        } else {
            binding.root.visibility = View.VISIBLE
            dbFeatureStatus.getAllFeatureStatuses().doOnSubscribe {
                sub = it
            }
                .doOnNext {
                    featureFragments.clear()
                    // A fresh adapter is built on every emission, so a new list replaces the old
                    // pages instead of being added to them.
                    featureStateAdapter = FeatureStateAdapter(this)
                    binding.viewpager.adapter = featureStateAdapter!!
                    // The tab configuration lambda is empty, so tabs get no text or icon.
                    TabLayoutMediator(binding.tabLayout, binding.viewpager) { _, _ -> }.attach()
                    // Only features whose status is still SHOW in the prefs get a page
                    it.forEach { featureStatus ->
                        when (featureStatus.featureStatusType) {
                            FeatureStatus.FeatureStatusType.UserAttributes -> {
                                if (userPrefs.userAttributesStatus == UserPrefs.SHOW) {
                                    featureFragments += FeatureStatusFragment.newInstance(
                                        featureStatus
                                    )
                                }
                            }
                            FeatureStatus.FeatureStatusType.IngredientPreferences -> {
                                if (userPrefs.ingPrefStatus == UserPrefs.SHOW) {
                                    featureFragments += FeatureStatusFragment.newInstance(
                                        featureStatus
                                    )
                                }
                            }
                            else -> {}
                        }
                    }
                    featureStateAdapter?.setFragments(featureFragments)
                    binding.tabLayout.visibility = View.GONE
                    // For example, if both UserAttributes and IngredientPreferences are SHOW,
                    // there are 2 pages, so the container and the tabs are visible. With only one,
                    // the container shows but the tabs stay hidden. With none, the container is
                    // gone.
                    if (featureFragments.isNotEmpty()) {
                        binding.root.visibility = View.VISIBLE
                    } else {
                        binding.root.visibility = View.GONE
                    }
                    if (featureFragments.size > 1) {
                        binding.tabLayout.visibility = View.VISIBLE
                    }
                }
                .subscribe()
        }
    }

    override fun onDestroyView() {
        // Stops emissions after the view is gone, since each emission writes to binding.
        sub?.dispose()
        super.onDestroyView()
    }

    companion object {
        val tag: String = FeatureStatusContainerFragment::class.java.simpleName
    }
}
