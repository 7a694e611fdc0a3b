/*
 * Shows the current user's profile: a header with name, bio, counts, attributes and photo, plus
 * child cards for top ingredients, a word cloud and the bathroom shelf. onCreate builds four
 * section requests into userStats, and onCreateView branches on the user tier. Registered users
 * trigger a chart request and subscribe to cached user and top-ingredient data. Guests get a
 * default user and the sign-up popup. A new photo flows from the source dialog through the camera
 * or gallery launcher, then the uCrop launcher, into updateUserPhoto. Subscriptions live in subs,
 * and binding is null between onDestroyView and the next onCreateView.
 */
package com.evderia.thinkdirtyapp;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.squareup.picasso.Picasso;
import com.evderia.thinkdirtyapp.PullToRefresh.PullToRefreshView;
import com.evderia.thinkdirtyapp.api.TDRequests;
import com.evderia.thinkdirtyapp.databinding.FragmentProfileBinding;
import com.evderia.thinkdirtyapp.databinding.UnregisteredPopupBinding;
import com.evderia.thinkdirtyapp.defaultUser.DefaultUser;
import com.evderia.thinkdirtyapp.dialogs.ImageSourceDialog;
import com.evderia.thinkdirtyapp.model.db.profile.DBProfileSections;
import com.evderia.thinkdirtyapp.model.db.user.DBUsers;
import com.evderia.thinkdirtyapp.model.rest.profile.TopIngredients;
import com.evderia.thinkdirtyapp.model.rest.profile.UserSection;
import com.evderia.thinkdirtyapp.model.rest.profile.UserSectionsResponse;
import com.evderia.thinkdirtyapp.model.rest.profile.UserStats;
import com.evderia.thinkdirtyapp.model.rest.users.UserResponse;
import com.evderia.thinkdirtyapp.model.rest.users.userAttributes.EyeColor;
import com.evderia.thinkdirtyapp.model.rest.users.userAttributes.HairColor;
import com.evderia.thinkdirtyapp.model.rest.users.userAttributes.SkinType;
import com.evderia.thinkdirtyapp.model.view.VMUserAttributeStatus;
import com.evderia.thinkdirtyapp.repositories.Profile.UserActivitiesRepository;
import com.evderia.thinkdirtyapp.repositories.ReviewsRepository;
import com.evderia.thinkdirtyapp.repositories.User.UserRepository;
import com.evderia.thinkdirtyapp.rxjava.SimpleObserver;
import com.evderia.thinkdirtyapp.ui.TdSnackbar;
import com.evderia.thinkdirtyapp.ui.UnregisteredUserFragment;
import com.evderia.thinkdirtyapp.ui.dialogs.TdProgressDialog;
import com.evderia.thinkdirtyapp.ui.editprofile.ProfilePhotoHelper;
import com.evderia.thinkdirtyapp.util.CircleTransform;
import com.evderia.thinkdirtyapp.util.StatsUtil;
import com.evderia.thinkdirtyapp.util.TooltipProfile;
import com.evderia.thinkdirtyapp.util.UserMap;
import com.evderia.thinkdirtyapp.util.analytics.Analytics;
import com.evderia.thinkdirtyapp.util.prefs.TdPrefs;
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs;
import com.evderia.thinkdirtyapp.util.ucrop.UcropUtil;
import com.yalantis.ucrop.UCrop;

import org.jetbrains.annotations.NotNull;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.UUID;

import javax.inject.Inject;

/**
 * Acts as its own click listener, image-source listener and listener for both the bathroom shelf
 * and top ingredients cards, so all child callbacks land here.
 */
