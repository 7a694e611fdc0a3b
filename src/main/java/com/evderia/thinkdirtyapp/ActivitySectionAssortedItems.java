/*
 * Shows one home-screen assorted-items section. The header holds an image pager, a logo, a
 * discount badge and a shop button, and below it is a product list that requests more pages as the
 * user scrolls. The network requests here discard what they emit. What is drawn comes from two
 * database streams, the section and its products, joined with combineLatest, so any change to
 * either one rebuilds the adapter's list. The adapter calls back into this activity for likes,
 * reviews, shop and list sheets, the sign-up blocker and ad links. onDestroy clears the adapter,
 * disposes subscriptions and drops the binding.
 */
package com.evderia.thinkdirtyapp;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.viewpager2.widget.ViewPager2;

import com.squareup.picasso.Picasso;
import com.evderia.thinkdirtyapp.adapter.AdapterHelpers.ProductListAdapterHelper;
import com.evderia.thinkdirtyapp.adapter.ViewPagerAdapter;
import com.evderia.thinkdirtyapp.adapter.sectionAssortedItems.SectionAssortedItemsAdapter;
import com.evderia.thinkdirtyapp.bottomSheetDialog.BottomSheetDialogList;
import com.evderia.thinkdirtyapp.bottomSheetDialog.BottomSheetDialogShop;
import com.evderia.thinkdirtyapp.databinding.ActivitySectionAssortedItemsBinding;
import com.evderia.thinkdirtyapp.dialogs.DialogSignUpBlocker;
import com.evderia.thinkdirtyapp.model.db.DBProductListOrdering;
import com.evderia.thinkdirtyapp.model.db.Products.DBProducts;
import com.evderia.thinkdirtyapp.model.db.homeSections.assortedItemsSection.DBSectionAssortedItems;
import com.evderia.thinkdirtyapp.model.rest.homeScreenSections.LandingPageImage;
import com.evderia.thinkdirtyapp.model.rest.homeScreenSections.homeScreenSectionAssortedItem.HomeScreenSectionAssortedItem;
import com.evderia.thinkdirtyapp.model.rest.products.V4_Product;
import com.evderia.thinkdirtyapp.repositories.Likes.V4_LikesRepository;
import com.evderia.thinkdirtyapp.repositories.Lists.ListsRepository;
import com.evderia.thinkdirtyapp.repositories.homeScreenSections.SectionAssortedItemsRepository;
import com.evderia.thinkdirtyapp.rxjava.SimpleObserver;
import com.evderia.thinkdirtyapp.util.CircleTransform;
import com.evderia.thinkdirtyapp.util.EndlessRecyclerViewScrollListener;
import com.evderia.thinkdirtyapp.util.StringUtil;
import com.evderia.thinkdirtyapp.util.analytics.Analytics;
import com.evderia.thinkdirtyapp.util.firebaseDyanmicLinks.TdDynamicLinks;
import com.evderia.thinkdirtyapp.util.layoutParams.LayoutParamsUtil;
import com.evderia.thinkdirtyapp.util.prefs.TdPrefs;
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import retrofit2.Response;

public class ActivitySectionAssortedItems extends AppCompatActivity implements SectionAssortedItemsAdapter.SectionAssortedItemsListener, ProductListAdapterHelper.VerticalProductListListener {
    /**
     * Intent extra key. Its value is read as a long, and -1 is used when the extra is absent.
     */
    public static final String ASSORTED_ITEM_ID = "assorted_item_id";
    private final CompositeDisposable subs = new CompositeDisposable();
    private ActivitySectionAssortedItemsBinding binding;
    /**
     * Header image URLs, filled once. The list size is also the total shown in the page indicator.
     */
    private final List<String> imageUrls = new ArrayList<>();

    private ViewPagerAdapter viewPagerAdapter;

    @Inject
    DBProducts dbProducts;
    @Inject
    DBSectionAssortedItems dbSectionAssortedItems;
    @Inject
    UserPrefs userPrefs;
    @Inject
    SectionAssortedItemsRepository sectionAssortedItemsRepository;
    @Inject
    V4_LikesRepository likesRepository;
    @Inject
    ListsRepository listsRepository;
    @Inject
    TdPrefs tdPrefs;
    @Inject
    Analytics analytics;

    private HomeScreenSectionAssortedItem homeScreenSectionAssortedItem;
    private List<V4_Product> products;
    private SectionAssortedItemsAdapter sectionAssortedItemsAdapter;

