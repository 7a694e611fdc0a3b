/*
 * Shows premium features in a vertically scrolling list that snaps to rows, and opens a purchase,
 * info or upcoming-feature screen when a row is tapped. Injection in onCreate must run before
 * onViewCreated and onStart, because both use the repository. onViewCreated shows a progress
 * dialog, asks the repository for the feature data and dismisses the dialog on the first result.
 * onStart separately observes the stored features and pushes each emitted list into the adapter.
 * Both subscriptions live in one CompositeDisposable, which onDestroyView clears before it drops
 * the view binding.
 */
package com.evderia.thinkdirtyapp;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.evderia.thinkdirtyapp.databinding.FragmentPremiumFeaturesLandingPageBinding;
import com.evderia.thinkdirtyapp.databinding.ListitemLandingPageBinding;
import com.evderia.thinkdirtyapp.dialogs.DialogInfoMessage;
import com.evderia.thinkdirtyapp.model.rest.premium.PremiumFeature;
import com.evderia.thinkdirtyapp.repositories.PremiumFeaturesRepository;
import com.evderia.thinkdirtyapp.rxjava.SimpleObserver;
import com.evderia.thinkdirtyapp.ui.dialogs.TdProgressDialog;
import com.evderia.thinkdirtyapp.util.RecyclerViewUtils;
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import timber.log.Timber;

public class Fragment_Premium_Features_Landing_Page extends Fragment {
	/**
	 * Set in onCreateView and nulled in onDestroyView, so it is valid only while the view exists.
	 */
	private FragmentPremiumFeaturesLandingPageBinding binding;
	@Inject
	PremiumFeaturesRepository premiumFeaturesRepository;
	@Inject
	UserPrefs userPrefs;

	/**
	 * Created once per fragment instance; onViewCreated shows it and the first onNext dismisses
	 * it.
	 */
	private final TdProgressDialog tdProgressDialog = new TdProgressDialog();

	private Adapter adapter;
	/**
	 * Holds both the repository request and the database subscription so that onDestroyView can
	 * cancel them together.
	 */
	private final CompositeDisposable subs = new CompositeDisposable();

