/*
 * Shows the edit-profile screen as a RecyclerView list that mixes header rows with tappable
 * attribute rows. The static dataToList function turns a Context and UserAttributes into that
 * mixed list, which a caller then hands to setData. getItemViewType picks the row kind from the
 * class of each entry, onCreateViewHolder inflates the matching binding, and onBindViewHolder
 * fills it. Tapping an attribute row reports its SectionTag to the EditProfileAdapterListener
 * given at construction, so the owning screen decides what to open.
 */
package com.evderia.thinkdirtyapp.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.evderia.thinkdirtyapp.R;
import com.evderia.thinkdirtyapp.databinding.ListitemEditProfileBinding;
import com.evderia.thinkdirtyapp.databinding.ListitemEditProfileCategoryBinding;
import com.evderia.thinkdirtyapp.model.rest.users.userAttributes.EyeColor;
import com.evderia.thinkdirtyapp.model.rest.users.userAttributes.HairColor;
import com.evderia.thinkdirtyapp.model.rest.users.userAttributes.HairConcern;
import com.evderia.thinkdirtyapp.model.rest.users.userAttributes.HairType;
import com.evderia.thinkdirtyapp.model.rest.users.userAttributes.Lifestyle;
import com.evderia.thinkdirtyapp.model.rest.users.userAttributes.SkinConcern;
import com.evderia.thinkdirtyapp.model.rest.users.userAttributes.SkinType;
import com.evderia.thinkdirtyapp.model.rest.users.userAttributes.UserAttributes;
import com.evderia.thinkdirtyapp.model.view.editProfile.EditProfileCategory;
import com.evderia.thinkdirtyapp.model.view.editProfile.EditProfileItem;
import com.evderia.thinkdirtyapp.util.StringUtil;
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Func2;

