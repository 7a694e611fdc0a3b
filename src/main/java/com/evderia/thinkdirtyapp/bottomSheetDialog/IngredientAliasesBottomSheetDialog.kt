package com.evderia.thinkdirtyapp.bottomSheetDialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.evderia.thinkdirtyapp.R
import com.evderia.thinkdirtyapp.databinding.BottomSheetIngredientAliasesBinding
import com.evderia.thinkdirtyapp.util.rating.IngredientRatingUtil
import com.evderia.thinkdirtyapp.util.rating.TdRatingUtil

/**
 * Lists the other names an ingredient goes by, under a header coloured by its rating. The rating
 * comes as text; "-1" (or anything not a number) means not rated.
 */
class IngredientAliasesBottomSheetDialog(
    private val name: String? = null,
    private val rating: String = "",
    private val aliases: List<String> = emptyList()
) : BottomSheetDialogFragment() {

    companion object {
        val tag: String = IngredientAliasesBottomSheetDialog::class.java.simpleName
    }

    private var _binding: BottomSheetIngredientAliasesBinding? = null
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A sheet recreated by the system has lost its ingredient, so it closes.
        if (name == null) dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = BottomSheetIngredientAliasesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val ratingValue = rating.toIntOrNull()
        binding.header.setBackgroundResource(IngredientRatingUtil.getIngredientAliasBg(ratingValue))
        binding.ingredientName.text = name
        binding.ingredientRating.text =
            if (ratingValue == null || ratingValue == -1) TdRatingUtil.RatingMeter.NR.wordRating else rating
        binding.aliases.text =
            if (aliases.isEmpty()) getString(R.string.no_aliases) else aliases.joinToString("\n")
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }
}