	public Fragment_Premium_Features_Landing_Page() {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Fills the two @Inject fields; this must happen before any lifecycle method that touches
		// the repository or the prefs.
		ApplicationEvdeRia.getApp(getActivity()).getEnvironmentSubComponent().inject(this);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		binding = FragmentPremiumFeaturesLandingPageBinding.inflate(inflater, container, false);

		// After a fling, the snap helper settles the list so that the nearest row lines up in the
		// center.
		LinearSnapHelper snapHelper = new LinearSnapHelper();
		snapHelper.attachToRecyclerView(binding.landingPageRecyclerview);

		adapter = new Adapter();
		LinearLayoutManager llm = new LinearLayoutManager(getContext());
		binding.landingPageRecyclerview.setLayoutManager(llm);
		binding.landingPageRecyclerview.addItemDecoration(RecyclerViewUtils.createDividerItemDecoration(getContext(), llm));
		binding.landingPageRecyclerview.setAdapter(adapter);

		return binding.getRoot();
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		tdProgressDialog.show(getChildFragmentManager(), TdProgressDialog.TAG);
		// This observer only dismisses the progress dialog; the row contents come from the
		// database stream set up in onStart.
		premiumFeaturesRepository.requestPremiumFeaturesData().subscribe(new SimpleObserver<PremiumFeaturesRepository.PremiumData>() {

			@Override
			public void onSubscribe(Disposable d) {
				subs.add(d);
			}

			@Override
			public void onError(Throwable e) {
				super.onError(e);
				Timber.e("onError %s", e.getMessage());
				Toast.makeText(getContext(), "Error Loading Premium Features. Please try again later.", Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onNext(PremiumFeaturesRepository.PremiumData premiumData) {
				super.onNext(premiumData);

				// isAdded guards against dismissing a dialog that was already closed or never
				// added.
				if (tdProgressDialog.isAdded()) {
					tdProgressDialog.dismiss();
				}
			}
		});
	}

	@Override
	public void onStart() {
		super.onStart();

		subs.add(
				premiumFeaturesRepository.getPremiumFeaturesFromDB().observeOn(AndroidSchedulers.mainThread()).subscribe(data -> {
					adapter.setData(data);
					binding.landingPageRecyclerview.setVisibility(data.size() > 0 ? View.VISIBLE : View.GONE);
				})
		);
	}

	@Override
	public void onDestroyView() {
		// Clearing before nulling the binding stops the onStart callback from reaching a view that
		// is gone; unlike dispose, clear leaves subs usable for the next view.
		subs.clear();
		binding = null;
		super.onDestroyView();
	}

	/**
	 * Decodes a drawable resource and rounds its corners by half the larger side, so a square
	 * 80x80 bitmap gets radius 40 and becomes a circle.
	 */
	private RoundedBitmapDrawable setCircularImage(int imgRes) {
		Resources res = getContext().getResources();
		Bitmap bitmap = BitmapFactory.decodeResource(res, imgRes);

		RoundedBitmapDrawable roundedBitmapDrawable =
				RoundedBitmapDrawableFactory.create(res, bitmap);

		roundedBitmapDrawable.setCornerRadius(
				Math.max(bitmap.getWidth(), bitmap.getHeight()) / 2.0f);
		return roundedBitmapDrawable;
	}

	static class Holder extends RecyclerView.ViewHolder {
		ListitemLandingPageBinding listitemLandingPageBinding;

		public Holder(ListitemLandingPageBinding listitemLandingPageBinding) {
			super(listitemLandingPageBinding.getRoot());
			this.listitemLandingPageBinding = listitemLandingPageBinding;
		}
	}

	private class Adapter extends RecyclerView.Adapter<Holder> {
		/**
		 * setData replaces it wholesale, and adapter positions index straight into it.
		 */
		private final List<PremiumFeature> premiumFeatureList = new ArrayList<>();

		public void setData(List<PremiumFeature> data) {
			premiumFeatureList.clear();
			premiumFeatureList.addAll(data);
			// Refreshes every row, since no diff between the old and new lists is computed.
			notifyDataSetChanged();
		}

		@NonNull
		@Override
		public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
			LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
			ListitemLandingPageBinding landingPageTopicBinding = ListitemLandingPageBinding.inflate(layoutInflater, parent, false);
			return new Holder(landingPageTopicBinding);
		}

		@Override
		public void onBindViewHolder(@NonNull Holder holder, int position) {
			final PremiumFeature feature = premiumFeatureList.get(position);

			// For a null entry the holder keeps whatever text and image it showed before; only the
			// click listener below is rebound.
			if (feature != null) {
				// A null title or description shows as blank text, so the previous row's text is
				// not left in place.
				String title = feature.getTitle() != null ? feature.getTitle(): "";
				holder.listitemLandingPageBinding.premiumTitle.setText(title);

				String desc = feature.getDescription() != null ? feature.getDescription() : "";
				holder.listitemLandingPageBinding.premiumDesc.setText(desc);

				// Resetting to the placeholder first means a recycled row without a logo URL does
				// not keep the previous row's image.
				holder.listitemLandingPageBinding.premiumImage.setImageResource(R.drawable.product_placeholder);

				if (feature.getLogoUrl() != null) {
					// While loading, Picasso shows a circular placeholder, and fit() resizes the
					// logo to the ImageView's bounds.
					Picasso.get().load(feature.getLogoUrl())
							.placeholder(setCircularImage(R.drawable.product_placeholder))
							.fit().into(holder.listitemLandingPageBinding.premiumImage);
				}

				// Hidden on every bind; among non-null features, only an unlock_locked_categories
				// row for a premium user shows the date.
				holder.listitemLandingPageBinding.renewal.setVisibility(View.GONE);
				if (userPrefs.isPremium() && feature.getFeatureType().equals("unlock_locked_categories")) {
					Date date = userPrefs.getUnlockedCategoriesUntil();

					SimpleDateFormat simpleDateFormat;
					// The auto-renew flag picks the wording. Both patterns give the abbreviated
					// month, a two-digit day and a four-digit year in US English.
					if (userPrefs.isAutoRenewProductCategoriesSub()) {
						simpleDateFormat = new SimpleDateFormat("'Renews on' MMM dd, yyyy", Locale.US);
					} else {
						simpleDateFormat = new SimpleDateFormat("'Ends on' MMM dd, yyyy", Locale.US);
					}

					String formattedDate = simpleDateFormat.format(date);
					holder.listitemLandingPageBinding.renewal.setText(formattedDate);
					holder.listitemLandingPageBinding.renewal.setVisibility(View.VISIBLE);
				}
			}

			// Click listener for a single item
			holder.listitemLandingPageBinding.premiumItem.setOnClickListener(v -> {
				// A tap does nothing for a fake user. Otherwise a coming-soon feature opens the
				// upcoming-features screen with its title, and a premium user's category unlock
				// shows a dialog with the exact end time. Every other feature opens
				// PremiumFeaturesActivity.
				if (!userPrefs.isFakeUser()) {
					if (!feature.getComingSoon()) {
						if (feature.getFeatureType().equals("unlock_locked_categories") && userPrefs.isPremium()) {
							// This pattern adds the weekday and a 12-hour time with an AM/PM
							// marker. The result is appended to a string resource chosen by the
							// auto-renew flag.
							SimpleDateFormat simpleDateFormat = new SimpleDateFormat("EEE, MMM dd, yyyy 'at' hh:mm aa", Locale.US);

							String dateMessage;
							if (userPrefs.isAutoRenewProductCategoriesSub()) {
								dateMessage = getString(R.string.auto_renew_purchased_subscription)
										+ simpleDateFormat.format(userPrefs.getUnlockedCategoriesUntil());
							} else {
								dateMessage = getString(R.string.purchased_subscription_ends)
										+ simpleDateFormat.format(userPrefs.getUnlockedCategoriesUntil());
							}

							DialogInfoMessage dialogInfoMessage =
									new DialogInfoMessage(dateMessage, "");
							dialogInfoMessage.show(getChildFragmentManager(), "dialog_info");
						} else {
							Intent intent = new Intent(getContext(), PremiumFeaturesActivity.class);
							startActivity(intent);
						}
					} else {
						Intent intent = new Intent(getContext(), ActivityUpcomingPremiumFeatures.class);
						intent.putExtra("upcoming_premium_feature_description", feature.getTitle());
						startActivity(intent);
					}
				}
			});
		}

		@Override
		public int getItemCount() {
			return premiumFeatureList.size();
		}
	}
}
