/*
 * Shows one brand section: a swipeable image pager with a page indicator, a round logo overlapping
 * it, an optional discount badge and shop button, and a vertical list whose first row is the brand
 * and whose other rows are its products. Pages are requested through the section repository with
 * their results ignored, while the screen itself is drawn from a combined database stream of the
 * stored brand and its product list, rebuilt on every emission. A shimmer shows until the first
 * combined emission. Row callbacks come back here to open shop, list, review, web and sign-up
 * screens or to send like and unlike requests, and the subscriptions go into one disposable set
 * that is cleared on destroy.
 */
package com.evderia.thinkdirtyapp;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.viewpager2.widget.ViewPager2;

import com.squareup.picasso.Picasso;
import com.evderia.thinkdirtyapp.adapter.AdapterHelpers.ProductListAdapterHelper;
import com.evderia.thinkdirtyapp.adapter.ViewPagerAdapter;
import com.evderia.thinkdirtyapp.adapter.sectionBrands.SectionBrandsAdapter;
import com.evderia.thinkdirtyapp.bottomSheetDialog.BottomSheetDialogList;
import com.evderia.thinkdirtyapp.bottomSheetDialog.BottomSheetDialogShop;
import com.evderia.thinkdirtyapp.databinding.ActivitySectionBrandsBinding;
import com.evderia.thinkdirtyapp.dialogs.DialogSignUpBlocker;
import com.evderia.thinkdirtyapp.model.db.DBProductListOrdering;
import com.evderia.thinkdirtyapp.model.db.Products.DBProducts;
import com.evderia.thinkdirtyapp.model.db.homeSections.brandsSection.DBSectionBrand;
import com.evderia.thinkdirtyapp.model.rest.homeScreenSections.LandingPageImage;
import com.evderia.thinkdirtyapp.model.rest.homeScreenSections.homeScreenSectionBrand.HomeScreenSectionBrand;
import com.evderia.thinkdirtyapp.model.rest.products.V4_Product;
import com.evderia.thinkdirtyapp.repositories.Likes.V4_LikesRepository;
import com.evderia.thinkdirtyapp.repositories.Lists.ListsRepository;
import com.evderia.thinkdirtyapp.repositories.homeScreenSections.SectionBrandsRepository;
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

public class ActivitySectionBrands extends AppCompatActivity implements SectionBrandsAdapter.SectionBrandsListener, ProductListAdapterHelper.VerticalProductListListener {

    /**
     * Intent extra key for the brand section id; getSectionBrandId reads it with -1 as the value
     * when the extra is absent.
     */
    public static final String BRAND_ID = "brand_id";

    @Inject
    SectionBrandsRepository sectionBrandsRepository;
    @Inject
    V4_LikesRepository likesRepository;
    @Inject
    DBSectionBrand dbSectionBrand;
    @Inject
    DBProducts dbProducts;
    @Inject
    UserPrefs userPrefs;
    @Inject
    Analytics analytics;
    @Inject
    TdPrefs tdPrefs;
    @Inject
    ListsRepository listsRepository;

    private ActivitySectionBrandsBinding binding;

    private SectionBrandsAdapter sectionBrandsAdapter;
    private String adUrl;
    private String adUrlForDisplay;

    private ViewPagerAdapter viewPagerAdapter;

    /**
     * Holds the database and like subscriptions so onDestroy can dispose them together.
     */
    private final CompositeDisposable subs = new CompositeDisposable();

    /**
     * Filled once, from the first brand emission, and shared by the pager adapter and the
     * page-change callback that builds the indicator text.
     */
    private final List<String> imageUrls = new ArrayList<>();
    private List<V4_Product> products;
    private HomeScreenSectionBrand homeScreenSectionBrand;
    /**
     * Reused list handed to the list adapter: index 0 is the brand header and the rest are
     * products, in the order the database gives them.
     */
    private final List<Object> data = new ArrayList<>();

