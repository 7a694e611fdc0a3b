/*
 * Shows one badge section: a header with the badge's logo, name and swipeable landing images,
 * followed by a scrollable product list. onCreate injects dependencies, wires the views, requests
 * page 1 from the repository and starts observing two database streams, the badge and its product
 * list, both keyed by the badge id from the launching intent. Each time either stream emits, the
 * latest pair is stored, the header is refreshed and the adapter gets a rebuilt list of the badge
 * followed by its products. Product rows call back into the listener methods to shop, like,
 * review, add to a list or show the sign-up blocker, and onDestroy tears everything down.
 */
package com.evderia.thinkdirtyapp;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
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
import com.evderia.thinkdirtyapp.adapter.sectionBadges.SectionBadgesAdapter;
import com.evderia.thinkdirtyapp.bottomSheetDialog.BottomSheetDialogList;
import com.evderia.thinkdirtyapp.bottomSheetDialog.BottomSheetDialogShop;
import com.evderia.thinkdirtyapp.databinding.ActivitySectionBadgesBinding;
import com.evderia.thinkdirtyapp.dialogs.DialogSignUpBlocker;
import com.evderia.thinkdirtyapp.model.db.DBProductListOrdering;
import com.evderia.thinkdirtyapp.model.db.Products.DBProducts;
import com.evderia.thinkdirtyapp.model.db.homeSections.badgeSection.DBSectionBadge;
import com.evderia.thinkdirtyapp.model.rest.homeScreenSections.LandingPageImage;
import com.evderia.thinkdirtyapp.model.rest.homeScreenSections.homeScreenSectionBadge.HomeScreenSectionBadge;
import com.evderia.thinkdirtyapp.model.rest.products.V4_Product;
import com.evderia.thinkdirtyapp.repositories.Likes.V4_LikesRepository;
import com.evderia.thinkdirtyapp.repositories.Lists.ListsRepository;
import com.evderia.thinkdirtyapp.repositories.homeScreenSections.SectionBadgesRepository;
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

public class ActivitySectionBadges extends AppCompatActivity implements ProductListAdapterHelper.VerticalProductListListener {

    /**
     * Intent extra key for the badge id; the id is read from the intent on every call to
     * getBadgeId rather than cached.
     */
    public final static String BADGE_ID = "badge_id";
    @Inject
    V4_LikesRepository likesRepository;
   @Inject
   SectionBadgesRepository sectionBadgesRepository;
   @Inject
   DBSectionBadge dbSectionBadge;
   @Inject
   DBProducts dbProducts;
   @Inject
   UserPrefs userPrefs;
   @Inject
   TdPrefs tdPrefs;
   @Inject
   ListsRepository listsRepository;
   @Inject
   Analytics analytics;
    /**
     * Holds the database subscription and the like/unlike calls so onDestroy can dispose them
     * together.
     */
    private final CompositeDisposable subs = new CompositeDisposable();
    private ActivitySectionBadgesBinding binding;
    private SectionBadgesAdapter sectionBadgesAdapter;
    private ViewPagerAdapter viewPagerAdapter;
    /**
     * Landing-image URLs for the pager; filled on the first badge emission that brings images, and
     * this activity never clears it.
     */
    private final List<String> imageUrls = new ArrayList<>();
    private HomeScreenSectionBadge homeScreenSectionBadge;
    /**
     * Adapter backing list: index 0 holds the badge and the products follow; reused and refilled
     * by setData.
     */
    private final List<Object> data = new ArrayList<>();
    private List<V4_Product> products = new ArrayList<>();

