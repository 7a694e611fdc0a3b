/*
 * Runs the home screen: it loads the home data and home sections, shows a shimmer while requests
 * are in flight, stores the current user, and refreshes the product categories when they are out
 * of date. On start it sets up a billing client, queries purchases and fetches subscription
 * details for premium features that unlock categories. When the billing repository calls
 * onBillingUpdated, categories and sections are read from the local database into two fields.
 * setData fills the adapter only once both fields are present. Network subscriptions live in subs
 * and are cleared on refresh and in onDestroyView; the database subscription lives in dbSubs until
 * onDestroy.
 */
package com.evderia.thinkdirtyapp;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import com.evderia.thinkdirtyapp.PullToRefresh.PullToRefreshView;
import com.evderia.thinkdirtyapp.adapter.homeSections.HomeScreenSectionMainAdapter;
import com.evderia.thinkdirtyapp.api.TDRequests;
import com.evderia.thinkdirtyapp.databinding.FragmentHomeBinding;
import com.evderia.thinkdirtyapp.model.BaseRepoData;
import com.evderia.thinkdirtyapp.model.db.homeSections.DBHomeScreenSections;
import com.evderia.thinkdirtyapp.model.db.productCategories.V4_DBProductCategories;
import com.evderia.thinkdirtyapp.model.rest.home.HomeAPI;
import com.evderia.thinkdirtyapp.model.rest.homeScreenSections.HomeScreenSection;
import com.evderia.thinkdirtyapp.model.rest.premium.PremiumFeature;
import com.evderia.thinkdirtyapp.model.rest.productCategories.V4_Category_Item;
import com.evderia.thinkdirtyapp.model.rest.productCategories.V4_ProductCategoryArray;
import com.evderia.thinkdirtyapp.repositories.Home.HomeRepository;
import com.evderia.thinkdirtyapp.repositories.PremiumFeaturesRepository;
import com.evderia.thinkdirtyapp.repositories.ProductCategories.V4_ProductCategoriesRepository;
import com.evderia.thinkdirtyapp.repositories.homeScreenSections.HomeScreenSectionsRepository;
import com.evderia.thinkdirtyapp.rxjava.SimpleObserver;
import com.evderia.thinkdirtyapp.ui.editprofile.ProfilePhotoHelper;
import com.evderia.thinkdirtyapp.ui.welcome.WelcomeActivity;
import com.evderia.thinkdirtyapp.util.BillingRepository;
import com.evderia.thinkdirtyapp.util.Picasso.ImageDownloadHelper;
import com.evderia.thinkdirtyapp.util.UserTierBlocker;
import com.evderia.thinkdirtyapp.util.analytics.Analytics;
import com.evderia.thinkdirtyapp.util.prefs.TdPrefs;
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Besides its billing and section-click callbacks, the fragment is the Picasso Target passed to
 * ImageDownloadHelper, so the downloaded profile picture arrives in onBitmapLoaded.
 */
