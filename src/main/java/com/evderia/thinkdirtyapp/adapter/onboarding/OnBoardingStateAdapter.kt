/*
 * Feeds a ViewPager2 from a list of fragments built elsewhere. setFragments replaces that list,
 * and createFragment hands back the stored instance for each page position.
 */
package com.evderia.thinkdirtyapp.adapter.onboarding

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class OnBoardingStateAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle
) : FragmentStateAdapter(fragmentManager, lifecycle) {
    private val fragments: MutableList<Fragment> = ArrayList()

    fun setFragments(fragments: List<Fragment>) {
        this.fragments.clear()
        for (i in fragments.indices) {
            this.fragments.add(fragments[i])
            // Only positions below the new size are notified, so rows that a shorter list drops
            // are not reported as removed.
            notifyItemChanged(i)
        }
    }

    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }

    override fun getItemCount(): Int {
        return fragments.size
    }
}
