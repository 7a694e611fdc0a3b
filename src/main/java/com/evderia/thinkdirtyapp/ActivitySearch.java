/*
 * Runs the product, barcode and ingredient search screen. Query submissions, category picks and
 * endless scrolling all end in requestSearchProduct or searchIngredient, whose state callbacks
 * switch the view between a shimmer, a progress dialog, the result list and a feedback message.
 * The fields searchBy, searchQuery, selectedCategoryId and page are the shared search state that
 * every path reads before it builds a request. searchSelection swaps the tab styling, the input
 * type and the RecyclerView adapter, and sends non-premium users to the premium screen instead of
 * into ingredient mode. Every subscription goes into subs, which onDestroy clears before it nulls
 * the binding.
 */
package com.evderia.thinkdirtyapp;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.InputType;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.squareup.picasso.Picasso;
import com.evderia.thinkdirtyapp.PullToRefresh.PullToRefreshView;
import com.evderia.thinkdirtyapp.adapter.IngredientSearchAdapter;
import com.evderia.thinkdirtyapp.adapter.VerticalProductListAdapter;
import com.evderia.thinkdirtyapp.api.TDRequests;
import com.evderia.thinkdirtyapp.bottomSheetDialog.ListBottomSheetDialog;
import com.evderia.thinkdirtyapp.bottomSheetDialog.ProductCategoriesBottomSheetDialog;
import com.evderia.thinkdirtyapp.bottomSheetDialog.ShopBottomSheetDialog;
import com.evderia.thinkdirtyapp.databinding.ActivitySearchBinding;
import com.evderia.thinkdirtyapp.dialogs.SignUpDialog;
import com.evderia.thinkdirtyapp.model.db.DBProductListOrdering;
import com.evderia.thinkdirtyapp.model.db.Products.DBProducts;
import com.evderia.thinkdirtyapp.model.db.productCategories.V4_DBProductCategories;
import com.evderia.thinkdirtyapp.model.rest.productCategories.V4_Category_Item;
import com.evderia.thinkdirtyapp.model.rest.products.V4_Product;
import com.evderia.thinkdirtyapp.repositories.Likes.V4_LikesRepository;
import com.evderia.thinkdirtyapp.repositories.Lists.ListsRepository;
import com.evderia.thinkdirtyapp.repositories.Search.IngredientSearchRepository;
import com.evderia.thinkdirtyapp.repositories.SearchProductRepository;
import com.evderia.thinkdirtyapp.rxjava.SimpleObserver;
import com.evderia.thinkdirtyapp.ui.dialogs.TdProgressDialog;
import com.evderia.thinkdirtyapp.util.EndlessRecyclerViewScrollListener;
import com.evderia.thinkdirtyapp.util.RecyclerViewUtils;
import com.evderia.thinkdirtyapp.util.SpannableTextUtil;
import com.evderia.thinkdirtyapp.util.UserTierBlocker;
import com.evderia.thinkdirtyapp.util.analytics.Analytics;
import com.evderia.thinkdirtyapp.util.layoutParams.LayoutParamsUtil;
import com.evderia.thinkdirtyapp.util.prefs.TdPrefs;
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import retrofit2.Response;

/**
 * Works in three modes held in searchBy. The product and barcode modes share productAdapter and
 * the paged product request. The ingredient mode uses ingredientSearchAdapter with a divider
 * decoration.
 */
public class ActivitySearch extends AppCompatActivity {
    private ActivitySearchBinding binding;
    private VerticalProductListAdapter productAdapter;

    private final CompositeDisposable subs = new CompositeDisposable();
    private static final int SEARCH_ENTRY_TEXT_DELAY = 200;
    /**
     * One-based page number for the product request. A new query, a category pick or a tab change
     * resets it to 1, and the endless scroll listener raises it; requestSearchProduct reads it to
     * choose shimmer (page 1) or a progress dialog (later pages).
     */
    private int page = 1;

