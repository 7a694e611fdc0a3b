/*
 * Gives typed, non-null handles to the views of the fragment_profile layout so callers can reach
 * them without repeated ID lookups. Both inflate overloads build the view tree from
 * R.layout.fragment_profile and pass its root to bind, which is the only code that creates an
 * instance. bind finds every required ID under that root, wraps four of the found views in nested
 * binding classes, and either returns a fully populated binding or throws a NullPointerException
 * that names the first absent ID. Once built, an instance holds nothing but these final references
 * and the root FrameLayout that getRoot returns.
 */
package com.evderia.thinkdirtyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evderia.thinkdirtyapp.PullToRefresh.PullToRefreshView;
import com.evderia.thinkdirtyapp.R;

/**
 * Holds one final field per required view, so an instance is only ever as complete as the layout
 * it was bound to; there is no partially filled state, because bind either supplies every
 * reference or throws before construction.
 */
public final class FragmentProfileBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept typed as FrameLayout because bind casts the root to that
   * class; getRoot hands this same reference back.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Not a raw view but a nested binding built from the view with ID action_tooltip; views inside
   * that sub-view are reached through this object's own fields, not through fields of this class.
   */
  @NonNull
  public final ActionTooltipBinding actionTooltip;

  @NonNull
  public final ImageView activitiesInfo;

  @NonNull
  public final LinearLayout activitiesTitleLayout;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final ConstraintLayout badgeLayout;

  @NonNull
  public final TextView badgesCount;

  @NonNull
  public final TextView badgesText;

  @NonNull
  public final FragmentContainerView bathroomShelf;

  @NonNull
  public final ImageView bathroomShelfInfo;

  @NonNull
  public final LinearLayout bathroomShelfTitleLayout;

  @NonNull
  public final TextView editProfile;

  @NonNull
  public final FragmentContainerView featureStatusContainer;

  @NonNull
  public final TextView fullList;

  @NonNull
  public final TextView ingPrefCount;

  @NonNull
  public final ImageView ingPrefInfo;

  @NonNull
  public final ConstraintLayout ingPrefLayout;

  @NonNull
  public final ImageView ingPrefPremium;

  @NonNull
  public final TextView ingPrefText;

  @NonNull
  public final TextView likesCount;

  @NonNull
  public final ConstraintLayout likesLayout;

  @NonNull
  public final TextView likesText;

  @NonNull
  public final TextView listsCount;

  @NonNull
  public final ConstraintLayout listsLayout;

  @NonNull
  public final TextView listsText;

  @NonNull
  public final LinearLayout nameLayout;

  @NonNull
  public final LinearLayout profileActivities;

  @NonNull
  public final LinearLayout profileBathroomShelf;

  @NonNull
  public final LinearLayout profileCleanDirty;

  @NonNull
  public final LinearLayout profileCommonIngredients;

  @NonNull
  public final ConstraintLayout profileContent;

  @NonNull
  public final LinearLayout profileDescription;

  @NonNull
  public final ImageView profileImage;

  @NonNull
  public final LinearLayout profileMemberDiscount;

  @NonNull
  public final LinearLayout profileReport;

  /**
   * Typed with the app's own PullToRefreshView class, so the view under pull_to_refresh in the
   * layout must be that class or a subclass, or the lookup's implicit cast in bind fails.
   */
  @NonNull
  public final PullToRefreshView pullToRefresh;

  @NonNull
  public final LinearLayout reportTitleLayout;

  @NonNull
  public final TextView reviewLikesCount;

  @NonNull
  public final ConstraintLayout reviewLikesLayout;

  @NonNull
  public final TextView reviewLikesText;

  @NonNull
  public final TextView reviewsCount;

  @NonNull
  public final ConstraintLayout reviewsLayout;

  @NonNull
  public final TextView reviewsText;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Nested binding made from the view with ID shimmer_view; like the other nested bindings, it is
   * built from a plain View lookup, so its views are reached through its fields.
   */
  @NonNull
  public final ViewShimmerProfileBinding shimmerView;

  @NonNull
  public final ImageView shopCleanInfo;

  @NonNull
  public final FragmentContainerView topIngredientsContainer;

  /**
   * Nested binding made from the view whose ID is unregisteredProductLayout; unlike most IDs here
   * this one is written in camel case, and the lookup in bind uses it exactly as written.
   */
  @NonNull
  public final UnregisteredPopupBinding unregisteredProductLayout;

  @NonNull
  public final FragmentContainerView userActivitiesFragmentContainer;

  @NonNull
  public final TextView userAttributes;

  @NonNull
  public final FragmentContainerView userBathroomShelfFragmentContainer;

  @NonNull
  public final TextView userBio;

  @NonNull
  public final TextView userFullName;

  /**
   * Holds a ViewExclusiveOfferBinding, not a FragmentContainerView as several similarly named
   * fields do, so code using it goes through that binding's own fields rather than treating it as
   * a fragment host.
   */
  @NonNull
  public final ViewExclusiveOfferBinding userMembershipFragmentContainer;

  @NonNull
  public final FragmentContainerView userReportCardFragmentContainer;

  @NonNull
  public final TextView viewsCount;

  /**
   * Kept as a plain View because bind needs no subclass for it; any view class placed under
   * views_divider in the layout satisfies the lookup.
   */
  @NonNull
  public final View viewsDivider;

  @NonNull
  public final ConstraintLayout viewsLayout;

  @NonNull
  public final TextView viewsText;

  @NonNull
  public final FragmentContainerView wordCloudContainer;

  @NonNull
  public final TextView wordCloudTitle;

  @NonNull
  public final ConstraintLayout wordCloudTitleLayout;

  /**
   * Private, so bind is the only route to an instance and every argument comes from a lookup that
   * already passed its null check. Many neighbouring parameters share a type (runs of TextView,
   * LinearLayout and ConstraintLayout), so if the order here and the argument order in bind drift
   * apart, the compiler accepts it and fields silently point at the wrong views; keep the two
   * lists aligned when adding or removing a view.
   */
  private FragmentProfileBinding(@NonNull FrameLayout rootView,
      @NonNull ActionTooltipBinding actionTooltip, @NonNull ImageView activitiesInfo,
      @NonNull LinearLayout activitiesTitleLayout, @NonNull ImageView arrow,
      @NonNull ConstraintLayout badgeLayout, @NonNull TextView badgesCount,
      @NonNull TextView badgesText, @NonNull FragmentContainerView bathroomShelf,
      @NonNull ImageView bathroomShelfInfo, @NonNull LinearLayout bathroomShelfTitleLayout,
      @NonNull TextView editProfile, @NonNull FragmentContainerView featureStatusContainer,
      @NonNull TextView fullList, @NonNull TextView ingPrefCount, @NonNull ImageView ingPrefInfo,
      @NonNull ConstraintLayout ingPrefLayout, @NonNull ImageView ingPrefPremium,
      @NonNull TextView ingPrefText, @NonNull TextView likesCount,
      @NonNull ConstraintLayout likesLayout, @NonNull TextView likesText,
      @NonNull TextView listsCount, @NonNull ConstraintLayout listsLayout,
      @NonNull TextView listsText, @NonNull LinearLayout nameLayout,
      @NonNull LinearLayout profileActivities, @NonNull LinearLayout profileBathroomShelf,
      @NonNull LinearLayout profileCleanDirty, @NonNull LinearLayout profileCommonIngredients,
      @NonNull ConstraintLayout profileContent, @NonNull LinearLayout profileDescription,
      @NonNull ImageView profileImage, @NonNull LinearLayout profileMemberDiscount,
      @NonNull LinearLayout profileReport, @NonNull PullToRefreshView pullToRefresh,
      @NonNull LinearLayout reportTitleLayout, @NonNull TextView reviewLikesCount,
      @NonNull ConstraintLayout reviewLikesLayout, @NonNull TextView reviewLikesText,
      @NonNull TextView reviewsCount, @NonNull ConstraintLayout reviewsLayout,
      @NonNull TextView reviewsText, @NonNull ScrollView scrollView,
      @NonNull ViewShimmerProfileBinding shimmerView, @NonNull ImageView shopCleanInfo,
      @NonNull FragmentContainerView topIngredientsContainer,
      @NonNull UnregisteredPopupBinding unregisteredProductLayout,
      @NonNull FragmentContainerView userActivitiesFragmentContainer,
      @NonNull TextView userAttributes, @NonNull FragmentContainerView userBathroomShelfFragmentContainer,
      @NonNull TextView userBio, @NonNull TextView userFullName,
      @NonNull ViewExclusiveOfferBinding userMembershipFragmentContainer,
      @NonNull FragmentContainerView userReportCardFragmentContainer, @NonNull TextView viewsCount,
      @NonNull View viewsDivider, @NonNull ConstraintLayout viewsLayout,
      @NonNull TextView viewsText, @NonNull FragmentContainerView wordCloudContainer,
      @NonNull TextView wordCloudTitle, @NonNull ConstraintLayout wordCloudTitleLayout) {
    // Plain field copies in parameter order; no view is touched or configured here, so building
    // the binding has no visible effect on the layout.
    this.rootView = rootView;
    this.actionTooltip = actionTooltip;
    this.activitiesInfo = activitiesInfo;
    this.activitiesTitleLayout = activitiesTitleLayout;
    this.arrow = arrow;
    this.badgeLayout = badgeLayout;
    this.badgesCount = badgesCount;
    this.badgesText = badgesText;
    this.bathroomShelf = bathroomShelf;
    this.bathroomShelfInfo = bathroomShelfInfo;
    this.bathroomShelfTitleLayout = bathroomShelfTitleLayout;
    this.editProfile = editProfile;
    this.featureStatusContainer = featureStatusContainer;
    this.fullList = fullList;
    this.ingPrefCount = ingPrefCount;
    this.ingPrefInfo = ingPrefInfo;
    this.ingPrefLayout = ingPrefLayout;
    this.ingPrefPremium = ingPrefPremium;
    this.ingPrefText = ingPrefText;
    this.likesCount = likesCount;
    this.likesLayout = likesLayout;
    this.likesText = likesText;
    this.listsCount = listsCount;
    this.listsLayout = listsLayout;
    this.listsText = listsText;
    this.nameLayout = nameLayout;
    this.profileActivities = profileActivities;
    this.profileBathroomShelf = profileBathroomShelf;
    this.profileCleanDirty = profileCleanDirty;
    this.profileCommonIngredients = profileCommonIngredients;
    this.profileContent = profileContent;
    this.profileDescription = profileDescription;
    this.profileImage = profileImage;
    this.profileMemberDiscount = profileMemberDiscount;
    this.profileReport = profileReport;
    this.pullToRefresh = pullToRefresh;
    this.reportTitleLayout = reportTitleLayout;
    this.reviewLikesCount = reviewLikesCount;
    this.reviewLikesLayout = reviewLikesLayout;
    this.reviewLikesText = reviewLikesText;
    this.reviewsCount = reviewsCount;
    this.reviewsLayout = reviewsLayout;
    this.reviewsText = reviewsText;
    this.scrollView = scrollView;
    this.shimmerView = shimmerView;
    this.shopCleanInfo = shopCleanInfo;
    this.topIngredientsContainer = topIngredientsContainer;
    this.unregisteredProductLayout = unregisteredProductLayout;
    this.userActivitiesFragmentContainer = userActivitiesFragmentContainer;
    this.userAttributes = userAttributes;
    this.userBathroomShelfFragmentContainer = userBathroomShelfFragmentContainer;
    this.userBio = userBio;
    this.userFullName = userFullName;
    this.userMembershipFragmentContainer = userMembershipFragmentContainer;
    this.userReportCardFragmentContainer = userReportCardFragmentContainer;
    this.viewsCount = viewsCount;
    this.viewsDivider = viewsDivider;
    this.viewsLayout = viewsLayout;
    this.viewsText = viewsText;
    this.wordCloudContainer = wordCloudContainer;
    this.wordCloudTitle = wordCloudTitle;
    this.wordCloudTitleLayout = wordCloudTitleLayout;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower FrameLayout return type, letting callers use
   * FrameLayout methods on the root without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same root object on every call; no new view is created.
    return rootView;
  }

  /**
   * Convenience form that inflates with no parent, so the root is not attached anywhere and
   * receives no layout parameters from a parent; the caller must add it to a hierarchy itself if
   * needed.
   */
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing attachToParent as false here keeps the null parent from ever reaching parent.addView
    // in the other overload.
    return inflate(inflater, null, false);
  }

  /**
   * When parent is given, it is used during inflation so the root can pick up layout parameters
   * suited to that parent, even if attachToParent is false. Calling with attachToParent true and a
   * null parent reaches parent.addView on null and throws NullPointerException.
   */
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so LayoutInflater returns the layout's own root
    // rather than the parent; that root is what bind expects, and attaching is then done
    // separately below.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    // Attaching only after inflation keeps the returned root the layout's own view whether or not
    // it is attached; for example, with attachToParent true the parent gains one child, and bind
    // still receives the FrameLayout root, not the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Hands the root to bind, so a missing view or a wrong root class fails here, after the root
    // has already been added to the parent when attachToParent is true.
    return bind(root);
  }

  /**
   * Accepts any view, but succeeds only if it is a FrameLayout whose descendants include every
   * required ID; it can be used on a view inflated elsewhere, as long as it carries the same IDs.
   */
  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first one missing is reported by its ID.
    int id;
    missingId: {
      // id is assigned before each lookup so that, when a break leaves the labelled block, it
      // still holds the ID that failed; the message after the block depends on that ordering.
      id = R.id.action_tooltip;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when nothing matches; a null result here stops binding at once.
      View actionTooltip = ViewBindings.findChildViewById(rootView, id);
      if (actionTooltip == null) {
        // break missingId jumps past the return at the end of the block straight to the exception
        // code; no later lookup runs, so only the first missing ID in this order is ever reported.
        break missingId;
      }
      // The view found under action_tooltip becomes the root of a nested binding; that binding
      // performs its own lookups inside this view.
      ActionTooltipBinding binding_actionTooltip = ActionTooltipBinding.bind(actionTooltip);

      id = R.id.activities_info;
      // The lookup's generic return type is inferred from the variable, so a view with this ID but
      // of another class throws ClassCastException at this assignment rather than reaching the
      // null check.
      ImageView activitiesInfo = ViewBindings.findChildViewById(rootView, id);
      if (activitiesInfo == null) {
        break missingId;
      }

      id = R.id.activities_title_layout;
      LinearLayout activitiesTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (activitiesTitleLayout == null) {
        break missingId;
      }

      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.badge_layout;
      ConstraintLayout badgeLayout = ViewBindings.findChildViewById(rootView, id);
      if (badgeLayout == null) {
        break missingId;
      }

      id = R.id.badges_count;
      TextView badgesCount = ViewBindings.findChildViewById(rootView, id);
      if (badgesCount == null) {
        break missingId;
      }

      id = R.id.badges_text;
      TextView badgesText = ViewBindings.findChildViewById(rootView, id);
      if (badgesText == null) {
        break missingId;
      }

      id = R.id.bathroom_shelf;
      FragmentContainerView bathroomShelf = ViewBindings.findChildViewById(rootView, id);
      if (bathroomShelf == null) {
        break missingId;
      }

      id = R.id.bathroom_shelf_info;
      ImageView bathroomShelfInfo = ViewBindings.findChildViewById(rootView, id);
      if (bathroomShelfInfo == null) {
        break missingId;
      }

      id = R.id.bathroom_shelf_title_layout;
      LinearLayout bathroomShelfTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (bathroomShelfTitleLayout == null) {
        break missingId;
      }

      id = R.id.edit_profile;
      TextView editProfile = ViewBindings.findChildViewById(rootView, id);
      if (editProfile == null) {
        break missingId;
      }

      id = R.id.feature_status_container;
      FragmentContainerView featureStatusContainer = ViewBindings.findChildViewById(rootView, id);
      if (featureStatusContainer == null) {
        break missingId;
      }

      id = R.id.full_list;
      TextView fullList = ViewBindings.findChildViewById(rootView, id);
      if (fullList == null) {
        break missingId;
      }

      id = R.id.ing_pref_count;
      TextView ingPrefCount = ViewBindings.findChildViewById(rootView, id);
      if (ingPrefCount == null) {
        break missingId;
      }

      id = R.id.ing_pref_info;
      ImageView ingPrefInfo = ViewBindings.findChildViewById(rootView, id);
      if (ingPrefInfo == null) {
        break missingId;
      }

      id = R.id.ing_pref_layout;
      ConstraintLayout ingPrefLayout = ViewBindings.findChildViewById(rootView, id);
      if (ingPrefLayout == null) {
        break missingId;
      }

      id = R.id.ing_pref_premium;
      ImageView ingPrefPremium = ViewBindings.findChildViewById(rootView, id);
      if (ingPrefPremium == null) {
        break missingId;
      }

      id = R.id.ing_pref_text;
      TextView ingPrefText = ViewBindings.findChildViewById(rootView, id);
      if (ingPrefText == null) {
        break missingId;
      }

      id = R.id.likes_count;
      TextView likesCount = ViewBindings.findChildViewById(rootView, id);
      if (likesCount == null) {
        break missingId;
      }

      id = R.id.likes_layout;
      ConstraintLayout likesLayout = ViewBindings.findChildViewById(rootView, id);
      if (likesLayout == null) {
        break missingId;
      }

      id = R.id.likes_text;
      TextView likesText = ViewBindings.findChildViewById(rootView, id);
      if (likesText == null) {
        break missingId;
      }

      id = R.id.lists_count;
      TextView listsCount = ViewBindings.findChildViewById(rootView, id);
      if (listsCount == null) {
        break missingId;
      }

      id = R.id.lists_layout;
      ConstraintLayout listsLayout = ViewBindings.findChildViewById(rootView, id);
      if (listsLayout == null) {
        break missingId;
      }

      id = R.id.lists_text;
      TextView listsText = ViewBindings.findChildViewById(rootView, id);
      if (listsText == null) {
        break missingId;
      }

      id = R.id.name_layout;
      LinearLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.profile_activities;
      LinearLayout profileActivities = ViewBindings.findChildViewById(rootView, id);
      if (profileActivities == null) {
        break missingId;
      }

      id = R.id.profile_bathroom_shelf;
      LinearLayout profileBathroomShelf = ViewBindings.findChildViewById(rootView, id);
      if (profileBathroomShelf == null) {
        break missingId;
      }

      id = R.id.profile_clean_dirty;
      LinearLayout profileCleanDirty = ViewBindings.findChildViewById(rootView, id);
      if (profileCleanDirty == null) {
        break missingId;
      }

      id = R.id.profile_common_ingredients;
      LinearLayout profileCommonIngredients = ViewBindings.findChildViewById(rootView, id);
      if (profileCommonIngredients == null) {
        break missingId;
      }

      id = R.id.profile_content;
      ConstraintLayout profileContent = ViewBindings.findChildViewById(rootView, id);
      if (profileContent == null) {
        break missingId;
      }

      id = R.id.profile_description;
      LinearLayout profileDescription = ViewBindings.findChildViewById(rootView, id);
      if (profileDescription == null) {
        break missingId;
      }

      id = R.id.profile_image;
      ImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.profile_member_discount;
      LinearLayout profileMemberDiscount = ViewBindings.findChildViewById(rootView, id);
      if (profileMemberDiscount == null) {
        break missingId;
      }

      id = R.id.profile_report;
      LinearLayout profileReport = ViewBindings.findChildViewById(rootView, id);
      if (profileReport == null) {
        break missingId;
      }

      id = R.id.pull_to_refresh;
      // Same pattern with the app's PullToRefreshView class: the inferred cast means the layout
      // must place exactly that class, or a subclass, under pull_to_refresh.
      PullToRefreshView pullToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (pullToRefresh == null) {
        break missingId;
      }

      id = R.id.report_title_layout;
      LinearLayout reportTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (reportTitleLayout == null) {
        break missingId;
      }

      id = R.id.review_likes_count;
      TextView reviewLikesCount = ViewBindings.findChildViewById(rootView, id);
      if (reviewLikesCount == null) {
        break missingId;
      }

      id = R.id.review_likes_layout;
      ConstraintLayout reviewLikesLayout = ViewBindings.findChildViewById(rootView, id);
      if (reviewLikesLayout == null) {
        break missingId;
      }

      id = R.id.review_likes_text;
      TextView reviewLikesText = ViewBindings.findChildViewById(rootView, id);
      if (reviewLikesText == null) {
        break missingId;
      }

      id = R.id.reviews_count;
      TextView reviewsCount = ViewBindings.findChildViewById(rootView, id);
      if (reviewsCount == null) {
        break missingId;
      }

      id = R.id.reviews_layout;
      ConstraintLayout reviewsLayout = ViewBindings.findChildViewById(rootView, id);
      if (reviewsLayout == null) {
        break missingId;
      }

      id = R.id.reviews_text;
      TextView reviewsText = ViewBindings.findChildViewById(rootView, id);
      if (reviewsText == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.shimmer_view;
      // Looked up as a plain View because the value is only passed on to the nested binding below,
      // which receives it as its root.
      View shimmerView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView == null) {
        break missingId;
      }
      // Binding of the nested shimmer view happens only after the null check above, so the nested
      // bind never receives null from this method.
      ViewShimmerProfileBinding binding_shimmerView = ViewShimmerProfileBinding.bind(shimmerView);

      id = R.id.shop_clean_info;
      ImageView shopCleanInfo = ViewBindings.findChildViewById(rootView, id);
      if (shopCleanInfo == null) {
        break missingId;
      }

      id = R.id.top_ingredients_container;
      FragmentContainerView topIngredientsContainer = ViewBindings.findChildViewById(rootView, id);
      if (topIngredientsContainer == null) {
        break missingId;
      }

      id = R.id.unregisteredProductLayout;
      // Plain View lookup for the nested popup binding; the ID name is used exactly as declared in
      // R.
      View unregisteredProductLayout = ViewBindings.findChildViewById(rootView, id);
      if (unregisteredProductLayout == null) {
        break missingId;
      }
      // The resulting nested binding, not the raw view, is what the constructor stores in the
      // unregisteredProductLayout field.
      UnregisteredPopupBinding binding_unregisteredProductLayout = UnregisteredPopupBinding.bind(unregisteredProductLayout);

      id = R.id.user_activities_fragment_container;
      FragmentContainerView userActivitiesFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (userActivitiesFragmentContainer == null) {
        break missingId;
      }

      id = R.id.user_attributes;
      TextView userAttributes = ViewBindings.findChildViewById(rootView, id);
      if (userAttributes == null) {
        break missingId;
      }

      id = R.id.user_bathroom_shelf_fragment_container;
      FragmentContainerView userBathroomShelfFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (userBathroomShelfFragmentContainer == null) {
        break missingId;
      }

      id = R.id.user_bio;
      TextView userBio = ViewBindings.findChildViewById(rootView, id);
      if (userBio == null) {
        break missingId;
      }

      id = R.id.user_full_name;
      TextView userFullName = ViewBindings.findChildViewById(rootView, id);
      if (userFullName == null) {
        break missingId;
      }

      id = R.id.user_membership_fragment_container;
      // Also looked up as a plain View, since the stored field is a ViewExclusiveOfferBinding
      // rather than the found view itself.
      View userMembershipFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (userMembershipFragmentContainer == null) {
        break missingId;
      }
      // Wraps the found view so its inner views are reached through the nested binding's fields.
      ViewExclusiveOfferBinding binding_userMembershipFragmentContainer = ViewExclusiveOfferBinding.bind(userMembershipFragmentContainer);

      id = R.id.user_report_card_fragment_container;
      FragmentContainerView userReportCardFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (userReportCardFragmentContainer == null) {
        break missingId;
      }

      id = R.id.views_count;
      TextView viewsCount = ViewBindings.findChildViewById(rootView, id);
      if (viewsCount == null) {
        break missingId;
      }

      id = R.id.views_divider;
      // A plain View result needs no cast, so for this ID only presence is checked, never class.
      View viewsDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewsDivider == null) {
        break missingId;
      }

      id = R.id.views_layout;
      ConstraintLayout viewsLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewsLayout == null) {
        break missingId;
      }

      id = R.id.views_text;
      TextView viewsText = ViewBindings.findChildViewById(rootView, id);
      if (viewsText == null) {
        break missingId;
      }

      id = R.id.word_cloud_container;
      FragmentContainerView wordCloudContainer = ViewBindings.findChildViewById(rootView, id);
      if (wordCloudContainer == null) {
        break missingId;
      }

      id = R.id.word_cloud_title;
      TextView wordCloudTitle = ViewBindings.findChildViewById(rootView, id);
      if (wordCloudTitle == null) {
        break missingId;
      }

      id = R.id.word_cloud_title_layout;
      // Last required lookup; reaching the return below means all of them were found and every
      // cast matched.
      ConstraintLayout wordCloudTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (wordCloudTitleLayout == null) {
        break missingId;
      }

      // The root cast runs only after all lookups succeed, so a root of another class is reported
      // as a ClassCastException only when every ID is present; a missing ID is reported first.
      // Arguments follow the constructor's parameter order position by position, with the four
      // nested bindings passed in place of their raw views.
      return new FragmentProfileBinding((FrameLayout) rootView, binding_actionTooltip,
          activitiesInfo, activitiesTitleLayout, arrow, badgeLayout, badgesCount, badgesText,
          bathroomShelf, bathroomShelfInfo, bathroomShelfTitleLayout, editProfile,
          featureStatusContainer, fullList, ingPrefCount, ingPrefInfo, ingPrefLayout,
          ingPrefPremium, ingPrefText, likesCount, likesLayout, likesText, listsCount, listsLayout,
          listsText, nameLayout, profileActivities, profileBathroomShelf, profileCleanDirty,
          profileCommonIngredients, profileContent, profileDescription, profileImage,
          profileMemberDiscount, profileReport, pullToRefresh, reportTitleLayout, reviewLikesCount,
          reviewLikesLayout, reviewLikesText, reviewsCount, reviewsLayout, reviewsText, scrollView,
          binding_shimmerView, shopCleanInfo, topIngredientsContainer,
          binding_unregisteredProductLayout, userActivitiesFragmentContainer, userAttributes,
          userBathroomShelfFragmentContainer, userBio, userFullName,
          binding_userMembershipFragmentContainer, userReportCardFragmentContainer, viewsCount,
          viewsDivider, viewsLayout, viewsText, wordCloudContainer, wordCloudTitle,
          wordCloudTitleLayout);
    }
    // Reached only through a break, so id holds the failed ID; getResourceName turns it into its
    // full resource name, for example a missing arrow view gives a name in package:type/entry form
    // ending in id/arrow.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see an unchecked NullPointerException whose message is the fixed prefix followed by
    // that resource name, so the message identifies which layout ID was absent without a debugger.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
