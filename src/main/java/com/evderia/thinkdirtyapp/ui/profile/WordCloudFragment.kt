/*
 * Shows a user's top ingredients as a square cloud of buttons as wide as the screen, or an
 * empty-shelf message when there are none. createView inflates the binding, injects dependencies
 * and sizes the root. onViewCreated subscribes to the stored top-ingredients section and refills
 * the shared ingredients list on each emission. setupWordCloudViews waits for layout, gets
 * positions and radii from WordCloudUtil and adds one button per entry through generateButton. A
 * tap opens ingredient search for the tapped button's ingredient id.
 */
package com.evderia.thinkdirtyapp.ui.profile

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.Button
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.evderia.thinkdirtyapp.ApplicationEvdeRia
import com.evderia.thinkdirtyapp.BaseFragment
import com.evderia.thinkdirtyapp.R
import com.evderia.thinkdirtyapp.databinding.FragmentWordCloudBinding
import com.evderia.thinkdirtyapp.model.db.profile.DBProfileSections
import com.evderia.thinkdirtyapp.model.rest.profile.TopIngredients
import com.evderia.thinkdirtyapp.model.rest.profile.UserSection
import com.evderia.thinkdirtyapp.model.view.word_cloud.WordCloudVM
import com.evderia.thinkdirtyapp.ui.search.IngredientSearchActivity
import com.evderia.thinkdirtyapp.util.prefs.TdPrefs
import com.evderia.thinkdirtyapp.util.rating.IngredientRatingUtil
import com.evderia.thinkdirtyapp.util.word_cloud.WordCloudUtil
import io.reactivex.disposables.Disposable
import javax.inject.Inject

class WordCloudFragment : BaseFragment(), View.OnClickListener {
    private var _binding: FragmentWordCloudBinding? = null

    @Inject
    lateinit var dbProfileSections: DBProfileSections
    @Inject
    lateinit var tdPrefs: TdPrefs

    /**
     * Assigned in doOnSubscribe during onViewCreated and disposed in onDestroyView.
     */
    private lateinit var sub: Disposable

    private lateinit var wordCloudList: List<WordCloudVM>

    /**
     * Shared between the data callback, which clears and refills it, and the layout listener,
     * which reads it later.
     */
    private val ingredients = mutableListOf<TopIngredients>()
    /**
     * Picks the empty-state icon and text, so setOwner must run before data arrives to take
     * effect.
     */
    private var owner: UserSection.Owner = UserSection.Owner.bathroom_shelf

    /**
     * Throws once onDestroyView has cleared the binding, which is why the layout listener checks
     * _binding first.
     */
    private val binding get() = _binding!!

    fun setOwner(owner: UserSection.Owner) {
        this.owner = owner
    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        _binding = FragmentWordCloudBinding.inflate(inflater, container, false)

        // Injection has to come before tdPrefs is read just below.
        ApplicationEvdeRia.getApp(binding.root.context).environmentSubComponent.inject(this)

        // The cloud is laid out as a square as wide as the screen
        val lP: ViewGroup.LayoutParams = binding.root.layoutParams
        lP.width = tdPrefs.screenWidthPx
        lP.height = tdPrefs.screenWidthPx
        binding.root.layoutParams = lP

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val type = UserSection.SectionType.top_ingredients
        dbProfileSections
                .getUserActivityFromDb(type)
                .doOnSubscribe { s -> sub = s }
                .doOnNext { response ->
                    val itsData = response.topIngredientsResponse
                    // If the response or its current-user list is null, the views and the previous
                    // ingredients stay as they were.
                    if (itsData != null) {
                        val container = itsData.currentUser
                        if (container != null) {
                            ingredients.clear()
                            ingredients.addAll(container)
                            if (container.isNotEmpty()) {
                                binding.textEmptyShelf.visibility = View.GONE
                                binding.cloudContainer.visibility = View.VISIBLE
                                setupWordCloudViews()
                            } else {
                                when (owner) {
                                    UserSection.Owner.bathroom_shelf -> {
                                        val res = ContextCompat.getDrawable(binding.root.context, R.drawable.ic_empty_bathroom_shelf)
                                        binding.textEmptyShelf.setCompoundDrawablesWithIntrinsicBounds(null, res, null, null)
                                        binding.textEmptyShelf.text = getString(R.string.empty_bathroom_shelf)
                                    }
                                    UserSection.Owner.scans -> {
                                        val res = ContextCompat.getDrawable(binding.root.context, R.drawable.ic_empty_scan)
                                        binding.textEmptyShelf.setCompoundDrawablesWithIntrinsicBounds(null, res, null, null)
                                        binding.textEmptyShelf.text = getString(R.string.empty_scanned_shelf)
                                    }
                                }

                                binding.textEmptyShelf.visibility = View.VISIBLE
                                binding.cloudContainer.visibility = View.GONE
                            }
                        }
                    }
                }
                .subscribe({ }, { })
    }

