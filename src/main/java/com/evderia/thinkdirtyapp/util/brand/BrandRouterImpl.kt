/*
 * Shows one of three brand screens in R.id.fragment_container, one fragment per level. Each
 * level's tag serves as both the fragment tag and the back-stack name. A level not yet present is
 * added by a replacing transaction pushed on the back stack. A level already present is brought
 * back by popping the stack down to its entry. A back press finishes the activity when only one
 * entry remains.
 */
package com.evderia.thinkdirtyapp.util.brand

import android.app.Activity
import androidx.fragment.app.FragmentManager
import com.evderia.thinkdirtyapp.R
import com.evderia.thinkdirtyapp.ui.brand.NonVerifiedBrandFragment
import com.evderia.thinkdirtyapp.ui.brand.PreScreenedBrandFragment
import com.evderia.thinkdirtyapp.ui.brand.SponsoredBrandFragment

internal class BrandRouterImpl(private val fragmentManager: FragmentManager)
    : BrandRouter {

    /**
     * brandId is used only when a new fragment is created; returning to an existing level keeps
     * that fragment's original brand.
     */
    override fun gotTo(level: BrandRouter.Level, brandId: Long) {

        when (level) {

            BrandRouter.Level.Basic -> {

                if (fragmentManager.findFragmentByTag(
                        "non_verified_brand_fragment"
                    ) == null) {
                    // replace removes the current fragment from the container, and addToBackStack
                    // lets a back press restore it.
                    fragmentManager.beginTransaction()
                        .replace(
                            R.id.fragment_container,
                            NonVerifiedBrandFragment.newInstance(brandId),
                            "non_verified_brand_fragment"
                        )
                        .addToBackStack("non_verified_brand_fragment")
                        .commit()
                } else {
                    // Flag 0 pops the entries above the named one but keeps it. For example, Basic
                    // then Sponsored then Basic leaves one entry showing the first Basic fragment.
                    fragmentManager.popBackStack(
                        "non_verified_brand_fragment",
                        0
                    )
                }

            }

            BrandRouter.Level.PreScreened -> {

                if (
                    fragmentManager.findFragmentByTag(
                        "pre_screened_brand_fragment"
                    ) == null
                ) {
                    fragmentManager.beginTransaction()
                        .replace(
                            R.id.fragment_container,
                            PreScreenedBrandFragment.newInstance(brandId),
                            "pre_screened_brand_fragment"
                        )
                        .addToBackStack("pre_screened_brand_fragment")
                        .commit()
                } else {
                    fragmentManager.popBackStack(
                        "pre_screened_brand_fragment",
                        0
                    )
                }

            }

            BrandRouter.Level.Sponsored -> {

                if (
                    fragmentManager.findFragmentByTag(
                        "sponsored_brand_fragment"
                    ) == null
                ) {
                    fragmentManager.beginTransaction()
                        .replace(
                            R.id.fragment_container,
                            SponsoredBrandFragment.newInstance(brandId),
                            "sponsored_brand_fragment"
                        )
                        .addToBackStack("sponsored_brand_fragment")
                        .commit()
                } else {
                    fragmentManager.popBackStack(
                        "sponsored_brand_fragment",
                        0
                    )
                }

            }
        }
    }

    /**
     * Returns true only when it finished the activity because a single back-stack entry remains;
     * false leaves the press to the caller.
     */
    override fun onBackPressed(activity: Activity) =
        if (fragmentManager.backStackEntryCount == 1) {
            activity.finish()
            true
        } else false
}
