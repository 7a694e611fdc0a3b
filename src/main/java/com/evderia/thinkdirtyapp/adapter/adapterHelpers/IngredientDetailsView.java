/*
 * Fills an ingredient details layout from one ingredient item in a single static call. dataBind
 * first hides the icon, title and content of every section, then shows a section again only when
 * the item has data for it. That way a binding used for an earlier item keeps none of its old
 * sections. Name and aliases are set as plain text, and hazards are set one per line. Usage and
 * explanation reuse TextViews that the item holds. Sources and warning agencies are built as HTML
 * paragraphs with optional links, then stripUnderlines swaps their link spans and
 * LinkMovementMethod makes them clickable.
 */
package com.evderia.thinkdirtyapp.adapter.adapterHelpers;

import android.content.Context;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evderia.thinkdirtyapp.R;
import com.evderia.thinkdirtyapp.databinding.IngredientDetailsBinding;
import com.evderia.thinkdirtyapp.model.rest.ingredient.Ingredients_All;
import com.evderia.thinkdirtyapp.model.rest.ingredient.V3_IngredientItem_Hazard;
import com.evderia.thinkdirtyapp.model.rest.products.Source;
import com.evderia.thinkdirtyapp.model.rest.products.WarningAgency;
import com.evderia.thinkdirtyapp.util.StringUtil;
import com.evderia.thinkdirtyapp.util.URLSpanNoUnderline;

