/*
 * Shows a bottom sheet listing where a product can be bought, and opens the chosen link in an
 * in-app web view. onViewCreated builds the list: first the product's own active affiliate links,
 * then up to three regional store search links. Each regional link is added only when the
 * product's matching flag is set, and it carries the product name as its keywords parameter.
 * Picking a row reports a shop click through TDRequests when both a product and requests were
 * given. It then starts ActivityWebView with the product name as the title and closes the sheet.
 */
package com.evderia.thinkdirtyapp.bottomSheetDialog;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.evderia.thinkdirtyapp.ActivityWebView;
import com.evderia.thinkdirtyapp.R;
import com.evderia.thinkdirtyapp.api.TDRequests;
import com.evderia.thinkdirtyapp.databinding.BottomSheetShopBinding;
import com.evderia.thinkdirtyapp.model.rest.products.ActiveAffiliateLink;
import com.evderia.thinkdirtyapp.model.rest.products.V4_Product;
import com.evderia.thinkdirtyapp.model.rest.users.UserActivity;
import com.evderia.thinkdirtyapp.ui.dialogs.shop.AffiliateLinksAdapter;
import com.evderia.thinkdirtyapp.util.RecyclerViewUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import okhttp3.HttpUrl;

public class BottomSheetDialogShop extends BottomSheetDialogFragment implements AffiliateLinksAdapter.Listener {

    public static final String TAG = BottomSheetDialogShop.class.getSimpleName();

    /**
     * Set from the product in onViewCreated and reused as the web view title; it stays null when
     * there is no product.
     */
    private String productName;

    private BottomSheetShopBinding binding;
    private V4_Product v4_product;
    /**
     * Null when the one-argument constructor was used, which turns off click reporting in
     * onItemSelected.
     */
    private TDRequests requests;
    private static final String QUERYPARAM_TAG = "tag";
    private static final String QUERYPARAM_KEYWORDS = "keywords";
    private static final String QUERYPARAM_IE = "ie";
    /**
     * Rows shown in the list, in order: the product's own links first, then the regional search
     * links.
     */
    private final List<ActiveAffiliateLink> affiliateLinks = new ArrayList<>();
    /**
     * Base search URL with the encoding and tag query parameters fixed. onViewCreated copies it
     * with newBuilder and appends keywords last, so this shared static value itself is not
     * changed.
     */
    private static final HttpUrl usAmazonUrl = new HttpUrl.Builder()
            .scheme("https")
            .host("amazon.com")
            .addPathSegment("gp")
            .addPathSegment("search")
            .addQueryParameter(QUERYPARAM_IE, "UTF8")
            .addQueryParameter(QUERYPARAM_TAG, "YOUR_US_ASSOCIATE_TAG")
            .build();

    /**
     * Same shape as the first URL, but with another regional host and its own tag value.
     */
    private static final HttpUrl caAmazonUrl = new HttpUrl.Builder()
            .scheme("https")
            .host("amazon.ca")
            .addPathSegment("gp")
            .addPathSegment("search")
            .addQueryParameter(QUERYPARAM_IE, "UTF8")
            .addQueryParameter(QUERYPARAM_TAG, "YOUR_CA_ASSOCIATE_TAG")
            .build();

    /**
     * Third regional variant; it is used only when the product's GB flag is set.
     */
    private static final HttpUrl ukAmazonUrl = new HttpUrl.Builder()
            .scheme("https")
            .host("amazon.co.uk")
            .addPathSegment("gp")
            .addPathSegment("search")
            .addQueryParameter(QUERYPARAM_IE, "UTF8")
            .addQueryParameter(QUERYPARAM_TAG, "YOUR_UK_ASSOCIATE_TAG")
            .build();


    /**
     * Used when the system recreates the sheet; it then has no product and shows an empty list.
     */
    public BottomSheetDialogShop() {
    }

    /**
     * Shows the product's affiliate links without reporting shop button clicks.
     *
     * @param v4_product product whose links are shown
     */
    public BottomSheetDialogShop(
            @NonNull V4_Product v4_product) {
        this.v4_product = v4_product;
    }

