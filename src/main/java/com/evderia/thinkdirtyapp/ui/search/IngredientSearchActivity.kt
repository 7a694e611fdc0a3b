/*
 * Shows one ingredient, picked by a Long id in the launching intent, on two tabs: a definition
 * pane and a paged list of products that contain it. On create it fetches the ingredient through
 * IngredientRepository, maps it with IngredientMapper into ingredientsAll and fills the header and
 * detail views. The alias dialog and the share action read that same field and do nothing until it
 * is set. Choosing the products tab asks SearchIngredientProductsRepository for page 1 and then
 * shows what DBProducts returns for this ingredient; scrolling asks for later pages. Every
 * subscription goes into one CompositeDisposable that onDestroy clears, and the adapter callbacks
 * handle likes, lists and reviews.
 */
package com.evderia.thinkdirtyapp.ui.search

import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.tabs.TabLayout
import com.evderia.thinkdirtyapp.ApplicationEvdeRia
import com.evderia.thinkdirtyapp.BaseActivity
import com.evderia.thinkdirtyapp.R
import com.evderia.thinkdirtyapp.adapter.productList.VerticalProductListAdapter
import com.evderia.thinkdirtyapp.bottomSheetDialog.IngredientAliasesBottomSheetDialog
import com.evderia.thinkdirtyapp.bottomSheetDialog.ListBottomSheetDialog
import com.evderia.thinkdirtyapp.databinding.ActivityIngredientSearchBinding
import com.evderia.thinkdirtyapp.model.BaseResponse
import com.evderia.thinkdirtyapp.model.db.products.DBProductListOrdering
import com.evderia.thinkdirtyapp.model.db.products.DBProducts
import com.evderia.thinkdirtyapp.model.rest.ingredient.IngredientsAll
import com.evderia.thinkdirtyapp.model.rest.products.Product
import com.evderia.thinkdirtyapp.model.view.ingredient.IngredientMapper
import com.evderia.thinkdirtyapp.repositories.ingredient.IngredientRepository
import com.evderia.thinkdirtyapp.repositories.likes.LikesRepository
import com.evderia.thinkdirtyapp.repositories.search.SearchIngredientProductsRepository
import com.evderia.thinkdirtyapp.rxjava.SimpleCompletableObserver
import com.evderia.thinkdirtyapp.rxjava.SimpleObserver
import com.evderia.thinkdirtyapp.ui.dialogs.ProgressDialog
import com.evderia.thinkdirtyapp.ui.product.ProductPageActivity
import com.evderia.thinkdirtyapp.ui.reviews.ReviewProductActivity
import com.evderia.thinkdirtyapp.util.EndlessRecyclerViewScrollListener
import com.evderia.thinkdirtyapp.util.analytics.Analytics
import com.evderia.thinkdirtyapp.util.firebaseDyanmicLinks.TdDynamicLinks
import com.evderia.thinkdirtyapp.util.ingredients.IngredientDetailsUtil
import com.evderia.thinkdirtyapp.util.ingredients.IngredientsUtil
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs
import com.evderia.thinkdirtyapp.util.rating.IngredientRatingUtil
import com.evderia.thinkdirtyapp.util.scroll.ScrollUtil
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import javax.inject.Inject

