/*
 * Dialog fragment that offers shops for one product: a list of affiliate links plus up to three
 * Amazon search entries (US, Canada, UK). Callers build its arguments with createArgs, which
 * copies the product's name, its active affiliate links and three Amazon visibility flags into a
 * Bundle. onViewCreated reads them back, feeds the links to an AffiliateLinksAdapter and reveals
 * each Amazon container whose flag is true. Every choice ends in onItemClicked, which opens the
 * URL with an ACTION_VIEW intent. Each Amazon URL is that store's fixed search base with the
 * product name added as the keywords parameter.
 */
package com.evderia.thinkdirtyapp.ui.dialogs.shop;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evderia.thinkdirtyapp.R;
import com.evderia.thinkdirtyapp.model.rest.beautyboxes.V4_Product_Partial;
import com.evderia.thinkdirtyapp.model.rest.products.ActiveAffiliateLink;
import com.evderia.thinkdirtyapp.model.rest.products.V4_Product;

import java.util.ArrayList;

import okhttp3.HttpUrl;

/**
 * Lets the user pick a shop (affiliate link or Amazon search) for a product
 */

public class ShopDialog extends AppCompatDialogFragment implements AffiliateLinksAdapter.Listener {
    public static final String TAG = ShopDialog.class.getSimpleName();

    private static final String QUERYPARAM_IE = "ie";
    private static final String QUERYPARAM_TAG = "tag";
    private static final String QUERYPARAM_KEYWORDS = "keywords";
    /**
     * Immutable base for US searches (host amazon.com, path gp/search, query ie and tag). Each
     * click copies it through newBuilder and adds keywords, so this constant itself never changes.
     */
    private static final HttpUrl usAmazonUrl = new HttpUrl.Builder()
                                                 .scheme("https")
                                                 .host("amazon.com")
                                                 .addPathSegment("gp")
                                                 .addPathSegment("search")
                                                 .addQueryParameter(QUERYPARAM_IE, "UTF8")
                                                 .addQueryParameter(QUERYPARAM_TAG, "AMAZON_US_ASSOCIATE_TAG")
                                                 .build();

    /**
     * Same shape as the US base, for amazon.ca with its own tag value.
     */
    private static final HttpUrl caAmazonUrl = new HttpUrl.Builder()
                                                 .scheme("https")
                                                 .host("amazon.ca")
                                                 .addPathSegment("gp")
                                                 .addPathSegment("search")
                                                 .addQueryParameter(QUERYPARAM_IE, "UTF8")
                                                 .addQueryParameter(QUERYPARAM_TAG, "AMAZON_CA_ASSOCIATE_TAG")
                                                 .build();

    /**
     * Base for amazon.co.uk; it serves the UK entry, whose visibility flag is the GB argument.
     */
    private static final HttpUrl ukAmazonUrl = new HttpUrl.Builder()
                                                 .scheme("https")
                                                 .host("amazon.co.uk")
                                                 .addPathSegment("gp")
                                                 .addPathSegment("search")
                                                 .addQueryParameter(QUERYPARAM_IE, "UTF8")
                                                 .addQueryParameter(QUERYPARAM_TAG, "AMAZON_UK_ASSOCIATE_TAG")
                                                 .build();

    /**
     * Argument keys shared by createArgs and onViewCreated; if one side is renamed without the
     * other, the read side gets null or false.
     */
    public  static final String ARGS_AFFILIATE_ITEMS       = "args_affiliate_items";
    public static final String ARGS_PRODUCT_NAME           = "args_product_name";
    public static final String ARGS_SHOW_AMAZON_US_AFFILIATE  = "args_show_amazon_us_affiliate";
    public static final String ARGS_SHOW_AMAZON_CA_AFFILIATE  = "args_show_amazon_ca_affiliate";
    public static final String ARGS_SHOW_AMAZON_GB_AFFILIATE  = "args_show_amazon_gb_affiliate";

    /**
     * onViewCreated only ever sets these containers VISIBLE, when their flag is true, and never
     * hides them, so otherwise they keep the visibility the layout gives them.
     */
    @BindView(R.id.shopdialog_us_amazon_container)
    View usAmazon;

    @BindView(R.id.shopdialog_ca_amazon_container)
    View caAmazon;

    @BindView(R.id.shopdialog_gb_amazon_container)
    View ukAmazon;

    @BindView(R.id.shopdialog_btn_cancel)
    TextView cancelShop;


    @BindView(R.id.shopdialog_rv_affiliate_links)
    RecyclerView affiliateLinksList;

    /**
     * Starts empty but is replaced in onViewCreated by the argument value, which is null if the
     * key is absent; it becomes the keywords value of every Amazon search.
     */
    private String productName = "";

