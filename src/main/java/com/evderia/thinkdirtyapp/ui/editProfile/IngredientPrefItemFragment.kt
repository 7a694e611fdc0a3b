/*
 * Shows the ingredient-preference section of the edit-profile screen and supplies the
 * premium-blocker binding and config to its PremiumBlockerFragment base. For users whose premium
 * status allows ingredient preferences, it starts a repository request. It then rebuilds one row
 * per preference every time the database stream emits, and each row opens the search screen for
 * its category. Other users get two static placeholder rows. The stream's disposable is kept in
 * sub so onDestroyView can stop it before the binding is cleared.
 */
package com.evderia.thinkdirtyapp.ui.editProfile

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.squareup.picasso.Picasso
import com.evderia.thinkdirtyapp.ApplicationEvdeRia
import com.evderia.thinkdirtyapp.R
import com.evderia.thinkdirtyapp.databinding.FragmentIngredientPrefsItemBinding
import com.evderia.thinkdirtyapp.databinding.FragmentPremiumBlockerBinding
import com.evderia.thinkdirtyapp.model.db.ingredient_prefs.DBIngredientPrefs
import com.evderia.thinkdirtyapp.model.firebase.PremiumBlocker
import com.evderia.thinkdirtyapp.repositories.ingredient_pref.IngredientPrefRepository
import com.evderia.thinkdirtyapp.ui.ingredient_preferences.IngredientPrefSearchActivity
import com.evderia.thinkdirtyapp.ui.ingredient_preferences.IngredientPreferencesActivity
import com.evderia.thinkdirtyapp.ui.premium_blocker.PremiumBlockerFragment
import io.reactivex.disposables.Disposable
import javax.inject.Inject

class IngredientPrefItemFragment : PremiumBlockerFragment() {

    private var _binding: FragmentIngredientPrefsItemBinding? = null
    private val binding get() = _binding!!

    private var sub : Disposable? = null
    @Inject lateinit var dbIngredientPrefs: DBIngredientPrefs
    @Inject lateinit var ingredientPrefRepository: IngredientPrefRepository

    companion object {
        private val tag: String = IngredientPrefItemFragment::class.java.simpleName
        fun getTag(): String = tag
    }

    override fun getPremiumBinding(): FragmentPremiumBlockerBinding {
        return binding.premiumBlocker
    }

