/*
 * Shows a card with up to five of the user's top ingredients, each row made of a name, a product
 * count and a bar colored by the ingredient's rating. Data arrives from a database stream
 * subscribed in onViewCreated, which stores the list in currentUser and either draws the chart or
 * shows the empty layout. Changing tabs between bathroom shelf and scans updates the owner and the
 * empty-state art, notifies the optional listener, and sends a top_ingredients request through
 * UserActivitiesRepository. That request's states only toggle the shimmer and restore whichever
 * layout currentUser supports. All subscriptions go into one CompositeDisposable, which is cleared
 * with the view.
 */
package com.evderia.thinkdirtyapp;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.evderia.thinkdirtyapp.databinding.FragmentTopIngredientsCardBinding;
import com.evderia.thinkdirtyapp.model.db.profile.DBProfileSections;
import com.evderia.thinkdirtyapp.model.rest.profile.TopIngredients;
import com.evderia.thinkdirtyapp.model.rest.profile.UserSection;
import com.evderia.thinkdirtyapp.model.rest.profile.UserSectionsResponse;
import com.evderia.thinkdirtyapp.model.rest.profile.UserStats;
import com.evderia.thinkdirtyapp.repositories.Profile.UserActivitiesRepository;
import com.evderia.thinkdirtyapp.rxjava.SimpleObserver;
import com.evderia.thinkdirtyapp.util.ProductReviewsUtil;
import com.evderia.thinkdirtyapp.util.RatingUtil;
import com.evderia.thinkdirtyapp.util.StringUtil;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class FragmentTopIngredientsCard extends Fragment {
    private FragmentTopIngredientsCardBinding binding;
    /**
     * It is cleared in onDestroyView, which disposes the current subscriptions but still accepts
     * new ones from a recreated view. It is set to null in onDestroy.
     */
    private CompositeDisposable subs = new CompositeDisposable();
    /**
     * The Context comes from onAttach and is used for injection in onCreate and for resolving bar
     * colors.
     */
    private Context context;
    /**
     * These three lists run in parallel: index i in each is the same chart row, filled in
     * onCreateView with five entries each.
     */
    private final List<TextView> ingNameTextViews = new ArrayList<>();
    private final List<TextView> ingCountTextViews = new ArrayList<>();
    private final List<LinearProgressIndicator> bars = new ArrayList<>();
    @Inject
    DBProfileSections dbProfileSections;
    @Inject
    UserActivitiesRepository userActivitiesRepository;
    /**
     * Null until the database stream first emits. setupChartData reads it, and so do the request's
     * ERROR and SUCCESS states.
     */
    private List<TopIngredients> currentUser;
    private final UserStats userStats = new UserStats();
    private final List<UserSection> userSectionList = new ArrayList<>();
    /**
     * One section object is reused for every tab change and reconfigured each time before being
     * wrapped into userStats.
     */
    private final UserSection topIngredients = new UserSection();
    /**
     * This is the owner before any tab change, matching the bathroom-shelf empty art.
     */
    private UserSection.Owner owner = UserSection.Owner.bathroom_shelf;
    private FragmentTopIngredientsListener listener;

    public interface FragmentTopIngredientsListener {
        void onTabSelected(UserSection.Owner owner);
    }

    public FragmentTopIngredientsCard() {

    }

    /**
     * The listener given here is dropped in onDetach, so callbacks after detach are skipped by the
     * null check in the tab handler.
     */
    public FragmentTopIngredientsCard(FragmentTopIngredientsListener listener) {
        super();
        this.listener = listener;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This relies on onAttach having run first, so that context is already set.
        ApplicationEvdeRia.getApp(context).getEnvironmentSubComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = FragmentTopIngredientsCardBinding.inflate(inflater, container, false);

        // Drop views of a previously destroyed layout
        ingNameTextViews.clear();
        ingCountTextViews.clear();
        bars.clear();

        ingNameTextViews.add(binding.ing1);
        ingNameTextViews.add(binding.ing2);
        ingNameTextViews.add(binding.ing3);
        ingNameTextViews.add(binding.ing4);
        ingNameTextViews.add(binding.ing5);

        ingCountTextViews.add(binding.ing1Count);
        ingCountTextViews.add(binding.ing2Count);
        ingCountTextViews.add(binding.ing3Count);
        ingCountTextViews.add(binding.ing4Count);
        ingCountTextViews.add(binding.ing5Count);

        bars.add(binding.bar1);
        bars.add(binding.bar2);
        bars.add(binding.bar3);
        bars.add(binding.bar4);
        bars.add(binding.bar5);

        // Only a tab change calls requestData; the first display comes only from the database
        // stream. A checked id that matches neither tab keeps the previous owner, but still
        // notifies the listener and sends a request.
        binding.tabLayout.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == binding.bathroomShelfTab.getId()) {
                owner = UserSection.Owner.bathroom_shelf;
                binding.emptyImage.setImageResource(R.drawable.ic_empty_bathroom_placeholder);
                binding.emptyText.setText(getString(R.string.empty_bathroom_shelf));
            } else if (checkedId == binding.scannedTab.getId()) {
                owner = UserSection.Owner.scans;
                binding.emptyImage.setImageResource(R.drawable.ic_empty_scan_placeholder);
                binding.emptyText.setText(getString(R.string.empty_scanned_shelf));
            }
            if (listener != null) {
                listener.onTabSelected(owner);
            }
            // userSectionList is cleared first, so the request holds topIngredients once.
            topIngredients.setUserSection(UserSection.SectionType.top_ingredients, owner, 10);
            userSectionList.clear();
            userSectionList.add(topIngredients);
            userStats.setUserSections(userSectionList);
            requestData();
        });

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The callbacks write to binding directly, and onDestroyView clears the subscription
        // before binding is set to null.
        dbProfileSections.getUserActivityFromDb(UserSection.SectionType.top_ingredients)
                .subscribe(new SimpleObserver<UserSectionsResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        subs.add(d);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                    }

                    @Override
                    public void onNext(UserSectionsResponse data) {
                        super.onNext(data);

                        // currentUser is replaced on every emission, so a later emission with an
                        // empty list switches the card back to the empty layout.
                        currentUser = data.getTopIngredientsResponse().getCurrentUser();
                        if (currentUser != null && currentUser.size() > 0) {
                            setupChartData();
                            binding.emptyLayout.setVisibility(View.GONE);
                            binding.chartLayout.setVisibility(View.VISIBLE);
                        } else {
                            binding.emptyLayout.setVisibility(View.VISIBLE);
                            binding.chartLayout.setVisibility(View.GONE);
                        }
                    }
                });

    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onDestroyView() {
        // Clearing subs disposes both the database subscription and any pending request before
        // binding goes away.
        subs.clear();
        binding = null;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        subs = null;
        super.onDestroy();
    }

    private void setupChartData() {
        // The total covers only the rows shown. For counts 6, 3, 1 the total is 10, and each bar
        // gets getProgress(count, 10).
        int topIngredientsTotal = 0;

        // At most five rows fit, matching the five views bound above. Fewer items hide the
        // remaining rows.
        int numItems = Math.min(currentUser.size(), 5);
        for (int i = 0; i < numItems; i++) {
            topIngredientsTotal += currentUser.get(i).getProductsCount();
        }
        for (int i = 0; i < numItems; i++) {
            TopIngredients ti = currentUser.get(i);
            ingNameTextViews.get(i).setVisibility(View.VISIBLE);
            ingCountTextViews.get(i).setVisibility(View.VISIBLE);
            bars.get(i).setVisibility(View.VISIBLE);

            bars.get(i).setProgressCompat(
                    ProductReviewsUtil.getProgress(currentUser.get(i).getProductsCount(), topIngredientsTotal),
                    true);
            ingNameTextViews.get(i).setText(StringUtil.toCapSentence(ti.getName()));
            String products = ti.getProductsCount() + " products";
            ingCountTextViews.get(i).setText(products);
            // This caps the name width at ten ems for every visible row.
            ingNameTextViews.get(i).setMaxEms(10);
            // Each rating word picks a color. Any word not matched here falls back to green, the
            // same as "Clean".
            switch (RatingUtil.getWordRating(ti.getRating())) {
                case "Clean":
                    bars.get(i).setIndicatorColor(ContextCompat.getColor(context, R.color.tdIngGreen));
                    break;
                case "Dirty":
                    bars.get(i).setIndicatorColor(ContextCompat.getColor(context, R.color.tdIngRed));
                    break;
                case "Half n' Half":
                    bars.get(i).setIndicatorColor(ContextCompat.getColor(context, R.color.tdIngYellow));
                    break;
                case "N/R":
                    bars.get(i).setIndicatorColor(ContextCompat.getColor(context, R.color.tdIngGray));
                    break;
                default:
                    bars.get(i).setIndicatorColor(ContextCompat.getColor(context, R.color.tdIngGreen));
                    break;
            }
        }
        // This hides the leftover rows: with three items, rows 3 and 4 are set to GONE, because
        // bars.size() is 5.
        for (int i = numItems; i < bars.size(); i++) {
            ingNameTextViews.get(i).setVisibility(View.GONE);
            ingCountTextViews.get(i).setVisibility(View.GONE);
            bars.get(i).setVisibility(View.GONE);
        }
    }

    private void requestData() {
        // The request sends the userStats built in the tab handler, which holds the single
        // top_ingredients section for the current owner with a value of 10.
        userActivitiesRepository.requestUserActivities(userStats)
                .subscribe(new SimpleObserver<UserActivitiesRepository.UserSectionsData>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        subs.add(d);
                    }

                    @Override
                    public void onNext(UserActivitiesRepository.UserSectionsData data) {
                        super.onNext(data);
                        switch (data.state) {
                            // While a request is in flight, both the chart and the empty layout
                            // are hidden so that only the shimmer shows.
                            case IN_FLIGHT:
                                binding.chartLayout.setVisibility(View.GONE);
                                binding.emptyLayout.setVisibility(View.GONE);
                                binding.shimmerView.getRoot().setVisibility(View.VISIBLE);
                                binding.shimmerView.getRoot().startShimmer();
                                break;
                            // ERROR and SUCCESS both restore the layout for the data already
                            // shown, since the database stream may not emit again, and end the
                            // shimmer.
                            case ERROR:
                            case SUCCESS:
                                binding.chartLayout.setVisibility(currentUser != null && currentUser.size() > 0 ? View.VISIBLE : View.GONE);
                                binding.emptyLayout.setVisibility(currentUser != null && currentUser.size() > 0 ? View.GONE : View.VISIBLE);
                                binding.shimmerView.getRoot().stopShimmer();
                                binding.shimmerView.getRoot().setVisibility(View.GONE);
                                break;
                        }
                    }
                });
    }
}
