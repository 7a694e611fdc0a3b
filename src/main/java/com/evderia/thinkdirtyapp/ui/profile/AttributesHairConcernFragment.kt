/*
 * Shows hair concerns as a wrapping, left-aligned row of items in a flexbox list. The caller
 * supplies the catalogue and selected ids through setSelectedHairConcerns, and onViewCreated
 * passes them to a fresh adapter just once. The adapter is given the host HairListener directly,
 * so selections go to the host without passing through this fragment. Only the binding needs
 * clearing when the view goes.
 */
package com.evderia.thinkdirtyapp.ui.profile

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.evderia.thinkdirtyapp.ApplicationEvdeRia
import com.evderia.thinkdirtyapp.BaseFragment
import com.evderia.thinkdirtyapp.adapter.userAttributes.HairConcernAdapter
import com.evderia.thinkdirtyapp.databinding.FragmentHairConcernBinding
import com.evderia.thinkdirtyapp.interfaces.user_attributes.UserAttributesCallback
import com.evderia.thinkdirtyapp.model.rest.users.userAttributes.HairConcern

class AttributesHairConcernFragment : BaseFragment() {
    /**
     * Set in onAttach; onViewCreated reads it with !!, relying on attach having run before the
     * view is created.
     */
    private var listener: UserAttributesCallback.HairListener? = null
    private val availableHairConcerns = mutableListOf<HairConcern>()
    private val selectedHairConcerns = mutableListOf<Long>()
    private var _binding: FragmentHairConcernBinding? = null

    // This property is only valid between onCreateView and onDestroyView.
    private val binding get() = _binding!!

    /**
     * Copies the elements, so later changes to the caller's lists don't reach these fields.
     */
    fun setSelectedHairConcerns(availableHairConcerns: List<HairConcern>,
                                selectedHairConcerns: List<Long>) {
        this.availableHairConcerns.clear()
        this.selectedHairConcerns.clear()

        this.availableHairConcerns.addAll(availableHairConcerns)
        this.selectedHairConcerns.addAll(selectedHairConcerns)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        if (context is UserAttributesCallback.HairListener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement HairListener")
        }
    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View { _binding = FragmentHairConcernBinding.inflate(inflater, container, false);
        ApplicationEvdeRia.getApp(binding.root.context).environmentSubComponent.inject(this)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // hair concern
        val adapter = HairConcernAdapter(listener!!)
        val layoutManager = FlexboxLayoutManager(context)
        layoutManager.flexDirection = FlexDirection.ROW
        // ROW with WRAP lays items left to right and moves to a new line when a row is full.
        layoutManager.flexWrap = FlexWrap.WRAP
        layoutManager.justifyContent = JustifyContent.FLEX_START
        layoutManager.alignItems = AlignItems.CENTER
        binding.hairConcernList.layoutManager = layoutManager
        binding.hairConcernList.adapter = adapter

        // With no catalogue, setData is skipped and the list shows whatever the new adapter starts
        // with.
        if (availableHairConcerns.isNotEmpty()) {
            adapter.setData(availableHairConcerns, selectedHairConcerns)
        }
    }

    override fun onDestroyView() {
        // Nothing here subscribes to a stream, so clearing the binding is the only cleanup.
        _binding = null
        super.onDestroyView()
    }

    companion object {
        val tag: String = AttributesHairConcernFragment::class.java.simpleName
    }
}