    private fun setupWordCloudViews() {
        val vto = binding.root.viewTreeObserver
        // Wait for the first layout pass so the root's size is known
        vto.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The listener is removed on its first call, so each setupWordCloudViews call lays
                // out the cloud once; a later emission registers a new listener.
                vto.removeOnGlobalLayoutListener(this)
                // The view may have been destroyed, or the list emptied, between registering and
                // the layout pass.
                if (_binding != null && ingredients.isNotEmpty()) {
                    // The root was sized in createView, so width and height both equal the screen
                    // width here.
                    wordCloudList = WordCloudUtil.getWordCloudList(binding.root.width, binding.root.height, ingredients)
                    // Clearing first means a repeated emission replaces the buttons instead of
                    // stacking a second set.
                    binding.cloudContainer.removeAllViews()
                    for (word: WordCloudVM in wordCloudList) {
                        // Every button's text size is scaled against the first entry's radius.
                        binding.cloudContainer.addView(generateButton(wordCloudList.get(0).radius, word))
                    }
                }
            }
        })
    }

    internal fun generateButton(initialRadius: Int, wordCloudVM: WordCloudVM): Button {
        val button = Button(binding.root.context)

        // onClick reads this tag back as a Long for the search intent.
        button.tag = wordCloudVM.ingredient.id
        button.isAllCaps = false
        val textSize = WordCloudUtil.getTextSize(initialRadius, wordCloudVM.radius)
        // When the computed size is below 6 sp, the button gets no text and shows only its rating
        // background.
        if (textSize >= 6) {
            button.text = wordCloudVM.ingredient.name
            button.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)
        }
        button.background = ContextCompat.getDrawable(binding.root.context, IngredientRatingUtil.getWordCloudDrawable(wordCloudVM.ingredient.rating))


        button.setPadding(20, 0, 20, 0)
        button.maxLines = 2
        button.ellipsize = TextUtils.TruncateAt.END
        // A square of side twice the radius, offset so its centre lands on the coordinates: radius
        // 50 at (200, 120) gives a 100 by 100 box with marginStart 150 and topMargin 70.
        val lP = FrameLayout.LayoutParams(wordCloudVM.radius * 2, wordCloudVM.radius * 2)

        lP.marginStart = wordCloudVM.coordinates.x - wordCloudVM.radius
        lP.topMargin = wordCloudVM.coordinates.y - wordCloudVM.radius
        button.layoutParams = lP

        button.setOnClickListener(this)

        return button
    }

    override fun onDestroyView() {
        // Disposing before clearing the binding keeps a late emission from reaching doOnNext,
        // which uses binding.
        sub.dispose()
        _binding = null
        super.onDestroyView()
    }

    companion object {
        val tag = WordCloudFragment::class.java.simpleName
    }

    override fun onClick(view: View?) {
        val intent = Intent(binding.root.context, IngredientSearchActivity::class.java)
        // The tag set in generateButton holds the ingredient id.
        intent.putExtra("ingredient_id", view?.tag as Long)

        startActivity(intent)
    }
}