    //Product
    public static final String CATEGORY_ID = "category_id";
    /**
     * Intent extra keys read in onCreate. The search opens already filtered to a category only
     * when CATEGORY_SELECTED is true.
     */
    public static final String CATEGORY_NAME = "category_name";
    public static final String CATEGORY_SELECTED = "category_selected";
    public static final String CATEGORY_IMAGE_URL = "category_image_url";
    /**
     * Image URL of the chosen category, which searchByCategory loads into the search icon.
     */
    private String logoUrl;
    /**
     * Plain hint of the current tab, put back when a category filter is cleared.
     */
    private String queryHint;
    /**
     * Icon view found inside the SearchView's own layout in onCreate. It shows either the gray
     * search icon or the category image.
     */
    private ImageView searchIcon;
    private String categoryName = "";
    /**
     * Kept up to date on every text change, so a category pick or a scroll page searches with
     * whatever text is in the field. The close listener resets it to empty.
     */
    private String searchQuery = "";
    /**
     * Null means no category filter. This value is passed straight into the product request, and
     * entering premium ingredient mode or clearing the category sets it back to null.
     */
    private Long selectedCategoryId = null;
    /**
     * A single list instance handed to the category bottom sheet each time it opens.
     * getProductCategories fills it from the database in the background, so the sheet may open
     * while it is still empty.
     */
    private final List<V4_Category_Item> categoryItemList = new ArrayList<>();
    private SearchBy searchBy = SearchBy.product;
    private enum SearchBy {
        product, barcode, ingredient
    }

    //Ingredient
    private LinearLayoutManager layoutManager;
    private IngredientSearchAdapter ingredientSearchAdapter;
    /**
     * Divider created only when premium ingredient mode is entered. It is removed again when the
     * product or barcode tab is chosen.
     */
    private RecyclerView.ItemDecoration itemDecoration;

    //Dialog
    private final SignUpDialog dialogSignUpBlocker = new SignUpDialog();
    private final TdProgressDialog tdProgressDialog = new TdProgressDialog();

    //Injections
    @Inject TdPrefs prefs;
    @Inject TDRequests requests;
    @Inject Analytics analytics;
    @Inject UserPrefs userPrefs;
    @Inject DBProducts dbProducts;
    @Inject V4_LikesRepository likesRepository;
    @Inject ListsRepository listsRepository;
    @Inject SearchProductRepository searchProductRepository;
    @Inject IngredientSearchRepository ingredientSearchRepository;
    @Inject V4_DBProductCategories v4_dbProductCategories;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySearchBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Injection runs right after the layout is set and before any listener that uses the
        // injected fields can fire.
        ApplicationEvdeRia.getApp(this).getEnvironmentSubComponent().inject(this);

        binding.searchResultsText.setText("");
        binding.searchResultsText.setVisibility(View.VISIBLE);
        searchBy = SearchBy.product;

        // A pull only plays the refresh animation and stops it after the full animation time. No
        // request is made. The binding null check covers a delayed callback that runs after
        // onDestroy has nulled the binding.
        binding.pullToRefresh.setOnRefreshListener(
                () -> binding.pullToRefresh.postDelayed(() -> {
                    if (binding != null) {
                        binding.pullToRefresh.setRefreshing(false);
                    }
                }, PullToRefreshView.TOTAL_ANIMATION_DURATION));

        binding.toolbar.setNavigationOnClickListener(view -> finish());

