/*
 * Shows the products of one saved list, identified by intent extras, and lets the user sort it,
 * rename it, delete it and swipe products out of it. onCreate wires the toolbar menu, the product
 * adapter, a paging scroll listener and a left-swipe helper, then loads page 1 through
 * requestList. Page 1 only drives progress states; once it finishes, the rows shown are read from
 * dbProducts and handed to the adapter. Sorting, renaming, deleting and removing a product each
 * subscribe to a repository and react to its InFlight, Success and Error states. Changes are
 * reported to the caller through result codes 401 and 402, and every subscription is collected in
 * subs, which onDestroy clears.
 */
package com.evderia.thinkdirtyapp.ui.lists;

import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.evderia.thinkdirtyapp.ApplicationEvdeRia;
import com.evderia.thinkdirtyapp.R;
import com.evderia.thinkdirtyapp.PullToRefresh.PullToRefreshView;
import com.evderia.thinkdirtyapp.adapter.BaseVerticalProductListAdapter;
import com.evderia.thinkdirtyapp.adapter.productList.VerticalProductListAdapter;
import com.evderia.thinkdirtyapp.bottomSheetDialog.ListBottomSheetDialog;
import com.evderia.thinkdirtyapp.databinding.ActivityListBinding;
import com.evderia.thinkdirtyapp.model.db.products.DBProductListOrdering;
import com.evderia.thinkdirtyapp.model.db.products.DBProducts;
import com.evderia.thinkdirtyapp.model.rest.lists.ListItem;
import com.evderia.thinkdirtyapp.model.rest.lists.RenameList;
import com.evderia.thinkdirtyapp.model.rest.lists.RenameListParams;
import com.evderia.thinkdirtyapp.model.rest.products.Product;
import com.evderia.thinkdirtyapp.repositories.likes.LikesRepository;
import com.evderia.thinkdirtyapp.repositories.lists.ListConfigRepository;
import com.evderia.thinkdirtyapp.repositories.lists.ListsRepository;
import com.evderia.thinkdirtyapp.repositories.lists.ProductListConfigRepository;
import com.evderia.thinkdirtyapp.repositories.lists.ProductListRepository;
import com.evderia.thinkdirtyapp.rxjava.SimpleCompletableObserver;
import com.evderia.thinkdirtyapp.rxjava.SimpleObserver;
import com.evderia.thinkdirtyapp.ui.dialogs.ProgressDialog;
import com.evderia.thinkdirtyapp.ui.dialogs.list.NewEditListDialog;
import com.evderia.thinkdirtyapp.ui.dialogs.sorting.SortListDialog;
import com.evderia.thinkdirtyapp.ui.product.ProductPageActivity;
import com.evderia.thinkdirtyapp.ui.reviews.ReviewProductActivity;
import com.evderia.thinkdirtyapp.ui.snackbar.TdSnackbar;
import com.evderia.thinkdirtyapp.util.EndlessRecyclerViewScrollListener;
import com.evderia.thinkdirtyapp.util.analytics.Analytics;
import com.evderia.thinkdirtyapp.util.prefs.TdPrefs;
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Implements both dialog listener interfaces so the sort and rename dialogs can call back into
 * this activity; of the NewEditListDialog callbacks, only onRenameList does anything here.
 */
