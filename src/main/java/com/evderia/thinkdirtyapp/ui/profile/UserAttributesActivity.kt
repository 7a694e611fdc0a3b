/*
 * Hosts a single user-attribute editing screen for skin, hair, eyes or lifestyle, picked from an
 * intent extra, and gathers the hosted fragment's choices into one pending update. Results come
 * back through the listener methods. onUserDataLoaded tints the avatar's hair and face from loaded
 * data, and onSelection stores the chosen ids for each attribute type and re-tints the avatar. The
 * save button sends the whole accumulated update through the repository. The observer shows
 * progress, closes the screen on success and shows a snackbar on error. onDestroy disposes the
 * subscription and clears the repository.
 */
package com.evderia.thinkdirtyapp.ui.profile

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.evderia.thinkdirtyapp.ApplicationEvdeRia
import com.evderia.thinkdirtyapp.BaseActivity
import com.evderia.thinkdirtyapp.R
import com.evderia.thinkdirtyapp.databinding.ActivityUserAttributesBinding
import com.evderia.thinkdirtyapp.interfaces.user_attributes.UserAttributesCallback
import com.evderia.thinkdirtyapp.interfaces.user_attributes.UserAttributesCallback.AttributeTypes
import com.evderia.thinkdirtyapp.model.BaseResponse
import com.evderia.thinkdirtyapp.model.rest.users.userAttributes.HairColor
import com.evderia.thinkdirtyapp.model.rest.users.userAttributes.SkinTone
import com.evderia.thinkdirtyapp.model.rest.users.userAttributes.UpdateUserAttributes
import com.evderia.thinkdirtyapp.model.rest.users.userAttributes.UserAttributes
import com.evderia.thinkdirtyapp.repositories.userAttributes.UserAttributesRepository
import com.evderia.thinkdirtyapp.repositories.userAttributes.UserAttributesRepository.UserAttributesData
import com.evderia.thinkdirtyapp.rxjava.SimpleObserver
import com.evderia.thinkdirtyapp.util.edit_profile.EditProfileUtil
import io.reactivex.disposables.Disposable
import javax.inject.Inject

