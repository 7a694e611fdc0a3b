/*
 * Shows a product's ingredient summary as a single list row holding a ring-shaped pie chart and
 * four progress bars for the clean, half-and-half, dirty and not-rated counts. setData stores the
 * ProductIngredients and triggers a rebind. onBindViewHolder copies the counts into adapter fields
 * and picks colours and visibility from the locked flag. drawPieChart and animateCharts then read
 * those fields to draw. The private helpers work on the _binding field that onBindViewHolder sets
 * from the holder, so they must run only after that assignment.
 */
package com.evderia.thinkdirtyapp.adapter.product

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.evderia.thinkdirtyapp.R
import com.evderia.thinkdirtyapp.databinding.ListitemProductIngredientsBinding
import com.evderia.thinkdirtyapp.model.view.product_model.ProductIngredients
import com.evderia.thinkdirtyapp.util.chart.CustomTypefaceSpan
import com.evderia.thinkdirtyapp.util.reviews.ProductReviewsUtil

import java.util.ArrayList

class ProductIngredientAdapter(private val listener: ProductIngredientAdapterListener) : RecyclerView.Adapter<ProductIngredientAdapter.IngredientSummaryHolder>() {

    /**
     * Null until setData is called; while null the adapter reports no rows and onBindViewHolder
     * draws nothing.
     */
    private var productIngredients: ProductIngredients? = null
    /**
     * Counts are copied from the last bound ProductIngredients, or set to placeholder values when
     * locked, so drawPieChart, drawBarChart and generateCenterText can read them without
     * parameters.
     */
    private var totalCount = 0
    private var cleanCount = 0
    private var nrCount = 0
    private var dirtyCount = 0
    private var halfCount = 0

    /**
     * Replaces the whole summary and asks RecyclerView to rebind every row, which here is at most
     * one.
     */
    fun setData(productIngredients: ProductIngredients) {
        this.productIngredients = productIngredients
        notifyDataSetChanged()
    }

    class IngredientSummaryHolder(val binding: ListitemProductIngredientsBinding): RecyclerView.ViewHolder(binding.root)

    /**
     * Points at the holder most recently bound; the binding getter below throws if it is read
     * before the first onBindViewHolder.
     */
    private var _binding: ListitemProductIngredientsBinding? = null
    private val binding get() = _binding!!

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IngredientSummaryHolder {
        val binding = ListitemProductIngredientsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return IngredientSummaryHolder(binding)
    }

