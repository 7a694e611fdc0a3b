/*
 * Fills a bottom sheet with one badge item's name, description and image. A remote image is loaded
 * with Picasso only when the item is to be shown and has a URL; otherwise a local drawable is set.
 * The view binding exists only from onCreateView to onDestroyView, so all view work happens in
 * onViewCreated, inside that window.
 */
package com.evderia.thinkdirtyapp.bottomSheetDialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.squareup.picasso.Picasso
import com.evderia.thinkdirtyapp.R
import com.evderia.thinkdirtyapp.databinding.BottomSheetBadgeDetailsBinding
import com.evderia.thinkdirtyapp.model.view.product_model.BadgeItem

/**
 * Shows one badge, certifier or award: its image, name and description. A badge not yet earned
 * shows the unearned image instead of its own.
 */
class BadgeDetailsBottomSheetDialog(private val badgeItem: BadgeItem? = null) : BottomSheetDialogFragment() {

    companion object {
        /**
         * The simple class name, a fixed string that can be passed as a fragment tag and used to
         * find the sheet again.
         */
        val tag: String = BadgeDetailsBottomSheetDialog::class.java.simpleName
    }

    /**
     * Null before onCreateView and after onDestroyView; binding's !! throws if it is read outside
     * that window.
     */
    private var _binding: BottomSheetBadgeDetailsBinding? = null
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A sheet recreated by the system has lost its badge, so it closes.
        if (badgeItem == null) dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = BottomSheetBadgeDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val badgeItem = badgeItem!!
        binding.badgeName.text = badgeItem.name
        binding.badgeDescription.text = badgeItem.description
        // Three outcomes: shown with a URL loads the remote image; shown with a null or empty URL
        // gets the placeholder; not shown gets badges_unearned whatever the URL holds.
        if (badgeItem.isShouldShowBadge && !badgeItem.imageUrl.isNullOrEmpty()) {
            // The placeholder shows while the image loads and stays if the load fails.
            Picasso.get().load(badgeItem.imageUrl)
                .placeholder(R.drawable.ic_badge_placeholder)
                .error(R.drawable.ic_badge_placeholder)
                .into(binding.badgeImage)
        } else {
            binding.badgeImage.setImageResource(
                if (badgeItem.isShouldShowBadge) R.drawable.ic_badge_placeholder else R.drawable.badges_unearned
            )
        }
    }

    override fun onDestroyView() {
        // Clearing it here keeps the fragment from holding a view hierarchy that has been
        // destroyed.
        _binding = null
        super.onDestroyView()
    }
}
