/*
 * Shows the eye-colour choices in a three-column grid and marks the colours the user already has.
 * It combines the stored attribute catalogue with the stored user. On each emission it replaces
 * the choice list and the selected ids, forwards the user's attributes to the host listener, and
 * passes both lists to the adapter. The host must implement EyeListener, or attaching fails.
 * Subscriptions are tied to the view and cleared in onDestroyView.
 */
package com.evderia.thinkdirtyapp;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evderia.thinkdirtyapp.adapter.userAttributes.EyeColorAdapter;
import com.evderia.thinkdirtyapp.databinding.FragmentEyeBinding;
import com.evderia.thinkdirtyapp.model.db.user.DBUserAttributes;
import com.evderia.thinkdirtyapp.model.db.user.DBUsers;
import com.evderia.thinkdirtyapp.model.rest.users.UserResponse;
import com.evderia.thinkdirtyapp.model.rest.users.userAttributes.EyeColor;
import com.evderia.thinkdirtyapp.rxjava.SimpleObserver;
import com.evderia.thinkdirtyapp.ui.userAttributes.UserAttributesCallback;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class FragmentEye extends Fragment {
  public static final String TAG = "FragmentEye";

  private FragmentEyeBinding binding;
  private Context context;
  /**
   * Required; it is set in onAttach and also handed to the adapter to receive selections.
   */
  private UserAttributesCallback.EyeListener eyeListener;
  private final CompositeDisposable subs = new CompositeDisposable();

  /**
   * The same list instance is cleared and refilled on every emission, so the adapter always sees
   * the latest ids.
   */
  private final List<Long> selectedEyeColors = new ArrayList<>();
  /**
   * Replaced with the catalogue's list each time the combined stream emits.
   */
  private List<EyeColor> eyeColors = new ArrayList<>();
  private EyeColorAdapter adapter;

  @Inject DBUserAttributes dbUserAttributes;
  @Inject DBUsers dbUsers;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    this.context = context;
    if(context instanceof UserAttributesCallback.EyeListener){
      eyeListener = (UserAttributesCallback.EyeListener) context;
      return;
    }
    // A host without EyeListener fails right at attach time rather than later on a null listener.
    throw new RuntimeException(context.toString()
        + " must implement listener");
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    binding = FragmentEyeBinding.inflate(inflater, container, false);
    // Injection happens here, before onViewCreated reads the DB fields.
    ApplicationEvdeRia.getApp(context).getEnvironmentSubComponent().inject(this);
    return binding.getRoot();
  }

  @Override
  public void onViewCreated(View view, final Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // setup rv
    adapter = new EyeColorAdapter(eyeListener);
    // Three columns: for example, seven colours fill rows of 3, 3 and 1.
    final GridLayoutManager manager = new GridLayoutManager(context, 3);
    manager.setOrientation(RecyclerView.VERTICAL);
    binding.eyeColorList.setLayoutManager(manager);
    binding.eyeColorList.setAdapter(adapter);

    // combineLatest waits until both sources have emitted, then runs again whenever either emits,
    // using the other's latest value.
    Observable.combineLatest(
        dbUserAttributes.getUserAttributesFromDB(),
        dbUsers.getUserFromDB(),
        (userAttributes, userResponse) -> {
          eyeColors = userAttributes.getEyeColors();
          selectedEyeColors.clear();
          // A user with no attributes leaves the selection empty, so no colour is marked.
          if(userResponse.getUserAttributes() != null){
            // The list is cleared first, so each re-emission replaces the previous ids.
            for (EyeColor eyeColor: userResponse.getUserAttributes().getEyeColors()) {
              selectedEyeColors.add(eyeColor.getId());
            }
          }
          // return userResponse to subscriber to update userAttributes
          return userResponse;
        })
        .subscribe(new SimpleObserver<UserResponse>(){
          @Override
          public void onSubscribe(Disposable d) {
            subs.add(d);
          }
          @Override
          public void onNext(UserResponse userResponse) {
            super.onNext(userResponse);
            // update userAttributes
            eyeListener.onUserDataLoaded(userResponse.getUserAttributes());

            // update adapter with most current data
            adapter.setData(eyeColors, selectedEyeColors);
          }
        });
  }

  @Override
  public void onDestroyView() {
    // Clearing here ends the DB streams with the view; a recreated view subscribes again in
    // onViewCreated.
    subs.clear();
    binding = null;
    super.onDestroyView();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
  }
}
