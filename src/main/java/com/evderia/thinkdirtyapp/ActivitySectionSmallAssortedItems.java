/*
 * Shows one assorted-items section, chosen by an id passed in the launching intent, as an image
 * carousel with a page counter, an optional shop button and a vertical list of a header row
 * followed by products. onCreate injects dependencies, wires the views, starts a network request
 * for page 1 and subscribes to two local database streams. Results of that request are discarded
 * here, so the screen shows only what the combined database stream emits. Scrolling near the end
 * requests further pages. Adapter callbacks open shop, list, review, web or sign-up screens and
 * send like or unlike requests.
 */
package com.evderia.thinkdirtyapp;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.viewpager2.widget.ViewPager2;

import com.evderia.thinkdirtyapp.R;
import com.evderia.thinkdirtyapp.adapter.AdapterHelpers.ProductListAdapterHelper;
import com.evderia.thinkdirtyapp.adapter.ViewPagerAdapter;
import com.evderia.thinkdirtyapp.adapter.sectionAssortedItems.SectionAssortedItemsAdapter;
import com.evderia.thinkdirtyapp.bottomSheetDialog.BottomSheetDialogList;
import com.evderia.thinkdirtyapp.bottomSheetDialog.BottomSheetDialogShop;
import com.evderia.thinkdirtyapp.databinding.ActivitySectionSmallAssortedItemsBinding;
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
import com.evderia.thinkdirtyapp.util.EndlessRecyclerViewScrollListener;
import com.evderia.thinkdirtyapp.util.StringUtil;
import com.evderia.thinkdirtyapp.util.analytics.Analytics;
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

