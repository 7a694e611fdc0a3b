/*
 * Hosts one attribute-editing fragment, chosen from the SectionTag passed in the launch intent,
 * and collects the user's choices into a single UpdateUserAttributes object that is sent to the
 * repository when Save is pressed. The selection callbacks it implements write each attribute list
 * into that object and, for hair color and skin tone, tint the avatar hair or face right away.
 * onUserDataLoaded tints the avatar from previously saved colors. Saving shows a progress dialog
 * while the request is in flight, closes the screen on success and shows a snackbar on error.
 * Subscriptions go into a CompositeDisposable that onDestroy clears, along with the repository.
 */
package com.evderia.thinkdirtyapp;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.evderia.thinkdirtyapp.adapter.EditProfileAdapter;
import com.evderia.thinkdirtyapp.databinding.ActivityUserAttributesBinding;
import com.evderia.thinkdirtyapp.model.rest.users.userAttributes.HairColor;
import com.evderia.thinkdirtyapp.model.rest.users.userAttributes.SkinTone;
import com.evderia.thinkdirtyapp.model.rest.users.userAttributes.UpdateUserAttributes;
import com.evderia.thinkdirtyapp.model.rest.users.userAttributes.UserAttributes;
import com.evderia.thinkdirtyapp.repositories.userAttributes.UserAttributesRepository;
import com.evderia.thinkdirtyapp.rxjava.SimpleObserver;
import com.evderia.thinkdirtyapp.ui.TdSnackbar;
import com.evderia.thinkdirtyapp.ui.dialogs.TdProgressDialog;
import com.evderia.thinkdirtyapp.ui.userAttributes.UserAttributesCallback;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ActivityUserAttributes extends AppCompatActivity implements
        UserAttributesCallback.LifestyleListener,
        UserAttributesCallback.SkinListener,
        UserAttributesCallback.HairListener,
        UserAttributesCallback.EyeListener {

    /**
     * Key for the SectionTag, stored as a Serializable extra and cast back by getFragment.
     */
    public static final String FRAGMENT = "fragment";
    private final CompositeDisposable subs = new CompositeDisposable();
    @Inject UserAttributesRepository userAttributesRepository;
    ActivityUserAttributesBinding binding;
    /**
     * Built up across onSelection calls and sent as a whole on save; an attribute type never
     * selected on this screen is never set on it here.
     */
    private final UpdateUserAttributes userAttributes = new UpdateUserAttributes();
    private final FragmentManager fragmentManager = getSupportFragmentManager();
    /**
     * One dialog instance is shown and dismissed for each save.
     */
    private final TdProgressDialog tdProgressDialog = new TdProgressDialog();
    private TdSnackbar tdSnackbar;

    public static Intent newInstance(Context context, EditProfileAdapter.SectionTag fragment) {
        Intent intent = new Intent(context, ActivityUserAttributes.class);
        intent.putExtra(FRAGMENT, fragment);
        return intent;
    }

    private EditProfileAdapter.SectionTag getFragment() {
        return (EditProfileAdapter.SectionTag) getIntent().getSerializableExtra(FRAGMENT);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityUserAttributesBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ApplicationEvdeRia
                .getApp(this)
                .getEnvironmentSubComponent()
                .inject(this);
        tdSnackbar = new TdSnackbar(
                getLayoutInflater(),
                binding.getRoot());

        binding.toolbar.setNavigationOnClickListener(view -> finish());

        String title;
        Fragment fragment;

        // getFragment() must not return null, since switching on a null enum throws
        // NullPointerException; any tag other than Skin, Hair or Eyes opens the lifestyle section.
        switch (getFragment()) {
            case Skin:
                title = getString(R.string.your_skin);
                fragment = new FragmentSkin();
                break;
            case Hair:
                title = getString(R.string.your_hair);
                fragment = new FragmentHair();
                break;
            case Eyes:
                title = getString(R.string.your_eye);
                fragment = new FragmentEye();
                break;
            default:
                title = getString(R.string.your_lifestyle);
                fragment = new FragmentLifestyle();
                break;
        }
        fragmentManager
                .beginTransaction()
                .replace(
                        binding.fragmentContainer.getId(),
                        fragment)
                .commit();
        binding.userAttributesTitle.setText(title);

        binding.saveBtn.setOnClickListener(v -> updateUserAttributes());
    }

    /**
     * Sends whatever selections have accumulated so far; the observer reacts to each state the
     * repository emits in turn.
     */
    private void updateUserAttributes() {
        userAttributesRepository
                .updateUserAttributes(userAttributes)
                .subscribe(new SimpleObserver<UserAttributesRepository.UserAttributesData>(){

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Tracked so onDestroy can dispose the request if the screen closes before
                        // it completes.
                        subs.add(d);
                    }

                    @Override
                    public void onNext(UserAttributesRepository.UserAttributesData userAttributesData) {
                        super.onNext(userAttributesData);
                        switch (userAttributesData.state) {
                            case IN_FLIGHT:
                                tdProgressDialog.show(getSupportFragmentManager(), TdProgressDialog.TAG);
                                break;
                            case SUCCESS:
                                tdProgressDialog.dismiss();
                                // The screen closes only after the update succeeds.
                                finish();
                                break;
                            case ERROR:
                                tdProgressDialog.dismiss();
                                // On error the screen stays open with its selections kept, so Save
                                // can be pressed again.
                                tdSnackbar.create(R.string.request_error);
                                break;
                        }
                    }
                });
    }

    /**
     * Color.parseColor accepts forms such as "#RRGGBB" and "#AARRGGBB" and throws
     * IllegalArgumentException for strings it cannot parse.
     */
    public void setAvatarFillColor(ImageView avatar, String hexCode) {
        avatar.setColorFilter(Color.parseColor(hexCode));
    }

    private void clearAvatarFillColor(ImageView avatar) {
        avatar.setColorFilter(null);
    }

    @Override
    protected void onDestroy() {
        userAttributesRepository.clear();
        subs.clear();
        super.onDestroy();
    }

    @Override
    public void onMaximumSizeSelected(int maxSelectable) {
        // maxSelectable is a string resource id, resolved here into the snackbar message.
        tdSnackbar.create(
                null,
                getString(maxSelectable),
                1000,
                48);
    }

    @Override
    public void onUserDataLoaded(UserAttributes userAttributes) {
        // Splits the saved hair colors by isDyeColor so that dye colors can override natural ones.
        final List<HairColor> naturalColors = new ArrayList<>();
        final List<HairColor> dyeColors = new ArrayList<>();
        final List<SkinTone> skinTones = userAttributes.getSkinTones();
        final List<HairColor> hairColors = userAttributes.getHairColors();
        for (HairColor hairColor : hairColors) {
            if (hairColor.isDyeColor()) {
                dyeColors.add(hairColor);
            } else {
                naturalColors.add(hairColor);
            }
        }

        // Dye colors take precedence over natural hair colors
        if (dyeColors.size() > 0) {
            // Each color is applied in turn, so the last one in the list is the tint that remains;
            // e.g. two dye colors leave the second one showing.
            for (HairColor mDyeColor : dyeColors) {
                setAvatarFillColor(binding.avatarHair, mDyeColor.getHexCode());
            }
        } else if (naturalColors.size() > 0) {
            for (HairColor mNaturalColor : naturalColors) {
                setAvatarFillColor(binding.avatarHair, mNaturalColor.getHexCode());
            }
        }

        // Skin tones follow the same last-one-wins rule; a null or empty list leaves the face tint
        // unchanged.
        if (skinTones != null && skinTones.size() > 0) {
            for (SkinTone mSkinTone : skinTones) {
                setAvatarFillColor(binding.avatarFace, mSkinTone.getHexCode());
            }
        }
    }

    @Override
    public void onSelection(UserAttributesCallback.AttributeTypes attributeType,
                            List<Long> attributesSelected,
                            String hexCode) {
        // Every attribute type is stored into the pending update; only hair color and skin tone
        // also change the avatar.
        switch (attributeType) {
            case LIFESTYLE:
                userAttributes.setLifestyles(attributesSelected);
                break;
            case HAIR_TYPE:
                userAttributes.setHairTypes(attributesSelected);
                break;
            case HAIR_CONCERN:
                userAttributes.setHairConcerns(attributesSelected);
                break;
            case HAIR_COLOR:
                // The hair tint is cleared when the selection is empty, contains -1, or comes
                // without a hex code; e.g. [3] with "#AA5500" tints the hair and [-1] clears it.
                if (attributesSelected.size() > 0 &&
                        !attributesSelected.contains(-1L) &&
                        hexCode != null) {
                    setAvatarFillColor(binding.avatarHair, hexCode);
                } else {
                    clearAvatarFillColor(binding.avatarHair);
                }
                userAttributes.setHairColors(attributesSelected);
                break;
            case SKIN_TONE:
                // Same rule for the face, except that hexCode is not checked; the selection list
                // is stored whether or not the tint changes.
                if (attributesSelected.size() > 0 &&
                        !attributesSelected.contains(-1L)) {
                    setAvatarFillColor(binding.avatarFace, hexCode);
                } else {
                    clearAvatarFillColor(binding.avatarFace);
                }
                userAttributes.setSkinTones(attributesSelected);
                break;
            case SKIN_TYPE:
                userAttributes.setSkinTypes(attributesSelected);
                break;
            case SKIN_CONCERN:
                userAttributes.setSkinConcerns(attributesSelected);
                break;
            case EYE_COLOR:
                userAttributes.setEyeColors(attributesSelected);
                break;
        }
    }
}
