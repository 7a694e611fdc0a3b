/*
 * Shows the hair-type choices in a wrapping flexbox list and marks the ones already selected. The
 * parent tab fragment pushes the choices and the selected ids through setSelectedHairTypes. That
 * call must come before onViewCreated, because only onViewCreated hands the data to the
 * HairTypeAdapter. The adapter is built with the host activity's HairListener.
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
import com.evderia.thinkdirtyapp.adapter.userAttributes.HairTypeAdapter
import com.evderia.thinkdirtyapp.databinding.FragmentHairTypeBinding
import com.evderia.thinkdirtyapp.interfaces.user_attributes.UserAttributesCallback
import com.evderia.thinkdirtyapp.model.rest.users.userAttributes.HairType

class AttributesHairTypeFragment : BaseFragment() {

    private var _binding: FragmentHairTypeBinding? = null
    private val binding get() = _binding!!

    private var listener: UserAttributesCallback.HairListener? = null
    private val availableHairTypes = ArrayList<HairType>()
    private val selectedHairTypes = ArrayList<Long>()

    /**
     * Copies both lists into this fragment's own lists, so the parent clearing and refilling its
     * lists on a later emission does not change what this fragment holds.
     */
    fun setSelectedHairTypes(availableHairTypes: List<HairType>, selectedHairTypes: List<Long>) {
        this.availableHairTypes.clear()
        this.selectedHairTypes.clear()
        this.availableHairTypes.addAll(availableHairTypes)
        this.selectedHairTypes.addAll(selectedHairTypes)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Same host rule as the parent: a context that is not a HairListener throws here.
        if (context is UserAttributesCallback.HairListener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement HairListener")
        }
    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        _binding = FragmentHairTypeBinding.inflate(inflater, container, false)
        ApplicationEvdeRia.getApp(binding.root.context).environmentSubComponent.inject(this)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // listener is non-null here because onAttach either sets it or throws, and onDetach clears
        // it only later.
        val adapter = HairTypeAdapter(listener!!)
        val flexLayoutManager = FlexboxLayoutManager(requireContext())
        // Row direction with wrapping lays the items out left to right and starts a new line when
        // a row is full; each item is centered vertically within its line.
        flexLayoutManager.flexDirection = FlexDirection.ROW
        flexLayoutManager.flexWrap = FlexWrap.WRAP
        flexLayoutManager.justifyContent = JustifyContent.FLEX_START
        flexLayoutManager.alignItems = AlignItems.CENTER
        binding.hairTypeList.layoutManager = flexLayoutManager
        binding.hairTypeList.adapter = adapter

        // With no available types the adapter gets no data and the list stays empty.
        if (availableHairTypes.isNotEmpty())
            adapter.setData(availableHairTypes, selectedHairTypes)
    }

    override fun onDetach() {
        listener = null
        super.onDetach()
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    companion object {
        val tag = AttributesHairTypeFragment::class.java.simpleName
    }
}
