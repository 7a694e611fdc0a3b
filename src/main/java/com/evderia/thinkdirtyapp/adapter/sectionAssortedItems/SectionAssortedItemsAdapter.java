/*
 * Feeds a RecyclerView a mixed list in which HomeScreenSectionAssortedItem entries render as
 * section headers and V4_Product entries render as vertical product rows. Each element's runtime
 * class picks a layout resource id, which serves as the view type. onCreateViewHolder and
 * onBindViewHolder both branch on that same id. Header binding first hides every optional view and
 * then shows only those whose data is non-empty. Header taps go to analytics, the section listener
 * and the clipboard, while product rows are drawn by ProductListAdapterHelper and open
 * ActivityProductPage when tapped.
 */
package com.evderia.thinkdirtyapp.adapter.sectionAssortedItems;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.evderia.thinkdirtyapp.ActivityProductPage;
import com.evderia.thinkdirtyapp.R;
import com.evderia.thinkdirtyapp.adapter.AdapterHelpers.ProductListAdapterHelper;
import com.evderia.thinkdirtyapp.adapter.AdapterHelpers.ProductListAdapterHelper.VerticalProductListListener;
import com.evderia.thinkdirtyapp.adapter.viewHolders.ProductListViewHolder;
import com.evderia.thinkdirtyapp.databinding.ListitemSectionAssortedItemHeaderBinding;
import com.evderia.thinkdirtyapp.databinding.ListitemVerticalProductBinding;
import com.evderia.thinkdirtyapp.model.rest.homeScreenSections.Brand;
import com.evderia.thinkdirtyapp.model.rest.homeScreenSections.homeScreenSectionAssortedItem.HomeScreenSectionAssortedItem;
import com.evderia.thinkdirtyapp.model.rest.products.V4_Product;
import com.evderia.thinkdirtyapp.util.StringUtil;
import com.evderia.thinkdirtyapp.util.analytics.Analytics;
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs;

import java.util.ArrayList;
import java.util.List;