    /**
     * Returns -1 when the intent has no BADGE_ID extra; that value is passed unchanged to the
     * repository and database queries.
     */
    private Long getBadgeId() {
        return getIntent().getLongExtra(BADGE_ID, -1L);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySectionBadgesBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Injection must stay ahead of the first use of tdPrefs just below, and of analytics and
        // userPrefs when the adapter is built.
        ApplicationEvdeRia.getApp(this).getEnvironmentSubComponent().inject(this);
        binding.name.setVisibility(View.GONE);
        int widthPx = tdPrefs.getScreenWidthPx();
        int dimens = (int) LayoutParamsUtil.dpToPx(getApplicationContext(), 100);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        // Top margin is the screen width minus half of 100 dp; division binds first, so a 1080 px
        // screen at density 3 (100 dp = 300 px) gives 1080 - 150 = 930 px.
        params.setMargins(0, widthPx - dimens / 2, 0, 0);
        params.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        binding.logoLayout.setLayoutParams(params);
        viewPagerAdapter = new ViewPagerAdapter();
        // Header, logo and counter start hidden; they are shown once data or a transition logo is
        // available.
        binding.sectionLayout.setVisibility(View.GONE);
        binding.logo.setVisibility(View.GONE);
        binding.imageIndicator.setVisibility(View.GONE);
        binding.imageViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // position is zero-based, so the third of five images shows "3 / 5".
                String indicatorText = (position + 1) + " / " + imageUrls.size();
                binding.imageIndicator.setText(indicatorText);
            }
        });
        binding.imageViewPager.setAdapter(viewPagerAdapter);
        binding.backBtn.setOnClickListener(v-> finishAfterTransition());
        binding.shareButton.setOnClickListener(p -> {
            // Share taps are ignored until the badge has arrived from the database.
            if(homeScreenSectionBadge != null) {
                TdDynamicLinks.shareLink(this, TdDynamicLinks.ShareType.homeSectionBadges, homeScreenSectionBadge);
            }
        });
        // A logo URL passed by the launching screen is drawn at once; because the logo is then
        // visible, setUpSectionBadge will not reload it from the badge thumbnail.
        if (getIntent().getExtras() != null) {
            String imageUrl = getIntent().getExtras().getString("transition_logo", null);
            if (!StringUtil.isNullOrEmpty(imageUrl)) {
                Picasso.get()
                        .load(imageUrl)
                        .transform(new CircleTransform())
                        .centerCrop()
                        .fit()
                        .into(binding.logo);
                binding.logo.setVisibility(View.VISIBLE);
            }
        }
        sectionBadgesAdapter = new SectionBadgesAdapter(getApplicationContext(), analytics, userPrefs, this);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        binding.list.setLayoutManager(layoutManager);
        binding.list.setAdapter(sectionBadgesAdapter);
        RecyclerView.ItemAnimator animator = binding.list.getItemAnimator();
        // Throws if the list has no item animator, and the cast assumes a SimpleItemAnimator.
        // Turning off change animations stops rows crossfading each time the adapter data is
        // replaced.
        Objects.requireNonNull(animator);
        ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);
        // The listener supplies the page number to load as the list scrolls; the first page is
        // requested explicitly right after.
        binding.list.addOnScrollListener(new EndlessRecyclerViewScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
            requestSectionBadges(page);
            }
        });
        // Fetching and observing start together; the screen is filled from the database streams,
        // not from the request's result.
        requestSectionBadges(1);
        getProductListFromDb();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // If the shimmer is not running, it is kept hidden when the activity comes back to the
        // foreground.
        if (!binding.shimmerView.getRoot().isShimmerStarted()) {
            binding.shimmerView.getRoot().setVisibility(View.GONE);
        }
    }

    /**
     * Only completion matters here: ignoreElements drops whatever the request emits, and the empty
     * error handler swallows any failure.
     */
    private void requestSectionBadges(final int page) {
        Completable.concatArray(sectionBadgesRepository.requestSectionBadge(getBadgeId(), page, DBProductListOrdering.SectionName.HOME_SECTION_BADGES)
                .subscribeOn(Schedulers.io()).ignoreElements())
                .subscribe(() -> {}, throwable -> {});
    }

    /**
     * combineLatest waits until both the badge and its products have emitted, then re-runs the
     * combiner with the latest pair on every later emission from either stream.
     */
    private void getProductListFromDb() {
        Observable.combineLatest(dbSectionBadge.getHomeScreenBadgeFromDb(getBadgeId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()),
                dbProducts.getProductListFromDB(DBProductListOrdering.SectionName.HOME_SECTION_BADGES, getBadgeId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()), (dbSectionBadge, products) -> {
            // The badge must be stored before setData, which does nothing while it is null.
            this.homeScreenSectionBadge = dbSectionBadge;
            setUpSectionBadge(homeScreenSectionBadge);
            this.products = products;
            setData();
            // The badge is returned only so that onNext fires; onNext below uses the emission as a
            // signal, not its value.
            return dbSectionBadge;
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleObserver<Object>() {
            @Override
            public void onSubscribe(Disposable d) {
                subs.add(d);
                // binding is null after onDestroy, so callbacks that arrive late skip the views.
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
     * Refreshes the header from the badge. The thumbnail is loaded only while the logo is hidden,
     * so a transition logo or an earlier load is kept; the name is shown only when non-empty; the
     * image list is filled only while it is still empty.
     */
    private void setUpSectionBadge(HomeScreenSectionBadge homeScreenSectionBadge) {
        this.homeScreenSectionBadge = homeScreenSectionBadge;
        if (!StringUtil.isNullOrEmpty(homeScreenSectionBadge.getThumbnailImageUrl()) && binding.logo.getVisibility() != View.VISIBLE) {
            Picasso.get()
                    .load(homeScreenSectionBadge.getThumbnailImageUrl())
                    .transform(new CircleTransform())
                    .placeholder(R.drawable.ic_badge_placeholder)
                    .centerCrop()
                    .fit()
                    .into(binding.logo);
            binding.logo.setVisibility(View.VISIBLE);
        }
        if(!StringUtil.isNullOrEmpty(homeScreenSectionBadge.getName())) {
            binding.name.setText(homeScreenSectionBadge.getName());
            binding.name.setVisibility(View.VISIBLE);
        }
        // If the badge has a non-null but empty image list, imageUrls stays empty and the next
        // emission tries again; the pager adapter is still given the empty list.
        if(imageUrls.size() == 0 && homeScreenSectionBadge.getLandingPageImages() != null) {
            if(homeScreenSectionBadge.getLandingPageImages().size() > 0) {
                for(LandingPageImage landingPageImage : homeScreenSectionBadge.getLandingPageImages()) {
                    imageUrls.add(landingPageImage.getImageUrl());
                }
            }
            // The counter is shown only for two or more images, e.g. three images start at "1 /
            // 3"; a single image shows no counter.
            if (imageUrls.size() > 1) {
                String indicatorText = 1 + " / " + imageUrls.size();
                binding.imageIndicator.setText(indicatorText);
                binding.imageIndicator.setVisibility(View.VISIBLE);
            } 
            viewPagerAdapter.setData(imageUrls);
        }
    }

    /**
     * Rebuilds the whole adapter list on each call, so every product sits one slot behind the
     * badge: product k sits at adapter position k + 1.
     */
    private void setData() {
        if(homeScreenSectionBadge != null && products != null) {
            data.clear();
            data.add(homeScreenSectionBadge);
            data.addAll(products);
            sectionBadgesAdapter.setData(data);
        }
    }

    @Override
    public void showShopDialog(V4_Product product) {
        BottomSheetDialogShop bottomSheetDialog = new BottomSheetDialogShop(product);
        bottomSheetDialog.show(getSupportFragmentManager(), BottomSheetDialogShop.TAG);
    }

    @Override
    public void likeProduct(V4_Product product, boolean like, int position) {
        // Picks the like or unlike call from the flag; the subscription joins subs so it is
        // disposed in onDestroy if still running.
        Observable<Response<Void>> response = like ? likesRepository.likeProduct(product, like) : likesRepository.unlikeProduct(product, like);
        response.subscribe(new SimpleObserver<Response<Void>>() {
            @Override
            public void onSubscribe(Disposable d) {
                subs.add(d);
            }
        });
    }

    @Override
    public void reviewProduct(V4_Product product, boolean hasReviewed, int position) {
        // Opens the review screen with the product id and whether the user has already reviewed
        // it.
        Intent activity = new Intent(getApplicationContext(), ActivityReviewProduct.class);
        Bundle extras = new Bundle();
        extras.putBoolean("reviewed_by_user", hasReviewed);
        extras.putLong("product_id", product.getId());
        activity.putExtras(extras);
        startActivity(activity);
    }

    @Override
    public void showBlockerDialog() {
        DialogSignUpBlocker signUpBlocker = new DialogSignUpBlocker();
        signUpBlocker.show(getSupportFragmentManager(), "sign_up_blocker_tag");
    }

    @Override
    public void addToList(V4_Product product, int position, Drawable drawable) {
        // The list sheet gets the root view along with the product and its drawable.
        BottomSheetDialogList bottomSheetDialog = new BottomSheetDialogList(binding.getRoot(), product, drawable);
        bottomSheetDialog.show(getSupportFragmentManager(), BottomSheetDialogList.TAG);
    }

    @Override
    protected void onDestroy() {
        // Adapter data, subscriptions and repository state are cleared before binding is set to
        // null, so any callback arriving afterwards finds binding null and leaves the views alone.
        sectionBadgesAdapter.clearData();
        subs.clear();
        sectionBadgesRepository.clear();
        binding = null;
        super.onDestroy();
    }
}
