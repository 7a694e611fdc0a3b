/*
 * Shows a dismissible card that prompts the user to set ingredient preferences, and hides it
 * unless the stored ingredient-preference status is SHOW. The card's texts come first from a
 * FeatureStatus built from UserPrefs, then from whatever the database stream emits. Clicking the
 * reminder label advances the stored status and saves the FeatureStatus in a transaction, while
 * the customize button opens the preferences screen. Injection must happen in createView before
 * userPrefs is read, and onDestroyView releases the subscription and the binding.
 */
package com.evderia.thinkdirtyapp.ui.feature_status

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evderia.thinkdirtyapp.ApplicationEvdeRia
import com.evderia.thinkdirtyapp.BaseFragment
import com.evderia.thinkdirtyapp.R
import com.evderia.thinkdirtyapp.databinding.FragmentIngredientPrefStatusBinding
import com.evderia.thinkdirtyapp.model.db.feature_status.DBFeatureStatus
import com.evderia.thinkdirtyapp.model.view.feature_status.FeatureStatus
import com.evderia.thinkdirtyapp.ui.ingredient_preferences.IngredientPreferencesActivity
import com.evderia.thinkdirtyapp.util.feature_status.FeatureStatusUtil
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs
import io.reactivex.disposables.Disposable
import javax.inject.Inject

class IngredientPrefStatusFragment : BaseFragment() {

    private var _binding: FragmentIngredientPrefStatusBinding? = null
    /**
     * Throws if read before createView or after onDestroyView, so every callback that touches the
     * binding must run within that window.
     */
    private val binding get() = _binding!!

    @Inject
    lateinit var dbFeatureStatus: DBFeatureStatus

    @Inject
    lateinit var userPrefs: UserPrefs

    /**
     * Captured in doOnSubscribe so onDestroyView can stop the database stream.
     */
    private var sub: Disposable? = null

    private lateinit var featureStatus: FeatureStatus

    override fun createView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        _binding = FragmentIngredientPrefStatusBinding.inflate(inflater, container, false)

        // Must run before the next step, which reads the injected userPrefs.
        ApplicationEvdeRia.getApp(binding.root.context)
            .getEnvironmentSubComponent().inject(this)

        // These initial texts stay on screen until the database emits a stored status.
        featureStatus = FeatureStatusUtil
            .getIngredientPrefFeatureStatus(userPrefs, binding.root.context)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only shown while the user has neither postponed nor opted out
        if( userPrefs.getIngPrefStatus() != UserPrefs.SHOW ){
            binding.root.visibility = View.GONE
            return
        }

        setupViews()

        binding.reminderText.setOnClickListener {

            if( userPrefs.getIngPrefStatus() == UserPrefs.SHOW ){
                // The remind label doubles as the state machine: "remind later" moves status to REMIND
                // and swaps the label to opt-out for the next showing, while the opt-out label
                // moves status to HIDE.
                if( featureStatus.remindText ==
                    binding.root.context.getString(R.string.remind_later) ){
                    userPrefs.setIngPrefStatus(UserPrefs.REMIND)
                    featureStatus.remindText = binding.root.context.getString(R.string.user_attributes_opt_out)
                } else if( featureStatus.remindText ==
                    binding.root.context.getString(R.string.user_attributes_opt_out) ){
                    userPrefs.setIngPrefStatus(UserPrefs.HIDE)
                }
                // Hides the card in both branches, and also when the label matches neither string.
                binding.root.visibility = View.GONE
            }

            // Saves on every click, even when the status is no longer SHOW, so the swapped remind
            // label persists; if the save throws, the transaction still ends but is never marked
            // successful.
            val transaction = dbFeatureStatus.db.newTransaction()
            try {
                dbFeatureStatus.save(featureStatus)
                transaction.markSuccessful()
            }
            finally {
                transaction.end()
            }

        }

        binding.customizeBtn.setOnClickListener {
            // Hides the card without changing the stored status, so it shows again the next time
            // the view is created.
            binding.root.visibility = View.GONE
            startActivity(Intent(
                binding.root.context,
                IngredientPreferencesActivity::class.java))
        }

        // Each emission replaces featureStatus and redraws the card, so clicks compare against the
        // latest stored remindText.
        dbFeatureStatus
            .getFeatureStatus(FeatureStatus.FeatureStatusType.IngredientPreferences)
            .doOnSubscribe { sub = it }
            .doOnNext {
                featureStatus = it
                setupViews()
            }
            .subscribe()

    }

    private fun setupViews(){
        binding.userAttributesStatusText.text = featureStatus.body
        binding.reminderText.text = featureStatus.remindText
        binding.customizeBtn.text = featureStatus.editText
        // The title starts hidden and is shown only for a non-null, non-empty value, so a blank
        // title leaves no empty gap.
        binding.userAttributesStatusTitle.visibility = View.GONE
        if( featureStatus.title != null &&
            featureStatus.title!!.isNotEmpty() ){
            binding.userAttributesStatusTitle.text = featureStatus.title
            binding.userAttributesStatusTitle.visibility = View.VISIBLE
        }
    }

    override fun onDestroyView() {
        // Disposed before the binding is cleared so that doOnNext cannot reach a null binding.
        sub?.dispose()
        _binding = null
        super.onDestroyView()
    }

}
