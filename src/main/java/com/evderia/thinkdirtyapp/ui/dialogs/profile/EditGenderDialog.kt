/*
 * Lists the gender options from the genderOptions string array resource in a RecyclerView and
 * reports the tapped one to an EditGenderListener. In onViewCreated the dialog builds a
 * GenderAdapter that shares its listener, attaches a linear layout manager and a divider
 * decoration, and then fills the adapter from the resource. The adapter keeps its own list of
 * strings. Each row's click handler captures that row's string. Tapping a row only calls the
 * listener; this code does not dismiss the dialog. The view binding is valid only between
 * onCreateView and onDestroyView.
 */
package com.evderia.thinkdirtyapp.ui.dialogs.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evderia.thinkdirtyapp.R
import com.evderia.thinkdirtyapp.databinding.DialogEditGenderBinding
import com.evderia.thinkdirtyapp.databinding.ListitemGenderBinding
import com.evderia.thinkdirtyapp.ui.dialogs.BaseNoTitleDialog
import com.evderia.thinkdirtyapp.util.RecyclerViewUtils

class EditGenderDialog(private val listener: EditGenderListener? = null) : BaseNoTitleDialog() {
    private var _binding: DialogEditGenderBinding? = null
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A dialog recreated by the system has lost its listener, so it closes.
        if (listener == null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogEditGenderBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter gets the same listener, so when it is null, row taps do nothing.
        val adapter = GenderAdapter(listener)
        val genderOptions =
            requireContext().resources.getStringArray(R.array.genderOptions).toList()
        val layoutManager = LinearLayoutManager(context)
        binding.genderList.layoutManager = layoutManager
        binding.genderList.addItemDecoration(
            RecyclerViewUtils.createDividerItemDecoration(
                requireContext(), layoutManager
            )
        )
        binding.genderList.adapter = adapter
        // The list is filled once here, and rows keep the order in which the resource array lists
        // them.
        adapter.setData(genderOptions)
    }


    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    interface EditGenderListener {
        fun onGenderSelected(gender: String)
    }

    /**
     * A nested class rather than an inner one, so it holds no reference to the dialog and gets the
     * listener passed in explicitly.
     */
    class GenderAdapter(private val listener: EditGenderListener?) :
        RecyclerView.Adapter<GenderAdapter.ViewHolder>() {
        private val genderOptions = mutableListOf<String>()

        /**
         * Replaces the contents instead of appending, and copies the entries into the adapter's
         * own list, so later changes to the caller's list don't reach the rows.
         */
        fun setData(genderOptions: List<String>) {
            this.genderOptions.clear()
            this.genderOptions.addAll(genderOptions)
        }

        class ViewHolder(val binding: ListitemGenderBinding) :
            RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val binding = ListitemGenderBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
            return ViewHolder(binding)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val binding = holder.binding
            // position indexes the list directly and stays in range because getItemCount reports
            // the same list's size.
            val gender = genderOptions[position]
            binding.gender.text = gender
            // The click handler is set again on every bind because holders are recycled. The
            // captured string always matches the position the holder currently shows.
            binding.root.setOnClickListener {
                listener?.onGenderSelected(gender)
            }
        }

        override fun getItemCount() = genderOptions.size
    }

    companion object {
        /**
         * The simple class name, "EditGenderDialog".
         */
        val tag: String = EditGenderDialog::class.java.simpleName
    }
}
