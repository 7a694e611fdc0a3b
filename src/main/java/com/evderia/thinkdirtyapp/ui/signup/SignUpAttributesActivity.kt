/*
 * Runs a four-step attribute questionnaire (lifestyle, skin, hair, eye) inside one activity and
 * saves the collected choices at the end. The step counter currentProgress decides which fragment,
 * toolbar title and progress value are shown. The save button moves it forward, and the back
 * button moves it back. Selection callbacks write into the shared userAttributes object, which
 * updateUserAttributes sends to the repository while it reacts to the InFlight, Success and Error
 * states. onDestroy disposes the save subscription and clears the repository.
 */
package com.evderia.thinkdirtyapp.ui.signup

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import com.evderia.thinkdirtyapp.ApplicationEvdeRia
import com.evderia.thinkdirtyapp.BaseActivity
import com.evderia.thinkdirtyapp.R
import com.evderia.thinkdirtyapp.databinding.ActivitySignUpUserAttributesBinding
import com.evderia.thinkdirtyapp.interfaces.user_attributes.UserAttributesCallback
import com.evderia.thinkdirtyapp.interfaces.user_attributes.UserAttributesCallback.AttributeTypes
import com.evderia.thinkdirtyapp.model.BaseResponse.State
import com.evderia.thinkdirtyapp.model.rest.users.userAttributes.UpdateUserAttributes
import com.evderia.thinkdirtyapp.model.rest.users.userAttributes.UserAttributes
import com.evderia.thinkdirtyapp.repositories.userAttributes.UserAttributesRepository
import com.evderia.thinkdirtyapp.repositories.userAttributes.UserAttributesRepository.UserAttributesData
import com.evderia.thinkdirtyapp.rxjava.SimpleObserver
import com.evderia.thinkdirtyapp.ui.profile.AttributesEyeFragment
import com.evderia.thinkdirtyapp.ui.profile.AttributesHairFragment
import com.evderia.thinkdirtyapp.ui.profile.AttributesLifeStyleFragment
import com.evderia.thinkdirtyapp.ui.profile.AttributesSkinFragment
import com.evderia.thinkdirtyapp.ui.registration.SignUpCompleteActivity
import io.reactivex.disposables.Disposable
import javax.inject.Inject

/**
 * All four listener interfaces are served by the single onSelection method, which branches on
 * AttributeTypes.
 */
