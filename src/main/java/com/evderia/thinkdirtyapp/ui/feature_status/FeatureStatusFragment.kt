/*
 * Renders one feature status card from a FeatureStatus passed in the fragment arguments, filling
 * in its texts, an optional title and an optional progress indicator. Tapping the reminder text
 * updates the per-feature preference: REMIND or HIDE for user attributes (also sent to the server
 * as an onboarding status), or for ingredient preferences. Every tap then saves the FeatureStatus
 * through dbFeatureStatus inside a database transaction. The customize button opens the screen
 * that edits the feature, chosen by feature type. Instances are meant to be created through
 * newInstance, which puts the status into the arguments that createView reads.
 */
package com.evderia.thinkdirtyapp.ui.feature_status

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.squareup.sqlbrite3.BriteDatabase
import com.evderia.thinkdirtyapp.ApplicationEvdeRia
import com.evderia.thinkdirtyapp.BaseFragment
import com.evderia.thinkdirtyapp.R
import com.evderia.thinkdirtyapp.databinding.FragmentFeatureStatusBinding
import com.evderia.thinkdirtyapp.model.db.feature_status.DBFeatureStatus
import com.evderia.thinkdirtyapp.model.view.feature_status.FeatureStatus
import com.evderia.thinkdirtyapp.model.view.user.UserAttributeStatus
import com.evderia.thinkdirtyapp.repositories.user.UserRepository
import com.evderia.thinkdirtyapp.ui.ingredient_preferences.IngredientPreferencesActivity
import com.evderia.thinkdirtyapp.ui.signup.SignUpAttributesActivity
import com.evderia.thinkdirtyapp.util.UserMap
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs
import javax.inject.Inject

class FeatureStatusFragment : BaseFragment() {

    private var _binding: FragmentFeatureStatusBinding? = null

    private val binding get() = _binding!!

    @Inject
    lateinit var userRepository: UserRepository

    @Inject
    lateinit var dbFeatureStatus: DBFeatureStatus

    @Inject
    lateinit var userPrefs: UserPrefs

    /**
     * Read from the arguments in createView. In the ingredient-preferences branch, its remindText
     * is changed before it is saved.
     */
    private var featureStatus: FeatureStatus? = null