    /**
     * Common exit for every shop choice: parses the string into a Uri and asks the system to open
     * it with ACTION_VIEW. It calls getContext(), so it must run while the fragment is attached.
     */
    private void onItemClicked(final String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        getContext().startActivity(intent);
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Removes the title bar. requestFeature has to be called before content is set on the
        // window, which is why it happens here, before the fragment's view is attached.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_shop_redirect, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come first, because every view field used below stays null until
        // ButterKnife assigns it.
        ButterKnife.bind(this, view);
        // Assumes the fragment was given arguments, normally from createArgs; without them
        // getArguments() returns null and this line throws.
        productName = getArguments().getString(ARGS_PRODUCT_NAME);
        affiliateLinksList.setLayoutManager(new LinearLayoutManager(getContext()));
        AffiliateLinksAdapter adapter = new AffiliateLinksAdapter(this);
        affiliateLinksList.setAdapter(adapter);
        // The adapter is attached before its data is set. getParcelableArrayList returns null if
        // the list key is missing.
        adapter.setData(getArguments().getParcelableArrayList(ARGS_AFFILIATE_ITEMS));

        // getBoolean defaults to false for a missing key, so a container is revealed only when
        // createArgs stored true for it.
        if (getArguments().getBoolean(ARGS_SHOW_AMAZON_US_AFFILIATE)) {
            usAmazon.setVisibility(View.VISIBLE);
        }
        if (getArguments().getBoolean(ARGS_SHOW_AMAZON_CA_AFFILIATE)) {
            caAmazon.setVisibility(View.VISIBLE);
        }
        if (getArguments().getBoolean(ARGS_SHOW_AMAZON_GB_AFFILIATE)) {
            ukAmazon.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.shopdialog_textview_us_amazon)
    public void onUsAmazonClicked() {
        // Copies the US base and appends the product name. For example, the name "Rose Oil" leaves
        // ie and tag in place and adds keywords=Rose%20Oil, with OkHttp percent-encoding the
        // value.
        final String url = usAmazonUrl
                             .newBuilder()
                             .addQueryParameter(QUERYPARAM_KEYWORDS, this.productName)
                             .build()
                             .toString();
        this.onItemClicked(url);
    }

    @OnClick(R.id.shopdialog_textview_ca_amazon)
    public void onCaAmazonClicked() {
        // Same build as the US entry, but on the amazon.ca base.
        final String url = caAmazonUrl
                             .newBuilder()
                             .addQueryParameter(QUERYPARAM_KEYWORDS, this.productName)
                             .build()
                             .toString();
        this.onItemClicked(url);
    }

    @OnClick(R.id.shopdialog_textview_uk_amazon)
    public void onUkAmazonClicked() {
        // Same build on the amazon.co.uk base; the container that reveals this entry is driven by
        // the GB flag.
        final String url = ukAmazonUrl
                             .newBuilder()
                             .addQueryParameter(QUERYPARAM_KEYWORDS, this.productName)
                             .build()
                             .toString();
        this.onItemClicked(url);
    }

    @OnClick(R.id.shopdialog_btn_cancel)
    public void dismissDialog() {
        // Closes the dialog without opening anything.
        dismiss();
    }

    /**
     * Builds the argument Bundle from a V4_Product_Partial. Each active affiliate link becomes an
     * AffiliateItem holding its URL and name, in list order, and the three Amazon flags are copied
     * as booleans. A product with no links yields an empty list rather than a missing key.
     */
    public static Bundle createArgs(V4_Product_Partial product) {
        final Bundle bundle = new Bundle();
        final ArrayList<AffiliateItem> affiliateItems = new ArrayList<>();
        for (ActiveAffiliateLink activeLink : product.getActiveAffiliateLinks()) {
            affiliateItems.add(new AffiliateItem(activeLink.getUrl(), activeLink.getName()));
        }

        bundle.putString(ARGS_PRODUCT_NAME, product.getName());
        bundle.putParcelableArrayList(ARGS_AFFILIATE_ITEMS, affiliateItems);
        bundle.putBoolean(ARGS_SHOW_AMAZON_US_AFFILIATE, product.getShowAmazonAffiliate());
        bundle.putBoolean(ARGS_SHOW_AMAZON_CA_AFFILIATE, product.getShowAmazonCaAffiliate());
        bundle.putBoolean(ARGS_SHOW_AMAZON_GB_AFFILIATE, product.getShowAmazonGbAffiliate());
        return bundle;
    }

    /**
     * Same as the other overload, but for V4_Product. Both overloads must write the same keys for
     * onViewCreated to read them, so change them together.
     */
    public static Bundle createArgs(V4_Product product) {
        final Bundle bundle = new Bundle();
        final ArrayList<AffiliateItem> affiliateItems = new ArrayList<>();
        for (ActiveAffiliateLink activeLink : product.getActiveAffiliateLinks()) {
            affiliateItems.add(new AffiliateItem(activeLink.getUrl(), activeLink.getName()));
        }

        bundle.putString(ARGS_PRODUCT_NAME, product.getName());
        bundle.putParcelableArrayList(ARGS_AFFILIATE_ITEMS, affiliateItems);
        bundle.putBoolean(ARGS_SHOW_AMAZON_US_AFFILIATE, product.getShowAmazonAffiliate());
        bundle.putBoolean(ARGS_SHOW_AMAZON_CA_AFFILIATE, product.getShowAmazonCaAffiliate());
        bundle.putBoolean(ARGS_SHOW_AMAZON_GB_AFFILIATE, product.getShowAmazonGbAffiliate());
        return bundle;
    }

    @Override
    public void onItemSelected(@NonNull AffiliateItem affiliateItem) {
        // Adapter callback: a tapped affiliate row opens its URL through the same path as the
        // Amazon entries.
        this.onItemClicked(affiliateItem.getUrl());
    }
}
