/*
 * Shows skin types in a vertical grid with three columns and passes taps to the host activity,
 * which must implement UserAttributesCallback.SkinListener. Before the view is created, the caller
 * must supply the skin types and the selected IDs through setSelectedSkinTypes. onViewCreated
 * builds a SkinTypeAdapter around the listener and hands it both lists once. Calls to
 * setSelectedSkinTypes after that point only change the stored lists.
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
import com.evderia.thinkdirtyapp.adapter.userAttributes.SkinTypeAdapter
import com.evderia.thinkdirtyapp.databinding.FragmentSkinTypeBinding
import com.evderia.thinkdirtyapp.interfaces.user_attributes.UserAttributesCallback
import com.evderia.thinkdirtyapp.model.rest.users.userAttributes.SkinType

class AttributesSkinTypeFragment : BaseFragment() {
    /**
     * Holds the items and selected IDs for as long as the fragment instance lives, so a recreated
     * view shows the same data again.
     */
    private val skinTypes: MutableList<SkinType> = mutableListOf()
    private val selectedSkinTypes: MutableList<Long> = mutableListOf()

    private var listener: UserAttributesCallback.SkinListener? = null

    private var _binding: FragmentSkinTypeBinding? = null
    /**
     * Valid only between createView and onDestroyView. Any other access throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    /**
     * Clears both lists before adding, so repeated calls replace the data rather than append to
     * it. Elements are copied into this fragment's own lists, so later changes to the caller's
     * lists do not show up here.
     */
    fun setSelectedSkinTypes(skinTypes: List<SkinType>, selectedSkinTypes: List<Long>) {
        this.skinTypes.clear()
        this.selectedSkinTypes.clear()
        this.skinTypes.addAll(skinTypes)
        this.selectedSkinTypes.addAll(selectedSkinTypes)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fails at attach time if the host lacks the interface, so the non-null assertion in
        // onViewCreated can rely on it.
        if (context is UserAttributesCallback.SkinListener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement SkinListener")
        }
    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        _binding = FragmentSkinTypeBinding.inflate(inflater, container, false)

        val app = ApplicationEvdeRia.getApp(binding.root.context)
        app.environmentSubComponent.inject(this)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Not null here, because onAttach set it and onDetach runs only after the view is
        // destroyed.
        val onSkinListener = listener!!
        val epoxyController = SkinTypeAdapter(onSkinListener)

        // Three spans per row, so seven skin types fill rows of 3, 3 and 1.
        binding.skinTypeList.layoutManager = GridLayoutManager(requireContext(), 3).apply {
            orientation = RecyclerView.VERTICAL
        }
        binding.skinTypeList.adapter = epoxyController

        // With an empty list the adapter is given no data at all.
        if (skinTypes.isNotEmpty()) {
            epoxyController.setData(skinTypes, selectedSkinTypes)
        }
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
        val tag: String = AttributesSkinTypeFragment::class.java.simpleName
    }
}