    /**
     * Assigns _binding first so every helper called below draws into this holder's views.
     */
    override fun onBindViewHolder(holder: IngredientSummaryHolder, position: Int) {
        productIngredients?.let {
            _binding = holder.binding
            val context: Context = binding.root.context
            var colors = ArrayList<Int>()
            // Locked: hides every count label and the view-all link, shows the lock, and gives all
            // four categories the same gray colour and a count of 1.
            when (it.locked) {
                true -> {
                    binding.cleanCount.visibility = View.GONE
                    binding.halfCount.visibility = View.GONE
                    binding.dirtyCount.visibility = View.GONE
                    binding.nrCount.visibility = View.GONE
                    binding.viewFullIngredient.visibility = View.GONE
                    binding.arrow.visibility = View.GONE

                    // Placeholder counts of 1 each with a total of 4 make the pie draw four equal
                    // slices and each bar show 1 of 4, so no real numbers are shown.
                    cleanCount = 1
                    halfCount = 1
                    dirtyCount = 1
                    nrCount = 1

                    totalCount = 4

                    binding.lock.visibility = View.VISIBLE

                    binding.barClean.setIndicatorColor(ContextCompat.getColor(context, R.color.tdGrayProfile))
                    binding.barHalf.setIndicatorColor(ContextCompat.getColor(context, R.color.tdGrayProfile))
                    binding.barDirty.setIndicatorColor(ContextCompat.getColor(context, R.color.tdGrayProfile))
                    binding.barNr.setIndicatorColor(ContextCompat.getColor(context, R.color.tdGrayProfile))

                    // Four colours, one per pie entry, in the same clean, half, dirty, not-rated
                    // order that drawPieChart adds its entries.
                    colors.add(ContextCompat.getColor(context, R.color.tdGrayProfile))
                    colors.add(ContextCompat.getColor(context, R.color.tdGrayProfile))
                    colors.add(ContextCompat.getColor(context, R.color.tdGrayProfile))
                    colors.add(ContextCompat.getColor(context, R.color.tdGrayProfile))
                }
                false -> {
                    binding.lock.visibility = View.GONE
                    binding.cleanCount.visibility = View.VISIBLE
                    binding.halfCount.visibility = View.VISIBLE
                    binding.dirtyCount.visibility = View.VISIBLE
                    binding.nrCount.visibility = View.VISIBLE
                    binding.viewFullIngredient.visibility = View.VISIBLE
                    binding.arrow.visibility = View.VISIBLE
                    binding.barClean.setIndicatorColor(ContextCompat.getColor(context, R.color.tdIngGreen))
                    binding.barHalf.setIndicatorColor(ContextCompat.getColor(context, R.color.tdIngYellow))
                    binding.barDirty.setIndicatorColor(ContextCompat.getColor(context, R.color.tdIngRed))
                    binding.barNr.setIndicatorColor(ContextCompat.getColor(context, R.color.tdIngGray))
                    // Unlocked: uses the real counts from the model; totalCount comes from
                    // ingredientCount, not from the sum of the four categories.
                    cleanCount = it.cleanCount
                    halfCount = it.halfnHalfCount
                    dirtyCount = it.dirtyCount
                    nrCount = it.nrCount
                    totalCount = it.ingredientCount
                    // Each count label shows its number in brackets, for example 7 becomes (7).
                    val cleanCountDisplay = "(${cleanCount})"
                    val halfCountDisplay = "(${halfCount})"
                    val dirtyCountDisplay = "(${dirtyCount})"
                    val nrCountDisplay = "(${nrCount})"
                    binding.cleanCount.text = cleanCountDisplay
                    binding.halfCount.text = halfCountDisplay
                    binding.dirtyCount.text = dirtyCountDisplay
                    binding.nrCount.text = nrCountDisplay

                    // Built after totalCount is set, because generateCenterText reads that field.
                    binding.pieChart.centerText = generateCenterText(context)

                    colors.add(ContextCompat.getColor(context, R.color.tdIngGreen))
                    colors.add(ContextCompat.getColor(context, R.color.tdIngYellow))
                    colors.add(ContextCompat.getColor(context, R.color.tdIngRed))
                    colors.add(ContextCompat.getColor(context, R.color.tdIngGray))
                }
            }
            // Reset to hidden before the check so a reused view does not keep the disclaimer from
            // an earlier bind.
            binding.ingredientDisclaimerText.visibility = View.GONE
            if (it.userSubmitted) {
                binding.ingredientDisclaimerText.visibility = View.VISIBLE
            }
            // The whole row is the click target, in both the locked and unlocked states.
            binding.root.setOnClickListener {
                listener.onViewAllIngredientPressed()
            }
            // Draws the pie first, then the animation and the bars; both read the count fields set
            // above.
            drawPieChart(colors, context)
            animateCharts()
        }
    }

    /**
     * The summary is a single row: one item once data is set, none before.
     */
    override fun getItemCount(): Int {
        return if (productIngredients != null) 1 else 0
    }

    /**
     * Implemented by the host to react to a tap on the summary row.
     */
    interface ProductIngredientAdapterListener {
        fun onViewAllIngredientPressed()
    }

