/*
 * Draws a product's ingredient summary: four category counts as text, a donut chart with the total
 * in its center, and four progress bars. The helper is tied to one row binding at construction and
 * keeps the counts in fields, so setupDetails must run before animateCharts, whose delayed task
 * reads those fields when the bars are filled. setupDetails fills the texts, builds the colors and
 * pie data, and sends any tap on the row to the listener. animateCharts later reveals the chart
 * layout, animates the pie and fills the bars.
 */
package com.evderia.thinkdirtyapp.adapter.Product.adapterHelpers;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.evderia.thinkdirtyapp.R;
import com.evderia.thinkdirtyapp.adapter.Product.ProductDetailsAdapter;
import com.evderia.thinkdirtyapp.databinding.ListitemProductIngredientsBinding;
import com.evderia.thinkdirtyapp.model.view.productModel.ProductIngredientsItem;
import com.evderia.thinkdirtyapp.util.CustomTypefaceSpan;
import com.evderia.thinkdirtyapp.util.ProductReviewsUtil;

import java.util.ArrayList;

public class ProductIngredientsAdapterHelper {
    private final Context context;
    private final ListitemProductIngredientsBinding binding;
    private final ProductDetailsAdapter.ProductDetailsListener listener;
    private int index = 0;
    /**
     * Copied from the item in setupDetails and read later by drawPieChart, drawBarChart and
     * generateCenterText. Until setupDetails runs they hold Java's default of 0.
     */
    private int cleanCount;
    private int halfCount;
    private int dirtyCount;
    private int nrCount;
    private int totalCount;

    public ProductIngredientsAdapterHelper(Context context, ListitemProductIngredientsBinding binding, ProductDetailsAdapter.ProductDetailsListener listener) {
        this.context = context;
        this.binding = binding;
        this.listener = listener;
    }

    public void setupDetails(ProductIngredientsItem productIngredientsItem) {

        //setup regular values
        // values
        cleanCount = productIngredientsItem.getCleanCount();
        halfCount = productIngredientsItem.getHalfnHalfCount();
        dirtyCount = productIngredientsItem.getDirtyCount();
        nrCount = productIngredientsItem.getNrCount();
        totalCount = productIngredientsItem.getIngredientCount();
        String clean = "(" + cleanCount + ")";
        String half = "(" + halfCount + ")";
        String dirty = "(" + dirtyCount + ")";
        String nr = "(" + nrCount + ")";
        // text
        binding.cleanCount.setText(clean);
        binding.halfCount.setText(half);
        binding.dirtyCount.setText(dirty);
        binding.nrCount.setText(nr);

        // view all ingredients
        binding.getRoot().setOnClickListener(view -> {
            listener.onViewAllIngredientPressed();
        });

        // This must come after totalCount is assigned above, because generateCenterText reads the
        // field and not the item.
        binding.pieChart.setCenterText(generateCenterText());

        //colors for pie
        ArrayList<Integer> colors = new ArrayList<>();
        colors.add(ResourcesCompat.getColor(context.getResources(), R.color.tdIngGreen, null));
        colors.add(ResourcesCompat.getColor(context.getResources(), R.color.tdIngYellow, null));
        colors.add(ResourcesCompat.getColor(context.getResources(), R.color.tdIngRed, null));
        colors.add(ResourcesCompat.getColor(context.getResources(), R.color.tdIngGray, null));
        drawPieChart(binding, colors);
    }