        binding.shopByCategoryMenu.setOnClickListener(view -> new ProductCategoriesBottomSheetDialog(categoryItemList, new ProductCategoriesBottomSheetDialog.ProductCategoriesListener() {
            @Override
            public void onCategoryClicked(V4_Category_Item category, String imageUrl) {
                // The second argument is true when the category is open to free users.
                analytics.logCategorySelected(category.getName(), !category.getLockForFreeUsers());
                // A locked category for a non-premium user opens the premium screen instead of
                // running the search. Every other case filters the product search by the category.
                if (category.getLockForFreeUsers() && !userPrefs.isPremium()) {
                    Intent intent = new Intent(ActivitySearch.this, PremiumFeaturesActivity.class);
                    startActivity(intent);
                } else {
                    // Categories filter products only, so a pick made while in ingredient mode
                    // switches back to the keyword tab first.
                    if (searchBy.equals(SearchBy.ingredient)) {
                        searchSelection(SearchBy.product);
                    }
                    logoUrl = imageUrl;
                    categoryName = category.getName();
                    selectedCategoryId = category.getId();
                    searchByCategory();
                }
            }

            @Override
            public void onCategoryCleared() {
                analytics.logClearProductCategorySelection();
                searchIcon.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.search_icon_gray, null));
                selectedCategoryId = null;
                binding.searchView.setQueryHint(queryHint);
            }
        }).show(getSupportFragmentManager(), ProductCategoriesBottomSheetDialog.Companion.getTag()));

        binding.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextSubmit(String query) {
                searchQuery = query;
                binding.searchView.clearFocus();
                if (!searchQuery.isEmpty()) {
                    analytics.logSearchKeywords(searchQuery);
                    switch (searchBy) {
                        case product:
                        case barcode:
                            page = 1;
                            requestSearchProduct();
                            break;
                        case ingredient:
                            searchIngredient();
                    }
                    return true;
                } else {
                    return false;
                }
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                searchQuery = newText;
                return false;
            }
        });

        // Returning false lets the SearchView carry on with its default close handling after the
        // stored query is emptied.
        binding.searchView.setOnCloseListener(() -> {
            searchQuery = "";
            return false;
        });

        // Resize the search icon and text inside the SearchView's internal layout
        LinearLayout searchBarLayout = (LinearLayout) ((LinearLayout) binding.searchView.getChildAt(0)).getChildAt(2);
        AutoCompleteTextView editText = (AutoCompleteTextView) ((LinearLayout) searchBarLayout.getChildAt(1)).getChildAt(0);
        searchIcon = (ImageView) searchBarLayout.getChildAt(0);
        // The icon is set to a 30dp square, centred, and the query text to 14sp.
        int iconSizePx = (int) LayoutParamsUtil.dpToPx(getApplicationContext(), 30);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(iconSizePx, iconSizePx);
        params.gravity = Gravity.CENTER;
        searchIcon.setLayoutParams(params);
        editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

        productAdapter = new VerticalProductListAdapter(getApplicationContext(), userPrefs, analytics, ActivityProductPage.ViewFrom.Search, new VerticalProductListAdapter.VerticalProductListListener() {

            @Override
            public void showShopDialog(V4_Product product) {
                BottomSheetDialogFragment shopBottomSheetDialog = new ShopBottomSheetDialog(product);
                shopBottomSheetDialog.show(getSupportFragmentManager(), ShopBottomSheetDialog.Companion.getTag());
            }

            @Override
            public void likeProduct(V4_Product product, boolean isLiked, int position) {
                // The isLiked flag picks the call: true likes the product and false unlikes it.
                // The subscription goes into subs, so onDestroy can dispose it.
                Observable<Response<Void>> likeObservable = isLiked
                        ? likesRepository.likeProduct(product, isLiked)
                        : likesRepository.unlikeProduct(product, isLiked);
                likeObservable.subscribe(new SimpleObserver<Response<Void>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        subs.add(disposable);
                    }
                });
            }

            @Override
            public void addToList(V4_Product product, int position, Drawable image) {
                BottomSheetDialogFragment bottomSheetDialogFragment = new ListBottomSheetDialog(binding.getRoot(), product, image);
                bottomSheetDialogFragment.show(getSupportFragmentManager(), ListBottomSheetDialog.Companion.getTag());
            }

            @Override
            public void reviewProduct(V4_Product product, boolean reviewedByUser, int position) {
                Intent intent = new Intent(getApplicationContext(), ActivityReviewProduct.class);
                Bundle b = new Bundle();
                // ActivityReviewProduct reads these two extras, whether this user already reviewed
                // the product and the product id.
                b.putBoolean("reviewed_by_user", reviewedByUser);
                b.putLong("product_id", product.getId());
                intent.putExtras(b);
                startActivity(intent);
            }

            @Override
            public void showBlockerDialog() {
                dialogSignUpBlocker.show(getSupportFragmentManager(), SignUpDialog.Companion.getTag());
            }
        });

        // Tapping an ingredient row logs it and opens the ingredient page with its id.
        ingredientSearchAdapter = new IngredientSearchAdapter((ingredientId, ingredientName) -> {
            analytics.logSearchIngredientSelection(ingredientId, ingredientName);
            Intent intent = new Intent(ActivitySearch.this, ActivityIngredientSearch.class);
            intent.putExtra(ActivityIngredientSearch.INTENT_INGREDIENT_ID, ingredientId);
            startActivity(intent);
        });

        binding.keywordTextView.setOnClickListener(v -> {
            analytics.logSearchTabSelection("Keyword");
            searchSelection(SearchBy.product);
        });

        binding.barcodeTextView.setOnClickListener(v -> {
            analytics.logSearchTabSelection("Barcode");
            searchSelection(SearchBy.barcode);
        });

        // Premium users see an unlock icon on the ingredient tab.
        if (userPrefs.isPremium()) {
            binding.ingredientTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_premium_unlock, 0, 0, 0);
        }

        binding.ingredientLayout.setOnClickListener(v -> {
            analytics.logSearchTabSelection("Ingredient");
            searchSelection(SearchBy.ingredient);
        });

        layoutManager = new LinearLayoutManager(ActivitySearch.this);
        binding.searchRecyclerView.setAdapter(productAdapter);
        binding.searchRecyclerView.setLayoutManager(layoutManager);
        // The scroll listener reports the page it wants next. That page number is stored in the
        // field before the request is made, so the state handling sees page > 1 and shows the
        // progress dialog instead of the shimmer.
        binding.searchRecyclerView.addOnScrollListener(new EndlessRecyclerViewScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                ActivitySearch.this.page = page;
                requestSearchProduct();
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Any scroll takes focus away from the search field.
                binding.searchView.clearFocus();
            }
        });

        if (getIntent().getBooleanExtra(CATEGORY_SELECTED, false)) {
            // If the id extra is missing, the default is 0, not null, so a filter of 0 is still
            // sent.
            selectedCategoryId = getIntent().getLongExtra(CATEGORY_ID, 0);
            categoryName = getIntent().getStringExtra(CATEGORY_NAME);
            logoUrl = getIntent().getStringExtra(CATEGORY_IMAGE_URL);
            searchByCategory();
        } else {
            binding.searchView.requestFocus();
        }

        // Both database reads start after the intent is handled. Cached search products fill the
        // list when any exist, and the categories wait in the background for the category sheet.
        getProductListFromDB();
        getProductCategories();
    }

    /**
     * Loads the category image into the search icon, using the placeholder while loading and on
     * error. It then restarts the product search at page 1 and sets a hint with the category name
     * colored: for a category named Hair, the hint reads Search Hair products with Hair in teal.
     */
    private void searchByCategory() {
        Picasso.get()
                .load(logoUrl)
                .error(R.drawable.product_placeholder)
                .placeholder(R.drawable.product_placeholder)
                .fit()
                .into(searchIcon);
        page = 1;
        requestSearchProduct();

        String categoryWithColor = SpannableTextUtil.setColoredText(categoryName, getResources().getColor(R.color.tdTeal));
        String text = "Search " + categoryWithColor + " products";

        // The colored name is part of an HTML string, so Html.fromHtml turns it into styled text
        // for the hint.
        binding.searchView.setQueryHint(Html.fromHtml(text));
    }

    private void requestSearchProduct() {
        // Requests 20 products per page for the current text, category and page. This observer
        // only changes visibility and feedback. It never passes rows to productAdapter, whose data
        // is set in getProductListFromDB.
        searchProductRepository.requestSearchProducts(searchQuery, selectedCategoryId, page, 20, DBProductListOrdering.SectionName.SEARCH).subscribe(new SimpleObserver<SearchProductRepository.SearchProductCategoryData>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                subs.add(disposable);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
            }

            @Override
            public void onNext(SearchProductRepository.SearchProductCategoryData stateData) {
                super.onNext(stateData);
                switch (stateData.state) {
                    case IN_FLIGHT:
                        // A first page hides the list behind the shimmer. Later pages keep the
                        // list on screen and show a modal progress dialog over it.
                        if (page > 1) {
                            tdProgressDialog.show(getSupportFragmentManager(), TdProgressDialog.TAG);
                        } else {
                            binding.ptrLayout.setVisibility(View.INVISIBLE);
                            binding.shimmerView.getRoot().setVisibility(View.VISIBLE);
                            binding.shimmerView.getRoot().startShimmer();
                        }
                        break;

                    case SUCCESS:
                        // For page 1, success hides the shimmer, shows the list and scrolls it to
                        // the top. An empty result shows the empty message instead. For later
                        // pages, success only dismisses the dialog.
                        if (page == 1) {
                            binding.ptrLayout.setVisibility(View.VISIBLE);
                            binding.shimmerView.getRoot().stopShimmer();
                            binding.shimmerView.getRoot().setVisibility(View.GONE);
                            binding.searchRecyclerView.scrollToPosition(0);
                            if (stateData.data.isEmpty()) {
                                displayFeedback(getString(R.string.search_empty));
                            }
                        } else {
                            tdProgressDialog.dismiss();
                        }
                        break;

                    case ERROR:
                        // The progress dialog is only open when page > 1, so it is only dismissed
                        // in that case. The error message is shown on every page.
                        if (page > 1) {
                            tdProgressDialog.dismiss();
                        }
                        displayFeedback(getString(R.string.request_error));
                        break;
                }
            }
        });
    }

    /**
     * Reads the products stored for the search section. An empty list leaves the current screen as
     * it is, so the blank feedback text set in onCreate stays visible.
     */
    private void getProductListFromDB() {
        dbProducts.getProductListFromDB(DBProductListOrdering.SectionName.SEARCH, null).subscribe(new SimpleObserver<List<V4_Product>>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                subs.add(disposable);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
            }

            @Override
            public void onNext(List<V4_Product> productList) {
                super.onNext(productList);
                // A non-empty list hides the feedback text and image and shows the list with this
                // data.
                if (productList.size() > 0) {
                    binding.searchResultsText.setVisibility(View.GONE);
                    binding.imageSearchEmpty.setVisibility(View.GONE);
                    binding.ptrLayout.setVisibility(View.VISIBLE);
                    productAdapter.setData(productList);
                }
            }
        });
    }

    /**
     * Adds the stored categories to the shared list that the category sheet shows. An empty
     * emission adds nothing.
     */
    private void getProductCategories() {
        v4_dbProductCategories.getV4ProductCategoriesFromDB().subscribe(new SimpleObserver<List<V4_Category_Item>>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                subs.add(disposable);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
            }

            @Override
            public void onNext(List<V4_Category_Item> categoryItemList) {
                super.onNext(categoryItemList);
                if (categoryItemList.size() > 0) {
                    ActivitySearch.this.categoryItemList.addAll(categoryItemList);
                }
            }
        });
    }

    private void searchIngredient() {
        // Queries shorter than three characters are not sent and show an error message. For
        // example, "zn" is rejected, while "zinc" asks for up to 10 matches.
        if (searchQuery.length() >= 3) {
            ingredientSearchRepository.searchIngredient(searchQuery, 10).subscribe(new SimpleObserver<IngredientSearchRepository.IngredientSearchData>() {
                @Override
                public void onSubscribe(Disposable disposable) {
                    subs.add(disposable);
                }

                @Override
                public void onError(Throwable t) {
                    super.onError(t);
                }

                @Override
                public void onNext(IngredientSearchRepository.IngredientSearchData searchData) {
                    super.onNext(searchData);
                    // Each state reuses displayFeedback. In flight shows a loading message, an
                    // empty success shows the empty message, and only a non-empty success shows
                    // the list with the results.
                    switch (searchData.state) {
                        case SUCCESS:
                            if (searchData.data.getResults().size() > 0) {
                                binding.searchResultsText.setVisibility(View.GONE);
                                binding.imageSearchEmpty.setVisibility(View.GONE);
                                binding.ptrLayout.setVisibility(View.VISIBLE);
                                ingredientSearchAdapter.setData(searchData.data.getResults());
                            } else {
                                displayFeedback(getString(R.string.search_empty));
                            }
                            break;

                        case ERROR:
                            displayFeedback(getString(R.string.request_error));
                            break;

                        case IN_FLIGHT:
                            displayFeedback(getString(R.string.loading_results));
                            break;
                    }
                }
            });
        } else {
            displayFeedback(getString(R.string.ingredient_search_request_error));
        }
    }

    /**
     * Highlights only the given tab. Removing the old tab's highlight is done by the first switch
     * in searchSelection.
     */
    private void setSelectedTab(SearchBy searchBy) {
        switch (searchBy) {
            case product:
                binding.keywordTextView.setBackground(ContextCompat.getDrawable(ActivitySearch.this, R.drawable.search_tabs_selected_background));
                binding.keywordTextView.setTextColor(getResources().getColor(R.color.tdBlack));
                break;

            case barcode:
                binding.barcodeTextView.setBackground(ContextCompat.getDrawable(ActivitySearch.this, R.drawable.search_tabs_selected_background));
                binding.barcodeTextView.setTextColor(getResources().getColor(R.color.tdBlack));
                break;

            case ingredient:
                binding.ingredientLayout.setBackground(ContextCompat.getDrawable(ActivitySearch.this, R.drawable.search_tabs_selected_background));
                binding.ingredientTextView.setTextColor(getResources().getColor(R.color.tdBlack));
                break;
        }
    }

    /**
     * Removes the highlight from the current tab, then sets up the new one. Product and barcode
     * set searchBy at once. Ingredient leaves searchBy as it was until the tier check decides.
     */
    private void searchSelection(SearchBy newSearchBy) {

        switch (searchBy) {
            case product:
                // A background resource of 0 removes the selected background, and the text goes
                // back to white.
                binding.keywordTextView.setBackgroundResource(0);
                binding.keywordTextView.setTextColor(getResources().getColor(R.color.tdWhite));
                break;
            case barcode:
                binding.barcodeTextView.setBackgroundResource(0);
                binding.barcodeTextView.setTextColor(getResources().getColor(R.color.tdWhite));
                break;
            case ingredient:
                binding.ingredientLayout.setBackgroundResource(0);
                binding.ingredientTextView.setTextColor(getResources().getColor(R.color.tdWhite));
                break;
        }

        switch (newSearchBy) {
            case product:
                searchBy = newSearchBy;
                binding.scanView.setVisibility(View.GONE);
                setSelectedTab(SearchBy.product);
                binding.searchRecyclerView.setAdapter(productAdapter);
                // Removes the ingredient divider, if one was added, so product rows have no
                // dividers.
                binding.searchRecyclerView.removeItemDecoration(itemDecoration);
                // With a category filter active, the category hint from searchByCategory stays in
                // place of the plain tab hint.
                if (selectedCategoryId == null) {
                    queryHint = getString(R.string.keyword_hint);
                    binding.searchView.setQueryHint(queryHint);
                }
                binding.searchView.setInputType(InputType.TYPE_CLASS_TEXT);
                break;

            case barcode:
                searchBy = newSearchBy;
                binding.scanView.setVisibility(View.VISIBLE);
                // The scan button opens the barcode scanner. Typed barcodes use number input.
                binding.scanView.setOnClickListener(v -> {
                    analytics.logBarcodeButtonSelection();
                    startActivity(new Intent(ActivitySearch.this, ActivityBarcodeScanner.class));
                });
                setSelectedTab(SearchBy.barcode);
                binding.searchRecyclerView.setAdapter(productAdapter);
                binding.searchRecyclerView.removeItemDecoration(itemDecoration);
                if (selectedCategoryId == null) {
                    queryHint = getString(R.string.barcode_hint);
                    binding.searchView.setQueryHint(queryHint);
                }
                binding.searchView.setInputType(InputType.TYPE_CLASS_NUMBER);
                break;

            case ingredient:
                // The ingredient tab is styled and hinted before the tier check runs, so when the
                // user is turned away the UI is put back by a second searchSelection call.
                binding.scanView.setVisibility(View.GONE);
                setSelectedTab(SearchBy.ingredient);
                queryHint = getString(R.string.ingredient_hint);
                binding.searchView.setQueryHint(queryHint);
                binding.searchView.setInputType(InputType.TYPE_CLASS_TEXT);

                UserTierBlocker.redirectUser(userPrefs.getUserTier(), new UserTierBlocker.Listener() {
                    @Override
                    public void guest() {
                        // Sets searchBy to ingredient first, so that the nested searchSelection
                        // call removes the ingredient highlight and then restores the previous
                        // tab. For example, from the product tab: temp holds product, the
                        // ingredient styling is cleared, the product tab is selected again, and
                        // then the premium screen opens.
                        SearchBy tempSearchBy = searchBy;
                        searchBy = newSearchBy;
                        searchSelection(tempSearchBy);
                        Intent intent = new Intent(ActivitySearch.this, PremiumFeaturesActivity.class);
                        startActivity(intent);
                    }

                    @Override
                    public void registered() {
                        if (!userPrefs.isPremium()) {
                            SearchBy tempSearchBy = searchBy;
                            searchBy = newSearchBy;
                            searchSelection(tempSearchBy);
                            Intent intent = new Intent(ActivitySearch.this, PremiumFeaturesActivity.class);
                            startActivity(intent);
                        } else {
                            // Only premium users reach this point. Ingredient mode drops any
                            // category filter and category icon, because ingredient searches take
                            // no category.
                            searchBy = newSearchBy;
                            binding.searchRecyclerView.setAdapter(ingredientSearchAdapter);
                            itemDecoration = RecyclerViewUtils.createDividerItemDecoration(getApplicationContext(), layoutManager);
                            binding.searchRecyclerView.addItemDecoration(itemDecoration);

                            selectedCategoryId = null;
                            searchIcon.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.search_icon_gray, null));
                        }
                    }
                });
                break;
        }
    }

    /**
     * Hides the list and shows the message with the empty-state image. Every state that shows no
     * list goes through here, and a later successful load reverses it.
     */
    private void displayFeedback(String message) {
        binding.ptrLayout.setVisibility(View.INVISIBLE);
        binding.searchResultsText.setText(message);
        binding.searchResultsText.setVisibility(View.VISIBLE);
        binding.imageSearchEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        // Runs while binding is still set, because the scroll listeners and the pull view are
        // reached through it. The disposables are cleared first so that no callback uses the
        // binding after it is nulled.
        subs.clear();
        searchProductRepository.clear();
        binding.searchRecyclerView.clearOnScrollListeners();
        binding.pullToRefresh.onDestroy();
        binding = null;
        super.onDestroy();
    }
}
