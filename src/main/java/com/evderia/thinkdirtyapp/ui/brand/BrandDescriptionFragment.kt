/*
 * Shows a brand's details from a view model scoped to the host activity, so every fragment in that
 * activity shares the same brand. createView inflates the binding and injects dependencies.
 * onViewCreated hides the optional sections, then shows each one only when the observed brand has
 * non-empty text for it. onDestroyView releases the binding.
 */
package com.evderia.thinkdirtyapp.ui.brand

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.activityViewModels

import com.evderia.thinkdirtyapp.ApplicationEvdeRia
import com.evderia.thinkdirtyapp.BaseFragment
import com.evderia.thinkdirtyapp.databinding.FragmentBrandDescriptionBinding
import com.evderia.thinkdirtyapp.model.view.product_reviews.ReviewsBreakdown
import com.evderia.thinkdirtyapp.model.viewmodels.brand_description.BrandDescriptionViewModel
import com.evderia.thinkdirtyapp.util.analytics.Analytics

import javax.inject.Inject

class BrandDescriptionFragment : BaseFragment() {

    @Inject
    lateinit var analytics: Analytics

    private val brandViewModel: BrandDescriptionViewModel by activityViewModels()
    private var _binding: FragmentBrandDescriptionBinding? = null

    /**
     * Throws if read before createView or after onDestroyView, so use it only while the view
     * exists.
     */
    private val binding get() = _binding!!

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        _binding = FragmentBrandDescriptionBinding.inflate(inflater, container, false)
        // Injection runs here, before onViewCreated adds the click listener that reads analytics,
        // so analytics is set by the time a tap can happen.
        ApplicationEvdeRia.getApp(binding.root.context).environmentSubComponent.inject(this)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Every optional section starts hidden. Later emissions only ever make sections visible,
        // so a later brand with an empty field leaves the earlier text on screen.
        binding.locationLayout.visibility = View.GONE
        binding.websiteLayout.visibility = View.GONE
        binding.headline.visibility = View.GONE
        binding.shortDescription.visibility = View.GONE
        binding.longDescription.visibility = View.GONE
        // Tying the observer to viewLifecycleOwner stops callbacks once the view is destroyed, so
        // binding is not read after it is cleared.
        brandViewModel.brand.observe(viewLifecycleOwner) { brand ->
            brand.productsReviewStats?.let { reviewStats ->
                ReviewsBreakdown(reviewStats.reviewsCount, reviewStats.averageReviewRating, reviewStats.recommendedDistribution).setupLongReviewsBreakdownView(binding.reviewSummaryView)
            }
            brand.location?.let {
                if (it.isNotEmpty()) {
                    binding.location.setText(brand.location)
                    binding.locationLayout.visibility = View.VISIBLE
                }
            }
            brand.website?.let {
                if (it.isNotEmpty()) {
                    // The label uses websiteForDisplay when it is non-empty; for example, an empty
                    // websiteForDisplay falls back to website. A tap always opens the raw website.
                    if (brand.websiteForDisplay?.isNotEmpty() == true) {
                        binding.adUrl.setText(brand.websiteForDisplay)
                    } else {
                        binding.adUrl.setText(brand.website)
                    }
                    binding.websiteLayout.visibility = View.VISIBLE
                    // Each emission replaces the listener, so taps log and open the latest brand's
                    // website.
                    binding.adUrl.setOnClickListener {
                        analytics.logSectionAdUrlTapped(brand.id, brand.website)
                        startActivity(
                            Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse(brand.website)
                            )
                        )
                    }
                }
            }
            brand.headline?.let {
                if (it.isNotEmpty()) {
                    binding.headline.setText(brand.headline)
                    binding.headline.visibility = View.VISIBLE
                }
            }
            brand.shortDescription?.let {
                if (it.isNotEmpty()) {
                    binding.shortDescription.setText(brand.shortDescription)
                    binding.shortDescription.visibility = View.VISIBLE
                }
            }
            brand.description?.let {
                if (it.isNotEmpty()) {
                    binding.longDescription.setText(brand.description)
                    binding.longDescription.visibility = View.VISIBLE
                }
            }
        }
    }

    override fun onDestroyView() {
        // Clearing the reference keeps the fragment from holding destroyed views.
        _binding = null
        super.onDestroyView()
    }
}
