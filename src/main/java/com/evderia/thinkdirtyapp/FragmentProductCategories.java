/*
 * Lists product categories read from the local database and routes a tap either to the premium
 * landing page or to search filtered by that category. onCreate injects dependencies and builds
 * the adapter with the user's unlock state. onViewCreated binds the views and attaches the
 * adapter, and onStart subscribes to the category query until onStop disposes it. Each emission
 * either fills the list or, when empty or failed, shows the error text instead. The adapter calls
 * back into onCategoryClicked with the unlock flag it was given.
 */
package com.evderia.thinkdirtyapp;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.sqlbrite3.BriteDatabase;
import com.evderia.thinkdirtyapp.adapter.ProductCategoriesAdapter;
import com.evderia.thinkdirtyapp.api.TDRequests;
import com.evderia.thinkdirtyapp.model.db.productCategories.V4_DBProductCategories;
import com.evderia.thinkdirtyapp.model.rest.productCategories.V4_Category_Item;
import com.evderia.thinkdirtyapp.repositories.ProductCategories.V4_ProductCategoriesRepository;
import com.evderia.thinkdirtyapp.rxjava.SimpleObserver;
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

import javax.inject.Inject;

public class FragmentProductCategories extends Fragment implements ProductCategoriesAdapter.AdapterCallback {

    @BindView(R.id.list_product_categories)
    RecyclerView list;

    @BindView(R.id.errorText)
    TextView loading;

    @Inject
    V4_DBProductCategories v4_dbProductCategories;
    @Inject
    BriteDatabase db;
    @Inject
    UserPrefs userPrefs;
    @Inject
    TDRequests requests;
    @Inject
    V4_ProductCategoriesRepository v4_productCategoriesRepository;

    private ProductCategoriesAdapter adapter;
    private CompositeDisposable subs = new CompositeDisposable();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // DI
        ApplicationEvdeRia.getApp(getActivity())
                .getEnvironmentSubComponent()
                .inject(this);

        // A fake user always counts as locked. Example: a fake user with the unlock flag set still
        // gets false, while a real user gets whatever hasUnlockedCategoryPremium returns.
        boolean userHasLockedPurchase = false;
        if (!userPrefs.isFakeUser()) {
            userHasLockedPurchase = userPrefs.hasUnlockedCategoryPremium();
        }

        // The unlock state is captured once here, so a purchase made while the fragment lives is
        // not seen until the adapter is rebuilt.
        adapter = new ProductCategoriesAdapter(this, userHasLockedPurchase, userPrefs);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_product_categories, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding happens here rather than in onCreateView, so list and loading are null until
        // this runs.
        ButterKnife.bind(this, view);

        // setup list
        list.setAdapter(adapter);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Results are handled on the main thread because onNext and onError change view
        // visibility.
        v4_dbProductCategories.getV4ProductCategoriesFromDB()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<List<V4_Category_Item>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        subs.add(disposable);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        list.setVisibility(View.GONE);
                        loading.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onNext(List<V4_Category_Item> item) {
                        super.onNext(item);
                        // Null and empty both show the error text; on an empty result the adapter
                        // keeps whatever data it held before.
                        if (item != null && item.size() > 0) {
                            adapter.setData(item);
                            list.setVisibility(View.VISIBLE);
                            loading.setVisibility(View.GONE);
                        } else {
                            list.setVisibility(View.GONE);
                            loading.setVisibility(View.VISIBLE);
                        }
                    }
                });

    }

    @Override
    public void onStop() {
        // Disposes the query subscription so no updates reach the views while stopped; onStart
        // subscribes afresh.
        subs.clear();
        super.onStop();
    }

    @Override
    public void onCategoryClicked(int pos, V4_Category_Item category, boolean userHasLockedPurchase) {
        // Only categories locked for free users are gated; an unlocked category always opens
        // search with its id, name and list position.
        if (category.getLockForFreeUsers() && !userHasLockedPurchase) {
            // Need to unlock this feature so present the locked purchase screen
            Intent intent = new Intent(getActivity(), ActivityPremiumFeaturesLandingPage.class);
            startActivity(intent);
        } else {
            Intent intent = new Intent(getActivity(), ActivitySearch.class);
            intent.putExtra("category_selected", true);
            intent.putExtra("category_id", category.getId());
            intent.putExtra("category_name", category.getName());
            intent.putExtra("category_pos", pos);
            startActivity(intent);
        }
    }
}