public class EditProfileAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  /**
   * Holds EditProfileCategory and EditProfileItem objects in display order; any other type makes
   * getItemViewType throw.
   */
  private final List<Object> data = new ArrayList<>();
  private final EditProfileAdapterListener listener;
  private final UserPrefs userPrefs;
  /**
   * Builds a fixed seven-entry list: a profile header, the personal-info row, an about-me header,
   * then the lifestyle, skin, hair and eyes rows. Each attribute row's details are names joined
   * with ", ", so lifestyles named A and B give "A, B"; an empty string is later shown as
   * incomplete.
   */
  public static Func2<Context, UserAttributes, List< Object> > dataToList = (context, userAttributes) -> {
    String lifeStyle;
    String hair;
    String skin;
    String eyes;

    final List<Object> data = new ArrayList<>();

    // With no lifestyles the details stay empty, which the bind step turns into the red incomplete
    // label.
    if (userAttributes.getLifestyles().size() > 0) {
      final List<String> temp = new ArrayList<>();
      for (final Lifestyle lifestyle: userAttributes.getLifestyles())
        temp.add(lifestyle.getName());
      lifeStyle = TextUtils.join(", ", temp);
    } else
      lifeStyle = "";

    // The skin summary lists skin type names, then skin concern names, and is built only when both
    // the skin type and skin tone lists are non-empty; otherwise it is empty.
    if (userAttributes.getSkinTypes().size() > 0 && userAttributes.getSkinTones().size() > 0) {
      final List<String> temp = new ArrayList<>();
      for (final SkinType skinType: userAttributes.getSkinTypes())
        temp.add(skinType.getName());
      for (final SkinConcern skinConcern: userAttributes.getSkinConcerns())
        temp.add(skinConcern.getName());
      skin = TextUtils.join(", ", temp);
    } else
      skin = "";

    // Hair needs at least one colour and one type; its summary joins colours, types, then concerns
    // in that order, so concerns alone never produce text.
    if (userAttributes.getHairColors().size() > 0 && userAttributes.getHairTypes().size() > 0) {
      final List<String> temp = new ArrayList<>();
      for (final HairColor hairColor: userAttributes.getHairColors())
        temp.add(hairColor.getName());
      for (final HairType hairType: userAttributes.getHairTypes())
        temp.add(hairType.getName());
      for (final HairConcern hairConcern: userAttributes.getHairConcerns())
        temp.add(hairConcern.getName());
      hair = TextUtils.join(", ", temp);
    } else
      hair = "";

    if (userAttributes.getEyeColors().size() > 0) {
      final List<String> temp = new ArrayList<>();
      for (final EyeColor eyeColor: userAttributes.getEyeColors())
        temp.add(eyeColor.getName());
      eyes = TextUtils.join(", ", temp);
    } else
      eyes = "";

    // The order here is the on-screen order; both headers are built with isPremium false, so their
    // diamond stays hidden.
    data.add(new EditProfileCategory(context.getString(R.string.profile), false));
    data.add(new EditProfileItem(SectionTag.PersonalInformation, context.getString(R.string.personal_info)));
    data.add(new EditProfileCategory(context.getString(R.string.about_me), false));
    data.add(new EditProfileItem(SectionTag.LifeStyle, lifeStyle));
    data.add(new EditProfileItem(SectionTag.Skin, skin));
    data.add(new EditProfileItem(SectionTag.Hair, hair));
    data.add(new EditProfileItem(SectionTag.Eyes, eyes));
    return data;
  };

  public EditProfileAdapter(final UserPrefs userPrefs, final EditProfileAdapterListener listener) {
    this.listener = listener;
    this.userPrefs = userPrefs;
  }

  /**
   * Replaces the whole list with the given entries and redraws every row; later changes to the
   * caller's list do not show until setData is called again.
   */
  public void setData(final List<Object> data) {
    this.data.clear();
    this.data.addAll(data);
    notifyDataSetChanged();
  }

  @Override
  public int getItemViewType(int position) {
    // Maps entry class to view type: headers get 0, attribute rows get 1. onCreateViewHolder and
    // onBindViewHolder rely on the same two constants.
    if (data.get(position) instanceof EditProfileCategory)
      return sectionViewType;
    else if (data.get(position) instanceof EditProfileItem)
      return infoViewType;
    else
      throw new IllegalStateException("viewType not supported");
  }

  @NonNull
  @Override public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    final LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());

    if (viewType == sectionViewType) {
      final ListitemEditProfileCategoryBinding binding = ListitemEditProfileCategoryBinding.inflate(layoutInflater, parent, false);
      return new SectionViewHolder(binding);
    } else if (viewType == infoViewType) {
      final ListitemEditProfileBinding binding = ListitemEditProfileBinding.inflate(layoutInflater, parent, false);
      return new InfoViewHolder(binding);
    } else
      throw new IllegalStateException("viewType not supported: " + viewType);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // Re-derives the type from the entry so the casts below match the holder that
    // onCreateViewHolder made for that type.
    final int viewType = getItemViewType(position);
    if (viewType == sectionViewType) {
      final SectionViewHolder viewHolder = (SectionViewHolder) holder;
      final EditProfileCategory sectionItem = (EditProfileCategory)data.get(position);
      ListitemEditProfileCategoryBinding binding = viewHolder.binding;

      binding.sectionName.setText(sectionItem.category);
      // Visibility is set in both cases because holders are recycled and may still carry a
      // previous row's state.
      binding.premiumDiamond.setVisibility(sectionItem.isPremium ? View.VISIBLE : View.GONE);
    } else if (viewType == infoViewType) {
      final InfoViewHolder viewHolder = (InfoViewHolder) holder;
      final EditProfileItem infoItem = (EditProfileItem)data.get(position);
      ListitemEditProfileBinding binding = viewHolder.binding;

      final Context context = binding.getRoot().getContext();
      // A new listener replaces any left from a recycled row, so the click always reports this
      // row's tag.
      binding.container.setOnClickListener(v -> listener.onUserInfoSelected(infoItem.title));
      final String title;
      final Drawable icon;
      // Every SectionTag has a case, including Allergies and the two ingredient tags that
      // dataToList never produces, so lists built elsewhere can show them; a tag without a case
      // reaches the default and throws.
      switch (infoItem.title) {
        case PersonalInformation:
          title = context.getString(R.string.personal_info_title);
          icon = ContextCompat.getDrawable(context, R.drawable.ic_personal_info);
          break;

        case LifeStyle:
          title = context.getString(R.string.lifestyle);
          icon = ContextCompat.getDrawable(context, R.drawable.ic_life_style);
          break;

        case Skin:
          title = context.getString(R.string.skin);
          icon = ContextCompat.getDrawable(context, R.drawable.ic_skin);
          break;

        case Hair:
          title = context.getString(R.string.hair);
          icon = ContextCompat.getDrawable(context, R.drawable.ic_hair);
          break;

        case Eyes:
          title = context.getString(R.string.eyes);
          icon = ContextCompat.getDrawable(context, R.drawable.ic_eyes);
          break;

        case Allergies:
          title = context.getString(R.string.allergies);
          icon = ContextCompat.getDrawable(context, R.drawable.ic_allergies);
          break;

        case IngredientsConcern:
          title = context.getString(R.string.ingredient_concern);
          icon = ContextCompat.getDrawable(context, R.drawable.ic_ingredients_not_allowed);
          break;

        case IngredientsAllowed:
          title = context.getString(R.string.ingredient_allowed);
          icon = ContextCompat.getDrawable(context, R.drawable.ic_ingredients_allowed);
          break;

        default:
          throw new IllegalStateException("Unexpected title: " + infoItem.title);
      }

      binding.title.setText(title);

      final String details;
      // Empty or missing details show the incomplete text in red, otherwise the details in white.
      // Both branches set the colour, so a recycled red row is reset.
      if (StringUtil.isNullOrEmpty(infoItem.details)) {
        details = context.getString(R.string.incomplete);
        binding.details.setTextColor(ContextCompat.getColor(context, R.color.td_incomplete_red));
      } else {
        details = infoItem.details;
        binding.details.setTextColor(ContextCompat.getColor(context, R.color.tdWhite));
      }
      binding.details.setText(details);
      binding.icon.setImageDrawable(icon);
    }
  }

  @Override
  public int getItemCount() {
    return data.size();
  }

  /**
   * Identifies which attribute row was tapped and selects that row's title and icon at bind time.
   */
  public enum SectionTag {
    PersonalInformation,
    LifeStyle,
    Skin,
    Hair,
    Eyes,
    Allergies,
    IngredientsConcern,
    IngredientsAllowed
  }
  public static class SectionViewHolder extends RecyclerView.ViewHolder {
    final ListitemEditProfileCategoryBinding binding;
    public SectionViewHolder(@NonNull ListitemEditProfileCategoryBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
    }
  }

  public static class InfoViewHolder extends RecyclerView.ViewHolder {
    final ListitemEditProfileBinding binding;
    public InfoViewHolder(@NonNull ListitemEditProfileBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
    }
  }

  /**
   * View type codes returned by getItemViewType; the two must differ.
   */
  private final int sectionViewType = 0;
  private final int infoViewType = 1;

  /**
   * Receives the SectionTag of a tapped attribute row.
   */
  public interface EditProfileAdapterListener {
    void onUserInfoSelected(final SectionTag tag);
  }
}
