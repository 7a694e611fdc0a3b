/*
 * Shows a product's ingredient list with expandable rows, a collapsible disclosure sheet, alias
 * dialogs and ingredient-preference actions. `initializeVariables` builds the binding, runs
 * injection and wires the adapter and bottom sheet; `onCreate` then reads `binding` and injected
 * fields, so those must be set before its body runs. In `onCreate`, the stored product and the
 * stored ingredient preferences are combined, cached in fields and turned into adapter items on
 * each emission. Expanding a row fetches ingredient details and replaces that adapter item. Rx
 * subscriptions kept in `subs` are cleared in `onDestroy`.
 */
package com.evderia.thinkdirtyapp.ui.ingredient

import android.content.Intent
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.evderia.thinkdirtyapp.ApplicationEvdeRia
import com.evderia.thinkdirtyapp.BaseActivity
import com.evderia.thinkdirtyapp.R
import com.evderia.thinkdirtyapp.WebViewActivity
import com.evderia.thinkdirtyapp.adapter.ingredient.IngredientAdapter
import com.evderia.thinkdirtyapp.adapter.ingredient.IngredientAdapter.IngredientAdapterListener
import com.evderia.thinkdirtyapp.bottomSheetDialog.IngredientAliasesBottomSheetDialog
import com.evderia.thinkdirtyapp.bottomSheetDialog.IngredientPrefListBottomSheetDialog
import com.evderia.thinkdirtyapp.bottomSheetDialog.IngredientPrefListBottomSheetDialog.IngredientPrefBottomSheetListener
import com.evderia.thinkdirtyapp.databinding.ActivityIngredientBinding
import com.evderia.thinkdirtyapp.model.BaseResponse
import com.evderia.thinkdirtyapp.model.db.ingredient_prefs.DBIngredientPrefs
import com.evderia.thinkdirtyapp.model.db.products.DBProducts
import com.evderia.thinkdirtyapp.model.rest.ingredient.IngredientsAll
import com.evderia.thinkdirtyapp.model.rest.ingredient_prefs.IngredientPreference
import com.evderia.thinkdirtyapp.model.rest.ingredient_prefs.IngredientPreferenceCategory
import com.evderia.thinkdirtyapp.model.rest.products.Product
import com.evderia.thinkdirtyapp.model.view.setupProductToolbar
import com.evderia.thinkdirtyapp.model.view.ingredient.IngredientMapper
import com.evderia.thinkdirtyapp.repositories.ingredient.IngredientRepository
import com.evderia.thinkdirtyapp.repositories.ingredient_pref.IngredientPrefRepository
import com.evderia.thinkdirtyapp.rxjava.SimpleObserver
import com.evderia.thinkdirtyapp.ui.feedback.FeedbackActivity
import com.evderia.thinkdirtyapp.ui.ingredient_preferences.IngredientPreferencesActivity
import com.evderia.thinkdirtyapp.util.action_tooltip.ActionToolTip
import com.evderia.thinkdirtyapp.util.analytics.Analytics
import com.evderia.thinkdirtyapp.util.ingredients.IngredientAdapterUtil
import com.evderia.thinkdirtyapp.util.ingredients.IngredientsUtil
import com.evderia.thinkdirtyapp.util.prefs.TdPrefs
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs
import com.evderia.thinkdirtyapp.util.rating.ProductRatingUtil.ProductRatingUtilListener
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import javax.inject.Inject

/**
 * Acts as the listener for the adapter, the preference bottom sheet and the rating UI, routing
 * those events to analytics, dialogs and other activities.
 */
