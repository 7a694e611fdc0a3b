/*
 * Binds the home screen as a vertical list of rows, each holding its own nested horizontal
 * RecyclerView. Row 0 is the product category strip and every later row is a server-defined
 * section. For each section the switch on its type picks the inner adapter, layout manager and
 * data conversion. The shared `data` list mixes types by position: index 0 must hold a
 * `V4_ProductCategoryArray` and every other index a `HomeScreenSection`, or the cast in
 * `onBindViewHolder` throws. Each "view all" callback stores the section's id and type name in
 * `listId` and `sectionType`, logs the tap and hands off to `HomeScreenSectionListener`, while
 * item taps are only logged.
 */
package com.evderia.thinkdirtyapp.adapter.homeSections;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evderia.thinkdirtyapp.ActivityProductPage;
import com.evderia.thinkdirtyapp.adapter.HomeSectionBadgeAdapter;
import com.evderia.thinkdirtyapp.adapter.HorizontalProductListAdapter;
import com.evderia.thinkdirtyapp.adapter.ProductCategoriesAdapter;
import com.evderia.thinkdirtyapp.adapter.homeSections.assortedItems.HomeSectionAssortedItemAdapter;
import com.evderia.thinkdirtyapp.adapter.homeSections.blogs.HomeSectionBlogPostAdapter;
import com.evderia.thinkdirtyapp.adapter.homeSections.brands.HomeSectionBrandAdapter;
import com.evderia.thinkdirtyapp.adapter.homeSections.smallAssortedItems.HomeSectionSmallAssortedItemsAdapter;
import com.evderia.thinkdirtyapp.api.TDRequests;
import com.evderia.thinkdirtyapp.databinding.ListitemHomeScreenSectionMainListBinding;
import com.evderia.thinkdirtyapp.model.rest.homeScreenSections.HomeScreenSection;
import com.evderia.thinkdirtyapp.model.rest.homeScreenSections.HomeScreenSectionItem;
import com.evderia.thinkdirtyapp.model.rest.productCategories.V4_Category_Item;
import com.evderia.thinkdirtyapp.model.rest.productCategories.V4_ProductCategoryArray;
import com.evderia.thinkdirtyapp.model.rest.products.V4_Product;
import com.evderia.thinkdirtyapp.util.analytics.Analytics;
import com.evderia.thinkdirtyapp.util.prefs.TdPrefs;
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

public class HomeScreenSectionMainAdapter extends RecyclerView.Adapter<HomeScreenSectionMainAdapter.Holder> {

    private final Activity activity;
    /**
     * Mixed-type rows. The types are checked only by the casts in `onBindViewHolder`, so the
     * caller of `setData` must keep the category array at index 0.
     */
    private final List<Object> data = new ArrayList<>();
    private final CompositeDisposable subs = new CompositeDisposable();
    private final UserPrefs userPrefs;

    private final HomeScreenSectionListener listener;
    /**
     * Null until row 0 is first bound, then replaced with a new instance on every bind of row 0.
     * It is kept so `getFirstCategoryView` can reach the category row's views.
     */
    private ProductCategoriesAdapter productCategoriesAdapter;
    /**
     * `listId` and `sectionType` are overwritten by whichever section's "view all" was pressed
     * last, just before the listener is called.
     */
    private long listId;
    private String sectionType;

    private final TdPrefs tdPrefs;
    private final TDRequests tdRequests;
    private final Analytics analytics;

    /**
     * Implemented by the host screen. It receives "view all" presses with the section id and enum
     * name, and category taps forwarded from `ProductCategoriesAdapter`.
     */
    public interface HomeScreenSectionListener {
        void onLaunchExpandedListActivity(long id, String sectionType);
        void onCategoryClicked(V4_Category_Item model, String categoryName);
    }

    public HomeScreenSectionMainAdapter(Activity activity, UserPrefs userPrefs, TdPrefs tdPrefs, Analytics analytics, TDRequests tdRequests, HomeScreenSectionListener listener) {
        this.activity = activity;
        this.userPrefs = userPrefs;
        this.listener = listener;

        this.tdPrefs = tdPrefs;
        this.tdRequests = tdRequests;
        this.analytics = analytics;
    }

    /**
     * Copies the elements into the adapter's own list, so later changes to `updatedData` don't
     * affect it. `notifyDataSetChanged` rebinds every row, which builds fresh inner adapters for
     * all of them.
     */
    public void setData(List<Object> updatedData) {
        this.data.clear();
        this.data.addAll(updatedData);
        notifyDataSetChanged();
    }

