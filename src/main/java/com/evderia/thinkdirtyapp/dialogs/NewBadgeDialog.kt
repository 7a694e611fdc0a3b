/*
 * Shows the badges just earned, which come in as a JSON list through the arguments that
 * newInstance builds. onViewCreated decodes that list into newBadgesList. It then shows either one
 * badge with its image or a list backed by NewBadgeAdapter, which reports taps back through
 * onBadgeSelect to swap the description. The dialog can't be cancelled, so the done button is the
 * user's way out, and each dismissal is passed on to the listener.
 */
package com.evderia.thinkdirtyapp.dialogs

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.squareup.picasso.Picasso
import com.evderia.thinkdirtyapp.R
import com.evderia.thinkdirtyapp.adapter.badges.NewBadgeAdapter
import com.evderia.thinkdirtyapp.databinding.DialogNewBadgeBinding
import com.evderia.thinkdirtyapp.model.rest.badge.NewBadge
import com.evderia.thinkdirtyapp.util.RecyclerViewUtils

class NewBadgeDialog(val listener: NewBadgeListener? = null) : BaseNoTitleDialog(),
    NewBadgeAdapter.NewBadgeAdapterListener {

    private var _binding: DialogNewBadgeBinding? = null
    private val binding get() = _binding!!

    /**
     * Holds the decoded badges; positions reported by the adapter index into this list, so its
     * order must match what setData received.
     */
    private val newBadgesList: MutableList<NewBadge> = mutableListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A dialog recreated by the system has lost its listener, so it closes; its screen,
        // recreated too, shows a fresh one.
        if (listener == null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogNewBadgeBinding.inflate(inflater, container, false)
        // With this off, back presses and taps outside leave the dialog open.
        isCancelable = false
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The shared badge layout's own name label is hidden; the single-badge case writes the
        // name into binding.name instead.
        binding.badgeLayout.badgeName.visibility = View.GONE

        if (arguments != null) {
            val gson = Gson()
            // Clearing first keeps the list from doubling if the view is created again on the same
            // instance.
            newBadgesList.clear()
            newBadgesList.addAll(
                gson.fromJson(
                    arguments?.getString(BADGE_ARG),
                    object : TypeToken<List<NewBadge>>() {}.type
                )
            )
        }

        // With an empty list neither layout's visibility is changed, and the description keeps
        // whatever the layout sets.
        if (newBadgesList.isNotEmpty()) {
            // A list of size 1 fills the single layout with a heading, the name and a Picasso
            // image that falls back to the placeholder while loading or on error; a size of 2 or
            // more goes to the list.
            if (newBadgesList.size == 1) {
                binding.singleBadgeLayout.visibility = View.VISIBLE
                binding.multipleBadgeEarnedList.visibility = View.GONE
                binding.name.text =
                    "${context?.getString(R.string.newBadgesEarned)} \n ${newBadgesList[0].name}"

                Picasso.get()
                    .load(newBadgesList[0].imageUrl)
                    .fit()
                    .placeholder(R.drawable.ic_user_badge_placeholder)
                    .error(R.drawable.ic_user_badge_placeholder)
                    .into(binding.badgeLayout.badgeImage)
            } else {
                val adapter = NewBadgeAdapter(this)
                val linearLayoutManager = LinearLayoutManager(context)

                binding.singleBadgeLayout.visibility = View.GONE
                binding.multipleBadgeEarnedList.visibility = View.VISIBLE
                binding.multipleBadgeEarnedList.layoutManager = linearLayoutManager
                binding.multipleBadgeEarnedList.adapter = adapter
                binding.multipleBadgeEarnedList.addItemDecoration(
                    RecyclerViewUtils.createDividerItemDecoration(
                        context,
                        linearLayoutManager
                    )
                )

                adapter.setData(newBadgesList)
            }

            // Both layouts start with the first badge's description, and onBadgeSelect replaces it
            // when a listed badge is tapped.
            binding.badgeDescription.text = newBadgesList[0].description

        }

        binding.doneBtn.setOnClickListener {
            dismiss()
        }
    }

    override fun onBadgeSelect(pos: Int) {
        binding.badgeDescription.text = newBadgesList[pos].description
    }

    /**
     * Runs on every dismissal, including the immediate close in onCreate, where the null listener
     * makes this call do nothing.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        listener?.onDismiss()
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    interface NewBadgeListener {
        fun onDismiss()
    }

    companion object {
        val tag: String = NewBadgeDialog::class.java.simpleName
        const val BADGE_ARG = "badge_arg"
        /**
         * The list is passed through arguments rather than the constructor; a dialog the system
         * recreates closes in onCreate.
         */
        fun newInstance(
            newBadges: List<NewBadge>?,
            newBadgeListener: NewBadgeListener
        ): NewBadgeDialog {
            val gson = Gson()
            return NewBadgeDialog(newBadgeListener).also {
                it.arguments = Bundle().apply {
                    putString(BADGE_ARG, gson.toJson(newBadges))
                }
            }
        }
    }
}
