/*
 * Lists the ingredients, certifiers and awards of one product, whose id travels in the fragment
 * arguments. On each start it reads the product from the local product store, turns it into
 * adapter items and hands them to IngredientAdapter. Tapping a certifier or an award opens a badge
 * detail screen. Tapping an ingredient either collapses it in place or fetches its full record and
 * replaces the row. Every subscription is collected in one CompositeDisposable that onStop clears,
 * so results arriving after a stop are dropped.
 */
package com.evderia.thinkdirtyapp.ui.ingredient;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evderia.thinkdirtyapp.ActivityBadgeDetail;
import com.evderia.thinkdirtyapp.ApplicationEvdeRia;
import com.evderia.thinkdirtyapp.R;
import com.evderia.thinkdirtyapp.api.TDRequests;
import com.evderia.thinkdirtyapp.model.db.Products.DBProducts;
import com.evderia.thinkdirtyapp.model.rest.ingredient.Ingredients_All;
import com.evderia.thinkdirtyapp.model.rest.products.Award;
import com.evderia.thinkdirtyapp.model.rest.products.Certifier;
import com.evderia.thinkdirtyapp.model.rest.products.V4_Product;
import com.evderia.thinkdirtyapp.model.view.VMBadge;
import com.evderia.thinkdirtyapp.model.view.mappers.IngredientMapper;
import com.evderia.thinkdirtyapp.repositories.Ingredient.V3_IngredientRepository;
import com.evderia.thinkdirtyapp.rxjava.SimpleObserver;
import com.evderia.thinkdirtyapp.ui.UnregisteredUserFragment;
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.List;

import javax.inject.Inject;

public class FragmentIngredient extends UnregisteredUserFragment {

    public static final String ARGS_PRODUCT_ID = "fragment_ingredient_args_product_id";
    public final static String TAG = "IngredientFragment";

    /**
     * Stores the product id in the arguments so it survives fragment recreation; getProductId
     * reads it back.
     */
    public static FragmentIngredient newInstance(long productId) {
        FragmentIngredient f = new FragmentIngredient();
        final Bundle args = new Bundle();
        args.putLong(ARGS_PRODUCT_ID, productId);
        f.setArguments(args);
        return f;
    }

    @Inject TDRequests requests;
    @Inject DBProducts dbProducts;
    @Inject V3_IngredientRepository ingredientRepository;
    @BindView(R.id.list) RecyclerView list;
    @Inject UserPrefs userPrefs;

    private CompositeDisposable subs = new CompositeDisposable();
    private IngredientAdapter adapter;