    /**
     * adUrl is the link the shop button opens. adUrlForDisplay is the title passed with it, and it
     * falls back to adUrl when the section gives no display text.
     */
    private String adUrl, adUrlForDisplay;
    /**
     * The list handed to the adapter: the section object at index 0, followed by the products. It
     * is cleared and rebuilt on every combined emission.
     */
    private final List<Object> data = new ArrayList<>();

    /**
     * Reads the intent on every call. The same id feeds the network request and both database
     * queries.
     */
    private long assortedItemId() {
        return getIntent().getLongExtra(ASSORTED_ITEM_ID, -1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySectionAssortedItemsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ApplicationEvdeRia.getApp(this).getEnvironmentSubComponent().inject(this);

        int sizeInPx = (int) (tdPrefs.getScreenWidthPx());
        int logoSizeInPx = (int) LayoutParamsUtil.dpToPx(getApplicationContext(), 80);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(logoSizeInPx, logoSizeInPx);
        // The top margin puts the logo's center exactly screen-width pixels down. For example, on
        // a 1080px-wide screen with an 80dp logo of 210px, the margin is 1080 - 105 = 975, so the
        // center sits at 1080.
        params.setMargins(0, sizeInPx - logoSizeInPx / 2, 0, 0);
        params.gravity = Gravity.CENTER_HORIZONTAL;
        binding.logo.setLayoutParams(params);

        viewPagerAdapter = new ViewPagerAdapter();
        binding.imageViewPager.setAdapter(viewPagerAdapter);

        // These stay hidden until the first combined emission, when setupSectionAssortedItems and
        // onNext reveal them.
        binding.sectionLayout.setVisibility(View.GONE);
        binding.logo.setVisibility(View.GONE);
        binding.imageIndicator.setVisibility(View.GONE);


        binding.imageViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // The indicator is 1-based: position 0 of three images reads "1 / 3".
                String pagePositionText = position + 1 + " / " + imageUrls.size();
                binding.imageIndicator.setText(pagePositionText);
            }
        });

        binding.shareButton.setOnClickListener(view -> {
            // The section stays null until the database stream emits, so sharing does nothing
            // before then.
            if (homeScreenSectionAssortedItem != null) {
                TdDynamicLinks.shareLink(ActivitySectionAssortedItems.this, TdDynamicLinks.ShareType.homeSectionAssortedItems, homeScreenSectionAssortedItem);
            }
        });

        binding.backBtn.setOnClickListener(view -> finishAfterTransition());

        binding.discountPercentage.setVisibility(View.GONE);
        binding.discountPercentageBorder.setVisibility(View.GONE);
        // The button stays hidden until a section with an ad URL arrives. Its default label is
        // replaced if the section has call-to-action text.
        binding.shopButton.setVisibility(View.GONE);
        binding.shopButton.setText(getString(R.string.shop_now));

        binding.shopButton.setOnClickListener(view -> {
            analytics.logSectionShopButtonTapped(assortedItemId(), adUrl);
            onAdUrlPressed(adUrl, adUrlForDisplay);
        });

        // A transition logo shows immediately. Because it makes the logo visible,
        // setupSectionAssortedItems then skips loading the section thumbnail.
        if (getIntent().getExtras() != null) {
            String transitionLogo = getIntent().getExtras().getString("transition_logo", null);
            if (!StringUtil.isNullOrEmpty(transitionLogo)) {
                binding.logo.setVisibility(View.VISIBLE);
                Picasso.get().load(transitionLogo)
                        .transform(new CircleTransform())
                        .centerCrop()
                        .fit()
                        .placeholder(R.drawable.ic_brand_placeholder)
                        .into(binding.logo);
            }
        }

        // The activity is passed twice, as the section listener and as the vertical product list
        // listener.
        sectionAssortedItemsAdapter = new SectionAssortedItemsAdapter(getApplicationContext(), userPrefs, analytics, this, this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        binding.assortedItemProductRecyclerview.setLayoutManager(linearLayoutManager);
        binding.assortedItemProductRecyclerview.setAdapter(sectionAssortedItemsAdapter);
        ((SimpleItemAnimator) Objects.requireNonNull(binding.assortedItemProductRecyclerview.getItemAnimator())).setSupportsChangeAnimations(false);

        // The page number from onLoadMore is passed straight to the repository request.
        binding.assortedItemProductRecyclerview.addOnScrollListener(new EndlessRecyclerViewScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                requestAssortedItems(page);
            }
        });


        // The first page is requested, and the database streams are observed on their own; what
        // appears on screen waits for both streams.
        requestAssortedItems(1);
        getAssortedItemFromDb();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The shimmer is hidden on resume only when it is not running, so a load still in progress
        // keeps its placeholder.
        if (!binding.shimmerView.getRoot().isShimmerStarted()) {
            binding.shimmerView.getRoot().setVisibility(View.GONE);
        }
    }


    private void requestAssortedItems(int page) {
        // The request's emissions and errors are both dropped by empty handlers, so a failed page
        // neither crashes nor changes what the database streams show.
        Completable.concatArray(sectionAssortedItemsRepository.requestSectionAssortedItem(assortedItemId(), page, DBProductListOrdering.SectionName.HOME_SECTION_ASSORTED_ITEMS)
                .subscribeOn(Schedulers.io()).ignoreElements()
        ).subscribe(() -> {}, throwable -> {});
    }

    /**
     * combineLatest emits nothing until both streams have emitted at least once. After that, it
     * re-runs the combiner whenever either stream emits, using the latest value from the other.
     */
    private void getAssortedItemFromDb() {
        Observable.combineLatest(
                dbSectionAssortedItems.getHomeScreenSectionAssortedItemFromDb(assortedItemId())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()),
                dbProducts.getAssortedItemsFromDB(
                        DBProductListOrdering.SectionName.HOME_SECTION_ASSORTED_ITEMS,
                        assortedItemId())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()),
                (homeScreenSectionAssortedItem, products) -> {
                    // Both sources are observed on the main thread, so the combiner can touch
                    // views and the adapter here.
                    this.homeScreenSectionAssortedItem = homeScreenSectionAssortedItem;
                    setupSectionAssortedItems(homeScreenSectionAssortedItem);

                    this.products = products;
                    setData();
                    return homeScreenSectionAssortedItem;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        subs.add(d);
                        // The binding check guards view access, because onDestroy nulls the
                        // binding.
                        if (binding != null) {
                            binding.shimmerView.getRoot().setVisibility(View.VISIBLE);
                            binding.shimmerView.getRoot().startShimmer();
                        }
                    }

                    @Override
                    public void onNext(Object assortedItemSectionFeaturedImpressionData) {
                        // The first emission swaps the shimmer for the section layout. Later
                        // emissions repeat the same view calls.
                        super.onNext(assortedItemSectionFeaturedImpressionData);
                        if (binding != null) {
                            binding.shimmerView.getRoot().stopShimmer();
                            binding.shimmerView.getRoot().setVisibility(View.GONE);
                            binding.sectionLayout.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }


    private void setupSectionAssortedItems(HomeScreenSectionAssortedItem homeSectionsAssortedItem) {
        homeScreenSectionAssortedItem = homeSectionsAssortedItem;

        // The thumbnail loads only while the logo is not visible. A transition logo keeps
        // priority, and later emissions do not reload the image.
        if (!StringUtil.isNullOrEmpty(homeSectionsAssortedItem.getThumbnailImageUrl()) && binding.logo.getVisibility() != View.VISIBLE) {
            Picasso.get().load(homeSectionsAssortedItem.getThumbnailImageUrl())
                    .transform(new CircleTransform())
                    .centerCrop()
                    .fit()
                    .error(R.drawable.ic_brand_placeholder)
                    .placeholder(R.drawable.ic_brand_placeholder)
                    .into(binding.logo);
            binding.logo.setVisibility(View.VISIBLE);
        }

        // Images are gathered only while the list is empty, so later emissions do not replace
        // them. A section with no landing images leaves the list empty, and the next emission
        // tries again.
        if (imageUrls.size() == 0) {
            if (homeSectionsAssortedItem.getLandingPageImages() != null && homeSectionsAssortedItem.getLandingPageImages().size() > 0) {
                for (LandingPageImage landingPageImage : homeSectionsAssortedItem.getLandingPageImages()) {
                    imageUrls.add(landingPageImage.getImageUrl());
                }
            }
            // The indicator appears only when there are two or more images. A single image gets no
            // "1 / 1" label.
            if (imageUrls.size() > 1) {
                String imagePagePosition = "1" + " / " + imageUrls.size();
                binding.imageIndicator.setText(imagePagePosition);
                binding.imageIndicator.setVisibility(View.VISIBLE);
            }


            viewPagerAdapter.setData(imageUrls);
        }

        // A null discount shows no badge. A value of 25 shows "25% OFF", and a later emission with
        // null does not hide a badge that is already shown.
        if (homeSectionsAssortedItem.getDiscountPercentage() != null) {
            String discount = homeSectionsAssortedItem.getDiscountPercentage() + "% OFF";
            binding.discountPercentage.setText(discount);
            binding.discountPercentage.setVisibility(View.VISIBLE);
            binding.discountPercentageBorder.setVisibility(View.VISIBLE);
        }

        // Call-to-action text replaces the default label in upper case. When it is empty, the
        // label set in onCreate stays.
        if (!StringUtil.isNullOrEmpty(homeSectionsAssortedItem.getCallToActionText())) {
            binding.shopButton.setText(homeSectionsAssortedItem.getCallToActionText().toUpperCase());
        }

        // The shop button appears only when the section has an ad URL. The display title falls
        // back to that URL.
        if (!StringUtil.isNullOrEmpty(homeSectionsAssortedItem.getAdUrl())) {
            binding.shopButton.setVisibility(View.VISIBLE);
            adUrl = homeSectionsAssortedItem.getAdUrl();
            if (!StringUtil.isNullOrEmpty(homeSectionsAssortedItem.getAdUrlForDisplay())) {
                adUrlForDisplay = homeSectionsAssortedItem.getAdUrlForDisplay();
            } else {
                adUrlForDisplay = homeSectionsAssortedItem.getAdUrl();
            }
        }

    }


    private void setData() {
        // The list is built only after both the section and the products are known. For example,
        // one section and 12 products give an adapter list of 13 entries.
        if (homeScreenSectionAssortedItem != null && products != null) {
            data.clear();
            data.add(homeScreenSectionAssortedItem);
            if (products != null) {
                data.addAll(products);
            }
            sectionAssortedItemsAdapter.setData(data);
        }
    }

    @Override
    public void likeProduct(V4_Product product, boolean like, int position) {
        Observable<Response<Void>> observable;
        // The like flag decides which repository call runs. The response itself is not inspected.
        if (like) {
            observable = likesRepository.likeProduct(product, like);
        } else {
            observable = likesRepository.unlikeProduct(product, like);
        }

        observable.subscribe(new SimpleObserver<Response<Void>>() {
            @Override
            public void onSubscribe(Disposable d) {
                subs.add(d);
            }
        });
    }

    @Override
    public void reviewProduct(V4_Product product, boolean reviewedByUser, int position) {
        // The review screen receives the "reviewed_by_user" and "product_id" extras in one bundle.
        Intent intent = new Intent(getApplicationContext(), ActivityReviewProduct.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean("reviewed_by_user", reviewedByUser);
        bundle.putLong("product_id", product.getId());
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void showShopDialog(V4_Product product) {
        new BottomSheetDialogShop(product)
                .show(getSupportFragmentManager(), BottomSheetDialogShop.TAG);
    }

    @Override
    public void showBlockerDialog() {
        DialogSignUpBlocker dialogSignUpBlocker = new DialogSignUpBlocker();
        dialogSignUpBlocker.show(getSupportFragmentManager(), "sign_up_blocker_tag");
    }

    @Override
    public void onAdUrlPressed(String adUrl, String adUrlForDisplay) {
        // The web view gets the link to load and the text to show as its title.
        Intent intent = new Intent(this, ActivityWebView.class);
        intent.putExtra(ActivityWebView.URL_EXTRA, adUrl);
        intent.putExtra(ActivityWebView.TITLE_EXTRA, adUrlForDisplay);
        startActivity(intent);
    }

    @Override
    public void addToList(V4_Product product, int position, Drawable productImageDrawable) {
        // The list sheet receives this screen's root view along with the product and its image.
        new BottomSheetDialogList(binding.getRoot(), product, productImageDrawable).show(getSupportFragmentManager(), BottomSheetDialogList.TAG);
    }

    @Override
    protected void onDestroy() {
        // The adapter is cleared before the subscriptions are disposed and before the binding is
        // released.
        sectionAssortedItemsAdapter.clearData();
        subs.clear();
        binding = null;
        super.onDestroy();
    }
}
