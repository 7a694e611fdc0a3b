/*
 * Shows a single header row for a home screen section: name, headline, expiration date,
 * description, brand, an optional discount code and an ad link. setData stores the section item
 * and redraws. onBindViewHolder hides every optional view, wires the taps, then shows each part
 * only if its text is present. Taps on the ad link and the discount code are logged through
 * Analytics; the ad link and blocker text taps go to SectionAssortedItemsListener, while the code
 * is copied here with the clipboard and a short vibration. UserPrefs decides whether the code
 * itself or the blocker text is shown.
 */
package com.evderia.thinkdirtyapp.adapter.sectionAssortedItems;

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
import com.evderia.thinkdirtyapp.databinding.ListitemSectionAssortedItemHeaderBinding;
import com.evderia.thinkdirtyapp.model.rest.homeScreenSections.Brand;
import com.evderia.thinkdirtyapp.model.rest.homeScreenSections.homeScreenSectionAssortedItem.HomeScreenSectionAssortedItem;
import com.evderia.thinkdirtyapp.util.StringUtil;
import com.evderia.thinkdirtyapp.util.analytics.Analytics;
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs;

/**
 * Section assorted items header adapter
 */
public class SectionAssortedItemsHeaderAdapter extends RecyclerView.Adapter<SectionAssortedItemsHeaderAdapter.HeaderHolder> {
    private final UserPrefs userPrefs;
    private final Analytics analytics;
    private final SectionAssortedItemsListener sectionAssortedItemsListener;
    /**
     * Used for resources when the copy tap restyles the code box; the vibrator and clipboard are
     * taken from the tapped view's context instead.
     */
    private final Context context;
    /**
     * Null until setData is called; while null, the single row binds with nothing changed.
     */
    private HomeScreenSectionAssortedItem homeScreenSectionAssortedItem;

    public SectionAssortedItemsHeaderAdapter(Context context, UserPrefs userPrefs, Analytics analytics, SectionAssortedItemsListener sectionAssortedItemsListener) {
        this.context = context;
        this.userPrefs = userPrefs;
        this.analytics = analytics;
        this.sectionAssortedItemsListener = sectionAssortedItemsListener;
    }