    @Override public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        // Injection happens in onCreate, before onCreateView and onStart use the injected
        // repositories.
        ApplicationEvdeRia.getApp(getActivity())
                .getEnvironmentSubComponent()
                .inject(this);
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstance) {
        View view = inflater.inflate(R.layout.fragment_ingredient, container, false);
        ButterKnife.bind(this, view);
        // The adapter receives the product id and three callbacks: two open the badge screen, and
        // the third handles ingredient expansion and alias toggles.
        adapter = new IngredientAdapter(getContext(), getProductId(), new IngredientAdapter.CertifierSelectedListener() {

            @Override public void onCertifierSelected(Certifier certifier) {
                // The certifier's name, description and image are copied into a VMBadge marked as
                // earned. It is passed under the args_badge extra, together with a screen title.
                VMBadge vmBadge = new VMBadge();

                vmBadge.setName(certifier.getName());
                vmBadge.setDescription(certifier.getDescription());
                vmBadge.setThumbUrl(certifier.getImageUrl());
                vmBadge.setEarned(true);

                Intent i = new Intent(getActivity(), ActivityBadgeDetail.class);
                i.putExtra("args_badge", vmBadge);
                i.putExtra("args_title", "Certifier Detail");
                startActivity(i);
            }
        }, new IngredientAdapter.AwardSelectedListener() {

            @Override public void onAwardSelected(Award award) {
                // This uses the same mapping as for certifiers and differs only in the title
                // extra.
                VMBadge vmBadge = new VMBadge();

                vmBadge.setName(award.getName());
                vmBadge.setDescription(award.getDescription());
                vmBadge.setThumbUrl(award.getImageUrl());
                vmBadge.setEarned(true);

                Intent i = new Intent(getActivity(), ActivityBadgeDetail.class);
                i.putExtra("args_badge", vmBadge);
                i.putExtra("args_title", "Award Detail");
                startActivity(i);
            }
        }, new IngredientAdapter.Listener() {

            @Override public void expandIngredientTag(final int position, final List<Object> list) {
                // The list holds items of mixed types, so the position must point at an
                // Ingredients_All row or the cast throws.
                final Ingredients_All ingredient = (Ingredients_All)list.get(position);
                final long ingredientId = ingredient.getId();
                // An expanded row collapses locally without a request; only going from collapsed
                // to expanded fetches data.
                if(ingredient.getExpanded()) {
                    ingredient.setExpanded(!ingredient.getExpanded());
                    adapter.updateData(position, ingredient);
                }else {
                    // Expanding fetches the ingredient's full record by id. Results are observed
                    // on the main thread because the handler updates the adapter.
                    ingredientRepository.requestIngredientItem(ingredientId)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new SimpleObserver<V3_IngredientRepository.V3_IngredientData>() {

                                @Override public void onSubscribe(Disposable d) {
                                    // Adding the request to subs lets onStop cancel it if the
                                    // fragment stops before the response arrives.
                                    subs.add(d);
                                }

                                @Override public void onError(Throwable e) {
                                    super.onError(e);
                                }

                                @Override public void onNext(V3_IngredientRepository.V3_IngredientData ingredientData) {
                                    super.onNext(ingredientData);
                                    // Only SUCCESS replaces the row, using IngredientMapper to
                                    // combine the tapped ingredient with the fetched data; any
                                    // other state leaves the row as it was.
                                    switch (ingredientData.state) {

                                        case SUCCESS:
                                            adapter.updateData(position, IngredientMapper.mapAllIngredients(ingredient, ingredientData.data));
                                            break;
                                    }
                                }
                            });
                }
            }

            @Override public void expandShowAlias(int position, List<Object> list) {
                Ingredients_All item = (Ingredients_All) list.get(position);
                // The alias toggle is purely local: it flips the flag and redraws that one row.
                item.setShowAliasExpanded(!item.getShowAliasExpanded());
                adapter.updateData(position, item);
            }
        });

        list.setAdapter(adapter);
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        return view;
    }

    @Override public void onStart() {
        super.onStart();
        // This runs on every start, so returning to the fragment reloads the product and replaces
        // all adapter items.
        dbProducts
                .getProductFromDB(getProductId())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<V4_Product, List<Object>>() {

                    @Override public List<Object> apply(V4_Product p) throws Exception {
                        return IngredientAdapter.regularProductToItems.call(p);
                    }
                })
                .subscribe(new SimpleObserver<List<Object>>() {

                    @Override public void onSubscribe(Disposable d) {
                        subs.add(d);
                    }

                    @Override public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override public void onNext(List<Object> items) {
                        super.onNext(items);
                        adapter.setData(items);
                    }
                });
    }

    @Override public void onStop() {
        // clear, unlike dispose, keeps the container usable, so the next onStart can add new
        // subscriptions after a restart.
        subs.clear();
        super.onStop();
    }

    private long getProductId() {
        // This requires arguments, as set by newInstance; if they lack the key, getLong returns 0.
        return this.getArguments().getLong(ARGS_PRODUCT_ID);
    }

    @Override protected void onUnregisteredPopupShown() {
    }

    /**
     * Title text for the sign-up popup that UnregisteredUserFragment shows; the newline splits it
     * over two lines.
     */
    @Override protected String getUnregisteredPopupTitle() {
        return "Sign up to access\nthis item's ingredients!";
    }
}
