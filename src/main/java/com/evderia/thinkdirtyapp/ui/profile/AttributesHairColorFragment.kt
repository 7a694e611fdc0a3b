/*
 * Shows hair colours in two three-column grids, natural and colour-treated, that share one list of
 * selected ids. The caller pushes the catalogue and the current selection in through
 * setSelectedHairColors, and onViewCreated hands them to the adapters once, so data set after that
 * only reaches the grids when the view is next created. A pick in either grid replaces the shared
 * selection, clears the other grid's selection and forwards the ids to the host HairListener as a
 * HairColor selection. When the colour-treated list is revealed, the fragment waits for layout and
 * then scrolls down.
 */
package com.evderia.thinkdirtyapp.ui.profile

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.evderia.thinkdirtyapp.ApplicationEvdeRia
import com.evderia.thinkdirtyapp.BaseFragment
import com.evderia.thinkdirtyapp.adapter.userAttributes.ColorTreatedHairAdapter
import com.evderia.thinkdirtyapp.adapter.userAttributes.NaturalHairColorAdapter
import com.evderia.thinkdirtyapp.databinding.FragmentHairColorBinding
import com.evderia.thinkdirtyapp.interfaces.user_attributes.UserAttributesCallback
import com.evderia.thinkdirtyapp.model.db.user.DBUserAttributes
import com.evderia.thinkdirtyapp.model.rest.users.userAttributes.HairColor
import io.reactivex.disposables.Disposable
import javax.inject.Inject

/**
 * Both adapters are built with this fragment as their listener, so every pick and the reveal
 * request come back through the overrides below.
 */
class AttributesHairColorFragment : BaseFragment(), NaturalHairColorAdapter.NaturalHairColorAdapterListener,
    ColorTreatedHairAdapter.ColorTreatedHairListener {
    @Inject lateinit var dbUserAttributes: DBUserAttributes
    /**
     * Nulled in onDetach; the ?. calls then drop any selection that arrives after detach.
     */
    private var listener: UserAttributesCallback.HairListener? = null
    /**
     * Holds ids from whichever grid changed last. Both adapters and the host receive this same
     * list object.
     */
    private val selectedHairColors = mutableListOf<Long>()
    private val availableNaturalHairColors = mutableListOf<HairColor>()
    private val availableColorTreatedHairColors = mutableListOf<HairColor>()
    private var naturalHairColorAdapter: NaturalHairColorAdapter? = null
    private var colorTreatedHairAdapter: ColorTreatedHairAdapter? = null
    private var sub: Disposable? = null
    private var _binding: FragmentHairColorBinding? = null

    // This property is only valid between onCreateView and onDestroyView.
    private val binding get() = _binding!!

    /**
     * Copies the elements into the fragment's own lists, so the caller's lists can change
     * afterwards without altering these.
     */
    fun setSelectedHairColors(availableNaturalHairColors: List<HairColor>,
                              availableColorTreatedHairColors: List<HairColor>,
                              selectedHairColors: List<Long>) {
        this.availableNaturalHairColors.clear()
        this.availableColorTreatedHairColors.clear()

        this.availableNaturalHairColors.addAll(availableNaturalHairColors)
        this.availableColorTreatedHairColors.addAll(availableColorTreatedHairColors)

        this.selectedHairColors.clear()
        this.selectedHairColors.addAll(selectedHairColors)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is UserAttributesCallback.HairListener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement listener")
        }
    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View { _binding = FragmentHairColorBinding.inflate(inflater, container, false);
        ApplicationEvdeRia.getApp(binding.root.context).environmentSubComponent.inject(this)
        naturalHairColorAdapter = NaturalHairColorAdapter(this)
        // Both adapters exist before onViewCreated attaches them to their lists.
        colorTreatedHairAdapter = ColorTreatedHairAdapter(this)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) { super.onViewCreated(view, savedInstanceState)
        // hair color
        val layoutManager = GridLayoutManager(requireContext(), 3)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        binding.hairColorList.layoutManager = layoutManager
        binding.hairColorList.adapter = this.naturalHairColorAdapter

        // With an empty catalogue setData is skipped and the adapter keeps whatever it started
        // with.
        if (availableNaturalHairColors.isNotEmpty()) {
            naturalHairColorAdapter?.setData(availableNaturalHairColors, selectedHairColors)
        }

        // color-treated hair color
        val colorTreatedLayoutManager = GridLayoutManager(requireContext(), 3)
        colorTreatedLayoutManager.orientation = LinearLayoutManager.VERTICAL
        binding.colorTreatedHairList.layoutManager = colorTreatedLayoutManager
        binding.colorTreatedHairList.adapter = this.colorTreatedHairAdapter

        if (availableColorTreatedHairColors.isNotEmpty()) {
            // The colour-treated adapter gets the same selectedHairColors object as the natural
            // one.
            colorTreatedHairAdapter?.setData(availableColorTreatedHairColors, selectedHairColors)
        }
    }

    override fun onDetach() { listener = null
        super.onDetach()
    }

    override fun onDestroyView() {
        sub?.dispose()
        _binding = null
        super.onDestroyView()
    }

    /**
     * A pick in the natural grid makes these ids the whole selection; ids from the colour-treated
     * grid are dropped.
     */
    override fun onNaturalHairColorSelected(selectedIds: List<Long>, data: String?) {
        selectedHairColors.clear()
        // No id is checked. A null inside selectedIds would only fail later, when a Long is
        // read from the list.
        selectedHairColors.addAll(selectedIds)

        // clear the selection of color-treated and pass selected
        colorTreatedHairAdapter?.clearSelection()

        // The host receives the fragment's own list, whose contents are replaced on the next pick
        // in either grid.
        listener?.onSelection(UserAttributesCallback.AttributeTypes.HairColor, selectedHairColors, data)
    }

    /**
     * Mirror of onNaturalHairColorSelected: colour-treated ids replace the whole selection and the
     * natural grid is cleared.
     */
    override fun onColorTreatedHairSelected(selectedIds: List<Long>, data: String?) {
        selectedHairColors.clear()
        selectedHairColors.addAll(selectedIds)

        // clear the selection of natural and pass selected
        naturalHairColorAdapter?.clearSelection()

        listener?.onSelection(UserAttributesCallback.AttributeTypes.HairColor, selectedHairColors, data)
    }

    /**
     * Scrolling waits for a global layout pass, because only after it has the newly shown list
     * been measured and added to the scroll range.
     */
    override fun onShowColorTreatedList() {
        // show the list
        binding.colorTreatedHairList.visibility = View.VISIBLE

        // scroll to bottom
        binding.colorTreatedHairList.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() { // ensure callback is only called once
                binding.colorTreatedHairList.viewTreeObserver.removeOnGlobalLayoutListener(this)

                // scroll to bottom
                binding.scrollView.smoothScrollTo(0, binding.scrollView.getMaxScrollAmount())
            }
        })
    }

    companion object {
        /**
         * The tag is the class's simple name, shared by every instance.
         */
        val tag: String = AttributesHairColorFragment::class.java.simpleName
    }
}
