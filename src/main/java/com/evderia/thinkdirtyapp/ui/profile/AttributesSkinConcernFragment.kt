/*
 * Shows the list of skin concerns as wrapping rows, with the user's chosen ids marked, and passes
 * taps to the host through SkinListener. The caller must hand over the full concern list and the
 * selected ids with setSelectedSkinConcerns before the view is built, because the adapter is
 * filled only in onViewCreated. A later call changes the stored lists but does not refresh an
 * adapter that already exists. The host Context must implement SkinListener, or attaching fails.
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
import com.evderia.thinkdirtyapp.adapter.userAttributes.SkinConcernAdapter
import com.evderia.thinkdirtyapp.databinding.FragmentSkinConcernBinding
import com.evderia.thinkdirtyapp.interfaces.user_attributes.UserAttributesCallback.SkinListener
import com.evderia.thinkdirtyapp.model.rest.users.userAttributes.SkinConcern

class AttributesSkinConcernFragment : BaseFragment() {

    /**
     * Holds the binding only from createView until onDestroyView, because the fragment instance
     * can outlive its view; the binding getter throws outside that window.
     */
    private var _binding: FragmentSkinConcernBinding? = null
    private val binding get() = _binding!!
    private var listener: SkinListener? = null
    private val skinConcerns = mutableListOf<SkinConcern>()
    /**
     * These are this fragment's own copies, so when the caller later clears or refills its lists,
     * this data is unaffected.
     */
    private val selectedSkinConcerns = mutableListOf<Long>()

    companion object {
        val tag = AttributesSkinConcernFragment::class.java.simpleName
    }

    fun setSelectedSkinConcerns(
        skinConcerns: List<SkinConcern>,
        selectedSkinConcerns: List<Long>
    ) {
        // Clearing before adding makes a repeated call replace the earlier data instead of
        // appending duplicates.
        this.skinConcerns.clear()
        this.selectedSkinConcerns.clear()

        this.skinConcerns.addAll(skinConcerns)
        this.selectedSkinConcerns.addAll(selectedSkinConcerns)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throwing at attach time means a host without SkinListener fails at once, rather than
        // later at the listener!! in onViewCreated.
        if (context is SkinListener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement SkinListener")
        }
    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        _binding = FragmentSkinConcernBinding.inflate(inflater, container, false)
        // Injection runs after inflation because it takes its Context from the new binding's root
        // view.
        ApplicationEvdeRia.getApp(binding.root.context).environmentSubComponent.inject(this)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // onAttach either set listener or threw, and it runs before onViewCreated, so the non-null
        // assertion holds here.
        val skinConcernAdapter = SkinConcernAdapter(listener!!)
        // Items are laid out left to right and wrap to a new row when full; they are packed at the
        // start of each row and centred vertically within it.
        val layoutManager = FlexboxLayoutManager(context)
        layoutManager.flexDirection = FlexDirection.ROW
        layoutManager.flexWrap = FlexWrap.WRAP
        layoutManager.justifyContent = JustifyContent.FLEX_START
        layoutManager.alignItems = AlignItems.CENTER
        binding.skinConcernList.layoutManager = layoutManager
        binding.skinConcernList.adapter = skinConcernAdapter

        // With an empty list, setData is never called and the adapter keeps its initial contents.
        if (skinConcerns.isNotEmpty()) {
            skinConcernAdapter.setData(skinConcerns, selectedSkinConcerns)
        }
    }

    override fun onDetach() {
        // Clearing the listener stops the fragment from keeping a reference to the host after it
        // detaches.
        listener = null
        super.onDetach()
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }
}