    /**
     * Returns null if row 0 hasn't been bound yet or if the category adapter has no first view.
     * The second call to the inner getter is made only after the first was found non-null.
     */
    @Nullable
    public View getFirstCategoryView() {
        if(productCategoriesAdapter != null && productCategoriesAdapter.getFirstCategoryView() != null) {
            return productCategoriesAdapter.getFirstCategoryView();
        }
        return null;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
        // `attachToRoot` is false because RecyclerView adds the item view to the parent itself.
        return new Holder(ListitemHomeScreenSectionMainListBinding.inflate(layoutInflater, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final Holder holder, int position) {
        // Built fresh on each bind because a LayoutManager can serve only one RecyclerView, and a
        // recycled holder may be bound to a different row. The `smallAssortedItems` case replaces
        // it with a grid.
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(activity.getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);

        // Create the categories list
        if(position == 0) {
            // The category strip has no heading. Later rows set the heading back to VISIBLE,
            // because holders are recycled between positions.
            holder.mainListBinding.sectionName.setVisibility(View.GONE);
            V4_ProductCategoryArray categories = (V4_ProductCategoryArray) data.get(position);
            // The bound method reference is evaluated here, so a null `listener` throws
            // NullPointerException when row 0 is bound, not later on a tap.
            productCategoriesAdapter = new ProductCategoriesAdapter(tdPrefs, listener::onCategoryClicked, userPrefs);
            holder.mainListBinding.sectionRecyclerview.setLayoutManager(mLayoutManager);
            holder.mainListBinding.sectionRecyclerview.setAdapter(productCategoriesAdapter);
            productCategoriesAdapter.setData(categories.getCategories());
        } else {
            // Create the rest of the lists
            HomeScreenSection model = (HomeScreenSection) data.get(position);
            // Undoes the GONE that row 0 may have left on a recycled holder.
            holder.mainListBinding.sectionName.setVisibility(View.VISIBLE);

            // Set the section name
            holder.mainListBinding.sectionName.setText(model.getName());

            // A null section type throws here. A type with no case leaves the nested RecyclerView
            // with whatever adapter and layout manager the recycled holder last had.
            switch (model.getSectionType()) {
                case blogPosts:
                {
                    HomeSectionBlogPostAdapter blogPostAdapter = new HomeSectionBlogPostAdapter(tdPrefs, false, new HomeSectionBlogPostAdapter.HomeSectionBlogListener() {
                        @Override
                        public void onViewAllPressed() {
                            // `model` is captured per row, so each callback reports its own
                            // section's id even after other rows are bound.
                            listId = model.getId();
                            sectionType = model.getSectionType().name();
                            analytics.logSectionViewAllTapped(sectionType, listId);
                            listener.onLaunchExpandedListActivity(listId, sectionType);
                        }

                        @Override
                        public void onSectionItemSelected(long id) {
                            analytics.logHomeScreenSectionTapped(id, model.getSectionType().toString());
                            // Fire-and-forget view tracking. `ignoreElements` discards the
                            // response, and the empty error handler absorbs failures so RxJava
                            // doesn't route them to its global error handler. The returned
                            // Disposable is not kept.
                            tdRequests.trackBlogPostView(id)
                                    .ignoreElements().subscribe(() -> {}, throwable -> {});
                        }
                    });
                    holder.mainListBinding.sectionRecyclerview.setLayoutManager(mLayoutManager);
                    holder.mainListBinding.sectionRecyclerview.setAdapter(blogPostAdapter);
                    blogPostAdapter.setData(HomeSectionBlogPostAdapter.itemsToObject.call(model.getHomeScreenSectionItems()));
                }
                break;
                case products:
                {
                    // Unlike the other section adapters, the "view all" handler is passed as a
                    // lambda, and item taps are handled inside `HorizontalProductListAdapter`
                    // using the `HomeSection` origin.
                    HorizontalProductListAdapter horizontalProductList = new HorizontalProductListAdapter(activity.getApplicationContext(),
                            tdPrefs,
                            userPrefs,
                            analytics,
                            ActivityProductPage.ViewFrom.HomeSection,
                            () -> {
                                listId = model.getId();
                                sectionType = model.getSectionType().name();
                                analytics.logSectionViewAllTapped(sectionType, listId);
                                listener.onLaunchExpandedListActivity(listId, sectionType);
                            });
                    holder.mainListBinding.sectionRecyclerview.setLayoutManager(mLayoutManager);
                    holder.mainListBinding.sectionRecyclerview.setAdapter(horizontalProductList);

                    List<V4_Product> productList = new ArrayList<>();
                    // Each section item is unwrapped to its product in order, one entry per item,
                    // including any null product.
                    for(HomeScreenSectionItem item : model.getHomeScreenSectionItems()) {
                        productList.add(item.getProduct());
                    }
                    // The static converter turns the product list into the row objects the
                    // horizontal adapter expects.
                    horizontalProductList.setData(HorizontalProductListAdapter.getHorizontalData.call(productList));
                }
                break;
                case brands:
                {
                    HomeSectionBrandAdapter brandsAdapter = new HomeSectionBrandAdapter(tdPrefs, activity, false, new HomeSectionBrandAdapter.SectionBrandListener() {
                        @Override
                        public void onViewAllPressed() {
                            listId = model.getId();
                            sectionType = model.getSectionType().name();
                            analytics.logSectionViewAllTapped(sectionType, listId);
                            listener.onLaunchExpandedListActivity(listId, sectionType);
                        }

                        @Override
                        public void onSectionItemSelected(long id) {
                            analytics.logHomeScreenSectionTapped(id, model.getSectionType().toString());
                        }
                    });
                    holder.mainListBinding.sectionRecyclerview.setLayoutManager(mLayoutManager);
                    holder.mainListBinding.sectionRecyclerview.setAdapter(brandsAdapter);
                    brandsAdapter.setData(HomeSectionBrandAdapter.itemsToObject.call(model.getHomeScreenSectionItems()));
                }
                break;
                // Beauty boxes fall through and are shown with the same assorted-item adapter and
                // callbacks.
                case beautyBoxes:
                case assortedItems:
                {
                    HomeSectionAssortedItemAdapter assortedItemAdapter = new HomeSectionAssortedItemAdapter(activity, false, tdPrefs, new HomeSectionAssortedItemAdapter.HomeSectionAssortedItemListener() {
                        @Override
                        public void onViewAllPressed() {
                            listId = model.getId();
                            sectionType = model.getSectionType().name();
                            analytics.logSectionViewAllTapped(sectionType, listId);
                            listener.onLaunchExpandedListActivity(listId, sectionType);
                        }

                        @Override
                        public void onSectionItemSelected(long id) {
                            analytics.logHomeScreenSectionTapped(id, model.getSectionType().toString());
                        }
                    });
                    holder.mainListBinding.sectionRecyclerview.setLayoutManager(mLayoutManager);
                    holder.mainListBinding.sectionRecyclerview.setAdapter(assortedItemAdapter);
                    assortedItemAdapter.setData(HomeSectionAssortedItemAdapter.itemsToObject.call(model.getHomeScreenSectionItems()));
                }
                break;
                case smallAssortedItems:
                {
                    // Two spans in a horizontal grid give two rows that scroll sideways, filled
                    // column by column. For example, 5 items occupy 3 columns, with the last
                    // column holding one item.
                    RecyclerView.LayoutManager mLayoutManager2 = new GridLayoutManager(activity, 2, LinearLayoutManager.HORIZONTAL, false);

                    HomeSectionSmallAssortedItemsAdapter smallAssortedItemsAdapter = new HomeSectionSmallAssortedItemsAdapter(tdPrefs, false, new HomeSectionSmallAssortedItemsAdapter.HomeSectionSmallAssortedItemListener() {
                        @Override
                        public void onViewAllPressed() {
                            listId = model.getId();
                            sectionType = model.getSectionType().name();
                            analytics.logSectionViewAllTapped(sectionType, listId);
                            listener.onLaunchExpandedListActivity(listId, sectionType);
                        }

                        @Override
                        public void onSectionItemSelected(long id) {
                            analytics.logHomeScreenSectionTapped(id, model.getSectionType().toString());
                        }
                    });
                    // Uses the grid instead of the linear manager built at the top of the method.
                    holder.mainListBinding.sectionRecyclerview.setLayoutManager(mLayoutManager2);
                    holder.mainListBinding.sectionRecyclerview.setAdapter(smallAssortedItemsAdapter);
                    smallAssortedItemsAdapter.setData(HomeSectionSmallAssortedItemsAdapter.itemsToObject.call(model.getHomeScreenSectionItems()));
                }
                break;
                case badges:
                {
                    // Badges get no "view all" handler: the lambda only logs the tapped id with
                    // the section type.
                    HomeSectionBadgeAdapter badgesAdapter = new HomeSectionBadgeAdapter(tdPrefs, activity, id -> analytics.logHomeScreenSectionTapped(id, model.getSectionType().toString()));
                    holder.mainListBinding.sectionRecyclerview.setLayoutManager(mLayoutManager);
                    holder.mainListBinding.sectionRecyclerview.setAdapter(badgesAdapter);
                    // The raw section items are passed without the `itemsToObject` conversion used
                    // by the other section adapters.
                    badgesAdapter.setData(model.getHomeScreenSectionItems());
                }
                break;
            }
        }
    }

    @Override
    public int getItemCount() {
        // Counts the category row as well as the sections, so a list with only the category array
        // shows just that strip.
        return data.size();
    }

    /**
     * `CompositeDisposable.clear` disposes whatever it contains but leaves the container usable,
     * unlike `dispose`.
     */
    public void clear() {
        subs.clear();
    }

    /**
     * Keeps the generated binding so each bind reaches the section heading and nested RecyclerView
     * without view lookups.
     */
    static class Holder extends RecyclerView.ViewHolder {

        final ListitemHomeScreenSectionMainListBinding mainListBinding;

        public Holder(ListitemHomeScreenSectionMainListBinding itemRowBinding) {
            super(itemRowBinding.getRoot());
            this.mainListBinding = itemRowBinding;
        }
    }
}
