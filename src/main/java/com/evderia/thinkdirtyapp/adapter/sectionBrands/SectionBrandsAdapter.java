/*
 * Shows a brand section as a list whose rows are HomeScreenSectionBrand headers or V4_Product
 * items, held together in one untyped list. getItemViewType maps each item's class to a layout
 * resource id, onCreateViewHolder inflates the matching binding, and onBindViewHolder casts the
 * item back and fills it. A header bind first hides every optional view, then shows the discount
 * block, reviews summary, location, link and texts only for values the brand has. It also wires
 * the taps: the link goes to SectionBrandsListener, tapping the code copies it to the clipboard,
 * and fake users get a blocker dialog through the list listener. Product rows are filled by
 * ProductListAdapterHelper.
 */
package com.evderia.thinkdirtyapp.adapter.sectionBrands;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.evderia.thinkdirtyapp.R;
import com.evderia.thinkdirtyapp.adapter.AdapterHelpers.ProductListAdapterHelper;
import com.evderia.thinkdirtyapp.adapter.viewHolders.ProductListViewHolder;
import com.evderia.thinkdirtyapp.databinding.ListitemSectionBrandHeaderBinding;
import com.evderia.thinkdirtyapp.databinding.ListitemVerticalProductBinding;
import com.evderia.thinkdirtyapp.databinding.ReviewSummaryStartViewBinding;
import com.evderia.thinkdirtyapp.model.rest.homeScreenSections.Brand;
import com.evderia.thinkdirtyapp.model.rest.homeScreenSections.homeScreenSectionBrand.HomeScreenSectionBrand;
import com.evderia.thinkdirtyapp.model.rest.products.V4_Product;
import com.evderia.thinkdirtyapp.util.ProductReviewsUtil;
import com.evderia.thinkdirtyapp.util.StringUtil;
import com.evderia.thinkdirtyapp.util.analytics.Analytics;
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs;

import java.util.ArrayList;
import java.util.List;