    override fun createView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        _binding = FragmentFeatureStatusBinding.inflate(inflater, container, false)
        val root: View = binding.root
        // Injects dependencies before onViewCreated uses userPrefs, userRepository and
        // dbFeatureStatus.
        ApplicationEvdeRia.getApp(binding.root.context)
            .environmentSubComponent.inject(this)
        // Expects the parcelable stored by newInstance under FEATURE_STATUS.
        featureStatus = arguments?.getParcelable<FeatureStatus>(FEATURE_STATUS) as FeatureStatus
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        featureStatus?.let { featureStatus ->
            binding.featureStatus.userAttributesStatusText.text = featureStatus.body
            binding.featureStatus.reminderText.text = featureStatus.remindText
            binding.featureStatus.customizeBtn.text = featureStatus.editText
            // The title starts hidden and is shown only when it is non-null and non-empty.
            binding.featureStatus.userAttributesStatusTitle.visibility = View.GONE
            if (!featureStatus.title.isNullOrEmpty()) {
                binding.featureStatus.userAttributesStatusTitle.text = featureStatus.title
                binding.featureStatus.userAttributesStatusTitle.visibility = View.VISIBLE
            }
            // The progress views are made visible only when progress is present; otherwise they
            // keep their layout state.
            featureStatus.progress?.let {
                binding.featureStatus.progressCircular.progress = it.progress
                binding.featureStatus.progressText.text = it.progressText
                binding.featureStatus.progressCircular.visibility = View.VISIBLE
                binding.featureStatus.progressText.visibility = View.VISIBLE
            }
            binding.featureStatus.reminderText.setOnClickListener {
                // Status values: REMIND = snoozed, HIDE = opted out
                when (featureStatus.featureStatusType) {
                    FeatureStatus.FeatureStatusType.UserAttributes -> {
                        // This branch decides by the text currently displayed. "remind_later" sets
                        // REMIND and reports Snoozed. "user_attributes_opt_out" sets HIDE and
                        // reports OptedOut. Any other text changes nothing. The displayed text
                        // itself is never changed here.
                        if (binding.featureStatus.reminderText.text ==
                            getString(R.string.remind_later)
                        ) {
                            userPrefs.userAttributesStatus = UserPrefs.REMIND
                            updateUserOnBoardingStatus(
                                UserAttributeStatus.AttributeStatus.Snoozed
                            )
                        } else if (binding.featureStatus.reminderText.text ==
                            getString(R.string.user_attributes_opt_out)
                        ) {
                            userPrefs.userAttributesStatus = UserPrefs.HIDE
                            updateUserOnBoardingStatus(
                                UserAttributeStatus.AttributeStatus.OptedOut
                            )
                        }
                    }
                    FeatureStatus.FeatureStatusType.IngredientPreferences -> {
                        // Only acts while the status is SHOW. After one tap it is REMIND and later
                        // taps do nothing here.
                        if (userPrefs.ingPrefStatus == UserPrefs.SHOW) {
                            // This branch decides by featureStatus.remindText, not by the
                            // displayed text. For example, with the status SHOW and remindText
                            // equal to remind_later, one tap sets REMIND and rewrites remindText
                            // to the opt-out string. That changed value is what the save below
                            // stores.
                            val remindText = featureStatus.remindText
                            if (remindText == binding.root.context.getString(R.string.remind_later)) {
                                userPrefs.ingPrefStatus = UserPrefs.REMIND
                                featureStatus.remindText = binding.root.context
                                    .getString(R.string.user_attributes_opt_out)
                            } else if (remindText == binding.root.context
                                .getString(R.string.user_attributes_opt_out)
                            ) {
                                userPrefs.ingPrefStatus = UserPrefs.HIDE
                            }
                        }
                    }
                    else -> {}
                }
                // The save runs after every tap, even when no branch changed anything. The
                // transaction is closed by use, and it commits only if markSuccessful was reached,
                // so an exception in save leaves it uncommitted.
                dbFeatureStatus.db.newTransaction().use { transaction ->
                    dbFeatureStatus.save(featureStatus)
                    transaction.markSuccessful()
                }
            }
            binding.featureStatus.customizeBtn.setOnClickListener {
                when (featureStatus.featureStatusType) {
                    FeatureStatus.FeatureStatusType.UserAttributes -> {
                        // The attributes screen is opened with is_sign_up set to false.
                        val intent = Intent(context, SignUpAttributesActivity::class.java)
                        intent.putExtra("is_sign_up", false)
                        startActivity(intent)
                    }
                    FeatureStatus.FeatureStatusType.IngredientPreferences -> {
                        val intent = Intent(
                            binding.root.context,
                            IngredientPreferencesActivity::class.java
                        )
                        startActivity(intent)
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Sends a UserMap holding only the onboarding status. The subscription is not stored, so
     * nothing here observes the result or ties it to the view's lifecycle.
     */
    private fun updateUserOnBoardingStatus(status: UserAttributeStatus.AttributeStatus) {
        val userMap = UserMap()
        userMap.putOnBoardingStatus(status.status)
        userRepository.updateUserFields(userMap).subscribe()
    }

    override fun onDestroyView() {
        // Drops the binding so the destroyed view hierarchy is not held. Any later access to
        // binding throws.
        _binding = null
        super.onDestroyView()
    }

    companion object {
        const val FEATURE_STATUS = "feature_status"
        val tag: String = FeatureStatusFragment::class.java.simpleName

        /**
         * Stores the status as a parcelable argument, which the framework restores when it
         * recreates the fragment, so createView can always read it back.
         */
        fun newInstance(featureStatus: FeatureStatus): FeatureStatusFragment {
            val args = Bundle()
            args.putParcelable(FEATURE_STATUS, featureStatus)
            val fragment = FeatureStatusFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