public class ListActivity extends AppCompatActivity implements
        SortListDialog.SortListListener,
        NewEditListDialog.NewEditListListener {

    /**
     * Intent extra key for the list id; getListId falls back to 0 when the extra is absent.
     */
    public static final String INTENT_LIST_LISTID = "list_id";
    public static final String INTENT_LIST_NAME = "list_name";
    /**
     * Result extra set to true, with result code 402, whenever this screen may have changed the
     * list's contents, so the caller can reload it.
     */
    public static final String INTENT_SHOULD_UPDATE_LIST = "ListActivity" + "_should_update_list";
    /**
     * Boolean intent extra for the bathroom shelf; when true, the adapter is built with
     * ViewSource.BathroomShelf instead of None.
     */
    public static final String BATHROOM_SHELF_LIST = "bathroom_shelf_list";

    @Inject ListConfigRepository listConfigRepository;
    @Inject ProductListRepository productListRepository;
    @Inject ProductListConfigRepository productListConfigRepository;
    @Inject LikesRepository likesRepository;
    @Inject DBProducts dbProducts;
    @Inject TdPrefs tdPrefs;
    @Inject UserPrefs userPrefs;
    @Inject Analytics analytics;

    /**
     * Collects the disposable of every repository subscription made here, so onDestroy can cancel
     * all outstanding requests at once.
     */
    private CompositeDisposable subs = new CompositeDisposable();
    /**
     * The same list object that was last passed to productAdapter.setData; onSwiped indexes it by
     * adapter position, so it must stay in the adapter's row order.
     */
    private List<Product> products = new ArrayList<>();
    private VerticalProductListAdapter productAdapter;
    /**
     * One progress dialog instance is shared by paging, rename and delete, so only one of these
     * blocking states is expected at a time.
     */
    private final ProgressDialog tdProgressDialog = new ProgressDialog();
    private ActivityListBinding binding;
    /**
     * List metadata from the first page's Success state. An id of 0 selects the BATHROOM_LIST
     * section in addToList, getProductListFromDB and onSwiped.
     */
    private ListItem item;
    private SortListDialog dialogSortList;
    /**
     * Defaults to created_at ascending. The sort dialog callback replaces both fields, and they
     * are read again when later pages are fetched.
     */
    private ListsRepository.SortBy sortBy = ListsRepository.SortBy.created_at;
    private ListsRepository.SortDirection sortDirection = ListsRepository.SortDirection.asc;
    private long getListId() { return getIntent().getLongExtra(INTENT_LIST_LISTID, 0); }
    private boolean isBathroomShelf() { return getIntent().getBooleanExtra(BATHROOM_SHELF_LIST, false); }
    private String getListName() { return getIntent().getStringExtra(INTENT_LIST_NAME); }
    private TdSnackbar tdSnackbar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Dagger injection has to run before requestList(1) and the listeners below use any
        // @Inject field.
        ApplicationEvdeRia.getApp(this).getEnvironmentSubComponent().inject(this);

        tdSnackbar = new TdSnackbar(getLayoutInflater(), binding.getRoot());
        binding.toolbar.setNavigationOnClickListener(v -> finish());
        binding.toolbarTitle.setText(getListName());

        // Returns true for the four known menu ids so the click is consumed; any other id returns
        // false and is handled elsewhere.
        binding.toolbar.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == R.id.sort_list) {
                analytics.logSortSelection();
                // The dialog gets the current field and direction, and its choice comes back
                // through sortList(SortBy, SortDirection).
                dialogSortList = new SortListDialog(sortBy, sortDirection, this);
                dialogSortList.show(getSupportFragmentManager(), SortListDialog.Companion.getTag());
                return true;

            } else if (item.getItemId() == R.id.share_list) {
                analytics.logShareListSelection(getListId(), getListName());
                return true;

            } else if (item.getItemId() == R.id.delete_list) {
                showDeleteDialog();
                return true;

            } else if (item.getItemId() == R.id.rename_list) {
                NewEditListDialog newEditListDialog = new NewEditListDialog(getListName(), this);
                newEditListDialog.show(getSupportFragmentManager(), NewEditListDialog.Companion.getTag());
                return true;
            }
            return false;
        });

        // The empty state stays hidden until getProductListFromDB knows whether the list has rows.
        binding.emptyList.listEmptyLayout.setVisibility(View.GONE);
        // Pull-to-refresh only plays its animation and stops after TOTAL_ANIMATION_DURATION
        // without reloading anything. The null check covers a delayed runnable that fires after
        // onDestroy has cleared binding.
        binding.pullToRefresh.setOnRefreshListener(() -> binding.pullToRefresh.postDelayed(() -> {
            if (binding != null) {
                binding.pullToRefresh.setRefreshing(false);
            }
        }, PullToRefreshView.TOTAL_ANIMATION_DURATION));
        // The shimmer placeholder shows while page 1 loads. INVISIBLE rather than GONE keeps the
        // list's layout space.
        binding.shimmerView.getRoot().setVisibility(View.VISIBLE);
        binding.ptrLayout.setVisibility(View.INVISIBLE);

        ProductPageActivity.ViewSource viewFrom = ProductPageActivity.ViewSource.None;
        if (isBathroomShelf()) {
            viewFrom = ProductPageActivity.ViewSource.BathroomShelf;
        }

        productAdapter = new VerticalProductListAdapter(this, userPrefs, analytics, viewFrom, getSupportFragmentManager(), new VerticalProductListAdapter.VerticalProductListListener() {
            @Override
            public void likeProduct(Product item, boolean itemLiked, int position) {
                (itemLiked ? likesRepository.likeProduct(item, itemLiked) : likesRepository.unlikeProduct(item, itemLiked))
                        .subscribe(new SimpleCompletableObserver() {
                            @Override public void onSubscribe(@NonNull Disposable d) { subs.add(d); }
                        });
            }

            @Override
            public void reviewProduct(Product productObject, boolean reviewedByUser, int position) {
                // ReviewProductActivity receives the product id and whether the user has already
                // reviewed it, using the bundle keys "reviewed_by_user" and "product_id".
                Intent intent = new Intent(getApplicationContext(), ReviewProductActivity.class);
                Bundle bundle = new Bundle();
                bundle.putBoolean("reviewed_by_user", reviewedByUser);
                bundle.putLong("product_id", productObject.getId());
                intent.putExtras(bundle);
                startActivity(intent);
            }

            @Override
            public void addToList(Product product, int position, Drawable productImage) {
                DBProductListOrdering.SectionName sectionName = DBProductListOrdering.SectionName.LIST;
                // Before the first page has loaded, item is null and the regular list section is
                // used.
                if (item != null && Long.valueOf(0).equals(item.getListId())) {
                    sectionName = DBProductListOrdering.SectionName.BATHROOM_LIST;
                }

                // The 402 "should update" result is set as soon as the bottom sheet opens, whether
                // or not the user then changes any list.
                Intent i = new Intent();
                i.putExtra(INTENT_SHOULD_UPDATE_LIST, true);
                setResult(402, i);
                ListBottomSheetDialog listDialog = new ListBottomSheetDialog(binding.getRoot(), product, productImage, sectionName, item, position);
                listDialog.show(getSupportFragmentManager(), ListBottomSheetDialog.Companion.getTag());
            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        binding.list.setLayoutManager(linearLayoutManager);
        binding.list.setAdapter(productAdapter);
        // The first page is requested before the scroll listener is attached, so the listener's
        // own page numbers continue after page 1.
        requestList(1);

        // scroll listener
        binding.list.addOnScrollListener(new EndlessRecyclerViewScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                if (sortBy != null && sortDirection != null) {
                    sortList(page, sortBy, sortDirection);
                } else {
                    requestList(page);
                }
            }
        });

        // Attaches the left-swipe removal behaviour defined by simpleTouchCallback.
        new ItemTouchHelper(simpleTouchCallback).attachToRecyclerView(binding.list);
    }


    /**
     * Fetches one page of the list's items. Page 1 shows progress with the shimmer and later pages
     * with the progress dialog. The page's rows are not taken from value; after page 1 completes
     * they are read from dbProducts.
     */
    private void requestList(int currentPage) {
        productListRepository.requestListItem(getListId(), currentPage)
                .subscribe(new SimpleObserver<ProductListRepository.ListItemData>() {
                    @Override
                    public void onSubscribe(Disposable d) { subs.add(d); }

                    @Override
                    public void onError(Throwable e) { super.onError(e); }

                    @Override
                    public void onNext(ProductListRepository.ListItemData value) {
                        super.onNext(value);
                        // The first switch handles progress and the menu; the second handles
                        // completion, where Success and Error share the same cleanup.
                        switch (value.getState()) {
                            case InFlight: {
                                if (currentPage > 1) {
                                    tdProgressDialog.show(getSupportFragmentManager(), ProgressDialog.Companion.getTag());
                                } else {
                                    binding.shimmerView.getRoot().startShimmer();
                                }
                                break;
                            }

                            case Success: {
                                // Lists with ids 0, 1 and 2 keep the default menu; other lists get the extra actions
                                if (currentPage == 1) {
                                    item = value.getData();
                                    // Menu items are addressed by position, so the order in the
                                    // toolbar menu resource must match. For example, id 5 or a
                                    // null id makes items 3 and 2 visible in the overflow and
                                    // shows items 1 and 0 if there is room, while id 1 leaves the
                                    // menu unchanged.
                                    if (item.getListId() == null || item.getListId() > 2) {

                                        binding.toolbar.getMenu().getItem(3)
                                                .setVisible(true)
                                                .setShowAsAction(MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);

                                        binding.toolbar.getMenu().getItem(2)
                                                .setVisible(true)
                                                .setShowAsAction(MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);

                                        binding.toolbar.getMenu().getItem(1)
                                                .setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);

                                        binding.toolbar.getMenu().getItem(0)
                                                .setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
                                    }
                                }

                                break;
                            }
                        }

                        switch (value.getState()) {
                            case Success:
                            case Error: {
                                // On page 1, the database is read even when the request fails, so
                                // rows already stored locally can still appear.
                                if (currentPage == 1) {
                                    getProductListFromDB();
                                    binding.shimmerView.getRoot().stopShimmer();
                                    binding.shimmerView.getRoot().setVisibility(View.GONE);
                                } else {
                                    // For pages after the first, the only cleanup is closing the
                                    // progress dialog; the rows are not reloaded here.
                                    tdProgressDialog.dismiss();
                                }
                                break;
                            }
                        }
                    }
                });
    }

    /**
     * Same state handling as requestList, but page 1 hides the current rows and restarts the
     * shimmer, because rows from the previous order are already on screen.
     */
    private void sortList(int currentPage, ListsRepository.SortBy sortBy, ListsRepository.SortDirection sortDirection) {
        productListRepository.sortListItem(getListId(), currentPage, sortBy, sortDirection)
                .subscribe(new SimpleObserver<ProductListRepository.ListItemData>() {
                    @Override
                    public void onSubscribe(Disposable d) { subs.add(d); }

                    @Override
                    public void onError(Throwable e) { super.onError(e); }

                    @Override
                    public void onNext(ProductListRepository.ListItemData value) {
                        super.onNext(value);
                        switch (value.getState()) {
                            case InFlight: {
                                if (currentPage > 1) {
                                    tdProgressDialog.show(getSupportFragmentManager(), ProgressDialog.Companion.getTag());
                                } else {
                                    binding.ptrLayout.setVisibility(View.INVISIBLE);
                                    binding.shimmerView.getRoot().setVisibility(View.VISIBLE);
                                    binding.shimmerView.getRoot().startShimmer();
                                }
                                break;
                            }
                            case Success:
                            case Error: {
                                if (currentPage > 1) {
                                    tdProgressDialog.dismiss();

                                } else {
                                    binding.shimmerView.getRoot().stopShimmer();
                                    binding.shimmerView.getRoot().setVisibility(View.GONE);
                                }
                                break;
                            }
                        }
                    }
                });
    }

    /**
     * Picks the database section and id. For example, item id 0 queries (BATHROOM_LIST, null),
     * while item id 7 or a null item queries (LIST, getListId()). The section choice uses the
     * server's id, but the queried id comes from the intent.
     */
    private void getProductListFromDB() {
        DBProductListOrdering.SectionName listName = DBProductListOrdering.SectionName.LIST;
        Long listId = getListId();
        if (item != null && Long.valueOf(0).equals(item.getListId())) {
            listName = DBProductListOrdering.SectionName.BATHROOM_LIST;
            listId = null;
        }
        dbProducts.getProductListFromDB(listName, listId)
                .subscribe(new SimpleObserver<List<Product>>() {
                    @Override
                    public void onSubscribe(Disposable d) { subs.add(d); }

                    @Override
                    public void onError(Throwable e) { super.onError(e); }

                    @Override
                    public void onNext(List<Product> products) {
                        super.onNext(products);
                        // An empty result hides the pull-to-refresh layout entirely and shows the
                        // listEmpty text in its place.
                        if (products.size() > 0) {
                            binding.ptrLayout.setVisibility(View.VISIBLE);
                            binding.emptyList.getRoot().setVisibility(View.GONE);
                            // Keeps the new list in the field as well as in the adapter, so swipe
                            // positions resolve against the rows actually shown.
                            ListActivity.this.products = products;
                            productAdapter.setData(ListActivity.this.products);

                        } else {
                            binding.ptrLayout.setVisibility(View.GONE);
                            binding.emptyList.emptyText.setText(R.string.listEmpty);
                            binding.emptyList.getRoot().setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    /**
     * Sort dialog callback: it stores the selection so later pages use it, then reloads from page
     * 1.
     */
    @Override
    public void sortList(ListsRepository.SortBy sortBy, ListsRepository.SortDirection sortDirection) {
        this.sortBy = sortBy;
        this.sortDirection = sortDirection;
        sortList(1, sortBy, sortDirection);
    }

    /**
     * Logs the requested name, then asks the repository to rename the list. On Success, the
     * toolbar title and snackbar use the name returned in value rather than the requested one; on
     * Error, a uniqueness hint is shown.
     */
    private void requestRenameList(RenameList renameList) {
        analytics.logRenameListSelection(getListId(), renameList.getRenameListParams().getName());
        listConfigRepository.renameList(getListId(), renameList)
                .subscribe(new SimpleObserver<ListConfigRepository.ListData>() {
                    @Override
                    public void onSubscribe(Disposable d) { subs.add(d); }
                    @Override
                    public void onError(Throwable e) { super.onError(e); }
                    @Override public void onNext(ListConfigRepository.ListData value) {
                        super.onNext(value);
                        switch (value.getState()) {
                            case InFlight: {
                                tdProgressDialog.show(getSupportFragmentManager(), ProgressDialog.Companion.getTag());
                                break;
                            }
                            case Success: {
                                tdProgressDialog.dismiss();
                                binding.toolbarTitle.setText(value.getData().getName());
                                String snackbarMsg = "Renamed to " + value.getData().getName();
                                tdSnackbar.create(snackbarMsg, null, null, Snackbar.LENGTH_SHORT, false);
                                break;
                            }
                            case Error: {
                                tdProgressDialog.dismiss();
                                String error = "Oops list could not be created. Please make sure list name is unique.";
                                tdSnackbar.create(error, null, null, Snackbar.LENGTH_SHORT, false);
                                break;
                            }
                        }
                    }
                });
    }

    /**
     * Confirmation step before deletion: only the Delete button calls deleteList, and Cancel just
     * closes the dialog.
     */
    private void showDeleteDialog() {
        new AlertDialog.Builder(this)
                .setTitle("Delete this list")
                .setMessage("Are you sure you want to delete \"" + getListName() + "\"?")
                .setPositiveButton("Delete", (dialog, which) -> deleteList())
                .setNegativeButton("Cancel", (dialog, which) -> dialog.dismiss())
                .show();
    }

    /**
     * Deletes the list remotely. The progress dialog opens as soon as the subscription starts. A
     * failure only closes it and keeps the screen open, while completion returns result code 401
     * with the list's name and closes the activity.
     */
    private void deleteList() {
        listConfigRepository.deleteRemoteList(getListId(), getListName())
                .subscribe(new SimpleCompletableObserver() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        subs.add(d);
                        tdProgressDialog.show(getSupportFragmentManager(), ProgressDialog.Companion.getTag());
                    }
                    @Override
                    public void onError(@NonNull Throwable e) { tdProgressDialog.dismiss(); }
                    @Override public void onComplete() {
                        tdProgressDialog.dismiss();
                        // Report the deleted list's name back to the caller
                        Intent intent = new Intent();
                        intent.putExtra(INTENT_LIST_NAME, getListName());
                        setResult(401, intent);
                        finish();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Disposing the subscriptions first stops pending callbacks from reaching views after
        // binding is set to null. The pull-to-refresh view is released before that reference is
        // dropped.
        subs.clear();
        subs = null;
        binding.pullToRefresh.onDestroy();
        binding = null;
        super.onDestroy();
    }

    /**
     * Allows swipes to the left only and no dragging. Each drawing method moves only the
     * listItemForeground layout, so whatever sits behind it in the row stays fixed while the row
     * slides. Every view holder is cast to VerticalProductListHolder, so the adapter must produce
     * only that type.
     */
    ItemTouchHelper.SimpleCallback simpleTouchCallback = new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {
        @Override
        public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
            LinearLayout foreground = ((BaseVerticalProductListAdapter.VerticalProductListHolder) viewHolder).getVerticalProductBinding().listItemForeground;
            getDefaultUIUtil().clearView(foreground);
        }

        @Override
        public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
            LinearLayout foreground = ((BaseVerticalProductListAdapter.VerticalProductListHolder) viewHolder).getVerticalProductBinding().listItemForeground;
            getDefaultUIUtil().onDraw(c, recyclerView, foreground, dX, dY, actionState, isCurrentlyActive);
        }

        @Override
        public void onChildDrawOver(@NonNull Canvas c, @NonNull RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
            LinearLayout foreground = ((BaseVerticalProductListAdapter.VerticalProductListHolder) viewHolder).getVerticalProductBinding().listItemForeground;
            getDefaultUIUtil().onDrawOver(c, recyclerView, foreground, dX, dY, actionState, isCurrentlyActive);
        }

        @Override
        public void onSelectedChanged(@Nullable RecyclerView.ViewHolder viewHolder, int actionState) {
            if (viewHolder != null) {
                LinearLayout foreground = ((BaseVerticalProductListAdapter.VerticalProductListHolder) viewHolder).getVerticalProductBinding().listItemForeground;
                getDefaultUIUtil().onSelected(foreground);
            }
        }

        @Override
        public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
            // Returning false means rows are never reordered by dragging.
            return false;
        }

        @Override
        public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
            // The binding adapter position indexes products directly, which relies on the
            // adapter's rows being the products list in the same order.
            int currentPosition = viewHolder.getBindingAdapterPosition();
            Product product = products.get(currentPosition);
            BaseVerticalProductListAdapter.VerticalProductListHolder itemView = (BaseVerticalProductListAdapter.VerticalProductListHolder) viewHolder;
            // The product image is captured now so the snackbar can show it even after the swiped
            // row is rebound.
            final Drawable drawableProductImage = itemView.getVerticalProductBinding().productImage.getDrawable();

            // Swipes made before the first page has loaded send no request, and the row is restored.
            if (item != null) {
                DBProductListOrdering.SectionName sectionName = DBProductListOrdering.SectionName.LIST;
                // A list id of 0 selects the bathroom section, matching the choice made in
                // addToList and getProductListFromDB.
                if (Long.valueOf(0).equals(item.getListId())) {
                    sectionName = DBProductListOrdering.SectionName.BATHROOM_LIST;
                }

                // The removed position is passed along with the product.
                // Observing on the main thread is required because the callbacks update views and
                // the activity result.
                productListConfigRepository.deleteProductFromRemoteServerList(item, product, currentPosition, sectionName)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(new SimpleObserver<ProductListConfigRepository.ListedProductIdsData>() {
                            @Override public void onSubscribe(Disposable d) { subs.add(d); }
                            @Override public void onError(Throwable e) {
                                super.onError(e);
                                // Both a thrown error and an Error state redraw the swiped row at
                                // its position, which puts it back in place.
                                productAdapter.notifyItemChanged(currentPosition);
                            }
                            @Override public void onNext(ProductListConfigRepository.ListedProductIdsData data) {
                                super.onNext(data);
                                switch (data.getState()) {
                                    case Success: {
                                        // A successful removal sets the 402 result so the caller
                                        // reloads, and the snackbar names the list taken from
                                        // item.
                                        Intent i = new Intent();
                                        i.putExtra(INTENT_SHOULD_UPDATE_LIST, true);
                                        setResult(402, i);
                                        String snackbarTitle = "Removed from " + item.getName();
                                        tdSnackbar.create(snackbarTitle, drawableProductImage, null, Snackbar.LENGTH_SHORT, false);
                                        break;
                                    }
                                    case Error: {
                                        productAdapter.notifyItemChanged(currentPosition);
                                        tdSnackbar.create(R.string.request_error, drawableProductImage, null, Snackbar.LENGTH_SHORT, false);
                                        break;
                                    }
                                }
                            }
                        });
            } else {
                // Without list metadata no request is sent, and redrawing the position puts the
                // row back.
                productAdapter.notifyItemChanged(currentPosition);
            }
        }
    };

    @Override
    public void onRenameList(String listName) {
        // Wraps the name typed in the dialog into the RenameList request body and starts the
        // rename.
        requestRenameList(new RenameList(new RenameListParams(listName)));
    }

    @Override
    public void onCreateList(String listName) {}
}