public class IngredientDetailsView {
    public static void dataBind(Context ctx, IngredientDetailsBinding binding, Ingredients_All mItem) {
      
        // Each section starts hidden here, and each branch below turns its section back on only
        // when the item supplies data for it. Without this reset, a section filled for a previous
        // item would stay visible with stale content.
        binding.textIngredientNameTitle.setVisibility(View.GONE);
        binding.ingredientNameIcon.setVisibility(View.GONE);
        binding.textIngredientName.setVisibility(View.GONE);
        binding.textIngredientAliasTitle.setVisibility(View.GONE);
        binding.ingredientAliasIcon.setVisibility(View.GONE);
        binding.aliasesText.setVisibility(View.GONE);
        binding.textShowAlias.setVisibility(View.GONE);
        binding.ingredientStructureIcon.setVisibility(View.GONE);
        binding.ingredientStructureTitle.setVisibility(View.GONE);
        binding.ingredientStructureImage.setVisibility(View.GONE);
        binding.ingredientImpactsIcon.setVisibility(View.GONE);
        binding.textIngredientImpactsTitle.setVisibility(View.GONE);
        binding.textIngredientImpacts.setVisibility(View.GONE);
        binding.ingredientSourcesIcon.setVisibility(View.GONE);
        binding.textIngredientSourcesTitle.setVisibility(View.GONE);
        binding.textIngredientSources.setVisibility(View.GONE);
        binding.ingredientAgenciesIcon.setVisibility(View.GONE);
        binding.textIngredientAgenciesTitle.setVisibility(View.GONE);
        binding.textIngredientAgencies.setVisibility(View.GONE);
        binding.ingredientExplanationIcon.setVisibility(View.GONE);
        binding.explanationMDLayout.setVisibility(View.GONE);
        binding.textIngredientExplanationTitle.setVisibility(View.GONE);
        binding.ingredientUsageIcon.setVisibility(View.GONE);
        binding.textIngredientUsageTitle.setVisibility(View.GONE);
        binding.usageMarkDownLayout.setVisibility(View.GONE);

        if (!StringUtil.isNullOrEmpty(mItem.getName())) {
            binding.textIngredientName.setText(mItem.getName());
            binding.textIngredientNameTitle.setVisibility(View.VISIBLE);
            binding.ingredientNameIcon.setVisibility(View.VISIBLE);
            binding.textIngredientName.setVisibility(View.VISIBLE);
        }
        // A null or empty alias list leaves the whole alias section hidden.
        if (mItem.getIngredientAliasNames() != null && mItem.getIngredientAliasNames().size() > 0) {
            binding.aliasesText.setVisibility(View.VISIBLE);
            binding.textIngredientAliasTitle.setVisibility(View.VISIBLE);
            binding.ingredientAliasIcon.setVisibility(View.VISIBLE);
            // The show-alias control appears only when there are more aliases than the three the
            // text below holds, so exactly three aliases show no control.
            if (mItem.getIngredientAliasNames().size() > 3) {
                binding.textShowAlias.setVisibility(View.VISIBLE);
            }
            // The aliases are separated by a comma and a space, and the loop stops after
            // index 2. For example, five aliases give the text of the first three, comma
            // separated.
            StringBuilder sb = new StringBuilder();
            for (int inp = 0; inp < mItem.getIngredientAliasNames().size(); inp++) {
                if (inp > 0) {
                    sb.append(", ");
                }
                sb.append(mItem.getIngredientAliasNames().get(inp));
                if (inp == 2) {
                    break;
                }
            }
            binding.aliasesText.setText(sb);
        }

        // Clearing first drops the views added by a previous bind, so after removeAllViews the
        // child count check below always passes.
        binding.usageMarkDownLayout.removeAllViews();
        if (binding.usageMarkDownLayout.getChildCount() == 0) {
            if (mItem.getUsageTextViews().size() > 0) {
                for (TextView tvUsage : mItem.getUsageTextViews()) {
                    // These TextViews belong to the item and may still sit in another layout from
                    // an earlier bind. A View can have only one parent, and addView throws
                    // IllegalStateException for a child that still has one, so the view is
                    // detached first.
                    if (tvUsage.getParent() != null) {
                        ((ViewGroup) tvUsage.getParent()).removeView(tvUsage);
                    }
                    // The markdown text style is applied again on every bind, so the look does not
                    // depend on where the view was attached before.
                    tvUsage.setTextAppearance(ctx, R.style.ingredient_markdown_texts);
                    binding.usageMarkDownLayout.addView(tvUsage);
                }
                binding.ingredientUsageIcon.setVisibility(View.VISIBLE);
                binding.textIngredientUsageTitle.setVisibility(View.VISIBLE);
                binding.usageMarkDownLayout.setVisibility(View.VISIBLE);
            }
        }
        // Each hazard name is followed by a newline, so hazards A and B give "A\nB\n", with a
        // trailing line break after the last one.
        if (!mItem.getHazards().isEmpty()) {
            StringBuilder hazardNames = new StringBuilder();
            for (V3_IngredientItem_Hazard hazards : mItem.getHazards()) {
                hazardNames.append(hazards.getName()).append("\n");
            }
            binding.textIngredientImpacts.setText(hazardNames.toString());
            binding.ingredientImpactsIcon.setVisibility(View.VISIBLE);
            binding.textIngredientImpactsTitle.setVisibility(View.VISIBLE);
            binding.textIngredientImpacts.setVisibility(View.VISIBLE);
        }
        binding.explanationMDLayout.removeAllViews();
        // Works the same way as the usage section: each held TextView is detached, styled, then
        // added, and the section shows only if there is at least one view.
        if (binding.explanationMDLayout.getChildCount() == 0) {
            if (mItem.getExplanationTextViews().size() > 0) {
                for (TextView tvExplanation : mItem.getExplanationTextViews()) {
                    if (tvExplanation.getParent() != null) {
                        ((ViewGroup) tvExplanation.getParent()).removeView(tvExplanation);
                    }
                    tvExplanation.setTextAppearance(ctx, R.style.ingredient_markdown_texts);
                    binding.explanationMDLayout.addView(tvExplanation);
                }
                binding.ingredientExplanationIcon.setVisibility(View.VISIBLE);
                binding.explanationMDLayout.setVisibility(View.VISIBLE);
                binding.textIngredientExplanationTitle.setVisibility(View.VISIBLE);
            }
        }
        // Each source becomes its own paragraph, wrapped in an anchor only when it has a link. For
        // example, name X with link L gives "<p><a href='L'>X</a></p>", and X without a link gives
        // "<p>X</p>".
        if (!mItem.getSources().isEmpty()) {

            StringBuilder srcNames = new StringBuilder();
            for (Source source : mItem.getSources()) {
                srcNames.append("<p>");
                if (source.getLink() != null){
                    srcNames.append("<a href='").append(source.getLink()).append("'>");
                }
                srcNames.append(source.getName());
                if (source.getLink() != null) {
                    srcNames.append("</a>");
                }
                srcNames.append("</p>");
            }
            // Html.fromHtml turns each anchor into a URLSpan. stripUnderlines reads this text
            // back, so it has to run after setText.
            binding.textIngredientSources.setText(Html.fromHtml(srcNames.toString()));
            // Strip underlines for text view
            stripUnderlines(binding.textIngredientSources);
            // Without LinkMovementMethod, the link spans would be drawn but taps on them would not
            // open anything.
            binding.textIngredientSources.setMovementMethod(LinkMovementMethod.getInstance());
            binding.ingredientSourcesIcon.setVisibility(View.VISIBLE);
            binding.textIngredientSourcesTitle.setVisibility(View.VISIBLE);
            binding.textIngredientSources.setVisibility(View.VISIBLE);
        }
        // Built exactly like the sources text: one paragraph per agency, with an anchor only when
        // the agency has a link.
        if (!mItem.getWarningAgencies().isEmpty()) {
            StringBuilder waNames = new StringBuilder();
            for (WarningAgency warningAgency : mItem.getWarningAgencies()) {
                waNames.append("<p>");
                if (warningAgency.getLink() != null) {
                    waNames.append("<a href='").append(warningAgency.getLink()).append("'>");
                }
                waNames.append(warningAgency.getName());
                if (warningAgency.getLink() != null) {
                    waNames.append("</a>");
                }
                waNames.append("</p>");
            }
            binding.textIngredientAgencies.setText(Html.fromHtml(waNames.toString()));
            // Strip underlines for text view
            stripUnderlines(binding.textIngredientAgencies);
            binding.textIngredientAgencies.setMovementMethod(LinkMovementMethod.getInstance());
            binding.ingredientAgenciesIcon.setVisibility(View.VISIBLE);
            binding.textIngredientAgenciesTitle.setVisibility(View.VISIBLE);
            binding.textIngredientAgencies.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Copies the view's text into a new SpannableString and replaces every URLSpan with a
     * URLSpanNoUnderline that has the same URL and covers the same range. The copy is then set
     * back on the view, so the original text object is not edited in place.
     */
    private static void stripUnderlines(TextView textView) {
        Spannable s = new SpannableString(textView.getText());
        URLSpan[] spans = s.getSpans(0, s.length(), URLSpan.class);
        for (URLSpan span : spans) {
            // The range is read before removeSpan because a span that has been removed no longer
            // reports its start and end.
            int start = s.getSpanStart(span);
            int end = s.getSpanEnd(span);
            s.removeSpan(span);
            span = new URLSpanNoUnderline(span.getURL());
            // A flag value of 0 sets the span with no extra flags over the range the old span
            // covered.
            s.setSpan(span, start, end, 0);
        }
        textView.setText(s);
    }
}