public class SectionBrandsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final UserPrefs userPrefs;
    private final Analytics analytics;
    /**
     * Headers and products in display order; every entry must be a HomeScreenSectionBrand or a
     * V4_Product, or getItemViewType throws.
     */
    private final List<Object> data = new ArrayList<>();
    private final SectionBrandsListener listener;
    /**
     * These are shared by the whole adapter, not stored per holder. They are only overwritten when
     * the bound brand has a non-empty value; a header click reads its own brand instead.
     */
    private String shopUrl;
    private String shopUrlTitle;

    /**
     * Used both by product rows, through ProductListAdapterHelper, and by the header's blocker
     * text to show the blocker dialog.
     */
    private final ProductListAdapterHelper.VerticalProductListListener listListener;


    /**
     * Receives the raw ad URL and its display title when a header's link is tapped; the adapter
     * itself does not open the link.
     */
    public interface SectionBrandsListener {
        void onAdUrlPressed(String adUrl, String adUrlTitle);
    }

    public SectionBrandsAdapter(Context context, UserPrefs userPrefs, Analytics analytics, SectionBrandsListener listener, ProductListAdapterHelper.VerticalProductListListener listListener) {
        this.context = context;
        this.userPrefs = userPrefs;
        this.listener = listener;
        this.listListener = listListener;
        this.analytics = analytics;
    }

    /**
     * Copies the items into the adapter's own list, so later changes to the caller's list are not
     * seen, then rebinds every visible row.
     */
    public void setData(List<Object> data) {
        this.data.clear();
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Layout resource ids double as view types, so onCreateViewHolder compares viewType with the
     * same ids; a HomeScreenSectionBrand yields the brand header layout.
     */
    @Override
    public int getItemViewType(int position) {
        Object item = data.get(position);
        if (item instanceof HomeScreenSectionBrand) return R.layout.listitem_section_brand_header;
        else if (item instanceof V4_Product) return R.layout.listitem_vertical_product;
        else throw new IllegalStateException("unknown view type");
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Any other view type gets a product holder, which works because getItemViewType returns
        // only these two ids and throws for anything else.
        if (viewType == R.layout.listitem_section_brand_header) {
            ListitemSectionBrandHeaderBinding binding = ListitemSectionBrandHeaderBinding.inflate(inflater, parent, false);
            return new HeaderHolder(binding);
        }else {
            ListitemVerticalProductBinding verticalProductBinding = ListitemVerticalProductBinding.inflate(inflater, parent, false);
            return new ProductListViewHolder.VerticalProductListHolder(verticalProductBinding);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == R.layout.listitem_section_brand_header) {
            HeaderHolder headerHolder = (HeaderHolder) holder;
            HomeScreenSectionBrand brand = (HomeScreenSectionBrand) data.get(position);
            ListitemSectionBrandHeaderBinding binding = headerHolder.sectionBrandHeaderBinding;

            // The listener reads the ad URL and title of the brand bound to this header, so it
            // reports that brand's own link.
            binding.adUrl.setOnClickListener(view -> {
                analytics.logSectionAdUrlTapped(brand.getId(), brand.getAdUrl());
                listener.onAdUrlPressed(brand.getAdUrl(), brand.getAdUrlForDisplay());
            });


            // Listeners are set again on every bind, replacing the ones captured for the holder's
            // previous brand. A tap logs analytics, vibrates for 50 ms and builds a plain-text
            // clip of the code; the logging and the vibration happen before the clipboard check,
            // so they occur even when nothing is copied.
            binding.discountCodeLayout.setOnClickListener(view -> {
                analytics.logSectionCopyButtonTapped(brand.getId(), brand.getDiscountCode(), brand.getDiscountPercentage());
                //Setup vibrator on button click
                Vibrator v = (Vibrator) view.getContext().getSystemService(Context.VIBRATOR_SERVICE);
                v.vibrate(50);

                ClipboardManager clipboard = (ClipboardManager) view.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText(
                        "discount_code_copy",
                        brand.getDiscountCode()
                );
                // Only when the clipboard service is available is the code copied and the box
                // switched to its copied look: new backgrounds, black code text, the copied button
                // label, the copied details text and a visible arrow.
                if (clipboard != null){
                    clipboard.setPrimaryClip(clip);

                    binding.discountCode.setBackground(ResourcesCompat.getDrawable(context.getResources(), R.drawable.discount_box_copied, null));
                    binding.discountCode.setTextColor(context.getResources().getColor(R.color.tdBlack));
                    binding.discountCopyButton.setBackground(ResourcesCompat.getDrawable(context.getResources(), R.drawable.copied_discount_box, null));
                    binding.discountCopyButton.setText(context.getResources().getString(R.string.copied_discont_code));
                    binding.discountDetails.setText(context.getResources().getString(R.string.copied_discount_details));
                    binding.discountArrow.setVisibility(View.VISIBLE);



                }

            });

            // The blocker text is shown only to fake users (see below), and tapping it hands off
            // to the list listener instead of revealing the code.
            binding.discountBlockerText.setOnClickListener(view -> listListener.showBlockerDialog());



            //Set visibility for all text to GONE by default to avoid repetition of information
            binding.reviewsBreakdownLayout.setVisibility(View.GONE);
            binding.locationIcon.setVisibility(View.GONE);
            binding.location.setVisibility(View.GONE);
            binding.webIcon.setVisibility(View.GONE);
            binding.adUrl.setVisibility(View.GONE);
            binding.headline.setVisibility(View.GONE);
            binding.discountLayout.setVisibility(View.GONE);
            binding.discountCodeLayout.setVisibility(View.GONE);
            binding.discountTitle.setVisibility(View.GONE);
            binding.discountDetails.setVisibility(View.GONE);
            binding.shortDescription.setVisibility(View.GONE);
            binding.longDescription.setVisibility(View.GONE);
            binding.discountArrow.setVisibility(View.GONE);
            binding.discountBlockerText.setVisibility(View.GONE);

            // The discount block appears only when the code is non-empty. The code text is set
            // even for fake users, but they see only the blocker text while the tappable code
            // layout stays hidden.
            if (!StringUtil.isNullOrEmpty(brand.getDiscountCode())) {
                binding.discountLayout.setVisibility(View.VISIBLE);
                binding.discountCode.setText(brand.getDiscountCode());
                binding.discountTitle.setVisibility(View.VISIBLE);
                binding.discountDetails.setVisibility(View.VISIBLE);

                if (!userPrefs.isFakeUser()){
                    binding.discountBlockerText.setVisibility(View.GONE);
                    binding.discountCodeLayout.setVisibility(View.VISIBLE);
                }else {
                    binding.discountBlockerText.setVisibility(View.VISIBLE);
                    binding.discountCodeLayout.setVisibility(View.GONE);
                }

            }

            // Only the name, sponsored and pre-screened values of the nested brand are copied into
            // a new Brand, which then fills the brand layout.
            Brand thisBrand = new Brand(brand.getBrand().getName(), brand.getBrand().getSponsored(), brand.getBrand().getPreScreened());
            thisBrand.setupBrand(binding.brandLayout);

            // The reviews summary is shown only for a positive review count; with zero reviews it
            // stays hidden from the reset above.
            if (brand.getReviewsCount() > 0) {
                ReviewSummaryStartViewBinding reviewSummaryStartViewBinding = headerHolder.sectionBrandHeaderBinding.reviewSummaryStartView;
                String avgRating = String.valueOf(brand.getAverageReviewRating());
                // Whole averages drop the decimal part: 4.0 is shown as "4", while 4.5 stays
                // "4.5"; the rating bar still gets the exact value.
                if (brand.getAverageReviewRating() % 1 == 0) {
                    avgRating = String.valueOf(Math.round(brand.getAverageReviewRating()));
                }
                reviewSummaryStartViewBinding.averageRating.setText(avgRating);
                reviewSummaryStartViewBinding.ratingBar.setRating(brand.getAverageReviewRating());
                // For example, 12 reviews are shown as "(12)".
                String ratingCount = "(" + brand.getReviewsCount() + ")";
                reviewSummaryStartViewBinding.ratingCount.setText(ratingCount);

                int recommended = brand.getRecommendedDistribution().getRecommended_count();
                int notRecommended = brand.getRecommendedDistribution().getNot_recommended_count();
                // The percentage from ProductReviewsUtil drives both the text, e.g. 80 shown as
                // "80%", and the emoticon chosen for the emoji view.
                int percentage = ProductReviewsUtil.RecommendationPercentage(recommended, notRecommended);
                String finalString = percentage + "%";

                reviewSummaryStartViewBinding.recommendedPercentage.setText(finalString);
                ProductReviewsUtil.setEmoticon(reviewSummaryStartViewBinding.emoji,percentage);
                binding.reviewsBreakdownLayout.setVisibility(View.VISIBLE);
            }



            // The location text and its icon are shown together, and only when the location is
            // non-empty.
            if (!StringUtil.isNullOrEmpty(brand.getLocation())) {
                binding.location.setText(brand.getLocation());
                binding.location.setVisibility(View.VISIBLE);
                binding.locationIcon.setVisibility(View.VISIBLE);
            }

            // The ad URL has no view of its own. The click handler reads it from the brand and
            // opens the link shown under the display title.
            if (!StringUtil.isNullOrEmpty(brand.getAdUrl())) {
                shopUrl = brand.getAdUrl();
            }

            // The link row and web icon appear only when a display title exists. A brand with an
            // ad URL but no display title keeps the link row hidden, so its click listener cannot
            // be reached.
            if (!StringUtil.isNullOrEmpty(brand.getAdUrlForDisplay())) {
                shopUrlTitle = brand.getAdUrlForDisplay();
                binding.adUrl.setText(shopUrlTitle);
                binding.adUrl.setVisibility(View.VISIBLE);
                binding.webIcon.setVisibility(View.VISIBLE);
            }

            // The headline and the short and long descriptions each reappear only when non-empty,
            // following the same hide-then-show pattern used for the other optional views.
            if (!StringUtil.isNullOrEmpty(brand.getHeadline())) {
                binding.headline.setText(brand.getHeadline());
                binding.headline.setVisibility(View.VISIBLE);
            }

            if (!StringUtil.isNullOrEmpty(brand.getShortDescription())) {
                binding.shortDescription.setText(brand.getShortDescription());
                binding.shortDescription.setVisibility(View.VISIBLE);
            }

            if (!StringUtil.isNullOrEmpty(brand.getLongDescription())) {
                binding.longDescription.setText(brand.getLongDescription());
                binding.longDescription.setVisibility(View.VISIBLE);
            }

        } else if (getItemViewType(position) == R.layout.listitem_vertical_product) {
            V4_Product product = (V4_Product) data.get(position);
            ProductListViewHolder.VerticalProductListHolder productListHolder = (ProductListViewHolder.VerticalProductListHolder) holder;
            // A new helper is built on each bind with this row's position, sharing the adapter's
            // analytics, prefs and list listener.
            ProductListAdapterHelper adapterHelper = new ProductListAdapterHelper(context,analytics, position, userPrefs, listListener);
            adapterHelper.setupVerticalProductListItem(product, productListHolder.verticalProductBinding);
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Keeps the header binding so that binds and click handlers reach its views directly.
     */
    static class HeaderHolder extends RecyclerView.ViewHolder {
        ListitemSectionBrandHeaderBinding sectionBrandHeaderBinding;

        public HeaderHolder(@NonNull ListitemSectionBrandHeaderBinding sectionBrandHeaderBinding) {
            super(sectionBrandHeaderBinding.getRoot());
            this.sectionBrandHeaderBinding=sectionBrandHeaderBinding;
        }
    }
}