class IngredientSearchActivity : BaseActivity(), VerticalProductListAdapter.VerticalProductListListener,
    TabLayout.OnTabSelectedListener {

    /**
     * Each constant names the pane that onTabSelected shows: tab id 0 maps to Definition and tab
     * id 1 maps to Products.
     */
    private enum class TabSelection {
        Definition,
        Products,
    }

    @Inject
    lateinit var likesRepository: LikesRepository

    @Inject
    lateinit var searchIngredientProductsRepository: SearchIngredientProductsRepository

    @Inject
    lateinit var dbProducts: DBProducts

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var userPrefs: UserPrefs

    @Inject
    lateinit var ingredientRepository: IngredientRepository

    private lateinit var binding: ActivityIngredientSearchBinding
    /**
     * Holds every Disposable made in this class, from the ingredient fetch, product searches, like
     * calls and the database read, so onDestroy can cancel them all at once.
     */
    private val subs = CompositeDisposable()
    private lateinit var linearLayoutManager: LinearLayoutManager
    /**
     * Set in initializeVariables before onCreate uses it; getProductListFromDb dereferences it
     * with !!, so it must not be reset to null.
     */
    private var verticalProductListAdapter: VerticalProductListAdapter? = null
    /**
     * Stays null until the ingredient fetch succeeds, and it is never reset afterwards;
     * fillIngredientDetails, the alias click and the share action all depend on it.
     */
    private var ingredientsAll: IngredientsAll? = null

    /**
     * Reads the extra again on every access and falls back to -1 when the extra is absent; each
     * network call and the share action treat -1 as "no ingredient".
     */
    private val ingredientId: Long get() = intent.getLongExtra(INTENT_INGREDIENT_ID, -1)

    /**
     * Injection has to come before the adapter is built, because userPrefs and analytics are
     * lateinit and would throw if read first. onCreate uses binding and the adapter right after
     * super.onCreate, so it relies on this having run by then.
     */
    override fun initializeVariables(): View {
        binding = ActivityIngredientSearchBinding.inflate(layoutInflater)

        val app = ApplicationEvdeRia.getApp(this)
        app.environmentSubComponent.inject(this)

        verticalProductListAdapter = VerticalProductListAdapter(
            this,
            userPrefs,
            analytics,
            ProductPageActivity.ViewSource.None,
            supportFragmentManager,
            this
        )
        linearLayoutManager = LinearLayoutManager(this)

        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.productList.layoutManager = linearLayoutManager
        binding.productList.adapter = verticalProductListAdapter

        // Only later pages come through here; page 1 is requested when the Products tab is
        // selected.
        binding.productList.addOnScrollListener(object : EndlessRecyclerViewScrollListener(linearLayoutManager) {
            override fun onLoadMore(page: Int, totalItemsCount: Int) {
                if (ScrollUtil.hasNextPage(
                        page,
                        totalItemsCount
                    )
                ) {
                    // ScrollUtil.hasNextPage decides from the page number and item count whether
                    // another request is made.
                    searchProduct(page)
                }
            }
        })

        // ingredientsAll is set only after a successful fetch, so tapping this before that, or
        // after a failed fetch, does nothing.
        binding.ingredientDetails.textShowAlias.setOnClickListener {
            val ingredient = ingredientsAll ?: return@setOnClickListener
            IngredientAliasesBottomSheetDialog(
                ingredient.headerName, IngredientsUtil.getHighestRating(ingredient.hazards).toString(),
                ingredient.ingredientAliasNames
            ).show(supportFragmentManager, IngredientAliasesBottomSheetDialog.tag)
        }

        // Starting state: only the details container shows. The name, image and organic label
        // appear once fillIngredientDetails runs, and the list appears once the Products tab is
        // chosen.
        binding.ingredientImage.visibility = View.GONE
        binding.ingredientName.visibility = View.GONE
        binding.organic.visibility = View.GONE
        binding.ingredientDetailsContainer.visibility = View.VISIBLE
        binding.productList.visibility = View.GONE
        binding.emptyLayout.visibility = View.GONE

        // The ids set here are what onTabSelected switches on, so changing them means changing
        // that when as well.
        val definitionTab = binding.searchIngredientsTabLayout.newTab().apply {
            id = 0
            text = "Definition"
        }

        val productsTab = binding.searchIngredientsTabLayout.newTab().apply {
            id = 1
            text = "Products With This Ingredient"
        }

        binding.searchIngredientsTabLayout.addTab(definitionTab)
        binding.searchIngredientsTabLayout.addTab(productsTab)
        // The listener is attached after both tabs are added, so TabLayout auto-selecting the
        // first added tab does not call onTabSelected; the visibility lines above set the initial
        // Definition view instead.
        binding.searchIngredientsTabLayout.addOnTabSelectedListener(this)

        // With no id in the intent nothing is requested, and the screen keeps its empty details
        // pane.
        if (ingredientId != -1L) {
            ingredientRepository.requestIngredientItem(ingredientId)
                .subscribe(object : SimpleObserver<IngredientRepository.IngredientData>() {
                    override fun onSubscribe(d: Disposable) {
                        subs.add(d)
                    }

                    override fun onNext(ingredientData: IngredientRepository.IngredientData) {
                        super.onNext(ingredientData)

                        // InFlight shows the blocking progress dialog. Success dismisses it and
                        // fills the views. Error dismisses it and shows a snackbar, leaving
                        // ingredientsAll null.
                        when (ingredientData.state) {
                            BaseResponse.State.InFlight -> {
                                progressDialog.show(supportFragmentManager)
                            }
                            BaseResponse.State.Success -> {
                                progressDialog.dismiss()
                                // This assignment must come before fillIngredientDetails, which
                                // reads the field with !!.
                                ingredientsAll =
                                    IngredientMapper.createIngredientAll(applicationContext, ingredientData.data)
                                fillIngredientDetails()
                            }
                            BaseResponse.State.Error -> {
                                progressDialog.dismiss()
                                tdSnackbar.create(R.string.request_error)
                            }
                        }
                    }
                })
        }
    }

    /**
     * Only the share item is handled here. After a share, control still falls through to the
     * superclass call, so its return value decides what is reported.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        when (item.itemId) {
            R.id.share_ingredient -> {
                // Returning false leaves the item unhandled when there is no id or the
                // ingredient has not been loaded.
                val ingredient = ingredientsAll
                if (ingredientId == -1L || ingredient == null) {
                    return false
                }
                TdDynamicLinks.shareLink(this, TdDynamicLinks.ShareType.Ingredient, ingredient)
            }
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        subs.clear()
        super.onDestroy()
    }

    private fun fillIngredientDetails() {
        // Precondition: called only after ingredientsAll has been set on a successful fetch;
        // otherwise this throws.
        val ingredientAll = ingredientsAll!!

        binding.ingredientName.text = ingredientAll.name
        binding.toolbarTitle.text = ingredientAll.name
        binding.ingredientDetails.textIngredientName.text = ingredientAll.name
        binding.ingredientName.visibility = View.VISIBLE

        // The rating view and flower image are driven by the highest hazard rating and are set
        // only when hazards is present; otherwise the image stays GONE from onCreate.
        if (ingredientAll.hazards != null) {
            IngredientRatingUtil.setIngredientRating(
                IngredientRatingUtil.IngredientRatingType.Large,
                binding.productRatingContainer,
                IngredientsUtil.getHighestRating(ingredientAll.hazards)
            )

            IngredientRatingUtil.setIngredientFlower(
                binding.ingredientImage,
                IngredientsUtil.getHighestRating(ingredientAll.hazards)
            )
            binding.ingredientImage.visibility = View.VISIBLE
        }

        // The label is shown in both cases, with its text chosen from the boolean.
        binding.organic.text = if (ingredientAll.organic) "Organic: Yes" else "Organic: No"
        binding.organic.visibility = View.VISIBLE

        IngredientDetailsUtil.dataBind(binding.ingredientDetails, ingredientAll)
    }

    /**
     * isLiked selects which repository call to make, and the resulting Completable is subscribed
     * the same way either way. Only failures reach the user, as a snackbar; success has no visible
     * effect here.
     */
    override fun likeProduct(product: Product, isLiked: Boolean, position: Int) {
        when {
            isLiked -> {
                likesRepository.likeProduct(product, isLiked)
            }
            else -> {
                likesRepository.unlikeProduct(product, isLiked)
            }
        }
            .subscribe(object : SimpleCompletableObserver() {
                override fun onSubscribe(d: Disposable) {
                    subs.add(d)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    tdSnackbar.create(R.string.request_error)
                }
            })
    }

    /**
     * The root view is passed so the dialog has a view of this screen to attach to.
     */
    override fun addToList(product: Product, position: Int, productImageDrawable: Drawable?) {
        ListBottomSheetDialog(binding.root, product, productImageDrawable)
            .show(supportFragmentManager, ListBottomSheetDialog.tag)
    }

    /**
     * Opens the review screen for the product, passing whether the user already reviewed it and
     * the product id as extras under "reviewed_by_user" and "product_id".
     */
    override fun reviewProduct(product: Product, reviewedByUser: Boolean, position: Int) {
        val reviewProductIntent = Intent(this, ReviewProductActivity::class.java)

        val bundle = Bundle()
        bundle.putBoolean("reviewed_by_user", reviewedByUser)
        bundle.putLong("product_id", product.id)

        reviewProductIntent.putExtras(bundle)
        startActivity(reviewProductIntent)
    }

    /**
     * Ids other than 0 and 1 fall through and change nothing.
     */
    override fun onTabSelected(tab: TabLayout.Tab) {
        when(tab.id) {
            0 -> {
                setSelection(TabSelection.Definition)
            }
            1 -> {
                setSelection(TabSelection.Products)
            }
        }
    }

    /**
     * Nothing happens on unselect; the next selected tab sets all the visibility it needs.
     */
    override fun onTabUnselected(tab: TabLayout.Tab?) {

    }

    /**
     * Reselecting a tab does nothing, so tapping Products again does not reload it.
     */
    override fun onTabReselected(tab: TabLayout.Tab?) {

    }

    /**
     * Each pane hides the other. Products calls searchProduct(1) every time it is selected, so
     * switching back and forth re-requests page 1.
     */
    private fun setSelection(tabSelection: TabSelection) {
        when(tabSelection) {
            TabSelection.Definition -> {
                binding.productList.visibility = View.GONE
                binding.ingredientDetailsContainer.visibility = View.VISIBLE
            }
            TabSelection.Products -> {
                binding.productList.visibility = View.VISIBLE
                binding.ingredientDetailsContainer.visibility = View.GONE
                searchProduct(1)
            }
        }
    }

    /**
     * Requests one page of 20 products for the ingredient, tagged with the
     * INGREDIENT_PRODUCT_SEARCH section so the stored results can be read back by section. Does
     * nothing when ingredientId is -1.
     */
    private fun searchProduct(page: Int) {
        if (ingredientId != -1L) {
            searchIngredientProductsRepository.searchProductsByIngredient(
                ingredientId, page, 20,
                DBProductListOrdering.SectionName.INGREDIENT_PRODUCT_SEARCH
            )
                .subscribe(object : SimpleObserver<SearchIngredientProductsRepository.SearchProductData>() {
                    override fun onSubscribe(d: Disposable) {
                        subs.add(d)
                    }

                    override fun onNext(searchProductCategoryData: SearchIngredientProductsRepository.SearchProductData) {
                        super.onNext(searchProductCategoryData)

                        when (searchProductCategoryData.state) {
                            BaseResponse.State.InFlight -> {
                                // Page 1 shows the shimmer placeholder in place of the list, while
                                // a later page (for example page 2 from scrolling) shows the
                                // blocking progress dialog and keeps the list visible.
                                if (page > 1) {
                                    progressDialog.show(supportFragmentManager, ProgressDialog.tag)
                                } else {
                                    binding.productList.visibility = View.GONE
                                    binding.shimmerView.root.visibility = View.VISIBLE
                                    binding.shimmerView.root.startShimmer()
                                }
                            }
                            BaseResponse.State.Success -> {
                                // On page 1, success swaps the shimmer for the list and starts the
                                // database read. For later pages it only dismisses the dialog; the
                                // adapter is fed solely by getProductListFromDb, which starts on
                                // page 1.
                                if (page == 1) {
                                    binding.shimmerView.root.stopShimmer()
                                    binding.shimmerView.root.visibility = View.GONE
                                    binding.productList.visibility = View.VISIBLE

                                    getProductListFromDb()
                                } else {
                                    progressDialog.dismiss()
                                }
                            }
                            // Both branches undo the matching InFlight UI, the dialog for later
                            // pages and the shimmer for page 1, before the error snackbar is
                            // shown.
                            BaseResponse.State.Error -> {
                                if (page > 1) {
                                    progressDialog.dismiss()
                                } else {
                                    binding.shimmerView.root.stopShimmer()
                                    binding.shimmerView.root.visibility = View.GONE
                                    binding.productList.visibility = View.VISIBLE
                                }
                                tdSnackbar.create(R.string.request_error)
                            }
                        }
                    }
                })
        }
    }

    /**
     * Reads the stored product list for this section and ingredient. The subscription is added to
     * subs via doOnSubscribe so onDestroy disposes it, and each emission is handled in doOnNext,
     * because subscribe is called without handlers.
     */
    private fun getProductListFromDb() {
        dbProducts.getProductListFromDB(
            DBProductListOrdering.SectionName.INGREDIENT_PRODUCT_SEARCH,
            ingredientId
        )
            .doOnSubscribe {
                subs.add(it)
            }
            .doOnNext {
                // An empty emission shows the empty layout in place of the list; a non-empty one
                // hides it and replaces the adapter data with the emitted list.
                val hasProducts = it.isNotEmpty()

                if (hasProducts) {
                    binding.emptyLayout.visibility = View.GONE
                    binding.productList.visibility = View.VISIBLE

                    verticalProductListAdapter!!.setData(it)
                } else {
                    binding.productList.visibility = View.GONE
                    binding.emptyLayout.visibility = View.VISIBLE
                }
            }
            .subscribe()
    }

    companion object {
        /**
         * Extra key under which callers pass the ingredient id as a Long; if it is missing,
         * ingredientId reads -1.
         */
        const val INTENT_INGREDIENT_ID = "ingredient_id"
    }

}
