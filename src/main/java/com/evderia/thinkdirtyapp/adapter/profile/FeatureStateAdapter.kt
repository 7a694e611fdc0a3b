/*
 * Feeds ViewPager2 pages from a list of fragments, which setFragments replaces in full before
 * redrawing.
 */
package com.evderia.thinkdirtyapp.adapter.profile

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class FeatureStateAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    private val fragments = mutableListOf<Fragment>()

    fun setFragments(fragments: List<Fragment>) {
        this.fragments.clear()
        this.fragments.addAll(fragments)
        notifyDataSetChanged()
    }

    /**
     * Returns the stored fragment instance rather than building a new one, and a position past the
     * list throws.
     */
    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }

    override fun getItemCount(): Int {
        return fragments.size
    }
}
