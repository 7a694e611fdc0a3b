/*
 * Fills the ingredient details view from an IngredientsAll model. dataBind first hides every
 * section and makes the root visible. It then turns on each section only when the matching field
 * has content. Name and aliases are shown as plain text. Usage and explanation move prebuilt views
 * from the model into container layouts. Hazards are joined line by line. Sources and warning
 * agencies are built as HTML with optional links and made tappable. Because everything is reset
 * first, one binding can be rebound to another ingredient without sections from the earlier
 * ingredient staying on screen.
 */
package com.evderia.thinkdirtyapp.util.ingredients

import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import com.evderia.thinkdirtyapp.databinding.IngredientDetailsBinding
import com.evderia.thinkdirtyapp.model.rest.ingredient.IngredientsAll

object IngredientDetailsUtil {
    fun dataBind(binding: IngredientDetailsBinding, ingredients: IngredientsAll) {
        // Hiding every section up front is what keeps a rebind clean; each block below makes
        // visible only the views of its own section, and only when that data is present.
        binding.textIngredientNameTitle.visibility = View.GONE
        binding.ingredientNameIcon.visibility = View.GONE
        binding.textIngredientName.visibility = View.GONE
        binding.textIngredientAliasTitle.visibility = View.GONE
        binding.ingredientAliasIcon.visibility = View.GONE
        binding.aliasesText.visibility = View.GONE
        binding.textShowAlias.visibility = View.GONE
        binding.ingredientStructureIcon.visibility = View.GONE
        binding.ingredientStructureTitle.visibility = View.GONE
        binding.ingredientStructureImage.visibility = View.GONE
        binding.ingredientImpactsIcon.visibility = View.GONE
        binding.textIngredientImpactsTitle.visibility = View.GONE
        binding.textIngredientImpacts.visibility = View.GONE
        binding.ingredientSourcesIcon.visibility = View.GONE
        binding.textIngredientSourcesTitle.visibility = View.GONE
        binding.textIngredientSources.visibility = View.GONE
        binding.ingredientAgenciesIcon.visibility = View.GONE
        binding.textIngredientAgenciesTitle.visibility = View.GONE
        binding.textIngredientAgencies.visibility = View.GONE
        binding.ingredientExplanationIcon.visibility = View.GONE
        binding.explanationMDLayout.visibility = View.GONE
        binding.textIngredientExplanationTitle.visibility = View.GONE
        binding.ingredientUsageIcon.visibility = View.GONE
        binding.textIngredientUsageTitle.visibility = View.GONE
        binding.usageMarkDownLayout.visibility = View.GONE

        binding.root.visibility = View.VISIBLE

        if (ingredients.name.isNotEmpty()) {
            binding.textIngredientName.text = ingredients.name
            binding.textIngredientNameTitle.visibility = View.VISIBLE
            binding.ingredientNameIcon.visibility = View.VISIBLE
            binding.textIngredientName.visibility = View.VISIBLE
        }

        if (ingredients.ingredientAliasNames.isNotEmpty()) {
            binding.aliasesText.visibility = View.VISIBLE
            binding.textIngredientAliasTitle.visibility = View.VISIBLE
            binding.ingredientAliasIcon.visibility = View.VISIBLE

            val aliasesText = StringBuilder()

            // Only the first three aliases are shown inline; the rest sit behind "show alias"
            if(ingredients.ingredientAliasNames.size > 3) {
                binding.textShowAlias.visibility = View.VISIBLE
                // With more than three aliases, only indices 0 to 2 are joined here and the
                // show-alias view is revealed; for example, five aliases A to E produce "A, B, C"
                // and D and E are not appended.
                for(i in 0..2) {
                    // The separator goes before every alias except the first, so ["A", "B"]
                    // becomes "A, B" with no trailing comma.
                    if (i > 0) aliasesText.append(", ")
                    aliasesText.append(ingredients.ingredientAliasNames[i])
                }
            } else {
                for(i in ingredients.ingredientAliasNames.indices) {
                    if (i > 0) aliasesText.append(", ")
                    aliasesText.append(ingredients.ingredientAliasNames[i])
                }
            }

            binding.aliasesText.text = aliasesText
        }

        // Clearing the container drops views added by a previous bind, so the usage views are not
        // stacked on top of an earlier ingredient's views.
        binding.usageMarkDownLayout.removeAllViews()

        if(binding.usageMarkDownLayout.childCount == 0 && ingredients.usageTextViews.isNotEmpty()) {
            for(mdText in ingredients.usageTextViews) {
                (mdText.parent as ViewGroup?)?.removeView(mdText)
                binding.usageMarkDownLayout.addView(mdText)
            }

            binding.ingredientUsageIcon.visibility = View.VISIBLE
            binding.textIngredientUsageTitle.visibility = View.VISIBLE
            binding.usageMarkDownLayout.visibility = View.VISIBLE
        }

        // Each hazard name is followed by a newline, including the last; hazards X and Y give
        // "X\nY\n".
        if (!ingredients.hazards.isNullOrEmpty()) {
            val stringBuilder = java.lang.StringBuilder()
            for (hazard in ingredients.hazards!!) {
                stringBuilder.append(hazard.name).append("\n")
            }
            binding.textIngredientImpacts.text = stringBuilder.toString()
            binding.ingredientImpactsIcon.visibility = View.VISIBLE
            binding.textIngredientImpactsTitle.visibility = View.VISIBLE
            binding.textIngredientImpacts.visibility = View.VISIBLE
        }

        // Same reset as for usage: views from an earlier bind are removed before the explanation
        // views are moved in.
        binding.explanationMDLayout.removeAllViews()

        if(binding.explanationMDLayout.childCount == 0 && ingredients.explanationTextViews.isNotEmpty()) {
            for(mdText in ingredients.explanationTextViews) {
                (mdText.parent as ViewGroup?)?.removeView(mdText)
                binding.explanationMDLayout.addView(mdText)
            }

            binding.ingredientExplanationIcon.visibility = View.VISIBLE
            binding.explanationMDLayout.visibility = View.VISIBLE
            binding.textIngredientExplanationTitle.visibility = View.VISIBLE
        }

        if (!ingredients.sources.isNullOrEmpty()) {
            val stringBuilder = java.lang.StringBuilder()
            for (sources in ingredients.sources!!) {
                // Each source becomes its own paragraph. A source named N with link L becomes
                // <p><u><a href='L'>N</a></u></p>, and without a link it becomes just <p>N</p>.
                stringBuilder.append("<p>")
                if (sources.link != null) {
                    stringBuilder.append("<u>").append("<a href='").append(sources.link)
                        .append("'>")
                }
                stringBuilder.append(sources.name)
                if (sources.link != null) {
                    stringBuilder.append("</a></u>")
                }
                stringBuilder.append("</p>")
            }
            // Legacy mode turns the markup into a Spanned with URL spans for the anchors and
            // separates the paragraphs with blank lines.
            binding.textIngredientSources.text = HtmlCompat.fromHtml(
                stringBuilder.toString(),
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )
            // Without LinkMovementMethod the anchors would still be drawn, but tapping them would
            // not open the link.
            binding.textIngredientSources.movementMethod = LinkMovementMethod.getInstance()
            binding.ingredientSourcesIcon.visibility = View.VISIBLE
            binding.textIngredientSourcesTitle.visibility = View.VISIBLE
            binding.textIngredientSources.visibility = View.VISIBLE
        }

        // Warning agencies use exactly the same paragraph and link markup as sources above, but
        // fill the agencies text view.
        if (!ingredients.warningAgencies.isNullOrEmpty()) {
            val stringBuilder = java.lang.StringBuilder()
            for (sources in ingredients.warningAgencies!!) {
                stringBuilder.append("<p>")
                if (sources.link != null) {
                    stringBuilder.append("<u>").append("<a href='").append(sources.link)
                        .append("'>")
                }
                stringBuilder.append(sources.name)
                if (sources.link != null) {
                    stringBuilder.append("</a></u>")
                }
                stringBuilder.append("</p>")
            }
            binding.textIngredientAgencies.text = HtmlCompat.fromHtml(
                stringBuilder.toString(),
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )
            binding.textIngredientAgencies.movementMethod = LinkMovementMethod.getInstance()
            binding.ingredientAgenciesIcon.visibility = View.VISIBLE
            binding.textIngredientAgenciesTitle.visibility = View.VISIBLE
            binding.textIngredientAgencies.visibility = View.VISIBLE
        }
    }
}
