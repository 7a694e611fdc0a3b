/*
 * Shows a bottom sheet that lists section product categories vertically and reports the user's
 * choice to a listener passed in by the caller. The adapter calls back into this fragment's
 * onCategoryClicked, which forwards the choice to that listener and closes the sheet. The clear
 * button works the same way through onCategoryCleared. UserPrefs is injected in onCreateView,
 * before onViewCreated builds the adapter with it.
 */
package com.evderia.thinkdirtyapp.bottomSheetDialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.evderia.thinkdirtyapp.ApplicationEvdeRia
import com.evderia.thinkdirtyapp.adapter.productCategories.VerticalProductCategoriesAdapter
import com.evderia.thinkdirtyapp.databinding.BottomSheetProductCategoriesBinding
import com.evderia.thinkdirtyapp.model.rest.productCategories.SectionProductCategory
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs
import javax.inject.Inject

/**
 * Categories and listener arrive through the constructor, not arguments, so a fragment recreated
 * by the system after a configuration change does not get them back and closes itself.
 */
class ProductCategoriesBottomSheetDialog(
    private val sectionProductCategories: List<SectionProductCategory> = emptyList(),
    private val listener: ProductCategoriesListener? = null
) : BottomSheetDialogFragment(), VerticalProductCategoriesAdapter.ProductCategoriesListener {

    companion object {
        val tag: String = ProductCategoriesBottomSheetDialog::class.java.simpleName
    }

    /**
     * Set by the inject call in onCreateView; because it is lateinit, any read before that call
     * throws.
     */
    @Inject
    lateinit var userPrefs: UserPrefs

    private var _binding: BottomSheetProductCategoriesBinding? = null
    /**
     * Non-null access to the binding, valid only between onCreateView and onDestroyView; using it
     * outside that window throws.
     */
    private val binding get() = _binding!!

    interface ProductCategoriesListener {

        fun onCategoryClicked(sectionProductCategory: SectionProductCategory, imageUrl: String?)

        fun onCategoryCleared()

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (listener == null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = BottomSheetProductCategoriesBinding.inflate(
            inflater,
            container,
            false
        )
        // Injection has to happen here, because onViewCreated reads userPrefs next to build the
        // adapter.
        ApplicationEvdeRia.getApp(binding.root.context).environmentSubComponent.inject(this)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val productCategoriesAdapter = VerticalProductCategoriesAdapter(userPrefs, this)
        binding.categoriesRecyclerView.adapter = productCategoriesAdapter
        // With the constructor default, an empty list, no category rows are shown and only the
        // clear button does anything.
        productCategoriesAdapter.setData(sectionProductCategories)

        binding.clearCategorySelection.setOnClickListener {
            listener?.onCategoryCleared()
            dismiss()
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * The adapter calls this for a tapped row; it passes the category and image URL to the
     * listener unchanged, then dismisses the sheet.
     */
    override fun onCategoryClicked(sectionProductCategory: SectionProductCategory, imageUrl: String?) {
        listener?.onCategoryClicked(sectionProductCategory, imageUrl)
        dismiss()
    }

}