    private Long getSectionBrandId() {
        return getIntent().getLongExtra(BRAND_ID, -1);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySectionBrandsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Injection has to run before tdPrefs is read just below; any injected field used earlier
        // would still be null.
        ApplicationEvdeRia.getApp(this).getEnvironmentSubComponent().inject(this);

        // Places the logo so that it overlaps the bottom edge of the screen-wide image
        int screenWidthPx = tdPrefs.getScreenWidthPx();
        int logoSize = (int) LayoutParamsUtil.dpToPx(getApplicationContext(),80);
        int margin = (int) LayoutParamsUtil.dpToPx(getApplicationContext(),20);
        FrameLayout.LayoutParams logoContainerParams = new FrameLayout.LayoutParams(logoSize, logoSize);
        // The top margin is the screen width minus half the logo, which puts the logo's centre at
        // a depth equal to the screen width; e.g. a 1080 px screen and an 80 dp logo of 240 px at
        // 3x density give 1080 - 120 = 960 px.
        logoContainerParams.setMargins(margin,screenWidthPx-logoSize/2,0,0);
        binding.logo.setLayoutParams(logoContainerParams);

        viewPagerAdapter = new ViewPagerAdapter();
        // Hidden until the first database emission; onNext then reveals the section layout.
        binding.sectionLayout.setVisibility(View.GONE);
        binding.logo.setVisibility(View.GONE);
        binding.imageIndicator.setVisibility(View.GONE);

        binding.imageViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Pager positions start at 0, so position 0 of three images reads "1 / 3".
                String indicatorText = (position + 1) + " / " + imageUrls.size();
                binding.imageIndicator.setText(indicatorText);
            }
        });

        binding.shareButton.setOnClickListener(v -> {
            if (homeScreenSectionBrand != null) {
                TdDynamicLinks.shareLink(this, TdDynamicLinks.ShareType.homeSectionBrands, homeScreenSectionBrand);
            }
        });
        binding.imageViewPager.setAdapter(viewPagerAdapter);

        binding.backBtn.setOnClickListener(v -> finishAfterTransition());
        sectionBrandsAdapter = new SectionBrandsAdapter(getApplicationContext(), userPrefs, analytics, this, this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        binding.brandsProductRecyclerview.setLayoutManager(linearLayoutManager);
        binding.brandsProductRecyclerview.setAdapter(sectionBrandsAdapter);
        ((SimpleItemAnimator) Objects.requireNonNull(binding.brandsProductRecyclerview.getItemAnimator())).setSupportsChangeAnimations(false);

        binding.brandsProductRecyclerview.addOnScrollListener(
                new EndlessRecyclerViewScrollListener(linearLayoutManager) {
                    @Override
                    public void onLoadMore(int page, int totalItemsCount) {
                        // The scroll listener supplies the next page number; page 1 is requested
                        // directly from onCreate.
                        requestSectionBrands(page);
                    }
                }
        );
        // Sets up initial values for discount %'s (Hides word / % if there is no data).
        binding.discountPercentage.setVisibility(View.GONE);
        binding.discountPercentageBorder.setVisibility(View.GONE);
        binding.shopButton.setVisibility(View.GONE);

        // Loads in logo url from the intent so the shared element transitions.
        if (getIntent().getExtras() != null) {
            // A logo passed in by the caller is shown at once so the shared-element transition has
            // an image; setUpDBSectionBrand then skips its own load because the logo is already
            // visible.
            String logoUrl = getIntent().getExtras().getString("transition_logo", null);
            if (!StringUtil.isNullOrEmpty(logoUrl)) {
                binding.logo.setVisibility(View.VISIBLE);

                Picasso.get()
                        .load(logoUrl)
                        .centerCrop().fit()
                        .transform(new CircleTransform())
                        .placeholder(R.drawable.ic_brand_placeholder)
                        .into(binding.logo);
            }
        }

        binding.shopButton.setOnClickListener(v -> {
            analytics.logSectionShopButtonTapped(getSectionBrandId(), adUrl);
            onAdUrlPressed(adUrl, adUrlForDisplay);
        });

        // The page request and the database read run independently; only the database read updates
        // the views.
        requestSectionBrands(1);
        // Gets section brands from the local DB
        getSectionBrandsFromDb();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Hides the shimmer when it is not running, e.g. when returning after the first emission
        // has already stopped it.
        if (!binding.shimmerView.getRoot().isShimmerStarted()) {
            binding.shimmerView.getRoot().setVisibility(View.GONE);
        }
    }

    private void requestSectionBrands(int page) {
        // The request runs on the io scheduler, its items are discarded, and both completion and
        // errors are ignored, so after a failed page the screen keeps whatever the database holds.
        Completable.concatArray(sectionBrandsRepository.requestSectionBrand(getSectionBrandId(), page, DBProductListOrdering.SectionName.HOME_SECTION_BRANDS)
                .subscribeOn(Schedulers.io()).ignoreElements()).subscribe(() -> {}, throwable -> {});
    }

    private void getSectionBrandsFromDb() {
        // combineLatest waits until both the brand and the product list have emitted once, then
        // re-runs the combiner whenever either one emits, each time with the latest value of both.
        Observable.combineLatest(
                dbSectionBrand.getHomeScreenSectionBrandFromDb(getSectionBrandId())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()),
                dbProducts.getProductListFromDB(DBProductListOrdering.SectionName.HOME_SECTION_BRANDS, getSectionBrandId())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()),
                (brand, productList) -> {
                    // Both sources are observed on the main thread, so this runs there and may
                    // touch views and adapter state.
                    setUpDBSectionBrand(brand);
                    products = productList;
                    setData();
                    return brand;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        subs.add(d);
                        if (binding != null) {
                            binding.shimmerView.getRoot().setVisibility(View.VISIBLE);
                            binding.shimmerView.getRoot().startShimmer();
                        }
                    }

                    @Override
                    public void onNext(Object o) {
                        super.onNext(o);
                        if (binding != null) {
                            binding.shimmerView.getRoot().stopShimmer();
                            binding.shimmerView.getRoot().setVisibility(View.GONE);
                            binding.sectionLayout.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    /**
     * Applies one stored brand to the header views and keeps it for setData and the share button;
     * called from the combiner on every emission.
     */
    private void setUpDBSectionBrand(HomeScreenSectionBrand brandSection) {
        // Sets the brand from the DB to the variable.
        homeScreenSectionBrand = brandSection;

        // Logo URL (gets the image if it wasn't in the transition call).
        if (!StringUtil.isNullOrEmpty(brandSection.getLogoUrl()) && binding.logo.getVisibility()!=View.VISIBLE) {
            // Loads only while the logo is not yet visible, so neither a transition logo nor a
            // logo loaded by an earlier emission is loaded again.
            Picasso.get()
                    .load(brandSection.getLogoUrl())
                    .transform(new CircleTransform())
                    .placeholder(R.drawable.ic_brand_placeholder)
                    .centerCrop().fit()
                    .error(R.drawable.ic_brand_placeholder)
                    .into(binding.logo);

            binding.logo.setVisibility(View.VISIBLE);
        }

        // Sets url for shop button
        if (!StringUtil.isNullOrEmpty(brandSection.getAdUrl())) {
            // Starts with the shop-now label; a non-empty call-to-action text replaces it, in
            // upper case.
            binding.shopButton.setText(getString(R.string.shop_now));
            if (!StringUtil.isNullOrEmpty(brandSection.getCallToActionText()))
                binding.shopButton.setText(brandSection.getCallToActionText().toUpperCase());
            binding.shopButton.setVisibility(View.VISIBLE);
            // Kept for the shop button listener set in onCreate, which logs the URL and opens it
            // in the web view.
            adUrl = brandSection.getAdUrl();
            adUrlForDisplay = brandSection.getAdUrlForDisplay();
        }

        // Sets up image viewpager
        if (imageUrls.size() == 0) {
            // The pager is built only from the first emission, because imageUrls is non-empty
            // afterwards: the thumbnail comes first, then each landing image in order, so a
            // thumbnail plus two landing images gives three pages and the indicator "1 / 3".
            imageUrls.add(brandSection.getThumbnailImageUrl());
            if (brandSection.getLandingPageImages() != null && brandSection.getLandingPageImages().size() > 0) {
                for (LandingPageImage image : brandSection.getLandingPageImages()) {
                    imageUrls.add(image.getImageUrl());
                }
            }
            // With a single image the indicator stays hidden.
            if (imageUrls.size() > 1) {
                String indicatorText = "1" + " / " + imageUrls.size();
                binding.imageIndicator.setText(indicatorText);
                binding.imageIndicator.setVisibility(View.VISIBLE);
            }
            viewPagerAdapter.setData(imageUrls);
        }
        // Sets % discount text
        if (brandSection.getDiscountPercentage() != null) {
            // e.g. a percentage of 15 shows "15% OFF"; a null percentage leaves the badge and its
            // border hidden.
            String discountText = brandSection.getDiscountPercentage() + "% OFF";
            binding.discountPercentage.setText(discountText);
            binding.discountPercentage.setVisibility(View.VISIBLE);
            binding.discountPercentageBorder.setVisibility(View.VISIBLE);
        }
    }


    private void setData() {
        // Does nothing until both the brand and the product list have arrived; an empty product
        // list still gives the adapter the brand header alone.
        if (homeScreenSectionBrand != null && products != null) {
            data.clear();
            data.add(homeScreenSectionBrand);
            data.addAll(products);
            sectionBrandsAdapter.setData(data);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The held subscriptions are disposed before the binding is dropped; the observer's null
        // checks rely on the binding being null afterwards.
        subs.clear();
        binding = null;
        sectionBrandsRepository.clear();
    }


    @Override
    public void showShopDialog(V4_Product v4_product) {
        BottomSheetDialogShop bottomSheetDialog = new BottomSheetDialogShop(v4_product);
        bottomSheetDialog.show(getSupportFragmentManager(), BottomSheetDialogShop.TAG);
    }

    @Override
    public void likeProduct(V4_Product product, boolean isLiked, int position) {
        // The new liked state picks the like or the unlike request; the response body is not read,
        // and the subscription is kept in subs so it is disposed on destroy.
        Observable<Response<Void>> post = isLiked ? likesRepository.likeProduct(product, isLiked) : likesRepository.unlikeProduct(product, isLiked);
        post.subscribe(new SimpleObserver<Response<Void>>() {
            @Override
            public void onSubscribe(Disposable d) {
                subs.add(d);
            }
        });
    }


    @Override
    public void reviewProduct(V4_Product product, boolean reviewedByUser, int position) {
        Intent intent = new Intent(getApplicationContext(), ActivityReviewProduct.class);
        Bundle bundle = new Bundle();
        // The review screen gets whether this user already reviewed the product and the product
        // id.
        bundle.putBoolean("reviewed_by_user", reviewedByUser);
        bundle.putLong("product_id", product.getId());
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void showBlockerDialog() {
        DialogSignUpBlocker bottomSheetDialog = new DialogSignUpBlocker();
        bottomSheetDialog.show(getSupportFragmentManager(), "sign_up_blocker_tag");
    }


    @Override
    public void onAdUrlPressed(String adUrl, String adUrlForDisplay) {
        Intent intent = new Intent(this, ActivityWebView.class);
        intent.putExtra(ActivityWebView.URL_EXTRA, adUrl);
        intent.putExtra(ActivityWebView.TITLE_EXTRA, adUrlForDisplay);
        startActivity(intent);
    }


    @Override
    public void addToList(V4_Product product, int position, Drawable productImageDrawable) {
        // The list sheet gets the root view together with the product and the image drawable taken
        // from its row.
        BottomSheetDialogList bottomSheetDialgogSelectList = new BottomSheetDialogList(binding.getRoot(), product, productImageDrawable);
        bottomSheetDialgogSelectList.show(getSupportFragmentManager(), BottomSheetDialogList.TAG);
    }


}