public class FragmentHome extends Fragment implements
        BillingRepository.BillingGetUpdatedPremiumCategoryListener,
        HomeScreenSectionMainAdapter.HomeScreenSectionListener,
        Target {

    public static final String TAG = "FragmentHome";

    @Inject
    UserPrefs userPrefs;

    @Inject
    TdPrefs tdPrefs;

    @Inject
    TDRequests tdRequests;

    @Inject
    V4_DBProductCategories dbProductCategories;

    @Inject
    DBHomeScreenSections dbHomeScreenSections;

    @Inject
    ProfilePhotoHelper profilePhotoHelper;

    @Inject
    HomeRepository homeRepository;

    @Inject
    HomeScreenSectionsRepository homeScreenSectionsRepository;

    @Inject
    V4_ProductCategoriesRepository v4_productCategoriesRepository;

    @Inject
    PremiumFeaturesRepository premiumFeaturesRepository;

    @Inject
    Analytics analytics;

    private Context context;

    private FragmentHomeBinding binding;

    private HomeScreenSectionMainAdapter homeScreenSectionMainAdapter;

    private BillingRepository billingRepository;

    /**
     * subs gathers the home, category and premium-feature subscriptions so that pull-to-refresh
     * and onDestroyView can dispose them together.
     */
    private final CompositeDisposable subs = new CompositeDisposable();
    /**
     * dbSubs holds at most one database merge subscription at a time, because each new one clears
     * it in onSubscribe.
     */
    private final CompositeDisposable dbSubs = new CompositeDisposable();

    private HomeAPI homeAPI;

    /**
     * Filled from separate database emissions; setData needs both before it updates the list.
     */
    private V4_ProductCategoryArray categoryArray;
    private List<HomeScreenSection> screenSections;
    /**
     * Reused list passed to the adapter, rebuilt in full on each setData call.
     */
    private final List<Object> data = new ArrayList<>();

    /**
     * Set by onBillingUpdated; while true, onStart skips billing setup, so returning to the
     * fragment does not query purchases again. Pull-to-refresh sets it back to false.
     */
    private boolean billingUpdated;

    private FragmentHomeListener listener;

    private HomeRouter homeRouter;

    /**
     * Null until onCreateView runs, which is why scrollListToTop checks it.
     */
    @Nullable
    private LinearLayoutManager linearLayoutManager;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        // Kept here because onAttach runs before onCreate, where injection and the router need it.
        this.context = context;

        // If the host does not implement the interface, listener stays null.
        if (context instanceof FragmentHome.FragmentHomeListener) {
            listener = (FragmentHome.FragmentHomeListener) context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection has to come before the adapter is built below, since the adapter takes the
        // injected prefs, analytics and requests.
        ApplicationEvdeRia.getApp(context).getEnvironmentSubComponent().inject(this);

        setHasOptionsMenu(true);

        homeScreenSectionMainAdapter = new HomeScreenSectionMainAdapter(getActivity(), userPrefs, tdPrefs, analytics, tdRequests, this);

        homeRouter = new HomeRouterImpl(context, getParentFragmentManager(), analytics);

        // Runs once per fragment instance from onCreate, not on each view creation or refresh.
        requestHomeData();
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_home, menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == R.id.add_product) {
            analytics.logAddProductButtonTapped();
            homeRouter.goTo(HomeRouter.Screen.AddProduct, null);
            return true;

        } else if (item.getItemId() == R.id.search) {
            analytics.logSearchButtonSelected();
            startActivity(new Intent(context, ActivitySearch.class));
            return true;

        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentHomeBinding.inflate(inflater, container, false);

        binding.pullToRefresh.setOnRefreshListener(() -> {

            // Disposes in-flight network and premium-feature subscriptions. Resetting
            // billingUpdated makes the onStart call below set up billing again, which in turn
            // reloads the list from the database. requestHomeData is not repeated.
            subs.clear();

            //Reset
            billingUpdated = false;

            onStart();

            //Stop the refresh animation once it has played
            binding.pullToRefresh.postDelayed(() -> {
                // The view may have been destroyed during the delay; onDestroyView sets binding to
                // null.
                if (binding != null)
                    binding.pullToRefresh.setRefreshing(false);
            }, PullToRefreshView.TOTAL_ANIMATION_DURATION);
        });

        linearLayoutManager = new LinearLayoutManager(context);
        binding.homeSectionMainList.setLayoutManager(linearLayoutManager);
        binding.homeSectionMainList.setAdapter(homeScreenSectionMainAdapter);

        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();

        //Skip the billing setup once billing has been updated
        if (!billingUpdated) {
            //Query purchases so the premium status is set from the query
            billingRepository = new BillingRepository(userPrefs, tdRequests, getActivity(), this);
            BillingClient client = billingRepository.setupBillingClient();
            billingRepository.queryPurchases(client);

            //Only load available subs if any of them are for unlocking category products
            premiumFeaturesRepository.requestPremiumFeaturesData().subscribe(new SimpleObserver<PremiumFeaturesRepository.PremiumData>() {
                @Override
                public void onSubscribe(Disposable d) {
                    subs.add(d);
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                }

                @Override
                public void onNext(PremiumFeaturesRepository.PremiumData premiumData) {
                    super.onNext(premiumData);

                    // Only SUCCESS is acted on. For each feature of type
                    // "unlock_locked_categories" with at least one product, the available
                    // subscriptions are fetched; the details come back in onSkuDetailsResponse.
                    if (premiumData.state == BaseRepoData.State.SUCCESS) {

                        for (PremiumFeature feature : premiumData.data.getPremiumFeatures()) {

                            if (feature.getFeatureType().equals("unlock_locked_categories")) {
                                if (!feature.getPremiumFeatureProducts().isEmpty()) {
                                    billingRepository.getAvailableSubs(feature.getPremiumFeatureProducts());
                                }
                            }
                        }
                    }

                }
            });
        }
    }

    @Override
    public void onBillingUpdated() {
        billingUpdated = true;

        // Each emission is a list from one of the two database sources, read on the io scheduler
        // and delivered on the main thread. The source is told apart by the type of its first
        // element.
        Observable.merge(
                dbProductCategories.getV4ProductCategoriesFromDB().subscribeOn(Schedulers.io()),
                dbHomeScreenSections.getHomeScreenSectionsFromDB().subscribeOn(Schedulers.io())
        ).observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleObserver<List<?>>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Clearing before adding disposes a merge from an earlier billing update, so two
                // database streams never feed setData at once.
                dbSubs.clear();
                dbSubs.add(d);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(List<?> objects) {
                super.onNext(objects);

                //Check to see if it was categories that was updated
                if (objects.size() > 0) {
                    if (objects.get(0) != null) {
                        if (objects.get(0) instanceof V4_Category_Item) {
                            V4_ProductCategoryArray categoryArray = new V4_ProductCategoryArray();
                            List<V4_Category_Item> categories = (List<V4_Category_Item>) objects;

                            categoryArray.setCategories(categories);

                            FragmentHome.this.categoryArray = categoryArray;

                        } else if (objects.get(0) instanceof HomeScreenSection) {
                            screenSections = (List<HomeScreenSection>) objects;
                        }

                    }
                }

                //Set the state, if categories and icons were both set from the dbs, view will be shown populated
                setData();
            }
        });
    }

    @Override
    public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
        // Each SKU becomes "period_price"; for example, period "P1M" and price "$4.99" give
        // "P1M_$4.99". A non-OK response or a null list leaves the stored options unchanged.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && skuDetailsList != null) {
            List<String> options = new ArrayList<>();
            for (SkuDetails skuDetails : skuDetailsList) {
                options.add(skuDetails.getSubscriptionPeriod() + "_" + skuDetails.getPrice());
            }

            userPrefs.setPremiumOptions(options);
        }
    }

    @Override
    public void onSubscribed(Purchase purchase) {
        //Set the users premium status
        analytics.setUserProperties(Analytics.UserProperties.user_premium_status, Analytics.PremiumStatus.premium.name());

        // Guests get the premium flag set locally and are sent to WelcomeActivity in a cleared,
        // new task. Registered users have the purchase validated through the billingRepository
        // built in onStart.
        UserTierBlocker.redirectUser(userPrefs.getUserTier(), new UserTierBlocker.Listener() {
            @Override
            public void guest() {
                //This is a guest user, we need to register updated premium status, and send them down the sign up process

                //Entitle user to all premium features
                userPrefs.setUserPremium(true);

                Intent intent = new Intent(context, WelcomeActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }

            @Override
            public void registered() {
                //This is a registered user, we need to validate their purchase and send them off

                //Validate the purchase on the backend then handle the successful outcome
                billingRepository.validatePurchase(purchase);
            }
        });
    }

    private void requestHomeData() {

        // Both requests emit BaseRepoData states into one stream. IN_FLIGHT from either request
        // shows the shimmer and ERROR from either hides it. Only a successful HomeAPIData is
        // handled further; a sections success has no action here. onComplete runs after both
        // requests complete.
        Observable.merge(
                homeRepository.requestHomeAPI().subscribeOn(Schedulers.io()),
                homeScreenSectionsRepository.requestHomeScreenSections().subscribeOn(Schedulers.io())
        ).observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleObserver<BaseRepoData<?>>() {
            @Override
            public void onSubscribe(Disposable d) {
                subs.add(d);
            }

            @Override
            public void onNext(BaseRepoData<?> o) {
                super.onNext(o);

                switch (o.state) {
                    case IN_FLIGHT:
                        onShimmer(true);
                        break;

                    case SUCCESS:
                        if (o instanceof HomeRepository.HomeAPIData) {
                            @SuppressWarnings("unchecked")
                            BaseRepoData<HomeAPI> data = (HomeRepository.HomeAPIData) o;

                            // Kept in a field because requestProductCategories later reads its
                            // category update marker.
                            homeAPI = data.data;

                            //Store the current user
                            if (homeAPI.getCurrentUser() != null) {
                                homeAPI.getCurrentUser().toPrefs(userPrefs);

                                // The bitmap is delivered to this fragment's Target methods and
                                // saved through profilePhotoHelper.
                                ImageDownloadHelper.saveImageFromUrl(FragmentHome.this, homeAPI.getCurrentUser().getPicUrl());

                                //Notification count
                                listener.setNotificationCount();
                            }

                            //If user does not has updated product categories, request, otherwise get product categories from db
                            if (!isProductCategoriesUpdated(homeAPI)) {
                                requestProductCategories();
                            } else {
                                onShimmer(false);
                            }
                        }
                        break;

                    case ERROR:
                        onShimmer(false);
                        break;
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // The host's tooltips and notification are shown only after both home requests
                // complete.
                listener.showToolTips();
                listener.showFirebaseNotification();
                onShimmer(false);
            }
        });
    }

    private void requestProductCategories() {
        v4_productCategoriesRepository.requestProductCategories().subscribe(new SimpleObserver<V4_ProductCategoriesRepository.V4_ProductCategoriesData>() {
            @Override
            public void onSubscribe(Disposable d) {
                subs.add(d);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(V4_ProductCategoriesRepository.V4_ProductCategoriesData v4_productCategoriesData) {
                super.onNext(v4_productCategoriesData);

                switch (v4_productCategoriesData.state) {
                    case IN_FLIGHT:
                        break;

                    // SUCCESS falls through to ERROR, so both hide the shimmer; success also
                    // stores the server's category update marker, which makes the next
                    // isProductCategoriesUpdated check pass if the database is not empty.
                    case SUCCESS:
                        tdPrefs.setProductCategoriesLastUpdate(homeAPI.getLastUpdateToCategories());

                    case ERROR:
                        onShimmer(false);
                        break;
                }
            }
        });
    }

    /**
     * True only if the stored marker is non-zero, not lower than the server's, and the category
     * table has rows. Example: stored 5 and server 7 gives false, so categories are requested; a
     * stored 0 always counts as not updated.
     */
    private boolean isProductCategoriesUpdated(HomeAPI homeAPI) {
        int lastCategoryIndexFromPrefs = tdPrefs.getProductCategoriesLastUpdate();

        return lastCategoryIndexFromPrefs != 0 &&
                lastCategoryIndexFromPrefs >= homeAPI.getLastUpdateToCategories() &&
                !dbProductCategories.isDbEmpty();
    }

    private void setData() {
        // An empty sections list also blocks the update, so a screen with categories but no
        // sections keeps its previous contents.
        if (categoryArray != null && screenSections != null && screenSections.size() > 0) {
            //Clear and add the categories
            data.clear();
            // The category array is always element 0, so the adapter's first row is the
            // categories, followed by the sections in database order.
            data.add(0, categoryArray);
            data.addAll(screenSections);
            homeScreenSectionMainAdapter.setData(data);
        }
    }

    /**
     * Uses binding directly, so it relies on being called between onCreateView and onDestroyView.
     * INVISIBLE keeps the content's layout space while the shimmer shows; GONE removes the shimmer
     * entirely.
     */
    private void onShimmer(boolean active) {

        if (active) {
            binding.ptrLayout.setVisibility(View.INVISIBLE);
            binding.shimmerView.getRoot().setVisibility(View.VISIBLE);
            binding.shimmerView.getRoot().startShimmer();

        } else {
            binding.shimmerView.getRoot().stopShimmer();
            binding.shimmerView.getRoot().setVisibility(View.GONE);
            binding.ptrLayout.setVisibility(View.VISIBLE);

        }
    }

    @Override
    public void onCategoryClicked(V4_Category_Item clickedCategory, String classNameSource) {
        // The second argument is the negated lock flag, so it is true when the category is not
        // locked for free users.
        analytics.logCategorySelected(clickedCategory.getName(), !clickedCategory.getLockForFreeUsers());

        // Non-premium users who tap a locked category go to the premium screen; everyone else
        // opens search pre-filtered by the category's id, name and logo.
        if (clickedCategory.getLockForFreeUsers() && !userPrefs.isPremium()) {
            startActivity(new Intent(getActivity(), PremiumFeaturesActivity.class));

        } else {
            Intent intent = new Intent(getActivity(), ActivitySearch.class);
            intent.putExtra("category_selected", true);
            intent.putExtra("category_id", clickedCategory.getId());
            intent.putExtra("category_name", clickedCategory.getName());
            intent.putExtra("category_image_url", clickedCategory.getLogoUrl());
            startActivity(intent);
        }
    }

    @Override
    public void onLaunchExpandedListActivity(long listId, String categoryName) {
        Intent intent = new Intent(context, ExpandedListActivity.class);
        intent.putExtra("list_id", listId);
        // The name argument is passed under the "section_type" key.
        intent.putExtra("section_type", categoryName);
        startActivity(intent);
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom loadedFrom) {
        profilePhotoHelper.saveBitmapToFile(bitmap);
    }

    /**
     * Load failures and load start are ignored; only a loaded bitmap is saved.
     */
    @Override
    public void onBitmapFailed(Exception e, Drawable errorDrawable) {

    }

    @Override
    public void onPrepareLoad(Drawable placeHolderDrawable) {

    }

    public void scrollListToTop(@NonNull Context context) {
        RecyclerView.SmoothScroller smoothScroller = new LinearSmoothScroller(context) {
            @Override
            protected int getVerticalSnapPreference() {
                // SNAP_TO_START lines the top of item 0 up with the top of the list rather than
                // just bringing it into view.
                return LinearSmoothScroller.SNAP_TO_START;
            }
        };
        smoothScroller.setTargetPosition(0);

        // Calls made before onCreateView do nothing.
        if (linearLayoutManager != null) {
            linearLayoutManager.startSmoothScroll(smoothScroller);
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        // billingRepository exists only after onStart has run with billingUpdated false.
        if (billingRepository != null) {
            billingRepository.endBillingConnection();
        }
    }

    @Override
    public void onDestroyView() {
        binding.pullToRefresh.onDestroy();
        // Setting binding to null makes the delayed refresh callback skip its work; clearing subs
        // disposes the network subscriptions along with the view.
        binding = null;
        subs.clear();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // The database subscription and the adapter were created for the fragment's lifetime, not
        // the view's, so they are released here.
        dbSubs.clear();
        homeScreenSectionMainAdapter.clear();
        super.onDestroy();
    }

    /**
     * Returns the adapter's first category view, or null if there is no adapter or no such view
     * yet.
     */
    public View getTooltipView() {
        if (homeScreenSectionMainAdapter != null) {
            if (homeScreenSectionMainAdapter.getFirstCategoryView() != null)
                return homeScreenSectionMainAdapter.getFirstCategoryView();
            else
                return null;
        } else {
            return null;
        }
    }

    /**
     * Implemented by the host activity, which onAttach picks up as listener; called after home
     * data arrives and after both home requests complete.
     */
    public interface FragmentHomeListener {
        void setNotificationCount();

        void showFirebaseNotification();

        void showToolTips();
    }

}
