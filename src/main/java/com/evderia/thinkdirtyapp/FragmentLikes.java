/*
 * Shows the user's liked products in a list. It loads them from a likes repository and falls back
 * to a copy in the local database when the request fails. Dependencies are injected in onCreate,
 * and views and the adapter are set up in onCreateView. Each onStart requests the list unless the
 * user is a fake user. All subscriptions go into one CompositeDisposable that is cleared in
 * onStop, so no callback updates the views while the fragment is stopped. Liking or unliking from
 * a row calls the repository, updates the liked-ID set in UserPrefs, clears the repository and
 * reloads the list.
 */
package com.evderia.thinkdirtyapp;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evderia.thinkdirtyapp.PullToRefresh.PullToRefreshView;
import com.evderia.thinkdirtyapp.adapter.V4_BaseProductListAdapter;
import com.evderia.thinkdirtyapp.adapter.V4_ProductListAdapter;
import com.evderia.thinkdirtyapp.model.db.likes.DBLikes;
import com.evderia.thinkdirtyapp.model.rest.beautyboxes.V4_Product_Partial;
import com.evderia.thinkdirtyapp.repositories.Likes.V4_LikesRepository;
import com.evderia.thinkdirtyapp.rxjava.SimpleObserver;
import com.evderia.thinkdirtyapp.ui.UnregisteredUserFragment;
import com.evderia.thinkdirtyapp.ui.dialogs.shop.ShopDialog;
import com.evderia.thinkdirtyapp.util.RecyclerViewUtils;
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import retrofit2.Response;

public class FragmentLikes extends UnregisteredUserFragment {

    @BindView(R.id.textLikesEmpty1)
    TextView emptyText1;

    @BindView(R.id.listLikesView)
    RecyclerView likesSearchView;
    
    @BindView(R.id.likesEmptyLayout)
    RelativeLayout emptyContainer;
    
    @BindView(R.id.unregisteredBackground)
    ImageView background;
    
    @BindView(R.id.pull_to_refresh)
    PullToRefreshView pullToRefreshView;

    /**
     * These three fields are set by the injection in onCreate and are null before it.
     */
    @Inject V4_LikesRepository likesRepository;
    @Inject UserPrefs userPrefs;
    @Inject DBLikes dbLikes;