public class FragmentProfile extends UnregisteredUserFragment
    implements ImageSourceDialog.ImageSourceListener, View.OnClickListener, FragmentBathroomShelfCard.FragmentBathroomShelfListener, FragmentTopIngredientsCard.FragmentTopIngredientsListener {
  /**
   * Temporary file URI created just before the camera or gallery launches; the crop step writes
   * its output here, and it is saved under "photo_uri" so it survives recreation while another
   * activity is in front.
   */
  private Uri photoUri;
  /**
   * Captured in onAttach and used for intents, injection and the crop intent.
   */
  private @Nullable Context context;
  /**
   * Filled from the cached user stream or with the default guest user; the count analytics in
   * onClick read it, so it must have been set first.
   */
  private @Nullable UserResponse userResponseData;
  /**
   * Carries userSectionList to the chart request, both on first load and on pull-to-refresh.
   */
  private final UserStats userStats = new UserStats();
  private final List<UserSection> userSectionList = new ArrayList<>();
  private @Nullable FragmentProfileListener listener;
  private @Nullable TdSnackbar tdSnackbar;
  private final @NotNull TdProgressDialog tdProgressDialog = new TdProgressDialog();

  /**
   * Created once with this fragment as its listener and re-added by replace on every onCreateView.
   */
  private final @NotNull FragmentTopIngredientsCard fragmentTopIngredientsCard = new FragmentTopIngredientsCard(this);
  /**
   * Kept apart from subs so updateUserOnBoardingStatus can stop the cached-user stream on its own,
   * without cancelling the other requests.
   */
  private @Nullable Disposable attributeSub;
  private final FragmentWordCloud fragmentWordCloud = new FragmentWordCloud();
  private @Nullable FragmentProfileBinding binding;
  private @Nullable ImageSourceDialog selectImageSourceDialog;
  /**
   * Cleared in onDestroyView so it can be reused by a recreated view, then set to null in
   * onDestroy.
   */
  private CompositeDisposable subs = new CompositeDisposable();
  /**
   * Fixed to the US locale so the digits and layout of the "yyyy-MM-dd" string do not change with
   * the device language.
   */
  private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
  private @Nullable ActivityResultLauncher<Intent> cameraLauncher;
  private @Nullable ActivityResultLauncher<Intent> galleryLauncher;
  private @Nullable ActivityResultLauncher<Intent> ucropLauncher;
  /**
   * The four section descriptors are configured once in onCreate and sent together in userStats.
   */
  private final UserSection activitySection = new UserSection();
  private final UserSection topIngredients = new UserSection();
  private final UserSection bathroomShelf = new UserSection();
  private final UserSection reportCard = new UserSection();

  /**
   * Implemented by the host activity; onAttach picks it up only when the context implements it.
   */
  public interface FragmentProfileListener {
    void onListTabSelected();
    void onShowProfileToolTip();
  }

  @Inject UserActivitiesRepository userActivitiesRepository;
  @Inject UserPrefs userPrefs;
  @Inject UserRepository userRepository;
  @Inject TDRequests tdRequests;
  @Inject TdPrefs tdPrefs;
  @Inject ProfilePhotoHelper profilePhotoHelper;
  @Inject TooltipProfile tooltipProfile;
  @Inject Analytics analytics;
  @Inject DBUsers dbUsers;
  @Inject DBProfileSections dbProfileSections;



  @Override
  public void onClick(View v) {
    // Matches the clicked view by identity against the binding's views; listeners are attached in
    // onViewCreated, so binding is set whenever this runs.
    if (v == binding.profileImage) {
      analytics.logUserProfileImageTapped();
      selectImageSourceDialog
          .show(getChildFragmentManager(), ImageSourceDialog.Companion.getTag());
    } else if (v == binding.badgeLayout) {
      analytics.logProfileBadgeSelected();
      startActivity(new Intent(context, BadgesActivity.class));
    } else if (v == binding.likesLayout) {
      analytics.logProfileLikesSelected(userResponseData.getLikeCount());
      startActivity(new Intent(context, LikesActivity.class));
    } else if (v == binding.reviewsLayout) {
      analytics.logProfileReviewsSelected(userResponseData.getReviewsCount());
      startActivity(new Intent(context, ReviewsByMeActivity.class));
    } else if (v == binding.listsLayout) {
      analytics.logProfileListsSelected(userResponseData.getListCount());
      listener.onListTabSelected();
    } else if (v == binding.reviewLikesLayout) {
      analytics.logProfileReviewLikesSelected(userResponseData.getUsefulReviewFeedbacksCount());
      startActivity(ReviewsByMeActivity.Companion.newInstance(context, ReviewsRepository.SortByReviews.most_useful_first));
    } else if (v == binding.ingPrefLayout) {
      startActivity(ActivityUpcomingPremiumFeatures.newInstance(context, "Ingredient Preferences"));
    } else if (v == binding.wordCloudTitleLayout) {
      startActivity(new Intent(context, WordCloudFullListActivity.class));
    } else if (v == binding.actionTooltip.getRoot()) {
      // Fades out and only then sets the tooltip to GONE, so a faded tooltip stops taking taps.
      binding.actionTooltip.getRoot().animate()
          .alpha(0.0f)
          .setDuration(500)
          .setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
              binding.actionTooltip.getRoot().setVisibility(View.GONE);
            }
          });
    } else if (v == binding.activitiesTitleLayout) {
      binding.actionTooltip.tooltipText.setText(getString(R.string.tooltip_profile_activities));
      animateTooltip();
    } else if (v == binding.bathroomShelfTitleLayout) {
      binding.actionTooltip.tooltipText.setText(getString(R.string.tooltip_profile_bathroom_shelf));
      animateTooltip();
    } else if (v == binding.reportTitleLayout) {
      binding.actionTooltip.tooltipText.setText(getString(R.string.tooltip_report_card));
      animateTooltip();
    } else if (v == binding.onBoardingStatusLayout.reminderText) {
      // The action depends on which string the reminder currently shows: remind-later snoozes and
      // opt-out opts out; any other text only hides the card below.
      if (binding.onBoardingStatusLayout.reminderText.getText().equals(getString(R.string.remind_later))) {
        updateUserOnBoardingStatus(VMUserAttributeStatus.AttributeStatus.snoozed);
      } else if (binding.onBoardingStatusLayout.reminderText.getText().equals(getString(R.string.user_attributes_opt_out))) {
        updateUserOnBoardingStatus(VMUserAttributeStatus.AttributeStatus.opted_out);
      }
      binding.onBoardingStatusLayout.getRoot().setVisibility(View.GONE);
    } else if (v == binding.onBoardingStatusLayout.customizeBtn) {
      Intent intent = new Intent(context, ActivitySignUpUserAttributes.class);
      intent.putExtra("is_sign_up_intent", false);
      startActivity(intent);
    }
  }

  /**
   * Resets alpha to 0 before showing, so every tap replays the fade-in. Passing a null listener
   * drops the hide listener left by a previous fade-out; without that, the end of this fade-in
   * would set the tooltip back to GONE.
   */
  private void animateTooltip() {
    binding.actionTooltip.getRoot().setAlpha(0f);
    binding.actionTooltip.getRoot().setVisibility(View.VISIBLE);
    binding.actionTooltip.getRoot().animate()
        .alpha(1.0f)
        .setDuration(500)
        .setListener(null);
  }

  /**
   * Stores the context for later use; the listener stays null when the host does not implement
   * FragmentProfileListener.
   */
  @Override public void onAttach(Context context) {
    super.onAttach(context);
    if (context instanceof FragmentProfileListener) {
      listener = (FragmentProfileListener) context;
    }
    this.context = context;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Injection relies on the context saved in onAttach, and the injected fields are unusable
    // before this line.
    ApplicationEvdeRia.getApp(context).getEnvironmentSubComponent().inject(this);
    setHasOptionsMenu(true);
    if (savedInstanceState != null) {
      // Restores the temporary URI so a camera or gallery result that arrives after recreation
      // still has a crop target.
      photoUri = savedInstanceState.getParcelable("photo_uri");
    }
    // Dates sent for the activity chart are formatted in the device's time zone, so the week start
    // string matches the local calendar day it was computed from.
    dateFormat.setTimeZone(TimeZone.getDefault());
    selectImageSourceDialog = new ImageSourceDialog(this);
    // Activity result launchers must be registered here, before the fragment starts. The camera
    // writes into photoUri, which is then cropped in place, serving as both source and
    // destination.
    cameraLauncher = registerForActivityResult(
        new ActivityResultContracts.StartActivityForResult(),
        result -> {
          if (result.getResultCode() == Activity.RESULT_OK) {
            ucropLauncher.launch(UCrop.of(photoUri, photoUri)
                .withOptions(UcropUtil.setProfilePictureOptions()).getIntent(context));
          }
        });
    // A gallery pick is cropped from the returned content URI into photoUri; a result with no data
    // is ignored.
    galleryLauncher = registerForActivityResult(
        new ActivityResultContracts.StartActivityForResult(),
        result -> {
          if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
            ucropLauncher.launch(UCrop.of(result.getData().getData(), photoUri)
                .withOptions(UcropUtil.setProfilePictureOptions()).getIntent(context));
          }
        });
    // Only a successful crop with data reaches updateUserPhoto, using the output URI uCrop
    // reports.
    ucropLauncher = registerForActivityResult(
        new ActivityResultContracts.StartActivityForResult(),
        result -> {
          if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
            Uri resultUri = UCrop.getOutput(result.getData());
            updateUserPhoto(resultUri);
          }
        });
    // Activity chart starts at the first day of the current week
    Calendar calendar = Calendar.getInstance();
    // Moves the date back to the locale's first weekday in the same week. For example, with Sunday
    // as the first day and today a Wednesday, the date moves back three days to Sunday.
    int startOfWeek = calendar.getFirstDayOfWeek();
    calendar.set(Calendar.DAY_OF_WEEK, startOfWeek);
    activitySection.setUserSection(UserSection.SectionType.activity, UserSection.UserActivity.product_views, dateFormat.format(calendar.getTime()), UserSection.ActivityInterval.week);
    topIngredients.setUserSection(UserSection.SectionType.top_ingredients, UserSection.Owner.bathroom_shelf, 12);
    reportCard.setUserSection(UserSection.SectionType.report_card, UserSection.Owner.bathroom_shelf);
    bathroomShelf.setUserSection(UserSection.SectionType.bathroom_shelf_stats);
    // onCreate runs once per fragment instance, so the list holds exactly these four sections in
    // this order: activity, top ingredients, report card, bathroom shelf.
    userSectionList.add(activitySection);
    userSectionList.add(topIngredients);
    userSectionList.add(reportCard);
    userSectionList.add(bathroomShelf);
    userStats.setUserSections(userSectionList);
  }

  @Nullable
  @Override
  public View onCreateView(
      @NonNull final LayoutInflater inflater, @Nullable final ViewGroup container,
      @Nullable final Bundle savedInstanceState) {
    // Inflated without attaching to the container, because the fragment manager adds the returned
    // root itself.
    binding = FragmentProfileBinding.inflate(inflater, container, false);
    // Both child cards are put back with replace on each view creation, so a recreated view does
    // not stack duplicate fragments.
    getChildFragmentManager().beginTransaction().replace(binding.topIngredientsContainer.getId(),
        fragmentTopIngredientsCard, "FragmentTopIngredientsCard").commit();
    getChildFragmentManager().beginTransaction().replace(binding.wordCloudContainer.getId(), fragmentWordCloud, "FragmentWordCloud").commit();
    // The refresh starts requests without keeping their subscriptions and shows the shimmer for a
    // fixed PullToRefreshView.TOTAL_ANIMATION_DURATION, whether or not the requests have finished.
    binding.pullToRefresh.setOnRefreshListener(() -> {
      Observable.merge(userRepository.getUser(Long.valueOf(userPrefs.getUserId())), userActivitiesRepository.requestChartsData(userStats)).subscribe();
      userRepository.getUser(userPrefs.getUserId()).subscribe();
      binding.profileContent.setVisibility(View.INVISIBLE);
      binding.shimmerView.getRoot().setVisibility(View.VISIBLE);
      binding.shimmerView.getRoot().startShimmer();
      binding.pullToRefresh.postDelayed(() -> {
        // The view can be destroyed before the delayed action runs, so it checks binding first.
        if (binding != null) {
          binding.pullToRefresh.setRefreshing(false);
          binding.shimmerView.getRoot().stopShimmer();
          binding.shimmerView.getRoot().setVisibility(View.GONE);
          binding.profileContent.setVisibility(View.VISIBLE);
        }
      }, PullToRefreshView.TOTAL_ANIMATION_DURATION);
    });
    tdSnackbar = new TdSnackbar(getLayoutInflater(), binding.getRoot());
    // Tiers other than registered and guest leave the profile content unfilled.
    switch (userPrefs.getUserTier()) {
      case registered:
        requestChartsData();
        // Each cached-user emission replaces userResponseData and redraws the header only while a
        // view exists; the subscription is kept in attributeSub.
        dbUsers.getUserFromDB().subscribe(new SimpleObserver<UserResponse>() {
          @Override public void onSubscribe(Disposable d) {
            FragmentProfile.this.attributeSub = d;
          }

          @Override
          public void onError(Throwable e) {
            super.onError(e);
          }

          @Override public void onNext(@NotNull UserResponse userResponse) {
            super.onNext(userResponse);
            userResponseData = userResponse;
            if (binding != null) {
              setupProfileData();
            }
          }
        });
        dbProfileSections.getUserActivityFromDb(UserSection.SectionType.top_ingredients).subscribe(new SimpleObserver<UserSectionsResponse>() {
          @Override
          public void onSubscribe(Disposable d) {
            subs.add(d);
          }

          @Override
          public void onNext(UserSectionsResponse userSectionsResponse) {
            super.onNext(userSectionsResponse);
            List<TopIngredients> currentUser = userSectionsResponse.getTopIngredientsResponse().getCurrentUser();
            binding.fullList.setVisibility(View.GONE);
            binding.arrow.setVisibility(View.GONE);
            // The full-list link becomes visible only when the current user has at least one top
            // ingredient; the arrow stays hidden either way.
            if (currentUser != null && currentUser.size() > 0) {
              binding.fullList.setVisibility(View.VISIBLE);
              binding.arrow.setVisibility(View.GONE);
            }
          }
        });
        break;
      case guest:
        // Guests get the default user. setupProfileData skips the onboarding card for this tier,
        // and the fixed default picture replaces the profile photo.
        userResponseData = DefaultUser.Companion.getDefaultUser();
        if (binding != null) {
          setupProfileData();
        }
        Picasso.get()
            .load(R.drawable.default_user_pic)
            .centerCrop()
            .fit()
            .transform(new CircleTransform())
            .placeholder(R.drawable.profile_placeholder_circular)
            .error(R.drawable.profile_placeholder_circular)
            .into(binding.profileImage);
        // Shows the sign-up popup that the base class reaches through getBinding.
        binding.unregisteredProductLayout.getRoot().setVisibility(View.VISIBLE);
        break;
      default:
        break;
    }

    return binding.getRoot();
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // A new bathroom shelf card is created for each view, with this fragment as its listener.
    getChildFragmentManager().beginTransaction().replace(binding.userBathroomShelfFragmentContainer.getId(),
        new FragmentBathroomShelfCard(this), FragmentBathroomShelfCard.TAG).commit();
    binding.actionTooltip.getRoot().setOnClickListener(this);
    binding.profileImage.setOnClickListener(this);
    binding.badgeLayout.setOnClickListener(this);
    binding.likesLayout.setOnClickListener(this);
    binding.reviewsLayout.setOnClickListener(this);
    binding.listsLayout.setOnClickListener(this);
    binding.reviewLikesLayout.setOnClickListener(this);
    binding.ingPrefLayout.setOnClickListener(this);
    binding.wordCloudTitleLayout.setOnClickListener(this);
    binding.activitiesTitleLayout.setOnClickListener(this);
    binding.bathroomShelfTitleLayout.setOnClickListener(this);
    binding.reportTitleLayout.setOnClickListener(this);
    binding.onBoardingStatusLayout.reminderText.setOnClickListener(this);
    binding.onBoardingStatusLayout.customizeBtn.setOnClickListener(this);
  }

  /**
   * Hands the sign-up popup layout to the base class; this is only valid while the view exists.
   */
  @Override protected @Nullable UnregisteredPopupBinding getBinding() {
    return binding.unregisteredProductLayout;
  }

  @Override
  protected String getUnregisteredPopupTitle() {
    return getString(R.string.sign_up_block_profile);
  }

  @Override
  protected void onUnregisteredPopupShown() {
  }

  /**
   * The old photo file is captured before the update, so it can be deleted once the upload
   * succeeds. Each upload gets a unique name, "image_user_" plus a random UUID plus ".jpg". The
   * response reports progress as states: IN_FLIGHT shows the progress dialog; SUCCESS and ERROR
   * dismiss it, show a snackbar and delete the temporary file.
   */
  private void updateUserPhoto(final Uri uri) {
    final File oldUserImage = profilePhotoHelper.getCurrentPhotoFile();
    final UserMap userMap = new UserMap();
    userMap.putPic("image_user_" + UUID.randomUUID() + ".jpg");
    userRepository.updateUserFields(userMap)
        .subscribe(new SimpleObserver<UserRepository.UserResponseData>() {
          @Override public void onSubscribe(Disposable d) {
            subs.add(d);
          }

          @Override public void onNext(UserRepository.UserResponseData responseData) {
            super.onNext(responseData);
            switch (responseData.state) {
              case IN_FLIGHT:
                tdProgressDialog.show(getChildFragmentManager(), TdProgressDialog.TAG);
                break;
              case SUCCESS:
                tdProgressDialog.dismiss();
                // Runs before maybeSavePhoto, so it removes the previous photo file and not the
                // one being saved.
                oldUserImage.delete();
                tdSnackbar.create(getString(R.string.profile_image_updated));
                profilePhotoHelper.maybeSavePhoto();
                Picasso.get()
                    .load(uri)
                    .centerCrop()
                    .fit()
                    .transform(new CircleTransform())
                    .placeholder(R.drawable.profile_placeholder_circular)
                    .error(R.drawable.profile_placeholder_circular)
                    .into(binding.profileImage);
                profilePhotoHelper.deleteTempFile();
                break;
              case ERROR:
                tdProgressDialog.dismiss();
                tdSnackbar.create(getString(R.string.request_error));
                profilePhotoHelper.deleteTempFile();
                break;
            }
          }
        });
  }

  /**
   * Sends the status's enum name, for example "snoozed". It first disposes the cached-user
   * subscription, so later emissions no longer run setupProfileData and redraw the onboarding card
   * this click just hid.
   */
  private void updateUserOnBoardingStatus(@NotNull VMUserAttributeStatus.AttributeStatus attributeStatus) {
    final UserMap userMap = new UserMap();
    userMap.putOnBoardingStatus(attributeStatus.name());
    if (attributeSub != null) {
      attributeSub.dispose();
    }
    userRepository.updateUserFields(userMap).subscribe();
  }

  /**
   * Requires both userResponseData and binding to be set. Counts go through
   * StatsUtil.formatNumbersForDisplay, while the badge count is shown as the raw list size.
   */
  private void setupProfileData() {
    if (userPrefs.getUserTier() != UserPrefs.UserTier.guest) {
      VMUserAttributeStatus vaUserAttributeStatus = VMUserAttributeStatus.mapper(userResponseData);
      VMUserAttributeStatus.setOnBoardingCard(context, vaUserAttributeStatus, binding.onBoardingStatusLayout);
    }
    // Joins the names with one space; for example "Ana" and "Lee" become "Ana Lee".
    String userFirstLastName = TextUtils.concat(userResponseData.getFirstName(), " ",
        userResponseData.getLastName()).toString();
    binding.userFullName.setText(userFirstLastName);
    binding.userBio.setText(userResponseData.getBio());
    binding.likesCount.setText(StatsUtil.formatNumbersForDisplay(userResponseData.getLikeCount().intValue()));
    binding.reviewsCount.setText(StatsUtil.formatNumbersForDisplay(userResponseData.getReviewsCount().intValue()));
    binding.listsCount.setText(StatsUtil.formatNumbersForDisplay(userResponseData.getListCount().intValue()));
    binding.badgesCount.setText(String.valueOf(userResponseData.getBadges().size()));
    binding.reviewLikesCount.setText(StatsUtil.formatNumbersForDisplay(userResponseData.getUsefulReviewFeedbacksCount().intValue()));

    // Builds one label per attribute in the order skin, hair, eye. For example, one "Dry" skin
    // type and one "Brown" eye colour give "Dry Skin • Brown Eye". The line is hidden when the
    // list is empty.
    List<String> skinHairEyeList = new ArrayList<>();
    for (SkinType skinType : userResponseData.getUserAttributes().getSkinTypes()) {
      skinHairEyeList.add(skinType.getName() + " Skin");
    }
    for (HairColor hairColor : userResponseData.getUserAttributes().getHairColors()) {
      skinHairEyeList.add(hairColor.getName() + " Hair");
    }
    for (EyeColor eyeColor : userResponseData.getUserAttributes().getEyeColors()) {
      skinHairEyeList.add(eyeColor.getName() + " Eye");
    }

    binding.userAttributes.setVisibility(View.GONE);
    if (skinHairEyeList.size() > 0) {
      binding.userAttributes.setVisibility(View.VISIBLE);
      String joinSkinHairEye = TextUtils.join(" \u2022 ", skinHairEyeList);
      binding.userAttributes.setText(joinSkinHairEye);
    }
    // Loads the locally stored photo only when the file exists; otherwise the image view keeps
    // whatever it already shows.
    if (profilePhotoHelper.currentPhotoFileExists()) {
      Picasso.get()
          .load(profilePhotoHelper.getCurrentPhotoFile())
          .centerCrop()
          .fit()
          .transform(new CircleTransform())
          .placeholder(R.drawable.profile_placeholder_circular)
          .error(R.drawable.profile_placeholder_circular)
          .into(binding.profileImage);
    }
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    super.onCreateOptionsMenu(menu, inflater);
    inflater.inflate(R.menu.menu_profile, menu);
    // For guests, hides the first item of the profile menu.
    if (userPrefs.getUserTier() == UserPrefs.UserTier.guest) {
      if (menu.getItem(0) != null) {
        menu.getItem(0).setVisible(false);
      }
    }
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // Returns the superclass result, so these items are not reported as consumed here.
    if (item.getItemId() == R.id.edit_profile) {
      analytics.logEditProfileSelected();
      startActivity(new Intent(getActivity(), ActivityEditProfile.class));
    } else if (item.getItemId() == R.id.settings) {
      analytics.logSettingsButtonTapped();
      startActivity(new Intent(getActivity(), SettingsActivity.class));
    }
    return super.onOptionsItemSelected(item);
  }

  /**
   * Shows the shimmer on subscribe and restores the content on completion; no data is handled in
   * this observer. Completion also asks the host to show the edit-profile tooltip until that
   * tooltip has been viewed.
   */
  private void requestChartsData() {
    userActivitiesRepository.requestChartsData(userStats).subscribe(new SimpleObserver<UserActivitiesRepository.UserSectionsData>() {

      @Override public void onSubscribe(Disposable d) {
        subs.add(d);
        binding.profileContent.setVisibility(View.GONE);
        binding.shimmerView.getRoot().setVisibility(View.VISIBLE);
        binding.shimmerView.getRoot().startShimmer();
      }

      @Override public void onComplete() {
        super.onComplete();
        binding.shimmerView.getRoot().stopShimmer();
        binding.shimmerView.getRoot().setVisibility(View.GONE);
        binding.profileContent.setVisibility(View.VISIBLE);
        if (!tooltipProfile.hasViewedToolTip(TooltipProfile.ToolTipType.Profile_Edit_Profile)) {
          listener.onShowProfileToolTip();
        }
      }
    });
  }

  @Override
  public void selection(@NotNull ImageSourceDialog.Selection selection) {
    switch (selection) {
      case Gallery:
        Intent galleryIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        photoUri = profilePhotoHelper.createTempUri();
        galleryLauncher.launch(galleryIntent);
        break;
      case Camera:
        Intent cameraIntent = new Intent(context, ActivityCamera.class);
        photoUri = profilePhotoHelper.createTempUri();
        cameraIntent.putExtra(ActivityCamera.TITLE, "Profile Photo");
        cameraIntent.putExtra(ActivityCamera.IMAGE_OUTPUT_URI, photoUri.toString());
        cameraLauncher.launch(cameraIntent);
        break;
    }
  }

  @Override
  public void onShowBathroomRatingTooltip() {
    binding.actionTooltip.tooltipText.setText(getString(R.string.tooltip_profile_bathroom_rating));
    animateTooltip();
  }

  @Override
  public void onTabSelected(UserSection.Owner owner) {
    fragmentWordCloud.setCurrentOwner(owner);
  }

  @Override
  public void onDetach() {
    // Drops the host reference so it is not used after detaching.
    super.onDetach();
    listener = null;
  }

  @Override
  public void onDestroyView() {
    subs.clear();
    if (attributeSub != null) {
      attributeSub.dispose();
    }
    photoUri = null;
    binding = null;
    super.onDestroyView();
  }

  @Override
  public void onSaveInstanceState(@NonNull Bundle outState) {
    super.onSaveInstanceState(outState);
    // Saves the pending photo URI for restoring in onCreate; it is null when no capture is in
    // progress.
    outState.putParcelable("photo_uri", photoUri);
  }

  @Override
  public void onDestroy() {
    // After this, the fragment instance is not expected to create a view again, since subs would
    // be null.
    subs = null;
    super.onDestroy();
  }
}
