/*
 * Shows the user's submissions as a paged list loaded from UserSubmissionsRepository. The first
 * page is requested as soon as the view is built, and later pages are requested as the list
 * scrolls near its end. Each request reports IN_FLIGHT, ERROR and SUCCESS states through onNext,
 * and the handler switches the shimmer, progress dialog, error text and list container to match.
 * The first page replaces the adapter's data, while later pages are appended to it. For a fake
 * user none of this is set up, and the inflated layout is returned as is.
 */
package com.evderia.thinkdirtyapp;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.evderia.thinkdirtyapp.PullToRefresh.PullToRefreshView;
import com.evderia.thinkdirtyapp.adapter.ProductSubmittedAdapter;
import com.evderia.thinkdirtyapp.databinding.FragmentSubmittedProductsBinding;
import com.evderia.thinkdirtyapp.repositories.User.UserSubmissionsRepository;
import com.evderia.thinkdirtyapp.rxjava.SimpleObserver;
import com.evderia.thinkdirtyapp.ui.dialogs.TdProgressDialog;
import com.evderia.thinkdirtyapp.util.EndlessRecyclerViewScrollListener;
import com.evderia.thinkdirtyapp.util.RecyclerViewUtils;
import com.evderia.thinkdirtyapp.util.prefs.TdPrefs;
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class FragmentSubmittedProducts extends Fragment {
    private FragmentSubmittedProductsBinding binding;
    private ProductSubmittedAdapter adapter;
    /**
     * Holds the disposable of the latest request, which onDestroy disposes; each new subscription
     * overwrites it.
     */
    private Disposable sub;
    /**
     * One dialog instance serves every page: it is shown while a page after the first is in
     * flight, and dismissed on ERROR or on a later page's SUCCESS.
     */
    private final TdProgressDialog tdProgressDialog = new TdProgressDialog();
    @Inject
    UserSubmissionsRepository userSubmissionsRepository;
    @Inject
    UserPrefs userPrefs;
    @Inject
    TdPrefs tdPrefs;

    public FragmentSubmittedProducts() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to run here, before onCreateView reads userPrefs and the repository.
        ApplicationEvdeRia.getApp(getActivity()).getEnvironmentSubComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = FragmentSubmittedProductsBinding.inflate(inflater, container, false);

        if (!userPrefs.isFakeUser()) {
            // Pulling to refresh starts no request; it only ends the refresh indicator once the
            // animation duration has passed. The null check covers a delayed callback that runs
            // after onDestroy has cleared binding.
            binding.pullToRefresh.setOnRefreshListener(
                    () -> binding.pullToRefresh.postDelayed(() -> {
                        if (binding != null) {
                            binding.pullToRefresh.setRefreshing(false);
                        }
                    }, PullToRefreshView.TOTAL_ANIMATION_DURATION));

            // The shimmer stays up and the list container stays hidden until the first SUCCESS or
            // ERROR; INVISIBLE keeps the container's layout space.
            binding.shimmerView.getRoot().setVisibility(View.VISIBLE);
            binding.ptrLayout.setVisibility(View.INVISIBLE);
            adapter = new ProductSubmittedAdapter();
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
            binding.list.addItemDecoration(RecyclerViewUtils.createDividerItemDecoration(getContext(), linearLayoutManager));
            binding.list.setAdapter(adapter);
            binding.list.setLayoutManager(linearLayoutManager);
            // Each page number the endless listener reports becomes a request for that page, and
            // the SUCCESS branch appends the results because the number is above 1.
            binding.list.addOnScrollListener(new EndlessRecyclerViewScrollListener(linearLayoutManager) {
                @Override
                public void onLoadMore(int page, int totalItemsCount) {
                    requestSubmittedProducts(page);
                }
            });

            // Page 1 is the value the SUCCESS branch treats as "replace the data" rather than
            // "append".
            requestSubmittedProducts(1);
        }

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // The pull-to-refresh view is released while binding is still set, since binding is only
        // cleared in onDestroy.
        binding.pullToRefresh.onDestroy();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        binding = null;
        if (sub != null) sub.dispose();
        super.onDestroy();
    }

    private void requestSubmittedProducts(final int pagination) {
        // The repository is cleared before every request, including requests for later pages.
        userSubmissionsRepository.clear();
        userSubmissionsRepository.requestUserSubmissions(pagination)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<UserSubmissionsRepository.UserSubsData>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        sub = d;
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                    }

                    @Override
                    public void onNext(UserSubmissionsRepository.UserSubsData o) {
                        super.onNext(o);
                        // Trace for page 3: IN_FLIGHT shows the dialog, and SUCCESS appends the
                        // items and dismisses it; for page 1, IN_FLIGHT starts the shimmer
                        // instead.
                        switch (o.state) {
                            case IN_FLIGHT:
                                if (pagination > 1) {
                                    tdProgressDialog.show(getChildFragmentManager(), TdProgressDialog.TAG);
                                } else {
                                    binding.shimmerView.getRoot().startShimmer();
                                }
                                break;
                            case ERROR:
                                binding.shimmerView.getRoot().stopShimmer();
                                binding.shimmerView.getRoot().setVisibility(View.GONE);
                                tdProgressDialog.dismiss();
                                binding.errorText.setText(R.string.request_error);
                                binding.errorText.setVisibility(View.VISIBLE);
                                break;
                            case SUCCESS:
                                if (pagination == 1) {
                                    binding.shimmerView.getRoot().stopShimmer();
                                    binding.shimmerView.getRoot().setVisibility(View.GONE);
                                    // An empty first page hides the list and shows the scans_empty
                                    // text in the error view.
                                    if (o.data.size() > 0) {
                                        binding.ptrLayout.setVisibility(View.VISIBLE);
                                        binding.errorText.setVisibility(View.GONE);
                                        adapter.setData(o.data);
                                    } else {
                                        binding.ptrLayout.setVisibility(View.GONE);
                                        binding.errorText.setText(R.string.scans_empty);
                                        binding.errorText.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    // Later pages are appended even when they are empty, and the
                                    // list is shown again in case an earlier error hid it behind
                                    // the error text.
                                    binding.ptrLayout.setVisibility(View.VISIBLE);
                                    binding.errorText.setVisibility(View.GONE);
                                    adapter.appendData(o.data);
                                    tdProgressDialog.dismiss();
                                }

                                break;
                        }
                    }
                });
    }
}
