/*
 * Builds the single header row for a brand section: brand badge, review summary, location, ad
 * link, headline, descriptions and an optional discount code. onBindViewHolder first wires the
 * click handlers, then hides every optional view, then reveals each view whose backing string is
 * non-empty. This order means visibility on a recycled row reflects only the current data. Taps
 * are logged through Analytics and then passed to SectionBrandsHeaderListener.
 * UserPrefs.isFakeUser decides whether the discount code can be copied or a blocker prompt shows
 * in its place.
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
import com.evderia.thinkdirtyapp.databinding.ListitemSectionBrandHeaderBinding;
import com.evderia.thinkdirtyapp.model.rest.homeScreenSections.Brand;
import com.evderia.thinkdirtyapp.model.rest.homeScreenSections.homeScreenSectionBrand.HomeScreenSectionBrand;
import com.evderia.thinkdirtyapp.model.view.productReviewsModel.ReviewsBreakdown;
import com.evderia.thinkdirtyapp.util.StringUtil;
import com.evderia.thinkdirtyapp.util.analytics.Analytics;
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs;

public class SectionBrandsHeaderAdapter extends RecyclerView.Adapter<SectionBrandsHeaderAdapter.HeaderHolder> {
    private HomeScreenSectionBrand homeScreenSectionBrand;
    /**
     * Used only to resolve the drawables, color and strings applied when the copied state is
     * shown.
     */
    private final Context context;
    private final UserPrefs userPrefs;
    private final Analytics analytics;
    private final SectionBrandsHeaderListener listener;

    public SectionBrandsHeaderAdapter(Context context, UserPrefs userPrefs, Analytics analytics, SectionBrandsHeaderListener listener){
        this.context = context;
        this.userPrefs = userPrefs;
        this.analytics = analytics;
        this.listener = listener;
    }

    /**
     * Swaps the section and rebinds the row. The click lambdas read this field at tap time rather
     * than capturing a copy, so they report whichever section was set most recently.
     */
    public void setData(HomeScreenSectionBrand homeScreenSectionBrand){
        this.homeScreenSectionBrand = homeScreenSectionBrand;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public HeaderHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ListitemSectionBrandHeaderBinding sectionBrandHeaderBinding = ListitemSectionBrandHeaderBinding.inflate(inflater, parent, false);
        return new HeaderHolder(sectionBrandHeaderBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull HeaderHolder holder, int position) {
        ListitemSectionBrandHeaderBinding sectionBrandHeaderBinding = holder.sectionBrandHeaderBinding;

        // With no data set, nothing is bound or wired, so the row shows the layout defaults or
        // whatever an earlier bind left.
        if(homeScreenSectionBrand != null){
            // Logs the section id and raw URL first, then hands both the raw URL and its display
            // form to the listener.
            sectionBrandHeaderBinding.adUrl.setOnClickListener(view -> {
                analytics.logSectionAdUrlTapped(homeScreenSectionBrand.getId(), homeScreenSectionBrand.getAdUrl());
                listener.onAdUrlPressed(homeScreenSectionBrand.getAdUrl(), homeScreenSectionBrand.getAdUrlForDisplay());
            });
            // This layout is made visible only when a discount code exists and the user is not
            // fake, so this handler can only fire in that case.
            sectionBrandHeaderBinding.discountCodeLayout.setOnClickListener(view -> {
                analytics.logSectionCopyButtonTapped(homeScreenSectionBrand.getId(), homeScreenSectionBrand.getDiscountCode(), homeScreenSectionBrand.getDiscountPercentage());

                Vibrator vibrator = (Vibrator) view.getContext().getSystemService(Context.VIBRATOR_SERVICE);

                //Vibrate for 50 milliseconds
                vibrator.vibrate(50);

                ClipboardManager clipboard = (ClipboardManager) view.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                // The label is only the clip's description; the discount code string is what gets
                // pasted.
                ClipData clip = ClipData.newPlainText("discount_code_copy", homeScreenSectionBrand.getDiscountCode());
                // The copied-state styling is applied only after setPrimaryClip succeeds. If the
                // clipboard service is unavailable, the view keeps its uncopied look.
                if (clipboard != null) {
                    clipboard.setPrimaryClip(clip);
                    // use the new copied discount views
                    sectionBrandHeaderBinding.discountCode.setBackground(ResourcesCompat.getDrawable(context.getResources(), R.drawable.discount_box_copied, null));
                    sectionBrandHeaderBinding.discountCode.setTextColor(context.getResources().getColor(R.color.tdBlack));
                    sectionBrandHeaderBinding.discountCopyButton.setBackground(ResourcesCompat.getDrawable(context.getResources(), R.drawable.copied_discount_box, null));
                    sectionBrandHeaderBinding.discountCopyButton.setText(context.getResources().getString(R.string.copied_discont_code));
                    sectionBrandHeaderBinding.discountDetails.setText(context.getResources().getString(R.string.copied_discount_details));
                    sectionBrandHeaderBinding.discountArrow.setVisibility(View.VISIBLE);
                }
            });

            // The blocker text is visible only to fake users with a discount code; tapping it
            // defers to the listener to show a dialog.
            sectionBrandHeaderBinding.discountBlockerText.setOnClickListener(view -> listener.showBlockerDialog());

            // Every optional view is reset to GONE before the checks below, because holders are
            // recycled and each check only ever turns views on.
            sectionBrandHeaderBinding.locationIcon.setVisibility(View.GONE);
            sectionBrandHeaderBinding.location.setVisibility(View.GONE);
            sectionBrandHeaderBinding.webIcon.setVisibility(View.GONE);
            sectionBrandHeaderBinding.adUrl.setVisibility(View.GONE);
            sectionBrandHeaderBinding.headline.setVisibility(View.GONE);
            sectionBrandHeaderBinding.discountLayout.setVisibility(View.GONE);
            sectionBrandHeaderBinding.discountCodeLayout.setVisibility(View.GONE);
            sectionBrandHeaderBinding.discountTitle.setVisibility(View.GONE);
            sectionBrandHeaderBinding.discountDetails.setVisibility(View.GONE);
            sectionBrandHeaderBinding.shortDescription.setVisibility(View.GONE);
            sectionBrandHeaderBinding.longDescription.setVisibility(View.GONE);
            sectionBrandHeaderBinding.discountArrow.setVisibility(View.GONE);
            sectionBrandHeaderBinding.discountBlockerText.setVisibility(View.GONE);

            // A missing or empty discount code keeps the whole discount block hidden, including
            // the blocker text, even for fake users.
            if(!StringUtil.isNullOrEmpty(homeScreenSectionBrand.getDiscountCode())){
                sectionBrandHeaderBinding.discountLayout.setVisibility(View.VISIBLE);
                sectionBrandHeaderBinding.discountCode.setText(homeScreenSectionBrand.getDiscountCode());
                sectionBrandHeaderBinding.discountTitle.setVisibility(View.VISIBLE);
                sectionBrandHeaderBinding.discountDetails.setVisibility(View.VISIBLE);

                // If fake user then activate this blocker
                if(!userPrefs.isFakeUser()){
                    // A real user sees the copyable code row and no blocker, while a fake user
                    // sees the reverse. When a code exists, exactly one of the two is visible.
                    sectionBrandHeaderBinding.discountBlockerText.setVisibility(View.GONE);
                    sectionBrandHeaderBinding.discountCodeLayout.setVisibility(View.VISIBLE);
                } else {
                    sectionBrandHeaderBinding.discountBlockerText.setVisibility(View.VISIBLE);
                    sectionBrandHeaderBinding.discountCodeLayout.setVisibility(View.GONE);
                }
            }

            // A new Brand built from the section brand's name, sponsored flag and pre-screened
            // flag renders itself into brandLayout. getBrand() must be non-null here, or this line
            // fails.
            Brand brand = new Brand(homeScreenSectionBrand.getBrand().getName(), homeScreenSectionBrand.getBrand().getSponsored(), homeScreenSectionBrand.getBrand().getPreScreened());
            brand.setupBrand(sectionBrandHeaderBinding.brandLayout);

            // Review count, average rating and recommended distribution feed ReviewsBreakdown,
            // which draws the long summary into reviewSummaryView. Unlike the optional text
            // fields, this is drawn on every bind with data.
            ReviewsBreakdown reviewsBreakdown = new ReviewsBreakdown(homeScreenSectionBrand.getReviewsCount(), homeScreenSectionBrand.getAverageReviewRating(), homeScreenSectionBrand.getRecommendedDistribution());
            reviewsBreakdown.setupLongReviewsBreakdownView(sectionBrandHeaderBinding.reviewSummaryView);

            // The location text and its icon are shown together; the ad URL and web icon below
            // follow the same pairing.
            if(!StringUtil.isNullOrEmpty(homeScreenSectionBrand.getLocation())){
                sectionBrandHeaderBinding.location.setText(homeScreenSectionBrand.getLocation());
                sectionBrandHeaderBinding.location.setVisibility(View.VISIBLE);
                sectionBrandHeaderBinding.locationIcon.setVisibility(View.VISIBLE);
            }
            // The display form of the URL decides visibility and label text, while the click
            // handler still sends the raw getAdUrl value.
            if(!StringUtil.isNullOrEmpty(homeScreenSectionBrand.getAdUrlForDisplay())){
                sectionBrandHeaderBinding.adUrl.setText(homeScreenSectionBrand.getAdUrlForDisplay());
                sectionBrandHeaderBinding.adUrl.setVisibility(View.VISIBLE);
                sectionBrandHeaderBinding.webIcon.setVisibility(View.VISIBLE);
            }
            if(!StringUtil.isNullOrEmpty(homeScreenSectionBrand.getHeadline())){
                sectionBrandHeaderBinding.headline.setText(homeScreenSectionBrand.getHeadline());
                sectionBrandHeaderBinding.headline.setVisibility(View.VISIBLE);
            }
            if(!StringUtil.isNullOrEmpty(homeScreenSectionBrand.getShortDescription())){
                sectionBrandHeaderBinding.shortDescription.setText(homeScreenSectionBrand.getShortDescription());
                sectionBrandHeaderBinding.shortDescription.setVisibility(View.VISIBLE);
            }
            if(!StringUtil.isNullOrEmpty(homeScreenSectionBrand.getLongDescription())){
                sectionBrandHeaderBinding.longDescription.setText(homeScreenSectionBrand.getLongDescription());
                sectionBrandHeaderBinding.longDescription.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    static class HeaderHolder extends RecyclerView.ViewHolder {
        final ListitemSectionBrandHeaderBinding sectionBrandHeaderBinding;

        public HeaderHolder(@NonNull ListitemSectionBrandHeaderBinding binding) {
            super(binding.getRoot());
            sectionBrandHeaderBinding = binding;
        }
    }

    /**
     * Implemented by the hosting screen; the adapter itself never opens URLs or dialogs, it only
     * reports the tap.
     */
    public interface SectionBrandsHeaderListener{
        void onAdUrlPressed(String adUrl, String displayUrl);
        void showBlockerDialog();
    }
}