public class SectionAssortedItemsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Holds header and product objects in display order; any other element type makes
     * getItemViewType throw IllegalStateException. setData copies the caller's elements into this
     * list rather than keeping the caller's list.
     */
    private final List<Object> data = new ArrayList<>();
    private final Context context;
    private final UserPrefs userPrefs;
    /**
     * Written while headers are bound, so they hold the values from the most recently bound header
     * that had them; the ad link click handler reads the values of its own header item.
     */
    private String shopUrl, shopUrlTitle;
    private final Analytics analytics;
    private final VerticalProductListListener listListener;
    private final SectionAssortedItemsListener sectionListener;

    /**
     * Receives the raw ad URL and its display text when a header's ad link is tapped, after the
     * tap has been logged to analytics.
     */
    public interface SectionAssortedItemsListener {
        void onAdUrlPressed(String adUrl, String adUrlDisplay);
    }

    public SectionAssortedItemsAdapter(Context context, UserPrefs userPrefs, Analytics analytics,
                                       SectionAssortedItemsListener sectionAssortedItemsListener,
                                       VerticalProductListListener verticalProductListListener) {
        this.context = context;
        this.userPrefs = userPrefs;
        this.sectionListener = sectionAssortedItemsListener;
        this.listListener = verticalProductListListener;
        this.analytics = analytics;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setData(List<Object> data) {
        // Clearing before addAll replaces the contents instead of appending to them. The whole
        // list is then redrawn, because no per-item change notifications are worked out.
        this.data.clear();
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    public void clearData() {
        // Leaves the RecyclerView with zero rows until setData is called again.
        data.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // The layout id itself is returned as the view type, so onCreateViewHolder can compare it
        // against R.layout ids directly; for example, a V4_Product at position 3 yields
        // R.layout.listitem_vertical_product.
        if (this.data.get(position) instanceof HomeScreenSectionAssortedItem) {
            return R.layout.listitem_section_assorted_item_header;
        } else if (this.data.get(position) instanceof V4_Product) {
            return R.layout.listitem_vertical_product;
        } else {
            throw new IllegalStateException("unknown view type");
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == R.layout.listitem_section_assorted_item_header) {
            return new HeaderHolder(ListitemSectionAssortedItemHeaderBinding.inflate(inflater, parent, false));
        } else {
            return new ProductListViewHolder.VerticalProductListHolder(ListitemVerticalProductBinding.inflate(inflater, parent, false));
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == R.layout.listitem_section_assorted_item_header) {
            HomeScreenSectionAssortedItem item = (HomeScreenSectionAssortedItem) this.data.get(position);

            ListitemSectionAssortedItemHeaderBinding binding = ((HeaderHolder) holder).assortedItemHeaderBinding;
            // Every optional view starts hidden because holders are recycled. Without this, a
            // holder last bound to an item with a headline or discount would still show it for an
            // item that has none.
            binding.name.setVisibility(View.GONE);
            binding.headline1.setVisibility(View.GONE);
            binding.expirationDate.setVisibility(View.GONE);
            binding.description.setVisibility(View.GONE);

            binding.discountTitle.setVisibility(View.GONE);
            binding.discountLayout.setVisibility(View.GONE);
            binding.discountCodeLayout.setVisibility(View.GONE);
            binding.discountDetails.setVisibility(View.GONE);
            binding.adUrl.setVisibility(View.GONE);
            binding.discountArrow.setVisibility(View.GONE);
            binding.discountBlockerText.setVisibility(View.GONE);

            // Listeners are attached on every bind, so each lambda captures this position's item
            // and not whatever item the recycled holder showed before.
            binding.adUrl.setOnClickListener(v -> {
                this.analytics.logSectionAdUrlTapped(item.getId(), item.getAdUrl());
                sectionListener.onAdUrlPressed(item.getAdUrl(), item.getAdUrlForDisplay());
            });

            binding.discountCodeLayout.setOnClickListener(v -> {
                this.analytics.logSectionCopyButtonTapped(item.getId(), item.getDiscountCode(), item.getDiscountPercentage());
                // Gives a 50 millisecond haptic pulse before the code is copied.
                Vibrator vibrationService = (Vibrator) v.getContext().getSystemService(Context.VIBRATOR_SERVICE);
                vibrationService.vibrate(50);
                ClipboardManager clipboard = (ClipboardManager) v.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("discount_code_copy", item.getDiscountCode());
                // The copied-state styling and the arrow are applied only when a clipboard service
                // exists, so the copied look appears only after the code has been set as the
                // primary clip.
                if (clipboard != null) {
                    clipboard.setPrimaryClip(clip);
                    binding.discountCode.setBackground(ResourcesCompat.getDrawable(context.getResources(), R.drawable.discount_box_copied, null));
                    binding.discountCode.setTextColor(context.getResources().getColor(R.color.tdBlack));
                    binding.discountCopyButton.setBackground(ResourcesCompat.getDrawable(context.getResources(), R.drawable.copied_discount_box, null));
                    binding.discountCopyButton.setText(context.getResources().getString(R.string.copied_discont_code));
                    binding.discountDetails.setText(context.getResources().getString(R.string.copied_discount_details));
                    binding.discountArrow.setVisibility(View.VISIBLE);
                }
            });

            // This text is shown in place of the code for fake users, and tapping it asks the list
            // listener to show the blocker dialog.
            binding.discountBlockerText.setOnClickListener(view -> {
                listListener.showBlockerDialog();
            });

            // The discount block appears only when the item has a code. Inside it, real users see
            // the copyable code and fake users see only the blocker text, so those two views are
            // never visible at the same time.
            if (!StringUtil.isNullOrEmpty(item.getDiscountCode())) {
                binding.discountLayout.setVisibility(View.VISIBLE);
                binding.discountCode.setText(item.getDiscountCode());
                binding.discountTitle.setVisibility(View.VISIBLE);
                binding.discountDetails.setVisibility(View.VISIBLE);
                if (!this.userPrefs.isFakeUser()) {
                    binding.discountBlockerText.setVisibility(View.GONE);
                    binding.discountCodeLayout.setVisibility(View.VISIBLE);
                } else {
                    binding.discountBlockerText.setVisibility(View.VISIBLE);
                    binding.discountCodeLayout.setVisibility(View.GONE);
                }
            }

            // Copies the name, sponsored and pre-screened values from the item's brand into a new
            // Brand that fills the brand layout. The header item must carry a brand, since its
            // getters are called without a check.
            Brand brand = new Brand(item.getBrand().getName(), item.getBrand().getSponsored(), item.getBrand().getPreScreened());
            brand.setupBrand(binding.brandLayout);

            if (!StringUtil.isNullOrEmpty(item.getName())) {
                binding.name.setText(item.getName());
                binding.name.setVisibility(View.VISIBLE);
            }

            if (!StringUtil.isNullOrEmpty(item.getHeadline())) {
                binding.headline1.setText(item.getHeadline());
                binding.headline1.setVisibility(View.VISIBLE);
            }

            if (!StringUtil.isNullOrEmpty(item.getExpirationDate())) {
                binding.expirationDate.setText(item.getExpirationDate());
                binding.expirationDate.setVisibility(View.VISIBLE);
            }

            if (!StringUtil.isNullOrEmpty(item.getDescription())) {
                binding.description.setText(item.getDescription());
                binding.description.setVisibility(View.VISIBLE);
            }

            if (!StringUtil.isNullOrEmpty(item.getAdUrl())) {
                this.shopUrl = item.getAdUrl();
            }

            // The link becomes visible, and so tappable, only when the item has display text; a
            // raw ad URL on its own does not reveal it.
            if (!StringUtil.isNullOrEmpty(item.getAdUrlForDisplay())) {
                this.shopUrlTitle = item.getAdUrlForDisplay();
                binding.adUrl.setText(this.shopUrlTitle);
                binding.adUrl.setVisibility(View.VISIBLE);
            }

        } else if (getItemViewType(position) == R.layout.listitem_vertical_product) {
            V4_Product product = (V4_Product) this.data.get(position);
            ProductListViewHolder.VerticalProductListHolder itemHolder = ((ProductListViewHolder.VerticalProductListHolder) holder);

            // A fresh helper is created on each bind, carrying this row's position along with the
            // shared context, analytics, prefs and list listener.
            ProductListAdapterHelper productListAdapterHelper = new ProductListAdapterHelper(this.context, this.analytics, position, this.userPrefs, this.listListener);
            productListAdapterHelper.setupVerticalProductListItem(product, itemHolder.verticalProductBinding);

            itemHolder.itemView.setOnClickListener(v -> {
                Context context = v.getContext();
                Intent productPageIntent = new Intent(v.getContext(), ActivityProductPage.class);

                // The product type decides which extras are sent. "product" and
                // "no_ingredient_product" also mark the page as not opened from search, while
                // "in_kind_product" sends only the id and type.
                switch (product.getProductType()) {
                    case "product":
                    case "no_ingredient_product":
                        productPageIntent.putExtra(ActivityProductPage.INTENT_PRODUCT_ID, product.getId());
                        productPageIntent.putExtra(ActivityProductPage.INTENT_PRODUCT_TYPE, product.getProductType());
                        productPageIntent.putExtra(ActivityProductPage.INTENT_FROM_SEARCH, false);
                        break;
                    case "in_kind_product":
                        productPageIntent.putExtra(ActivityProductPage.INTENT_PRODUCT_ID, product.getId());
                        productPageIntent.putExtra(ActivityProductPage.INTENT_PRODUCT_TYPE, product.getProductType());
                        break;
                }
                context.startActivity(productPageIntent);
            });
        }
    }

    @Override
    public int getItemCount() {
        return this.data.size();
    }

    /**
     * Wraps the header's view binding so onBindViewHolder can reach its views directly. The
     * binding's root becomes the holder's itemView.
     */
    static class HeaderHolder extends RecyclerView.ViewHolder {
        ListitemSectionAssortedItemHeaderBinding assortedItemHeaderBinding;

        public HeaderHolder(@NonNull ListitemSectionAssortedItemHeaderBinding assortedItemHeaderBinding) {
            super(assortedItemHeaderBinding.getRoot());
            this.assortedItemHeaderBinding = assortedItemHeaderBinding;
        }
    }
}