    /**
     * Configures the pie as a non-interactive donut with no legend, labels, values or description.
     * It then feeds the pie one entry per category, each coloured by the matching index in colors.
     */
    private fun drawPieChart(
        colors: ArrayList<Int>,
        context: Context
    ) {
        binding.pieChart.isDrawHoleEnabled = true
        binding.pieChart.setHoleColor(ContextCompat.getColor(context, R.color.tdTransparent))
        // MPAndroidChart takes the hole radius as a percentage of the chart radius, so a value of
        // 80 leaves a thin ring.
        binding.pieChart.holeRadius = 80f
        binding.pieChart.setTouchEnabled(false)
        binding.pieChart.legend.isEnabled = false
        binding.pieChart.setDrawEntryLabels(false)
        binding.pieChart.setDrawCenterText(true)
        binding.pieChart.description.isEnabled = false
        binding.pieChart.setDrawRoundedSlices(true)
        binding.pieChart.setCenterTextColor(ContextCompat.getColor(context, R.color.tdWhite))

        // Slice sizes are the raw counts, and the library sizes each slice by its share of their
        // sum; for example, 3, 1, 2 and 0 give half, a sixth, a third and nothing.
        val entries = ArrayList<PieEntry>()

        entries.add(PieEntry(cleanCount.toFloat(), ""))
        entries.add(PieEntry(halfCount.toFloat(), ""))
        entries.add(PieEntry(dirtyCount.toFloat(), ""))
        entries.add(PieEntry(nrCount.toFloat(), ""))

        val dataSet = PieDataSet(entries, "")
        dataSet.setDrawIcons(false)
        dataSet.setDrawValues(false)
        dataSet.label = ""

        // colors must hold four values in entry order, otherwise the slices get the wrong colours.
        dataSet.colors = colors
        val data = PieData(dataSet)
        binding.pieChart.data = data

        // Forces a redraw with the new data.
        binding.pieChart.invalidate()
    }

    /**
     * Sets each bar, animated, from its count measured against totalCount through
     * ProductReviewsUtil.
     */
    private fun drawBarChart() {
        binding.barClean.setProgressCompat(ProductReviewsUtil.getProgressPercentage(cleanCount, totalCount), true)
        binding.barHalf.setProgressCompat(ProductReviewsUtil.getProgressPercentage(halfCount, totalCount), true)
        binding.barDirty.setProgressCompat(ProductReviewsUtil.getProgressPercentage(dirtyCount, totalCount), true)
        binding.barNr.setProgressCompat(ProductReviewsUtil.getProgressPercentage(nrCount, totalCount), true)
    }

    /**
     * Builds the chart's centre label from totalCount: the number on the first line, then
     * Ingredient, plus an s when the total is above 1. For example, 12 gives 12 followed by a line
     * break and Ingredients, while both 1 and 0 give the singular.
     */
    private fun generateCenterText(context: Context): SpannableString {
        val countText = totalCount.toString()
        var centerText = "${countText}\nIngredient"
        if (totalCount > 1) {
            centerText = "${centerText}s"
        }
        // This is the length of the number part, where the spans split; for 12 it is 2.
        val countTextEndIndex = countText.length
        val gothamBold = ResourcesCompat.getFont(context, R.font.gotham_bold)
        val boldTypeFace: Typeface = Typeface.create(gothamBold, Typeface.NORMAL)
        val gothamMedium = ResourcesCompat.getFont(context, R.font.gotham_medium)
        val mediumTypeFace: Typeface = Typeface.create(gothamMedium, Typeface.NORMAL)

        val typefaceSpan1 = CustomTypefaceSpan(boldTypeFace)
        val typefaceSpan2 = CustomTypefaceSpan(mediumTypeFace)

        val string = SpannableString(centerText)

        // First string
        string.setSpan(RelativeSizeSpan(3.0f), 0, countTextEndIndex, 0)
        // The number, from character 0 up to countTextEndIndex, is drawn three times larger in the
        // bold font.
        string.setSpan(typefaceSpan1, 0, countTextEndIndex, 0)

        // Second string
        string.setSpan(RelativeSizeSpan(1.0f), countTextEndIndex, string.length, 0)
        // The rest of the text, starting with the line break, keeps normal size and uses the
        // medium font.
        string.setSpan(typefaceSpan2, countTextEndIndex, string.length, 0)
        return string
    }

    /**
     * Shows the chart container, then runs a one-second vertical reveal of the pie and sets the
     * bars.
     */
    private fun animateCharts() {
        binding.chartLayout.visibility = View.VISIBLE
        binding.pieChart.animateY(1000, Easing.EaseInOutSine)
        drawBarChart()
    }
}
