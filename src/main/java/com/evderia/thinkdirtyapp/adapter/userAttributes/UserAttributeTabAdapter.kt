/*
 * Feeds a ViewPager2 from one in-memory fragment list: addFragments refills it and triggers a full
 * refresh, while createFragment and getItemCount read it by index.
 */
package com.evderia.thinkdirtyapp.adapter.userAttributes

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class UserAttributeTabAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle):
    FragmentStateAdapter(fragmentManager, lifecycle) {

    private val fragments: MutableList<Fragment> = mutableListOf()

    fun addFragments(fragments: List<Fragment>) {
        // Replaces the whole list and notifies the whole data set as changed.
        this.fragments.clear()
        for (index in 0 until fragments.size) {
            this.fragments.add(fragments[index])
        }
        notifyDataSetChanged()
    }

    override fun createFragment(position: Int): Fragment {
        // Returns the stored instance, not a new one; a position past the list end throws.
        return fragments[position]
    }

    override fun getItemCount(): Int {
        return fragments.size
    }
}
