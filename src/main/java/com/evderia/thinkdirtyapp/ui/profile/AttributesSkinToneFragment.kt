/*
 * Shows the available skin tones in a three-column grid, with the user's selected ids marked, and
 * sends taps to the host through SkinListener. The parent supplies both lists with
 * setSelectedSkinTones before the view exists, and they reach the adapter only in onViewCreated,
 * so setting them later does not redraw the grid. The host Context must implement SkinListener.
 */
package com.evderia.thinkdirtyapp.ui.profile

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evderia.thinkdirtyapp.ApplicationEvdeRia
import com.evderia.thinkdirtyapp.BaseFragment
import com.evderia.thinkdirtyapp.adapter.userAttributes.SkinToneAdapter
import com.evderia.thinkdirtyapp.databinding.FragmentSkinToneBinding
import com.evderia.thinkdirtyapp.interfaces.user_attributes.UserAttributesCallback.SkinListener
import com.evderia.thinkdirtyapp.model.rest.users.userAttributes.SkinTone

class AttributesSkinToneFragment : BaseFragment() {

    private var _binding: FragmentSkinToneBinding? = null
    /**
     * Valid only between createView and onDestroyView; reading it outside that span throws.
     */
    private val binding get() = _binding!!
    private var listener: SkinListener? = null
    /**
     * Declared var, but only ever changed in place.
     */
    private var availableSkinTones = mutableListOf<SkinTone>()
    private val selectedSkinTones = mutableListOf<Long>()

    companion object {
        val tag = AttributesSkinToneFragment::class.java.simpleName
    }

    fun setSelectedSkinTones(skinTones: List<SkinTone>, selectedSkinTones: List<Long>) {
        // Clear and then add, so each call replaces the stored data instead of appending to it.
        this.availableSkinTones.clear()
        this.selectedSkinTones.clear()

        this.availableSkinTones.addAll(skinTones)
        this.selectedSkinTones.addAll(selectedSkinTones)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host without SkinListener fails here, at attach time.
        if (context is SkinListener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement SkinListener")
        }
    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        _binding = FragmentSkinToneBinding.inflate(inflater, container, false)
        ApplicationEvdeRia.getApp(binding.root.context).environmentSubComponent.inject(this)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // onAttach has already set listener or thrown, so the assertion holds while the view is
        // being built.
        val skinToneAdapter = SkinToneAdapter(listener!!)
        // Three columns filled row by row and scrolling vertically; for example, seven tones give
        // rows of 3, 3 and 1.
        val gridLayoutManager = GridLayoutManager(requireContext(), 3).apply {
            orientation = RecyclerView.VERTICAL
        }
        binding.skinToneList.layoutManager = gridLayoutManager
        binding.skinToneList.adapter = skinToneAdapter

        // Skipping setData for an empty list leaves the adapter at its initial state.
        if (availableSkinTones.isNotEmpty()) {
            skinToneAdapter.setData(availableSkinTones, selectedSkinTones)
        }
    }

    override fun onDetach() {
        // Drops the host reference once the fragment detaches.
        listener = null
        super.onDetach()
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }
}