    /**
     * Replaces the item and redraws the one row; the tap handlers read this field when tapped, so
     * they use whichever item is set at that moment.
     */
    public void setData(HomeScreenSectionAssortedItem homeScreenSectionAssortedItem) {
        this.homeScreenSectionAssortedItem = homeScreenSectionAssortedItem;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public HeaderHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        return new HeaderHolder(ListitemSectionAssortedItemHeaderBinding.inflate(inflater, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull HeaderHolder holder, int position) {
        ListitemSectionAssortedItemHeaderBinding assortedItemHeaderBinding = holder.assortedItemHeaderBinding;

        // if the header is not null
        if (homeScreenSectionAssortedItem != null) {
            // hide every element first
            assortedItemHeaderBinding.name.setVisibility(View.GONE);
            // All optional views are hidden first so a rebound row never keeps a view from an
            // earlier item; the blocks below turn on only the ones with data.
            assortedItemHeaderBinding.headline1.setVisibility(View.GONE);
            assortedItemHeaderBinding.expirationDate.setVisibility(View.GONE);
            assortedItemHeaderBinding.description.setVisibility(View.GONE);
            assortedItemHeaderBinding.discountTitle.setVisibility(View.GONE);
            assortedItemHeaderBinding.discountLayout.setVisibility(View.GONE);
            assortedItemHeaderBinding.discountCodeLayout.setVisibility(View.GONE);
            assortedItemHeaderBinding.discountDetails.setVisibility(View.GONE);
            assortedItemHeaderBinding.adUrl.setVisibility(View.GONE);
            assortedItemHeaderBinding.discountArrow.setVisibility(View.GONE);
            assortedItemHeaderBinding.discountBlockerText.setVisibility(View.GONE);

            // set the ad url callback
            assortedItemHeaderBinding.adUrl.setOnClickListener(view -> {
                // Logs the tap with the section id and URL before handing both the raw and the
                // display URL to the listener.
                analytics.logSectionAdUrlTapped(homeScreenSectionAssortedItem.getId(), homeScreenSectionAssortedItem.getAdUrl());
                sectionAssortedItemsListener.onAdUrlPressed(homeScreenSectionAssortedItem.getAdUrl(), homeScreenSectionAssortedItem.getAdUrlForDisplay());
            });

            // Copying logs the section id, code and discount percentage, vibrates, puts the code
            // on the clipboard and restyles the box to show it was copied.
            assortedItemHeaderBinding.discountCodeLayout.setOnClickListener(v -> {
                analytics.logSectionCopyButtonTapped(homeScreenSectionAssortedItem.getId(), homeScreenSectionAssortedItem.getDiscountCode(), homeScreenSectionAssortedItem.getDiscountPercentage());
                // vibrate
                Vibrator vibrator = (Vibrator) v.getContext().getSystemService(Context.VIBRATOR_SERVICE);
                // Vibrates for 50 milliseconds before the code is copied.
                vibrator.vibrate(50);
                // copy discount code to clipboard
                ClipboardManager clipboard = (ClipboardManager) v.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                // The clip label only describes the clip; the copied text is the discount code.
                ClipData clip = ClipData.newPlainText("discount_code_copy", homeScreenSectionAssortedItem.getDiscountCode());
                // When no clipboard service is returned, nothing is copied and the box keeps its
                // normal look, though the tap was already logged and the vibration already ran.
                if (clipboard != null) {
                    clipboard.setPrimaryClip(clip);
                    // update color
                    assortedItemHeaderBinding.discountCode.setBackground(ResourcesCompat.getDrawable(context.getResources(), R.drawable.discount_box_copied, null));
                    assortedItemHeaderBinding.discountCode.setTextColor(context.getResources().getColor(R.color.tdBlack));
                    assortedItemHeaderBinding.discountCopyButton.setBackground(ResourcesCompat.getDrawable(context.getResources(), R.drawable.copied_discount_box, null));
                    // copied text
                    assortedItemHeaderBinding.discountCopyButton.setText(context.getResources().getString(R.string.copied_discont_code));
                    // The details line switches to the copied message; the arrow shown next is
                    // hidden again on the next bind, since every bind starts by hiding it.
                    assortedItemHeaderBinding.discountDetails.setText(context.getResources().getString(R.string.copied_discount_details));
                    // show arrow pointing at the copied code
                    assortedItemHeaderBinding.discountArrow.setVisibility(View.VISIBLE);
                }
            });

            // show the blocker dialog when fake users tap the blocker text
            assortedItemHeaderBinding.discountBlockerText.setOnClickListener(v -> sectionAssortedItemsListener.showBlockerDialog());

            // set the discount code block if available
            if (!StringUtil.isNullOrEmpty(homeScreenSectionAssortedItem.getDiscountCode())) {
                // The discount block shows only when a code exists; without one, discountLayout,
                // the title and the details stay hidden from the reset above.
                assortedItemHeaderBinding.discountLayout.setVisibility(View.VISIBLE);
                assortedItemHeaderBinding.discountCode.setText(homeScreenSectionAssortedItem.getDiscountCode());
                assortedItemHeaderBinding.discountTitle.setVisibility(View.VISIBLE);
                assortedItemHeaderBinding.discountDetails.setVisibility(View.VISIBLE);

                // Users for whom isFakeUser is false get the copyable code; the others get the
                // blocker text in its place, and tapping it opens the listener's blocker dialog
                // instead of copying.
                if (!userPrefs.isFakeUser()) {
                    assortedItemHeaderBinding.discountBlockerText.setVisibility(View.GONE);
                    assortedItemHeaderBinding.discountCodeLayout.setVisibility(View.VISIBLE);
                } else {
                    assortedItemHeaderBinding.discountBlockerText.setVisibility(View.VISIBLE);
                    assortedItemHeaderBinding.discountCodeLayout.setVisibility(View.GONE);
                }
            }

            // set brand title and sponsored
            Brand brand = new Brand(
                    homeScreenSectionAssortedItem.getBrand().getName(),
                    homeScreenSectionAssortedItem.getBrand().getSponsored(),
                    homeScreenSectionAssortedItem.getBrand().getPreScreened());
            // setup brand
            brand.setupBrand(assortedItemHeaderBinding.brandLayout);

            // set the title if available
            if (!StringUtil.isNullOrEmpty(homeScreenSectionAssortedItem.getName())) {
                // Each text part below follows the same rule: it is filled and shown only when
                // StringUtil.isNullOrEmpty is false, otherwise it stays hidden from the reset.
                assortedItemHeaderBinding.name.setText(homeScreenSectionAssortedItem.getName());
                assortedItemHeaderBinding.name.setVisibility(View.VISIBLE);
            }

            // set the headline 1 if available
            if (!StringUtil.isNullOrEmpty(homeScreenSectionAssortedItem.getHeadline())) {
                assortedItemHeaderBinding.headline1.setText(homeScreenSectionAssortedItem.getHeadline());
                assortedItemHeaderBinding.headline1.setVisibility(View.VISIBLE);
            }

            // set the expiration date if available
            if (!StringUtil.isNullOrEmpty(homeScreenSectionAssortedItem.getExpirationDate())) {
                assortedItemHeaderBinding.expirationDate.setText(homeScreenSectionAssortedItem.getExpirationDate());
                assortedItemHeaderBinding.expirationDate.setVisibility(View.VISIBLE);
            }

            // set the description if available
            if (!StringUtil.isNullOrEmpty(homeScreenSectionAssortedItem.getDescription())) {
                assortedItemHeaderBinding.description.setText(homeScreenSectionAssortedItem.getDescription());
                assortedItemHeaderBinding.description.setVisibility(View.VISIBLE);
            }

            // set the ad url for display if available
            if (!StringUtil.isNullOrEmpty(homeScreenSectionAssortedItem.getAdUrlForDisplay())) {
                // Shows the display form of the link, while a tap passes both forms to the
                // listener.
                assortedItemHeaderBinding.adUrl.setText(homeScreenSectionAssortedItem.getAdUrlForDisplay());
                assortedItemHeaderBinding.adUrl.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public int getItemCount() {
        // Always one row, even before setData; that row then binds with no content changed.
        return 1;
    }

    /**
     * Adapter Listener
     */
    public interface SectionAssortedItemsListener {
        /**
         * Called when the ad url is tapped.
         *
         * @param adUrl             ad url value
         * @param adUrlForDisplay   ad url display value
         */
        void onAdUrlPressed(String adUrl, String adUrlForDisplay);

        /**
         * Called when the discount blocker text is tapped.
         */
        void showBlockerDialog();
    }

    /**
     * Header holder
     */
    static class HeaderHolder extends RecyclerView.ViewHolder {
        /**
         * Holds the binding so onBindViewHolder reaches the header views without lookups.
         */
        final ListitemSectionAssortedItemHeaderBinding assortedItemHeaderBinding;

        public HeaderHolder(ListitemSectionAssortedItemHeaderBinding assortedItemHeaderBinding) {
            super(assortedItemHeaderBinding.getRoot());
            this.assortedItemHeaderBinding = assortedItemHeaderBinding;
        }
    }

}