public class ActivitySectionSmallAssortedItems extends AppCompatActivity implements  SectionAssortedItemsAdapter.SectionAssortedItemsListener,
        ProductListAdapterHelper.VerticalProductListListener {

    /**
     * Intent extra key for the section id; getBeautyBoxId falls back to -1 when the extra is
     * absent.
     */
    public static final String BEAUTY_BOX_ID = "beauty_box_id";

    /**
     * URL opened by the shop button; stays null until a section with a non-empty ad URL arrives.
     */
    private String adUrl;
    /**
     * Passed to the web screen as its title; falls back to adUrl when the section has no display
     * text.
     */
    private String adUrlForDisplay;

    @Inject DBSectionAssortedItems dbSectionAssortedItems;
    @Inject SectionAssortedItemsRepository sectionAssortedItemsRepository;
    @Inject V4_LikesRepository likesRepository;
    @Inject ListsRepository listsRepository;
    @Inject DBProducts dbProducts;
    @Inject UserPrefs userPrefs;
    @Inject Analytics analytics;

    private ActivitySectionSmallAssortedItemsBinding binding;

    private final CompositeDisposable subs = new CompositeDisposable();

    private ViewPagerAdapter viewPagerAdapter;
    /**
     * Filled only from the first section emission that carries images, and shared with the page
     * callback, which reads its size for the counter total.
     */
    private final List<String> imageUrls = new ArrayList<>();
    /**
     * Adapter rows rebuilt by setData: the header at index 0, then the products in the order the
     * database returns them.
     */
    private final List<Object> data = new ArrayList<>();

    /**
     * Placeholder until the first combined emission replaces it with the stored section.
     */
    private HomeScreenSectionAssortedItem assortedItemHeader = new HomeScreenSectionAssortedItem();
    /**
     * Null until the first combined emission, and setData does nothing while it is null.
     */
    private List<V4_Product> products;

    private SectionAssortedItemsAdapter sectionAssortedItemsAdapter;

    /**
     * Read from the intent on every call rather than cached; a missing extra yields -1, which is
     * passed unchanged to the database, the repository and analytics.
     */
    private Long getBeautyBoxId() {
        return getIntent().getLongExtra(BEAUTY_BOX_ID, -1L);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySectionSmallAssortedItemsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Must run before the adapter below receives userPrefs and analytics and before any
        // repository or database call.
        ApplicationEvdeRia.getApp(this).getEnvironmentSubComponent().inject(this);

        viewPagerAdapter = new ViewPagerAdapter();
        // The section stays hidden until onNext; the indicator is shown later only when there is
        // more than one image.
        binding.sectionLayout.setVisibility(View.GONE);
        binding.imageIndicator.setVisibility(View.GONE);
        binding.imageViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Pages are 0-based, so the label adds one: position 0 of 3 images reads "1 / 3".
                String indexString = (position + 1) + " / " + imageUrls.size();
                binding.imageIndicator.setText(indexString);
            }
        });
        binding.imageViewPager.setAdapter(viewPagerAdapter);

        binding.backBtn.setOnClickListener(view -> finishAfterTransition());

        binding.discountPercentage.setVisibility(View.GONE);
        binding.discountPercentageBorder.setVisibility(View.GONE);

        // Revealed only once a section with a non-empty ad URL has been applied.
        binding.shopButton.setVisibility(View.GONE);

        binding.shopButton.setOnClickListener(view ->
        {
            // Reads the fields at tap time, so it uses the values from the latest section
            // emission.
            analytics.logSectionShopButtonTapped(getBeautyBoxId(), adUrl);
            onAdUrlPressed(adUrl, adUrlForDisplay);
        });

        // The activity is passed twice, once as each listener interface it implements.
        sectionAssortedItemsAdapter = new SectionAssortedItemsAdapter(getApplicationContext(), userPrefs,
                analytics, this, this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        binding.assortedItemProductRecyclerview.setLayoutManager(layoutManager);
        binding.assortedItemProductRecyclerview.setAdapter(sectionAssortedItemsAdapter);
        // With change animations off, rows updated in place are redrawn without the default
        // cross-fade; requireNonNull fails fast if the list has no animator.
        RecyclerView.ItemAnimator animator = binding.assortedItemProductRecyclerview.getItemAnimator();
        Objects.requireNonNull(animator);
        ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);
        binding.assortedItemProductRecyclerview.addOnScrollListener(new EndlessRecyclerViewScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                // Only triggers the network call; new rows reach the list through the database
                // stream, not through this callback.
                requestAssortedItems(page);
            }
        });

        // Both calls are asynchronous, so the database subscription may emit stored rows before
        // the network request finishes.
        requestAssortedItems(1);
        getAssortedItemFromDb();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // If the shimmer is not running, for instance because data already arrived, the
        // placeholder is kept hidden on return to the screen.
        if (!binding.shimmerView.getRoot().isShimmerStarted()) {
            binding.shimmerView.getRoot().setVisibility(View.GONE);
        }
    }

    private void requestAssortedItems(int page) {
        // Fire-and-forget. The disposable is not added to subs, so the request outlives onDestroy.
        // Errors are ignored here.
        Completable.concatArray(sectionAssortedItemsRepository
                .requestSectionAssortedItem(getBeautyBoxId(), page, DBProductListOrdering.SectionName.HOME_SECTION_SMALL_ASSORTED_ITEMS)
                .subscribeOn(Schedulers.io()).ignoreElements())
                .subscribe(() -> {}, throwable -> {});
    }

    private void getAssortedItemFromDb() {
        // Emits only after both the section row and the product list have each emitted once, then
        // again on every change to either. The combiner touches views and adapter state, so both
        // sources are moved to the main thread before it runs.
        Observable.combineLatest(
                dbSectionAssortedItems.getHomeScreenSectionAssortedItemFromDb(getBeautyBoxId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()),
                dbProducts.getAssortedItemsFromDB(DBProductListOrdering.SectionName.HOME_SECTION_SMALL_ASSORTED_ITEMS, getBeautyBoxId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()),
                (homeScreenSectionAssortedItem, v4Products) -> {
                    setupSectionSmallAssortedItems(homeScreenSectionAssortedItem);
                    this.products = v4Products;
                    setData();
                    return homeScreenSectionAssortedItem;
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        subs.add(d);
                        if (binding != null) {
                            // Shown at subscription, before the first emission; onNext stops and
                            // hides it.
                            binding.shimmerView.getRoot().setVisibility(View.VISIBLE);
                            binding.shimmerView.getRoot().startShimmer();
                        }
                    }

                    @Override
                    public void onNext(Object o) {
                        super.onNext(o);
                        if (binding != null) {
                            // Runs on every emission, so the section stays visible and the shimmer
                            // stays off after the first one.
                            binding.shimmerView.getRoot().stopShimmer();
                            binding.shimmerView.getRoot().setVisibility(View.GONE);
                            binding.sectionLayout.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    private void setupSectionSmallAssortedItems(HomeScreenSectionAssortedItem homeScreenSectionAssortedItem) {
        assortedItemHeader = homeScreenSectionAssortedItem;
        // Guard that builds the carousel once; later emissions with different images do not change
        // it.
        if (imageUrls.size() == 0) {
            if (homeScreenSectionAssortedItem.getLandingPageImages() != null && homeScreenSectionAssortedItem.getLandingPageImages().size() > 0) {
                for (LandingPageImage landingPageImage : homeScreenSectionAssortedItem.getLandingPageImages()) {
                    imageUrls.add(landingPageImage.getImageUrl());
                }
            }
            // With a single image the counter stays hidden, since "1 / 1" would add nothing.
            if (imageUrls.size() > 1) {
                String indexString = ("1 / " + imageUrls.size());
                binding.imageIndicator.setText(indexString);
                binding.imageIndicator.setVisibility(View.VISIBLE);
            }
            viewPagerAdapter.setData(imageUrls);
        }

        // Button text is the call-to-action upper-cased, else the default string: "buy set"
        // becomes "BUY SET". An emission with an empty ad URL leaves the button as earlier set.
        if (!StringUtil.isNullOrEmpty(homeScreenSectionAssortedItem.getAdUrl())) {
            String adString = getString(R.string.shop_now);
            if (!StringUtil.isNullOrEmpty(homeScreenSectionAssortedItem.getCallToActionText())) {
                adString = homeScreenSectionAssortedItem.getCallToActionText().toUpperCase();
            }
            binding.shopButton.setText(adString);
            binding.shopButton.setVisibility(View.VISIBLE);

            adUrl = homeScreenSectionAssortedItem.getAdUrl();
            if (!StringUtil.isNullOrEmpty(homeScreenSectionAssortedItem.getAdUrlForDisplay())) {
                adUrlForDisplay = homeScreenSectionAssortedItem.getAdUrlForDisplay();
            } else {
                adUrlForDisplay = homeScreenSectionAssortedItem.getAdUrl();
            }
        }
    }

    private void setData() {
        // Both halves of the combined stream must have arrived; the header always takes the first
        // row.
        if (assortedItemHeader != null && products != null) {
            data.clear();
            data.add(assortedItemHeader);
            if (products != null) {
                data.addAll(products);
            }

            // The same list instance is handed over on every update.
            sectionAssortedItemsAdapter.setData(data);
        }
    }

    @Override
    protected void onDestroy() {
        sectionAssortedItemsAdapter.clearData();
        // Tracked subscriptions are disposed before the binding is dropped; the observers check
        // binding for null before touching views.
        subs.clear();
        binding = null;
        super.onDestroy();
    }

    @Override
    public void showShopDialog(V4_Product product) {
        BottomSheetDialogShop bottomSheetDialogShop = new BottomSheetDialogShop(product);
        bottomSheetDialogShop.show(getSupportFragmentManager(), BottomSheetDialogShop.TAG);
    }

    @Override
    public void likeProduct(V4_Product product, boolean isLiked, int position) {
        Observable<Response<Void>> likeRequest;
        // isLiked is the requested new state: true sends a like, false an unlike, and the flag is
        // forwarded either way.
        if (isLiked) {
            likeRequest = likesRepository.likeProduct(product, isLiked);
        } else {
            likeRequest = likesRepository.unlikeProduct(product, isLiked);
        }
        likeRequest.subscribe(new SimpleObserver<Response<Void>>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Tracked in subs so onDestroy disposes the request.
                subs.add(d);
            }
        });
    }

    @Override
    public void reviewProduct(V4_Product product, boolean isReviewedByUser, int position) {
        Intent reviewIntent = new Intent(getApplicationContext(), ActivityReviewProduct.class);
        Bundle bundle = new Bundle();
        // These literal keys are what the review screen receives in its extras.
        bundle.putBoolean("reviewed_by_user", isReviewedByUser);
        bundle.putLong("product_id", product.getId());
        reviewIntent.putExtras(bundle);
        startActivity(reviewIntent);
    }

    @Override
    public void showBlockerDialog() {
        DialogSignUpBlocker newDialog = new DialogSignUpBlocker();
        // The tag identifies the dialog in the fragment manager.
        newDialog.show(getSupportFragmentManager(), "sign_up_blocker_tag");
    }

    @Override
    public void onAdUrlPressed(String adUrl, String adUrlForDisplay) {
        // Serves both the shop button, which passes the section's URLs, and adapter rows, which
        // pass their own; the parameters shadow the fields of the same names.
        Intent intent = new Intent(this, ActivityWebView.class);
        intent.putExtra(ActivityWebView.URL_EXTRA, adUrl);
        intent.putExtra(ActivityWebView.TITLE_EXTRA, adUrlForDisplay);
        startActivity(intent);
    }

    @Override
    public void addToList(V4_Product product, int position, Drawable productImageDrawable) {
        // The root view is handed to the list dialog along with the product and its image.
        BottomSheetDialogList bottomSheetDialogList = new BottomSheetDialogList(binding.getRoot(), product, productImageDrawable);
        bottomSheetDialogList.show(getSupportFragmentManager(), BottomSheetDialogList.TAG);
    }
}
