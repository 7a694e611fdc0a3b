/*
 * Shows the user's bathroom shelf stats on a profile card: product count, category count,
 * expiring-product count and rating. The data comes from the local database through
 * dbProfileSections. onCreateView injects dependencies and builds the snackbar, and onViewCreated
 * then wires the taps and subscribes to the stats stream. Each emission redraws the card until
 * onDestroyView disposes the subscription. A tap on expiry either opens the premium dialog or
 * ExpiredProductsActivity. A tap on the rating goes to an optional listener set with setListener.
 */
package com.evderia.thinkdirtyapp.ui.profile

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.evderia.thinkdirtyapp.ApplicationEvdeRia
import com.evderia.thinkdirtyapp.R
import com.evderia.thinkdirtyapp.databinding.FragmentBathroomShelfCardBinding
import com.evderia.thinkdirtyapp.model.db.profile.DBProfileSections
import com.evderia.thinkdirtyapp.model.rest.profile.BathroomShelfStats
import com.evderia.thinkdirtyapp.model.rest.profile.UserSection
import com.evderia.thinkdirtyapp.model.rest.profile.UserSectionsResponse
import com.evderia.thinkdirtyapp.model.view.premium.PremiumFeatureTypes
import com.evderia.thinkdirtyapp.ui.dialogs.PremiumPageDialog
import com.evderia.thinkdirtyapp.ui.lists.ExpiredProductsActivity
import com.evderia.thinkdirtyapp.ui.snackbar.TdSnackbar
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs
import com.evderia.thinkdirtyapp.util.rating.IngredientRatingUtil
import com.evderia.thinkdirtyapp.util.rating.ListRatingUtil

import io.reactivex.disposables.Disposable

import javax.inject.Inject

class BathroomShelfCardFragment : Fragment() {
    @Inject
    lateinit var dbProfileSections: DBProfileSections

    @Inject
    lateinit var userPrefs: UserPrefs

    /**
     * Receives the subscription from doOnSubscribe so that onDestroyView can dispose of it.
     */
    private var sub: Disposable? = null
    /**
     * Optional, and never cleared by this fragment. If it is not set, rating taps do nothing.
     */
    private var listener: BathroomShelfCardListener? = null
    /**
     * Created for each view, anchored to the binding root, and used to report a failed stats load.
     */
    private var tdSnackbar: TdSnackbar? = null

    private var _binding: FragmentBathroomShelfCardBinding? = null
    private val binding get() = _binding!!

    fun setListener(listener: BathroomShelfCardListener) {
        this.listener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentBathroomShelfCardBinding.inflate(inflater, container, false)

        val app = ApplicationEvdeRia.getApp(binding.root.context)
        // Injection must happen here, before onViewCreated reads userPrefs and dbProfileSections.
        app.environmentSubComponent.inject(this)

        tdSnackbar = TdSnackbar(inflater, binding.root)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The premium flag is read on every tap, so a change in premium status takes effect
        // without rebuilding the view.
        binding.expiryLayout.setOnClickListener { _: View ->
            if (!userPrefs.getUserPremium().canAddProductExpiry) {
                PremiumPageDialog().show(childFragmentManager, PremiumFeatureTypes.ProductExpiry)
            } else {
                startActivity(
                        Intent(binding.root.context, ExpiredProductsActivity::class.java)
                )
            }
        }

        binding.averageRatingLayout.setOnClickListener { _: View ->
            listener?.onShowBathroomRatingTooltip()
        }

        // The disposable is captured in doOnSubscribe. onDestroyView disposes it, so no further emission can
        // reach the binding after it is nulled. An error is shown as a snackbar and is not
        // rethrown.
        dbProfileSections.getUserActivityFromDb(UserSection.SectionType.bathroom_shelf_stats)
                .doOnSubscribe { d: Disposable -> sub = d }
                .doOnError { tdSnackbar?.create(getString(R.string.request_error)) }
                .doOnNext { userProfileStatsResponse: UserSectionsResponse ->
                    setupUserData(userProfileStatsResponse.bathroomShelfStatsResponse?.currentUser)
                }
                .subscribe({ }, { _: Throwable -> })
    }

    /**
     * Runs on every emission. A null stats part leaves the previously shown values untouched.
     */
    private fun setupUserData(dbUserPart: BathroomShelfStats?) {
        // This only ever hides the diamond. For non-premium users it keeps whatever visibility the
        // layout gives it.
        if (userPrefs.getUserPremium().canAddProductExpiry) binding.premiumDiamond.visibility = View.GONE

        if (dbUserPart != null) {
            binding.productsCount.text = dbUserPart.productsCount.toString()
            binding.categoriesCount.text = dbUserPart.categoriesCount.toString()
            binding.expiryCount.text = dbUserPart.expiringProductsCount.toString()

            // When productsCount is 0, both rating helpers receive null instead of the stored
            // rating. For example, count 0 with a rating present is drawn as if there were no
            // rating.
            ListRatingUtil.setListRating(
                    ListRatingUtil.ListRatingType.BathroomShelf,
                    binding.productRatingContainer,
                    if (dbUserPart.productsCount > 0) dbUserPart.rating else null
            )

            IngredientRatingUtil.setIngredientFlower(
                    binding.ratingImage,
                    if (dbUserPart.productsCount > 0) dbUserPart.rating else null
            )
        }
    }

    /**
     * The subscription is disposed before the binding is cleared, so a late emission cannot reach
     * setupUserData with a null binding.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        sub?.dispose()
        _binding = null
    }

    /**
     * Implemented by whoever calls setListener, to show the rating tooltip.
     */
    interface BathroomShelfCardListener {
        fun onShowBathroomRatingTooltip()
    }

    companion object {
        val tag: String = BathroomShelfCardFragment::class.java.simpleName
    }
}