    public void animateCharts() {
        // Posts to the main looper so the view changes run on the UI thread. After 800 ms the
        // chart layout becomes visible, the pie sweeps in over 1000 ms, and the bars animate to
        // their values.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            //animated
            binding.chartLayout.setVisibility(View.VISIBLE);
            binding.pieChart.animateY(1000, Easing.EaseInOutSine);
            drawBarChart();
        }, 800);
    }

    private void drawPieChart(ListitemProductIngredientsBinding binding, ArrayList<Integer> colors) {
        // configure pie chart
        binding.pieChart.setDrawHoleEnabled(true);
        binding.pieChart.setHoleColor(ResourcesCompat.getColor(context.getResources(), R.color.tdTransparent, null));
        // The hole takes 80 percent of the chart radius, which leaves a thin ring for the slices.
        binding.pieChart.setHoleRadius(80f);
        // Touch, legend, entry labels, values and description are all turned off, so the chart
        // shows only colored slices and the center text.
        binding.pieChart.setTouchEnabled(false);
        binding.pieChart.getLegend().setEnabled(false);
        binding.pieChart.setDrawEntryLabels(false);

        binding.pieChart.setDrawCenterText(true);
        binding.pieChart.getDescription().setEnabled(false);
        binding.pieChart.setDrawRoundedSlices(true);

        binding.pieChart.setCenterTextColor(ResourcesCompat.getColor(context.getResources(), R.color.tdWhite, null));

        //dataset
        ArrayList<PieEntry> values = new ArrayList<>();
        // Entry values are the raw counts, and each slice's size is its share of their sum. For
        // example, counts 6, 2, 1 and 1 give slices of 60%, 20%, 10% and 10%.
        values.add(new PieEntry(cleanCount, ""));
        values.add(new PieEntry(halfCount, ""));
        values.add(new PieEntry(dirtyCount, ""));
        values.add(new PieEntry(nrCount, ""));

        // create pie data set
        PieDataSet dataSet = new PieDataSet(values, "");
        dataSet.setDrawIcons(false);
        dataSet.setDrawValues(false);
        dataSet.setLabel("");
        dataSet.setColors(colors);

        //apply data
        PieData data = new PieData(dataSet);
        binding.pieChart.setData(data);
        // invalidate makes the chart redraw with the newly set data.
        binding.pieChart.invalidate();
    }

    private void drawBarChart() {
        //bar progress
        binding.barClean.setProgressCompat(ProductReviewsUtil.getProgress(cleanCount, totalCount), true);
        binding.barHalf.setProgressCompat(ProductReviewsUtil.getProgress(halfCount, totalCount), true);
        binding.barDirty.setProgressCompat(ProductReviewsUtil.getProgress(dirtyCount, totalCount), true);
        binding.barNr.setProgressCompat(ProductReviewsUtil.getProgress(nrCount, totalCount), true);
    }

    private SpannableString generateCenterText() {
        // Builds two lines, the total and then the word. The plural "s" is added only when the
        // total is above 1, so 1 gives "1\nIngredient", 0 gives "0\nIngredient" and 12 gives
        // "12\nIngredients".
        String count = String.valueOf(totalCount);
        String headerText = count + "\nIngredient";
        headerText = totalCount > 1 ? headerText + "s" : headerText;
        // headerLength covers only the digits, for example 2 for "12". Those digits get triple
        // size in the bold font, and the rest, from the newline on, keeps normal size in the
        // medium font.
        int headerLength = count.length();
        Typeface gothamBold = Typeface.create(ResourcesCompat.getFont(context, R.font.gotham_bold), Typeface.NORMAL);
        Typeface gothamMedium = Typeface.create(ResourcesCompat.getFont(context, R.font.gotham_medium), Typeface.NORMAL);
        SpannableString string = new SpannableString(headerText);
        string.setSpan(new RelativeSizeSpan(3f), 0, headerLength, 0);
        string.setSpan(new CustomTypefaceSpan(gothamBold), 0, headerLength, 0);
        string.setSpan(new RelativeSizeSpan(1f), headerLength, string.length(), 0);
        string.setSpan(new CustomTypefaceSpan(gothamMedium), headerLength, string.length(), 0);
        return string;
    }

    public static class IngredientSummaryHolder extends RecyclerView.ViewHolder {
        public ListitemProductIngredientsBinding productIngredientsBinding;

        public IngredientSummaryHolder(@NonNull ListitemProductIngredientsBinding productIngredientsBinding) {
            super(productIngredientsBinding.getRoot());
            this.productIngredientsBinding = productIngredientsBinding;
        }
    }
}