    override fun getPremiumBlocker(): PremiumBlocker {
        // Throws if the remote blocker data has no "premium_blocker" entry.
        val json = tdPrefs.getRemoteBlockerData()["premium_blocker"]!!
        return gson.fromJson(json, PremiumBlocker::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentIngredientPrefsItemBinding.inflate(inflater, container, false)
        // _binding is set before super.onCreateView because binding throws while it is null, and
        // getPremiumBinding reads it.
        super.onCreateView(inflater, container, savedInstanceState)
        // Injection happens here, so the lateinit repository and database fields are usable only
        // from this point on, including in onViewCreated.
        ApplicationEvdeRia.getApp(binding.root.context).getEnvironmentSubComponent().inject(this)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.category.apply {
            sectionName.text = getString(R.string.ingredient_preferences)
            // The lock starts visible and is hidden below only for users allowed ingredient
            // preferences.
            premiumLock.visibility = View.VISIBLE
        }

        if (userPrefs.getUserPremium().canHaveIngredientPreferences) {
            binding.category.premiumLock.visibility = View.GONE
            binding.viewAllText.root.visibility = View.VISIBLE
            // Starts the repository request without observing its result; rows are drawn only from
            // the database stream below.
            ingredientPrefRepository.requestIngredientPrefs().subscribe()
            // sub captures the subscription so onDestroyView can dispose it. Each emission clears
            // the container and rebuilds every row, so the rows mirror the latest list instead of
            // accumulating.
            dbIngredientPrefs.allIngredientPreferences
                .doOnSubscribe { sub = it }
                .doOnNext { ingredientPrefList ->
                    binding.ingredientPrefContainer.removeAllViews()
                    for (ingredientPref in ingredientPrefList) {
                        val ingredientItemView = layoutInflater.inflate(R.layout.listitem_edit_profile, binding.ingredientPrefContainer, false)
                        // With an empty URL no load is started, and the layout's own icon stays.
                        if (ingredientPref.ingredientPreferenceCategory.smallIconUrl.isNotEmpty()) {
                            val icon = ingredientItemView.findViewById<ImageView>(R.id.icon)
                            Picasso.get().load(ingredientPref.ingredientPreferenceCategory.smallIconUrl)
                                .centerInside().fit().into(icon)
                        }
                        ingredientItemView.findViewById<TextView>(R.id.title).text = ingredientPref.ingredientPreferenceCategory.name
                        // Details are styled and filled only when ingredientCount is positive. The
                        // number shown comes from ingredientPrefItems, so a count of 2 with a null
                        // or empty item list still reads Incomplete.
                        if (ingredientPref.ingredientCount > 0) {
                            ingredientItemView.findViewById<TextView>(R.id.details).apply {
                                setTextColor(ContextCompat.getColor(binding.root.context, R.color.tdTeal))
                                val count = if (ingredientPref.ingredientPrefItems.isNullOrEmpty()) 0 else ingredientPref.ingredientPrefItems!!.size
                                text = getCountWord(count)
                            }
                        }
                        ingredientItemView.findViewById<ConstraintLayout>(R.id.container).apply {
                            setOnClickListener {
                                startActivity(Intent(binding.root.context, IngredientPrefSearchActivity::class.java).apply {
                                    // The category id is passed under the extra key
                                    // ingredient_category_id.
                                    putExtra("ingredient_category_id", ingredientPref.ingredientPreferenceCategory.id)
                                })
                            }
                        }
                        binding.ingredientPrefContainer.addView(ingredientItemView)
                    }
                }
                .subscribe()

            binding.viewAllText.root.setOnClickListener {
                startActivity(Intent(binding.root.context, IngredientPreferencesActivity::class.java))
            }
        } else {
            // Non-premium users only see placeholder rows
            binding.ingredientPrefContainer.removeAllViews()

            // Placeholders use fixed drawables and labels and get no click listener, so tapping
            // them does nothing here.
            val allergiesLabel = getString(R.string.allergies)
            createFakeIngredientPrefs(R.drawable.ic_allergy, allergiesLabel)
            val ingredientToAvoidLabel = getString(R.string.ing_to_avoid)
            createFakeIngredientPrefs(R.drawable.ic_ing_to_avoid, ingredientToAvoidLabel)
        }
    }

    /**
     * Maps a count to label text: 0 gives Incomplete, 1 gives 1 ingredient, and any other value,
     * for example 4, gives 4 ingredients.
     */
    private fun getCountWord(count: Int): String {
        return when (count) {
            0 -> "Incomplete"
            1 -> "$count ingredient"
            else -> "$count ingredients"
        }
    }

    /**
     * Inflates the same row layout as real preferences but sets only the icon and title, leaving
     * details as the layout defines them.
     */
    private fun createFakeIngredientPrefs(iconDrawable: Int, titleText: String) {
        val ingredientItemView = layoutInflater.inflate(R.layout.listitem_edit_profile, binding.ingredientPrefContainer, false)
        ingredientItemView.findViewById<ImageView>(R.id.icon).setImageResource(iconDrawable)
        ingredientItemView.findViewById<TextView>(R.id.title).text = titleText
        binding.ingredientPrefContainer.addView(ingredientItemView)
    }

    override fun onDestroyView() {
        // Disposing before nulling _binding stops further emissions from reaching doOnNext, which
        // reads binding and would throw once it is null. The repository is cleared in the same
        // teardown.
        sub?.dispose()
        ingredientPrefRepository.clear()
        _binding = null
        super.onDestroyView()
    }
}