class SignUpAttributesActivity : BaseActivity(),
    UserAttributesCallback.LifestyleListener,
    UserAttributesCallback.SkinListener,
    UserAttributesCallback.HairListener,
    UserAttributesCallback.EyeListener  {

    private lateinit var binding: ActivitySignUpUserAttributesBinding
    /**
     * Holds only the subscription from the latest save request; the initial attributes request in
     * onCreate is not kept here.
     */
    private var sub: Disposable? = null

    @Inject
    lateinit var userAttributesRepository: UserAttributesRepository

    /**
     * Read from the launching intent on each access, and false when the extra is missing, so a
     * successful save then just closes the screen.
     */
    private val isSignUp: Boolean
        get() {
            return intent.getBooleanExtra(IS_SIGN_UP, false)
        }

    /**
     * One-based step index kept in the range 1 to 4; the save button, back handling and
     * loadUserAttributesFragment all read or change it.
     */
    private var currentProgress = 1
    /**
     * Built up across all steps by onSelection and sent as a whole on the final save.
     */
    private val userAttributes = UpdateUserAttributes()

    /**
     * Each step's fragment instance is created once per activity and reused whenever its step is
     * shown again.
     */
    private val lifestyleFragment = AttributesLifeStyleFragment()
    private val hairFragment = AttributesHairFragment()
    private val skinFragment = AttributesSkinFragment()
    private val eyeFragment = AttributesEyeFragment()

    override fun initializeVariables(): View {
        binding = ActivitySignUpUserAttributesBinding.inflate(layoutInflater)
        // Fills the injected userAttributesRepository field that onCreate and the save logic
        // depend on.
        ApplicationEvdeRia.getApp(this).environmentSubComponent.inject(this)
        setSupportActionBar(binding.toolbar)

        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // request user attributes without observing the result
        userAttributesRepository.requestUserAttributes().subscribe()

        loadUserAttributesFragment()

        binding.saveBtn.setOnClickListener {
            // At step 3 a click shows step 4; at step 4 a click submits instead, so the counter
            // never goes above 4.
            if (currentProgress < 4) {
                currentProgress += 1
                loadUserAttributesFragment()
            }
            else {
                updateUserAttributes()
            }
        }
    }

    private fun loadUserAttributesFragment() {
        binding.progressBar.setProgressCompat(currentProgress, true)

        // Shows the step as a fraction, for example "2/4" on the skin step.
        binding.progressText.text = "${currentProgress}/4"

        when (currentProgress) {
            1 -> {
                // popBackStack with flag 0 removes the entries above the one named by this tag and
                // keeps it; only when no fragment has this tag is a new replace pushed under that
                // name, so a later back press can return to it.
                supportFragmentManager.popBackStack(AttributesLifeStyleFragment.tag, 0)
                if (supportFragmentManager.findFragmentByTag(AttributesLifeStyleFragment.tag) == null) {
                    supportFragmentManager.beginTransaction()
                        .replace(binding.fragmentContainer.id, lifestyleFragment, AttributesLifeStyleFragment.tag)
                        .addToBackStack(AttributesLifeStyleFragment.tag)
                        .commit()
                }

                binding.toolbar.title = getString(R.string.your_lifestyle)
                // Step 1 has no navigation icon; steps 2 to 4 show a back arrow.
                binding.toolbar.navigationIcon = null
            }
            2 -> {
                supportFragmentManager.popBackStack(AttributesSkinFragment.tag, 0)
                if (supportFragmentManager.findFragmentByTag(AttributesSkinFragment.tag) == null) {
                    supportFragmentManager.beginTransaction()
                        .replace(binding.fragmentContainer.id, skinFragment, AttributesSkinFragment.tag)
                        .addToBackStack(AttributesSkinFragment.tag)
                        .commit()
                }

                binding.toolbar.title = getString(R.string.your_skin)
                binding.toolbar.setNavigationIcon(R.drawable.ic_back_left_white)
            }
            3 -> {
                supportFragmentManager.popBackStack(AttributesHairFragment.tag, 0)
                if (supportFragmentManager.findFragmentByTag(AttributesHairFragment.tag) == null) {
                    supportFragmentManager.beginTransaction()
                        .replace(binding.fragmentContainer.id, hairFragment, AttributesHairFragment.tag)
                        .addToBackStack(AttributesHairFragment.tag)
                        .commit()
                }

                binding.toolbar.title = getString(R.string.your_hair)
                binding.toolbar.setNavigationIcon(R.drawable.ic_back_left_white)
            }
            4 -> {
                supportFragmentManager.popBackStack(AttributesEyeFragment.tag, 0)
                if (supportFragmentManager.findFragmentByTag(AttributesEyeFragment.tag) == null) {
                    supportFragmentManager.beginTransaction()
                        .replace(binding.fragmentContainer.id, eyeFragment, AttributesEyeFragment.tag)
                        .addToBackStack(AttributesEyeFragment.tag)
                        .commit()
                }

                binding.toolbar.title = getString(R.string.your_eye)
                binding.toolbar.setNavigationIcon(R.drawable.ic_back_left_white)
            }
        }
    }

    private fun updateUserAttributes() {
        // Each final save click subscribes again, and sub is overwritten with the newest
        // disposable.
        userAttributesRepository.updateUserAttributes(userAttributes).subscribe(object : SimpleObserver<UserAttributesData>() {
            override fun onSubscribe(d: Disposable) {
                sub = d
            }

            override fun onNext(userAttributesData: UserAttributesData) {
                super.onNext(userAttributesData)

                // InFlight shows the progress dialog, Success and Error dismiss it, and any other
                // state is ignored.
                when (userAttributesData.state) {
                    State.Success -> {
                        progressDialog.dismiss()

                        // The completion screen opens only in the sign-up flow; the activity
                        // finishes after success in both cases.
                        if (isSignUp) {
                            startActivity(Intent(applicationContext, SignUpCompleteActivity::class.java))
                        }

                        finish()
                    }
                    State.Error -> {
                        progressDialog.dismiss()
                        tdSnackbar.create(R.string.request_error)
                    }
                    State.InFlight -> {
                        // Show loading indicator
                        progressDialog.show(supportFragmentManager)
                    }
                    else -> {

                    }
                }
            }
        })
    }

    override fun onBackPressed() {
        // The superclass call runs first, and then the counter and toolbar follow it. At step 1
        // the activity closes, and at later steps the previous step is reloaded.
        super.onBackPressed()

        if (currentProgress == 1) {
            finish()
        }
        else {
            currentProgress -= 1
            loadUserAttributesFragment()
        }
    }

    override fun onDestroy() {
        // Stops a pending save from calling back into a destroyed activity before the repository
        // state is cleared.
        sub?.dispose()
        userAttributesRepository.clear()

        super.onDestroy()
    }

    // User attributes selections
    override fun onSelection(attributeTypes: AttributeTypes, selectedIds: MutableList<Long>, data: String?) {
        // Each attribute type replaces its whole list in userAttributes with the latest
        // selectedIds rather than merging it with earlier choices.
        when (attributeTypes){
            AttributeTypes.Lifestyle -> {
               userAttributes.lifestyles = selectedIds
            }
            AttributeTypes.HairColor -> {
                // An empty list, an id of -1, or null data removes the hair tint. For example, ids
                // [3] with data "#AA7755" tint the hair avatar with that color.
                if (!selectedIds.isEmpty() && !selectedIds.contains(-1L) && data != null) {
                    setAvatarFillColor(binding.avatarHair, data)
                } else {
                    clearAvatarFillColor(binding.avatarHair)
                }

                userAttributes.hairColors = selectedIds
            }
            AttributeTypes.HairType -> {
                userAttributes.hairTypes = selectedIds
            }
            AttributeTypes.HairConcern -> {
                userAttributes.hairConcerns = selectedIds
            }
            AttributeTypes.SkinTone -> {
                if (!selectedIds.isEmpty() && !selectedIds.contains(-1L)) {
                    // Unlike hair color, this branch assumes data is non-null whenever a real tone
                    // is selected, and the non-null assertion throws otherwise.
                    setAvatarFillColor(binding.avatarFace, data!!)
                } else {
                    clearAvatarFillColor(binding.avatarFace)
                }
                userAttributes.skinTones = selectedIds
            }
            AttributeTypes.SkinType -> {
                userAttributes.skinTypes = selectedIds
            }
            AttributeTypes.SkinConcern -> {
                userAttributes.skinConcerns = selectedIds
            }
            AttributeTypes.EyeColor -> {
                userAttributes.eyeColors = selectedIds
            }
        }
    }

    override fun onMaximumSizeSelected(maxText: Int) {
        // maxText is a string resource id that is shown directly as the snackbar message.
        tdSnackbar.create(maxText)
    }

    // Profile data loaded
    override fun onUserDataLoaded(userAttributes: UserAttributes) {
        // not used here
    }

    /**
     * Color.parseColor accepts forms such as #RRGGBB or #AARRGGBB and throws
     * IllegalArgumentException for text it cannot parse. setColorFilter then tints the whole image
     * with that color.
     */
    fun setAvatarFillColor(imageView: ImageView, hexColor: String) {
        val color = Color.parseColor(hexColor)
        imageView.setColorFilter(color)
    }

    private fun clearAvatarFillColor(imageView: ImageView) {
        // Removing the filter returns the avatar to its drawable's own colors.
        imageView.colorFilter = null
    }

    companion object {
        /**
         * Intent extra key that callers set to mark the sign-up flow; isSignUp reads it.
         */
        const val IS_SIGN_UP = "is_sign_up"
    }
}
