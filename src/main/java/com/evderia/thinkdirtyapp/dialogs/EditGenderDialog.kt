/*
 * Lists the gender options from the genderOptions string array and reports a tapped option to an
 * EditGenderListener. onViewCreated builds a vertical list with divider decorations and fills the
 * nested GenderAdapter. The adapter keeps its own copy of the strings and, on each bind, sets a
 * row click handler that passes that row's text to the listener. The binding exists from
 * onCreateView until onDestroyView clears it.
 */
package com.evderia.thinkdirtyapp.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evderia.thinkdirtyapp.R
import com.evderia.thinkdirtyapp.databinding.DialogEditGenderBinding
import com.evderia.thinkdirtyapp.databinding.ListitemGenderBinding
import com.evderia.thinkdirtyapp.util.RecyclerViewUtils

class EditGenderDialog(private val listener: EditGenderListener? = null) :
    BaseNoTitleDialog() {

    interface EditGenderListener {
        fun onGenderSelected(gender: String)
    }

    private var _binding: DialogEditGenderBinding? = null
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A dialog recreated by the system has lost its listener, so it closes.
        if (listener == null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = DialogEditGenderBinding.inflate(
            inflater,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter gets the same listener, which may be null; a tap then does nothing.
        val adapter = GenderAdapter(listener)
        val options = requireContext().resources.getStringArray(R.array.genderOptions)
        val optionsList = options.toList()

        val linearLayoutManager = LinearLayoutManager(context)
        binding.genderList.layoutManager = linearLayoutManager
        binding.genderList.addItemDecoration(
            RecyclerViewUtils.createDividerItemDecoration(
                context,
                linearLayoutManager
            )
        )
        binding.genderList.adapter = adapter
        // setData sends no change notification, so it is called here before the list's first
        // layout pass reads getItemCount.
        adapter.setData(optionsList)
    }

    class GenderAdapter(private val listener: EditGenderListener?) :
        RecyclerView.Adapter<GenderAdapter.ViewHolder>() {

        /**
         * setData clears and refills this list, so the caller's list is copied rather than shared.
         */
        private val genderOptions: MutableList<String> = mutableListOf()

        fun setData(genderOptions: List<String>) {
            this.genderOptions.clear()
            this.genderOptions.addAll(genderOptions)
        }

        class ViewHolder(val binding: ListitemGenderBinding) :
            RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(
                ListitemGenderBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            with(holder) {
                // The text is captured at bind time, so a recycled row's click handler is replaced
                // with the value for its new position.
                val gender = genderOptions[position]
                binding.gender.text = gender
                binding.root.setOnClickListener {
                    listener?.onGenderSelected(gender)
                }
            }
        }

        override fun getItemCount(): Int {
            // This is 0 until setData has run.
            return genderOptions.size
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {
        val tag: String = EditGenderDialog::class.java.simpleName
    }
}