class IngredientActivity : BaseActivity(), IngredientAdapterListener,
    IngredientPrefBottomSheetListener, ProductRatingUtilListener {

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var ingredientRepository: IngredientRepository

    @Inject
    lateinit var ingredientPrefRepository: IngredientPrefRepository

    @Inject
    lateinit var dbIngredientPrefs: DBIngredientPrefs

    @Inject
    lateinit var dbProducts: DBProducts

    @Inject
    lateinit var userPrefs: UserPrefs

    @Inject
    lateinit var tdPrefs: TdPrefs

    private val linearLayoutManager = LinearLayoutManager(this)
    private var ingredientAdapter: IngredientAdapter? = null
    private var product: Product? = null
    /**
     * `ingredientId` and `selectedPos` hold the row whose expansion was last requested. The
     * Success handler reads `selectedPos` when the response arrives, so if row 2 is tapped and
     * then row 5 before row 2's details return, those details are written to position 5.
     */
    private var ingredientId: Long? = null
    private val subs: CompositeDisposable = CompositeDisposable()
    private var selectedPos: Int? = 0
    private var bottomSheetBehavior: BottomSheetBehavior<View>? = null
    /**
     * This list is refilled in place (clear, then addAll), so it stays the same object that is
     * passed to `getIngredientItems`.
     */
    private val ingredientPrefs: MutableList<IngredientPreference> = ArrayList()
    private lateinit var binding: ActivityIngredientBinding

    override fun initializeVariables(): View {
        binding = ActivityIngredientBinding.inflate(layoutInflater)

        inject()
        setUpAdapter()
        setUpBottomSheet()

        return binding.root
    }

    /**
     * Returns -1 when the intent has no "product_id" extra, and that -1 then reaches the DB query,
     * analytics and the feedback intent unchanged.
     */
    private fun getProductId(): Long {
        return intent.getLongExtra("product_id", -1)
    }

    private fun inject() {
        // Injection must come before `setUpAdapter`, because the adapter takes the lateinit
        // `userPrefs`, which throws if it is read before assignment.
        ApplicationEvdeRia.getApp(this).environmentSubComponent.inject(this)
    }

    private fun setUpAdapter() {
        ingredientAdapter = IngredientAdapter(userPrefs, this)
        binding.ingredientList.layoutManager = linearLayoutManager
        binding.ingredientList.adapter = ingredientAdapter
    }

    private fun setUpBottomSheet() {
        // `BottomSheetBehavior.from` throws IllegalArgumentException unless the view is a
        // CoordinatorLayout child that carries a BottomSheetBehavior.
        bottomSheetBehavior = BottomSheetBehavior.from(binding.disclosureView)
    }

    /**
     * Called on every `onStart`, so returning to this screen requests the preferences again. The
     * returned disposable is not added to `subs`.
     */
    private fun requestIngredientPrefs() {
        ingredientPrefRepository
            .requestIngredientPrefs(getProductId())
            .subscribe()
    }

    override fun onStart() {
        super.onStart()

        requestIngredientPrefs()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing key falls back to an empty string. The HTML anchors become tappable only
        // because of the LinkMovementMethod set below.
        val disclosureText = tdPrefs.remoteConfigData["disclosure_text"] ?: ""
        binding.disclosureText.text = HtmlCompat.fromHtml(disclosureText, HtmlCompat.FROM_HTML_MODE_LEGACY)
        binding.disclosureText.movementMethod = LinkMovementMethod.getInstance()

        binding.actionTooltip.root.visibility = View.GONE

        binding.actionTooltip.root.setOnClickListener {
            ActionToolTip.dismiss(binding.actionTooltip)
        }

        // Only a fully collapsed sheet is expanded, and only that transition is logged. Any other
        // state, such as expanded or half-expanded, collapses the sheet.
        binding.disclosureButton.setOnClickListener {
            bottomSheetBehavior?.apply {
                if (state == BottomSheetBehavior.STATE_COLLAPSED) {
                    analytics.logIngredientDisclosureSelected(getProductId())
                    state = BottomSheetBehavior.STATE_EXPANDED
                } else {
                    state = BottomSheetBehavior.STATE_COLLAPSED
                }
            }
        }

        // The icon changes only when the sheet settles in COLLAPSED or EXPANDED. Dragging,
        // settling and other states leave the current arrow in place.
        bottomSheetBehavior?.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                when (newState) {
                    BottomSheetBehavior.STATE_COLLAPSED -> {
                        binding.disclosureButton.icon =
                            ResourcesCompat.getDrawable(
                                resources,
                                R.drawable.disclosure_arrow_up,
                                null
                            )

                    }
                    BottomSheetBehavior.STATE_EXPANDED -> {
                        binding.disclosureButton.icon =
                            ResourcesCompat.getDrawable(
                                resources,
                                R.drawable.disclosure_arrow_down,
                                null
                            )
                    }
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {

            }
        })

        // `combineLatest` emits nothing until both sources have emitted once, then emits on every
        // change from either. The combiner caches both values in fields and reports whether a
        // product is available, which `doOnNext` uses.
        Observable.combineLatest(
            dbProducts.getProductFromDB(getProductId()),
            dbIngredientPrefs.allIngredientPreferences,
            BiFunction { product: Product?, ingredientPrefs: List<IngredientPreference>? ->
                product?.apply { this@IngredientActivity.product = this }
                // A null product or null list leaves the previously cached value in place rather
                // than clearing it.
                ingredientPrefs?.let { this@IngredientActivity.ingredientPrefs.apply { clear(); addAll(it) } }

                // Returns true once any product has been cached, even if this particular emission
                // carried none.
                return@BiFunction (this@IngredientActivity.product != null)
            })
            .doOnSubscribe { subs.add(it) }
            .doOnError {
                // The snackbar is shown here. The empty error consumer in `subscribe` keeps the
                // error from reaching RxJava's global handler.
                tdSnackbar.create(R.string.request_error)
            }
            .doOnNext {
                // `it` is true only when `product` was set, which is what the `product!!` calls
                // below rely on.
                if (it) {
                    ingredientAdapter?.setData(
                        IngredientAdapterUtil.getIngredientItems(
                            product!!,
                            ingredientPrefs,
                            userPrefs,
                            tdPrefs
                        )
                    )

                    // Passes the activity itself, which implements ProductRatingUtilListener.
                    binding.toolbarLayout.setupProductToolbar(product!!, this)
                }
            }
            .subscribe({ }, { })
    }

    /**
     * Does nothing until a product has been loaded.
     */
    private fun showMethodology() {
        product?.let {
            analytics.logMethodologySelection(it.id, it.name, it.brand)
            val methodologyText = getString(R.string.td_rating_system)
            // Throws if methodology_url is missing from the remote config.
            val url = tdPrefs.remoteConfigData["methodology_url"]!!
            startActivity(WebViewActivity.newInstance(this, methodologyText, url))
        }
    }

    override fun onDestroy() {
        // `clear` disposes every added subscription, including pending ingredient requests, so no
        // callback touches the finished activity.
        subs.clear()
        super.onDestroy()
    }

    override fun expandIngredientTag(position: Int, ingredientsAll: IngredientsAll) {
        ingredientId = ingredientsAll.id
        selectedPos = position

        // A collapsed row fetches its details from the repository before it is shown expanded. An
        // already expanded row is collapsed locally without a request.
        if (!ingredientsAll.expanded) {
            analytics.logIngredientCellSelected(
                ingredientId!!,
                ingredientsAll.name,
                if (ingredientsAll.activeIngredient!!) {
                    "active_ingredient"
                } else {
                    "inactive_ingredient"
                }
            )

            ingredientRepository
                .requestIngredientItem(ingredientId!!)
                .subscribe(object :
                    SimpleObserver<IngredientRepository.IngredientData>() {
                    // Adding the disposable to `subs` lets `onDestroy` cancel an in-progress
                    // request.
                    override fun onSubscribe(d: Disposable) {
                        subs.add(d)
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)

                        progressDialog.dismiss()
                    }

                    override fun onNext(ingredientData: IngredientRepository.IngredientData) {
                        super.onNext(ingredientData)

                        // InFlight shows the progress dialog, while Success and Error dismiss it.
                        // Any other state is ignored, and the dialog stays as it was.
                        when (ingredientData.state) {
                            BaseResponse.State.InFlight -> {
                                progressDialog.show(supportFragmentManager)
                            }
                            BaseResponse.State.Success -> {
                                progressDialog.dismiss()

                                // The mapper merges the fetched details into the tapped item. The
                                // position used is `selectedPos` at response time, not the
                                // `position` argument.
                                ingredientAdapter?.updateData(
                                    selectedPos!!,
                                    IngredientMapper.updateIngredientsAll(
                                        this@IngredientActivity,
                                        ingredientData.data,
                                        ingredientsAll
                                    )
                                )
                            }
                            BaseResponse.State.Error -> {
                                progressDialog.dismiss()
                            }
                            else -> {

                            }
                        }
                    }
                })
        } else {
            // This branch runs only when `expanded` is true, so the toggle always sets it to false
            // and collapses the row.
            ingredientsAll.expanded = !ingredientsAll.expanded

            // `runOnUiThread` runs the update at once when already on the main thread; otherwise
            // it posts it there.
            runOnUiThread {
                ingredientAdapter?.updateData(
                    position,
                    ingredientsAll
                )
            }
        }
    }

    /**
     * `data[position]` must be an IngredientsAll; any other item type throws ClassCastException.
     */
    override fun expandShowAlias(ingredientId: Long, position: Int, data: List<Any?>) {
        analytics.logShowAliasesSelected(ingredientId)

        (data[position] as IngredientsAll).apply {
            // The dialog receives the highest hazard rating among the ingredient's hazards, as a
            // string.
            val ingredientScore =
                IngredientsUtil.getHighestRating(hazards).toString()
            IngredientAliasesBottomSheetDialog(
                headerName,
                ingredientScore,
                ingredientAliasNames
            ).show(supportFragmentManager, IngredientAliasesBottomSheetDialog.tag)
        }
    }

    /**
     * The tooltip shown here is hidden again by the click listener set on it in `onCreate`.
     */
    override fun onIngredientTypePressed(tooltipCopy: String) {
        ActionToolTip.show(binding.actionTooltip, tooltipCopy)
    }

    override fun ingredientProblemSelected() {
        val intent = Intent(this, FeedbackActivity::class.java)
        // The enum value goes into the intent as a Serializable extra, since Kotlin enums are
        // Serializable.
        intent.putExtra(
            "feedback_type",
            FeedbackActivity.Companion.FeedbackType.ProductIngredients
        )
        intent.putExtra("product_id", getProductId())
        startActivity(intent)
    }

    override fun onViewAllIngredientPrefs() {
        startActivity(Intent(this, IngredientPreferencesActivity::class.java))
    }

    /**
     * The dialog gets both the product id and the ingredient id. `onSaveSuccessful` and
     * `onSaveError` below are this activity's side of its listener interface.
     */
    override fun onAddIngredientPref(ingredientId: Long) {
        val fragment =
            IngredientPrefListBottomSheetDialog.newInstance(getProductId(), ingredientId)
        fragment.show(supportFragmentManager, IngredientPrefListBottomSheetDialog.tag)
    }

    override fun onSaveSuccessful(ingredientPrefCategory: IngredientPreferenceCategory) {
        // The category name is inserted into a hard-coded English message, not a string resource.
        tdSnackbar.create("Saved to ${ingredientPrefCategory.name}!")
    }

    override fun onSaveError() {
        tdSnackbar.create(R.string.request_error)
    }

    /**
     * A tap on the product rating opens the methodology page, if the product is loaded.
     */
    override fun onRatingSelected() {
        showMethodology()
    }
}