class UserAttributesActivity : BaseActivity(), UserAttributesCallback.LifestyleListener,
    UserAttributesCallback.SkinListener, UserAttributesCallback.HairListener, UserAttributesCallback.EyeListener {

    /**
     * Holds the subscription from the most recent save so onDestroy can dispose it; each new save
     * overwrites it.
     */
    private var sub: Disposable? = null
    /**
     * Fields are set only for the attribute types reported through onSelection, and the whole
     * object is sent on save.
     */
    private val userAttributes = UpdateUserAttributes()
    private lateinit var binding: ActivityUserAttributesBinding

    /**
     * Read from the intent on every access. The intent must carry this extra, as newInstance
     * provides; if it is absent, the non-null cast throws.
     */
    private val editProfileType: EditProfileUtil.EditProfileType
        get() {
            return intent.getSerializableExtra(USER_ATTRIBUTES_FRAGMENT) as EditProfileUtil.EditProfileType
        }

    @Inject
    lateinit var userAttributesRepository: UserAttributesRepository

    /**
     * The repository field is injected here, so it cannot be used before this call.
     */
    public override fun initializeVariables(): View {
        binding = ActivityUserAttributesBinding.inflate(layoutInflater)
        ApplicationEvdeRia.getApp(this).environmentSubComponent.inject(this)
        setSupportActionBar(binding.toolbar)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        var fragment: Fragment
        val titleText: String
        // For example, Eyes gives the your_eye title and an AttributesEyeFragment. Lifestyle, and
        // any other type, takes the else branch.
        when (editProfileType) {
            EditProfileUtil.EditProfileType.Skin -> {
                titleText = getString(R.string.your_skin)
                fragment = AttributesSkinFragment()
            }
            EditProfileUtil.EditProfileType.Hair -> {
                titleText = getString(R.string.your_hair)
                fragment = AttributesHairFragment()
            }
            EditProfileUtil.EditProfileType.Eyes -> {
                titleText = getString(R.string.your_eye)
                fragment = AttributesEyeFragment()
            }
            else -> {
                titleText = getString(R.string.your_lifestyle)
                fragment = AttributesLifeStyleFragment()
            }
        }
        // replace swaps out whatever fragment is currently in the container, so only one attribute
        // fragment is shown at a time.
        supportFragmentManager.beginTransaction()
            .replace(binding.fragmentContainer.id, fragment)
            .commit()
        binding.toolbar.title = titleText
        binding.saveBtn.setOnClickListener {
            updateUserAttributes()
        }
    }

    /**
     * Each click starts a new request with the current selections; only the latest disposable is
     * kept in sub.
     */
    private fun updateUserAttributes() {
        userAttributesRepository.updateUserAttributes(userAttributes).subscribe(object : SimpleObserver<UserAttributesData>() {
            override fun onSubscribe(d: Disposable) {
                sub = d
            }

            override fun onNext(userAttributesData: UserAttributesData) {
                super.onNext(userAttributesData)
                // A null state throws here. InFlight shows the dialog, and any state other than
                // the three handled ones is ignored.
                when (userAttributesData.state!!) {
                    BaseResponse.State.InFlight -> progressDialog.show(supportFragmentManager)
                    BaseResponse.State.Success -> {
                        progressDialog.dismiss()
                        finish()
                    }
                    BaseResponse.State.Error -> {
                        progressDialog.dismiss()
                        tdSnackbar.create(R.string.request_error)
                    }
                    else -> {}
                }
            }
        })
    }

    /**
     * Color.parseColor throws IllegalArgumentException if the string cannot be parsed, for example
     * one not in a #RRGGBB-style form.
     */
    private fun setAvatarFillColor(imageView: ImageView, color: String) {
        imageView.setColorFilter(Color.parseColor(color))
    }

    private fun clearAvatarFillColor(imageView: ImageView) {
        imageView.colorFilter = null
    }

    /**
     * The pending save is disposed before the repository is cleared, so no result is delivered to
     * a destroyed activity.
     */
    override fun onDestroy() {
        sub?.dispose()
        userAttributesRepository.clear()
        super.onDestroy()
    }

    /**
     * Hair entries are split by isDyeColor, and the first dye wins over the first natural colour.
     * The face takes the first skin tone. An empty list leaves that part's tint as it was.
     */
    override fun onUserDataLoaded(userAttributes: UserAttributes) {
        val hairDyes = ArrayList<HairColor>()
        val hairColors = ArrayList<HairColor>()
        val skinTones = userAttributes.skinTones

        for (hairColor in userAttributes.hairColors) {
            if (hairColor.isDyeColor)
                hairDyes.add(hairColor)
            else
                hairColors.add(hairColor)
        }
        // A dye colour takes precedence over the natural hair colour
        if (hairDyes!!.isNotEmpty())
            setAvatarFillColor(binding.avatarHair, hairDyes!![0].hexCode)
        else if (hairColors!!.isNotEmpty())
            setAvatarFillColor(binding.avatarHair, hairColors!![0].hexCode)
        if (skinTones!!.isNotEmpty()) {
            setAvatarFillColor(binding.avatarFace, skinTones!![0].hexCode!!)
        }
    }

    /**
     * For HairColor, ids [3] with data "#A0522D" tint the hair. Ids [] or any list containing -1,
     * or null data, clear the tint. In every case the ids are stored.
     */
    override fun onSelection(attributeTypes: AttributeTypes, selectedIds: MutableList<Long>, data: String?) {
        when (attributeTypes) {
            AttributeTypes.Lifestyle -> userAttributes.lifestyles = selectedIds
            AttributeTypes.HairColor -> {
                if (selectedIds.isNotEmpty() && selectedIds.contains(-1L).not() && data != null) {
                    setAvatarFillColor(binding.avatarHair, data)
                } else {
                    clearAvatarFillColor(binding.avatarHair)
                }
                userAttributes.hairColors = selectedIds
            }
            AttributeTypes.HairType -> userAttributes.hairTypes = selectedIds
            AttributeTypes.HairConcern -> userAttributes.hairConcerns = selectedIds

            AttributeTypes.SkinTone -> {
                // Unlike hair, data is not null-checked here, so a caller reporting a non-empty
                // skin tone must pass a colour string.
                if (selectedIds.isNotEmpty() && selectedIds.contains(-1L).not()) {
                    setAvatarFillColor(binding.avatarFace, data!!)
                } else {
                    clearAvatarFillColor(binding.avatarFace)
                }
                userAttributes.skinTones = selectedIds
            }
            AttributeTypes.SkinType -> userAttributes.skinTypes = selectedIds
            AttributeTypes.SkinConcern -> userAttributes.skinConcerns = selectedIds

            AttributeTypes.EyeColor -> userAttributes.eyeColors = selectedIds
        }
    }

    /**
     * maxText is passed straight to the snackbar as the message resource.
     */
    override fun onMaximumSizeSelected(maxText: Int) {
        tdSnackbar.create(maxText)
    }

    companion object {
        const val USER_ATTRIBUTES_FRAGMENT = "user_attributes_fragment"

        /**
         * Puts the type under USER_ATTRIBUTES_FRAGMENT, which the editProfileType getter later
         * reads back.
         */
        fun newInstance(context: Context, editProfileType: EditProfileUtil.EditProfileType): Intent {
            val welcomeIntent = Intent(context, UserAttributesActivity::class.java)
            welcomeIntent.putExtra(USER_ATTRIBUTES_FRAGMENT, editProfileType)
            return welcomeIntent
        }
    }
}
