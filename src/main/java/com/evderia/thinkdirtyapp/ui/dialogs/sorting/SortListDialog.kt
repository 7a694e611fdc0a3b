/*
 * Shows a dialog for picking a list's sort field and direction, starting from the constructor
 * values and reporting the result through SortListListener. The change handlers on the two radio
 * groups rewrite sortBy and sortDirection on every tap, so those fields hold the current choice.
 * Submit passes them to the listener and closes, while cancel closes without calling it. Choosing
 * rating relabels the direction buttons from ascending/descending to clean first/dirty first.
 */
package com.evderia.thinkdirtyapp.ui.dialogs.sorting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evderia.thinkdirtyapp.R
import com.evderia.thinkdirtyapp.databinding.DialogSortListBinding
import com.evderia.thinkdirtyapp.repositories.lists.ListsRepository
import com.evderia.thinkdirtyapp.ui.dialogs.BaseNoTitleDialog

class SortListDialog(
    private var sortBy: ListsRepository.SortBy = ListsRepository.SortBy.created_at,
    private var sortDirection: ListsRepository.SortDirection = ListsRepository.SortDirection.asc,
    private val listener: SortListListener? = null
) : BaseNoTitleDialog() {

    /**
     * Set only between onCreateView and onDestroyView; the binding getter throws outside that
     * span, so view code must run only while the view exists.
     */
    private var _binding: DialogSortListBinding? = null
    private val binding get() = _binding!!

    interface SortListListener {
        fun sortList(
            sortBy: ListsRepository.SortBy,
            sortDirection: ListsRepository.SortDirection
        )
    }

    companion object {
        val tag = SortListDialog::class.java.simpleName
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A dialog recreated by the system has lost its listener, so it closes.
        if (listener == null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogSortListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Attached before the initial check calls below, so checking the starting field can also
        // relabel the direction buttons; for example, opening with rating checks that button and
        // the direction buttons read clean first and dirty first.
        binding.sortRadioGroup.setOnCheckedChangeListener { _, id ->

            if (id == binding.dateAdded.id) {
                sortBy = ListsRepository.SortBy.created_at
                binding.asc.text = getString(R.string.ascending)
                binding.desc.text = getString(R.string.descending)
            } else if (id == binding.rating.id) {
                sortBy = ListsRepository.SortBy.rating
                binding.asc.text = getString(R.string.cleanFirst)
                binding.desc.text = getString(R.string.dirtyFirst)
            }
        }

        binding.orderRadioGroup.setOnCheckedChangeListener { _, id ->
            if (id == binding.asc.id) {
                sortDirection = ListsRepository.SortDirection.asc
            } else if (id == binding.desc.id) {
                sortDirection = ListsRepository.SortDirection.desc
            }
        }

        // Seeds the selection from the values passed in; if the user changes nothing, submit sends
        // them back as given, e.g. rating with desc returns rating, desc.
        when (sortBy) {
            ListsRepository.SortBy.created_at -> binding.sortRadioGroup.check(binding.dateAdded.id)
            ListsRepository.SortBy.rating -> binding.sortRadioGroup.check(binding.rating.id)
        }

        when (sortDirection) {
            ListsRepository.SortDirection.asc -> binding.orderRadioGroup.check(binding.asc.id)
            ListsRepository.SortDirection.desc -> binding.orderRadioGroup.check(binding.desc.id)
        }

        binding.cancel.setOnClickListener { dismiss() }

        // Sends whatever the radio handlers last stored, then closes; with no listener the
        // null-safe call is skipped and the dialog just closes.
        binding.submit.setOnClickListener {
            listener?.sortList(
                sortBy = sortBy,
                sortDirection = sortDirection
            )
            dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the dialog does not hold on to the destroyed view hierarchy.
        _binding = null
    }
}
