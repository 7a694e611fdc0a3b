/*
 * Shows the empty real-time-rating search screen, with sections chosen by login state: logged-in
 * users see the submit-product section, and everyone else sees the vote-expired section. One click
 * handler serves three buttons. The unlock button records RealTimeRating in the activity-scoped
 * EarlyAccessViewModel, then opens EarlyAccessDialog. Both submit buttons launch
 * ProductSubmissionActivity.
 */
package com.evderia.thinkdirtyapp.ui.search

import prefs.UserPrefs

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels

import com.evderia.thinkdirtyapp.ui.submit_product.ProductSubmissionActivity

import dagger.hilt.android.AndroidEntryPoint

import earlyaccess.EarlyAccessDialog
import earlyaccess.EarlyAccessViewModel

import features.EarlyAccessFeatures

import databinding.FragmentEmptySearchRealTimeRatingBinding

import javax.inject.Inject

@AndroidEntryPoint
class EmptySearchRealTimeRatingFragment : Fragment(), View.OnClickListener {
    /**
     * Set in onCreateView and dereferenced with !! afterwards, so it must be non-null from view
     * creation onward.
     */
    private var binding: FragmentEmptySearchRealTimeRatingBinding? = null
    /**
     * Scoped to the host activity, so other fragments of that activity share the feature selected
     * here.
     */
    private val viewModel: EarlyAccessViewModel by activityViewModels()
    @Inject lateinit var userPrefsNew: UserPrefs

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentEmptySearchRealTimeRatingBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.earlyAccessUnlockButton.setOnClickListener(this)
        binding!!.submitProductButton.setOnClickListener(this)
        binding!!.submitProductNeedLoggedInButton.setOnClickListener(this)
        // Exactly one of the two sections is shown. The check runs only when the view is created,
        // so a later login change is not reflected.
        if (!userPrefsNew.getUserState().isLoggedIn) {
            binding!!.submitProductSection.visibility = View.GONE
            binding!!.voteExpiredSection.visibility = View.VISIBLE
        } else {
            binding!!.submitProductSection.visibility = View.VISIBLE
            binding!!.voteExpiredSection.visibility = View.GONE
        }
    }

    override fun onClick(view: View) {
        // Matches by identity against the bound views. A view that matches no branch is ignored.
        when (view) {
            binding!!.earlyAccessUnlockButton -> {
                viewModel.selectFeature(EarlyAccessFeatures.Feature.RealTimeRating)
                EarlyAccessDialog().showDialog(childFragmentManager)
            }

            binding!!.submitProductButton, binding!!.submitProductNeedLoggedInButton -> {
                val intent = Intent(binding!!.root.context, ProductSubmissionActivity::class.java)
                startActivity(intent)
            }
        }
    }
}
