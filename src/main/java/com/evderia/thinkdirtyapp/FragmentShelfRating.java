/*
 * Shows the user's bathroom shelf rating. Once the view exists it subscribes to the bathroom list
 * read from the local database and keeps the latest list for sharing. From that list it renders a
 * rating sentence, a judgement line and a rating image. Dependencies are injected in onCreate,
 * before onViewCreated needs dbLists. The subscription is cleared in onDestroyView together with
 * the binding, so no update writes to a released view.
 */
package com.evderia.thinkdirtyapp;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.squareup.sqlbrite3.BriteDatabase;
import com.evderia.thinkdirtyapp.databinding.FragmentProfileRatingBinding;
import com.evderia.thinkdirtyapp.model.db.lists.DBLists;
import com.evderia.thinkdirtyapp.model.rest.lists.Lists;
import com.evderia.thinkdirtyapp.rxjava.SimpleObserver;
import com.evderia.thinkdirtyapp.util.RatingUtil;
import com.evderia.thinkdirtyapp.util.firebaseDyanmicLinks.TdDynamicLinks;
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class FragmentShelfRating extends Fragment {

	@Inject BriteDatabase db;
	@Inject UserPrefs userPrefs;

	@Inject DBLists dbLists;

	private final CompositeDisposable subs = new CompositeDisposable();
	private Lists lists;
	private FragmentProfileRatingBinding binding;

	/**
	 * Does nothing until the first list has arrived from the database, since lists stays null
	 * until then.
	 */
	public void onShareClicked() {
		if (lists != null) {
			TdDynamicLinks.shareLink(getActivity(), TdDynamicLinks.ShareType.bathroomShelf, lists);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Injection must happen here, before onViewCreated, because the subscription there
		// dereferences dbLists.
		ApplicationEvdeRia.getApp(getActivity()).getEnvironmentSubComponent().inject(this);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		binding = FragmentProfileRatingBinding.inflate(inflater, container, false);
		binding.imageShareButton.setOnClickListener(v -> {
			onShareClicked();
		});

		return binding.getRoot();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// Results are moved to the main thread because onNext writes straight into the view
		// binding.
		dbLists.getBathroomListFromDb()
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new SimpleObserver<Lists>() {

					@Override
					public void onSubscribe(@NonNull Disposable d) {
						// Registered so that onDestroyView can cancel the stream before the
						// binding is nulled.
						subs.add(d);
					}

					@Override
					public void onError(@NonNull Throwable e) {
						super.onError(e);
					}

					@Override
					public void onNext(@NonNull Lists data) {
						super.onNext(data);
						lists = data;
						// An empty shelf skips the list's own rating and passes -1 with a count of
						// 0, so RatingUtil receives the no-products value.
						if (data.getProductsCount() > 0) {
							final int rating = data.getRating();
							updateBathroomRating(rating, data.getProductsCount());
						} else {
							updateBathroomRating(-1, 0);
						}
					}
				});
	}

	@Override
	public void onDestroyView() {
		binding = null;
		subs.clear();
		super.onDestroyView();
	}

	/**
	 * Expects the binding to be set, so it is only called from onNext while the subscription is
	 * alive.
	 */
	private void updateBathroomRating(int rating, int itemCount) {
		binding.profileRatingShelftext1.setText("");
		binding.profileRatingShelftext2.setText("");

		String ratingValue = RatingUtil.getWordRating(rating);

		// Builds one sentence from two format strings: the item count goes into profileRating1 and
		// the word rating is appended through profileRatingBathroom.
		String shelfText1 = String.format(getResources().getString(R.string.profileRating1), itemCount);
		shelfText1 += String.format(getResources().getString(R.string.profileRatingBathroom), ratingValue);

		binding.profileRatingShelftext1.setText(shelfText1);
		binding.profileRatingShelftext2.setText(RatingUtil.getShelfJudgement(rating, getResources()));

		RatingUtil.setRating(getContext(), binding.profileRatingShelfImage, rating);
	}
}