    private V4_ProductListAdapter adapter; // used to populate recycleView with likes
    private static final String FRAGMENT_LIKES_TAG = "FragmentLikes";
    /**
     * Holds every subscription this fragment makes. clear() in onStop disposes them but keeps the
     * container usable, so later calls can add new subscriptions to it.
     */
    private CompositeDisposable subs = new CompositeDisposable();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection happens here, before onCreateView, because the adapter built there needs
        // userPrefs and its listener uses likesRepository.
        ApplicationEvdeRia.getApp(getActivity()).getEnvironmentSubComponent().inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_likes, container, false);

        // Binding must come before any use of the annotated view fields below.
        ButterKnife.bind(this, view);

        // The refresh gesture does not reload anything. It only turns the refreshing indicator off
        // 3000 ms later.
        pullToRefreshView.setOnRefreshListener(
                () -> pullToRefreshView.postDelayed(() -> pullToRefreshView.setRefreshing(false), 3000)
        );

        //Create the adapter, providing a listener for it's buttons
        adapter = new V4_ProductListAdapter(userPrefs, getContext(), new V4_BaseProductListAdapter.Listener() {
            @Override
            public void showShopDialog(V4_Product_Partial product) {
                ShopDialog shopDialog = new ShopDialog();

                shopDialog.setArguments(ShopDialog.createArgs(product));

                shopDialog.show(getChildFragmentManager(), ShopDialog.TAG);
            }

            @Override
            public void likeProduct(long productId, boolean liked) {
                // liked is the state the user has just chosen. true calls likeProduct and false
                // calls unlikeProduct with the same id.
                Observable<Response<Void>> likeCall = liked ? likesRepository.likeProduct(productId) : likesRepository.unlikeProduct(productId);

                likeCall.subscribe(new SimpleObserver<Response<Void>>() {
                    // Set from each response in onNext and read in onComplete. With a Retrofit
                    // Response stream, an HTTP status outside 2xx arrives as a normal item, not
                    // through onError, so it has to be checked here.
                    private boolean failed;

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        // Tracked so that onStop disposes a like request that has not finished.
                        subs.add(d);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        super.onError(e);
                        Toast.makeText(getContext(), R.string.request_error, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(@NonNull Response<Void> response) {
                        super.onNext(response);
                        failed = !response.isSuccessful();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();

                        // A failed HTTP status leaves the stored likes untouched and only shows
                        // the error toast.
                        if (failed) {
                            Toast.makeText(getContext(), R.string.request_error, Toast.LENGTH_SHORT).show();
                            return;
                        }

                        // The IDs are copied into a new HashSet before editing and are stored as
                        // strings. Liking product 42 adds "42", and unliking removes every entry
                        // equal to "42"; adding an ID already present changes nothing.
                        Set<String> ids = new HashSet<>(userPrefs.getLikedProductIds());

                        if (liked) {
                            ids.add(String.valueOf(productId));
                        } else {
                            ids.removeIf(s -> s.equals(String.valueOf(productId)));
                        }

                        userPrefs.setLikedProductIds(ids);
                        // Runs only after a successful response. clear() is called before
                        // requestLikes(), so the new request starts after the repository has been
                        // reset.
                        likesRepository.clear();
                        requestLikes();
                    }
                });
            }

            @Override
             public void reviewProduct(long productId,boolean isReviewedByUser) {
                     // Passes the product id and whether the user has already reviewed it under
                     // the keys "product_id" and "reviewed_by_user"; the same keys must be used
                     // where they are read.
                     Intent reviewIntent = new Intent(getContext(), ActivityReviewProduct.class);
                     reviewIntent.putExtra("product_id", productId);
                     reviewIntent.putExtra("reviewed_by_user", isReviewedByUser);
                     startActivity(reviewIntent);
                 }
         });


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        // The divider decoration is built from the same layout manager that is then set on the
        // list.
        likesSearchView.addItemDecoration(RecyclerViewUtils.createDividerItemDecoration(getContext(), linearLayoutManager));
        likesSearchView.setLayoutManager(linearLayoutManager);
        likesSearchView.setAdapter(adapter);

        return view;
    }
    
    @Override
    public void onResume() {
        super.onResume();
        ((AppCompatActivity)getActivity()).getSupportActionBar().setTitle(R.string.screen_likes_title);
    }

    @Override
    public void onStart() {
        super.onStart();

        // Fake users get no request, so for them the list is not loaded here.
        if(!userPrefs.isFakeUser()) {
            // Requested in onStart rather than onCreateView, so the list loads again each time the
            // fragment returns from the stopped state, after onStop has disposed the earlier
            // requests.
            requestLikes();
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        subs.clear();
    }

    @Override
    protected void onUnregisteredPopupShown() {
        // When the sign-up popup appears, the background image behind it is made visible.
        background.setVisibility(View.VISIBLE);
    }

    @Override
    protected String getUnregisteredPopupTitle() {
        return getString(R.string.sign_up_block_title_bathroom);
    }

    /**
     * Subscribes to the repository's LikedProductsData stream on the main thread. The stream may
     * deliver several states, and each onNext updates the views for the state it carries.
     */
    private void requestLikes(){
        likesRepository.requestLikedProductsList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<V4_LikesRepository.LikedProductsData>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        subs.add(d);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onNext(@NonNull V4_LikesRepository.LikedProductsData likes) {
                        super.onNext(likes);

                        switch (likes.state) {
                            case IN_FLIGHT:
                                // The loading message appears only while the list is empty, so a
                                // reload keeps products that are already shown on screen.
                                if(adapter.getItemCount() == 0) {
                                    emptyText1.setText(R.string.loading_results);
                                    emptyText1.setVisibility(View.VISIBLE);
                                    emptyContainer.setVisibility(View.VISIBLE);
                                }
                                break;
                            case ERROR:
                                // When the request fails, products stored in the local database
                                // are loaded instead.
                                dbLikes.getProductsFromDB()
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(new SimpleObserver<List<V4_Product_Partial>>() {
                                            @Override
                                            public void onSubscribe(@NonNull Disposable d) {
                                                subs.add(d);
                                            }

                                            @Override
                                            public void onError(@NonNull Throwable e) {
                                                super.onError(e);
                                            }

                                            @Override
                                            public void onNext(@NonNull List<V4_Product_Partial> products) {
                                                super.onNext(products);
                                                // A non-empty cached list hides the empty container
                                                // and fills the adapter. An empty one shows the
                                                // list-empty text.
                                                if (products.size() > 0) {
                                                    emptyContainer.setVisibility(View.GONE);
                                                    adapter.setData(products);
                                                } else {
                                                    emptyText1.setText(R.string.listEmpty);
                                                    emptyText1.setVisibility(View.VISIBLE);
                                                    emptyContainer.setVisibility(View.VISIBLE);
                                                }
                                            }
                                        });
                                // These lines run right after subscribing. The database result is
                                // observed on the main thread, so it normally arrives afterwards
                                // and replaces the error message with the cached list or the empty
                                // text. If the database read fails, the error message stays.
                                emptyText1.setText(R.string.request_error);
                                emptyText1.setVisibility(View.VISIBLE);
                                emptyContainer.setVisibility(View.VISIBLE);
                                break;
                            case SUCCESS:
                                // Follows the same rule as the cached path: with products the
                                // empty container is hidden, and with zero products the list-empty
                                // text is shown.
                                if(likes.data.size() > 0) {
                                    emptyContainer.setVisibility(View.GONE);
                                    adapter.setData((List) likes.data);
                                } else {
                                    emptyText1.setText(R.string.listEmpty);
                                    emptyText1.setVisibility(View.VISIBLE);
                                    emptyContainer.setVisibility(View.VISIBLE);
                                }
                                break;
                        }
                    }
                });
    }
}