    /**
     * Shows the product's affiliate links and reports shop button clicks
     * through the given requests.
     *
     * @param v4_product product whose links are shown
     * @param requests requests used to report the click
     */
    public BottomSheetDialogShop (
            V4_Product v4_product,
            TDRequests requests) {
        this.v4_product = v4_product;
        this.requests = requests;
    }

    @Nullable
    @Override
    public View onCreateView (@NonNull LayoutInflater inflater,
                              @Nullable ViewGroup container,
                              @Nullable Bundle savedInstanceState) {

        // Inflated from the fragment's context with no parent view; the container argument is not
        // used.
        binding = BottomSheetShopBinding.inflate(LayoutInflater.from(getContext()));
        return binding.getRoot();
    }

    @Override
    public void onViewCreated (@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Without a product no rows are added, but the adapter and the divider below are still set
        // up.
        if (v4_product != null) {

            productName = v4_product.getName();

            // Guards against a null or empty link list on the product.
            if (v4_product.getActiveAffiliateLinks() != null && v4_product.getActiveAffiliateLinks().size() > 0) {
                affiliateLinks.addAll(v4_product.getActiveAffiliateLinks());
            }
            // Each set regional flag adds one search row keyed by the product name. For example,
            // with all three flags set and two product links, the list has five rows in that
            // order.
            if (v4_product.getShowAmazonAffiliate()) {
                affiliateLinks.add(setAffiliateLink(usAmazonUrl
                        .newBuilder()
                        .addQueryParameter(QUERYPARAM_KEYWORDS, productName)
                        .build(), getString(R.string.us_amazon)));
            }

            if (v4_product.getShowAmazonCaAffiliate()) {
                affiliateLinks.add(setAffiliateLink(caAmazonUrl
                        .newBuilder()
                        .addQueryParameter(QUERYPARAM_KEYWORDS, productName)
                        .build(), getString(R.string.ca_amazon)));
            }
            if (v4_product.getShowAmazonGbAffiliate()) {
                affiliateLinks.add(setAffiliateLink(ukAmazonUrl
                        .newBuilder()
                        .addQueryParameter(QUERYPARAM_KEYWORDS, productName)
                        .build(), getString(R.string.uk_amazon)));
            }
        }

        // The fragment itself is the adapter's listener, so row taps arrive in onItemSelected.
        final AffiliateLinksAdapter affiliateLinksAdapter = new AffiliateLinksAdapter(this);
        affiliateLinksAdapter.setData(affiliateLinks);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        binding.affiliateLinksList.setLayoutManager(layoutManager);
        binding.affiliateLinksList.setAdapter(affiliateLinksAdapter);
        binding.affiliateLinksList.addItemDecoration(RecyclerViewUtils.createDividerItemDecoration(getContext(), layoutManager, R.drawable.divider_profile));

    }

    /**
     * Wraps a built URL and a display name in the same model the product's own links use, so the
     * adapter treats both kinds of row alike.
     */
    private ActiveAffiliateLink setAffiliateLink(HttpUrl url, String name) {
        ActiveAffiliateLink activeAffiliateLink = new ActiveAffiliateLink();
        activeAffiliateLink.setName(name);
        activeAffiliateLink.setUrl(url.toString());
        return activeAffiliateLink;
    }

    @Override
    public void onItemSelected(ActiveAffiliateLink activeAffiliateLink) {
        // Reporting needs both the product id and a requests object; otherwise the link opens
        // without a report.
        if(v4_product != null && requests != null) {
            final UserActivity activity = new UserActivity(v4_product.getId(), getString(R.string.clicked_shop_button));
            // Subscribes on an IO thread and ignores both the result and any error, so the report
            // never delays or blocks opening the link.
            requests.shopButtonClicked(activity)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(response -> { }, throwable -> { });
        }

        // Opens the chosen link inside the app, with the product name as the page title.
        final Intent intent = new Intent(getContext(), ActivityWebView.class);
        intent.putExtra(ActivityWebView.TITLE_EXTRA, productName);
        intent.putExtra(ActivityWebView.URL_EXTRA, activeAffiliateLink.getUrl());
        startActivity(intent);
        // The sheet closes right after the web view is launched, so each tap opens one page.
        dismiss();

    }

}
