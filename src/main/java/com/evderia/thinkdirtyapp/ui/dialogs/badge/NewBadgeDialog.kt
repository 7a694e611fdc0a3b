/*
 * Shows one or more newly earned badges and reports every dismissal to a NewBadgeListener.
 * newInstance serializes the badge list to JSON in the arguments bundle. onViewCreated parses that
 * JSON back with NewBadgeListTypeToken, then shows either a single-badge layout with a name and an
 * image, or a RecyclerView list. Selecting a row in the list swaps the description shown below it.
 * The description starts as the first badge's, and dismissal reaches the listener through
 * onDismiss.
 */
package com.evderia.thinkdirtyapp.ui.dialogs.badge

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.squareup.picasso.Picasso
import com.evderia.thinkdirtyapp.R
import com.evderia.thinkdirtyapp.adapter.badges.NewBadgeAdapter
import com.evderia.thinkdirtyapp.databinding.DialogNewBadgeBinding
import com.evderia.thinkdirtyapp.model.rest.badge.NewBadge
import com.evderia.thinkdirtyapp.ui.dialogs.BaseNoTitleDialog
import com.evderia.thinkdirtyapp.util.RecyclerViewUtils

class NewBadgeDialog(val listener: NewBadgeListener) : BaseNoTitleDialog(), NewBadgeAdapter.NewBadgeAdapterListener {

    /**
     * Used by the framework when it re-creates the dialog; no listener is attached then.
     */
    constructor() : this(object : NewBadgeListener {
        // Does nothing, so dismissing a dialog rebuilt through this constructor notifies nobody.
        override fun onDismiss() {}
    })

    private var _binding: DialogNewBadgeBinding? = null
    private val binding get() = _binding!!

    /**
     * Lives on the fragment, not the view, and onBadgeSelect indexes it directly, so adapter
     * positions must follow this list's order.
     */
    private val newBadgesList = mutableListOf<NewBadge>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = DialogNewBadgeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            badgeLayout.badgeName.visibility = View.GONE
        }

        // Without arguments the list stays empty, neither layout's visibility is changed, and only
        // the done button is wired.
        arguments?.let {

            // Cleared before filling, so a recreated view does not append the same badges a second
            // time.
            Gson().let { gson ->
                newBadgesList.clear()
                newBadgesList.addAll(
                        gson.fromJson<List<NewBadge>>(
                                arguments?.getString(BADGE_ARG),
                                NewBadgeListTypeToken().type
                        )
                )
            }
        }

        if (newBadgesList.isNotEmpty()) {

            // Exactly one badge: the list view is hidden, and the name shows the localized title,
            // a line break and that badge's name.
            if (newBadgesList.size == 1) {
                binding.singleBadgeLayout.visibility = View.VISIBLE
                binding.multipleBadgeEarnedList.visibility = View.GONE

                binding.name.text = "${getContext()?.getString(R.string.newBadgesEarned)} \n ${newBadgesList[0].name}"

                // Falls back to the plain image URL when the badge has no image object URL
                if (newBadgesList[0].image?.url.isNullOrEmpty()) {
                    // When neither URL is set, no load starts and the image view keeps whatever
                    // its layout defines.
                    if (!newBadgesList[0].imageUrl.isNullOrEmpty()) {
                        Picasso.get()
                                .load(newBadgesList[0].imageUrl)
                                .fit()
                                .placeholder(R.drawable.ic_user_badge_placeholder)
                                .error(R.drawable.ic_user_badge_placeholder)
                                .into(binding.badgeLayout.badgeImage)
                    }
                } else {
                    Picasso.get()
                            .load(newBadgesList[0].image?.url)
                            .fit()
                            .placeholder(R.drawable.ic_user_badge_placeholder)
                            .error(R.drawable.ic_user_badge_placeholder)
                            .into(binding.badgeLayout.badgeImage)
                }
            } else {

                // Two or more badges: the adapter calls back onBadgeSelect with the tapped
                // position.
                val adapter = NewBadgeAdapter(this)
                val linearLayoutManager = LinearLayoutManager(context)

                binding.singleBadgeLayout.visibility = View.GONE
                binding.multipleBadgeEarnedList.visibility = View.VISIBLE
                binding.multipleBadgeEarnedList.layoutManager = linearLayoutManager
                binding.multipleBadgeEarnedList.adapter = adapter
                binding.multipleBadgeEarnedList.addItemDecoration(RecyclerViewUtils.createDividerItemDecoration(requireContext(), linearLayoutManager))
                adapter.setData(newBadgesList)

            }
            // Set for both layouts; in the list case it shows the first badge's text until a row
            // is selected.
            binding.badgeDescription.text = newBadgesList[0].description
        }

        binding.doneBtn.setOnClickListener {
            dismiss()
        }
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    override fun onBadgeSelect(pos: Int) {
        // pos indexes newBadgesList directly, the same list handed to the adapter through setData.
        binding.badgeDescription.text = newBadgesList[pos].description
    }

    /**
     * Runs for every dismissal, including the done button, so the listener hears each close.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        listener.onDismiss()
    }

    interface NewBadgeListener {
        fun onDismiss()
    }

    companion object {
        val tag: String = NewBadgeDialog::class.java.simpleName
        const val BADGE_ARG = "badge_arg"

        /**
         * The listener is held only as a constructor field, not in the bundle, so after recreation
         * the no-argument constructor's empty listener is used instead.
         */
        fun newInstance(newBadges: List<NewBadge>?, newBadgeListener: NewBadgeListener): NewBadgeDialog {

            val gson = Gson()
            val newBadgesJson = gson.toJson(newBadges)

            return NewBadgeDialog(newBadgeListener).apply {
                arguments = Bundle().apply {
                    putString(BADGE_ARG, newBadgesJson)
                }
            }
        }
    }
}
