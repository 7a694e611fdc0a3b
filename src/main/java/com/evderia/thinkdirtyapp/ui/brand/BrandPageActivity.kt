/*
 * Fetches the first page of a brand's products and shows a shimmer placeholder while the request
 * is in flight. When the data arrives, it picks a brand screen level from the brand's flags and
 * hands it to a router built on the support fragment manager. The result is also pushed into two
 * activity-scoped view models. Injection in initializeVariables must happen before onCreate reads
 * the repository, and onDestroy disposes the subscription and clears the repository.
 */
package com.evderia.thinkdirtyapp.ui.brand

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.evderia.thinkdirtyapp.ApplicationEvdeRia
import com.evderia.thinkdirtyapp.BaseActivity
import com.evderia.thinkdirtyapp.R
import com.evderia.thinkdirtyapp.databinding.ActivityBrandPageBinding
import com.evderia.thinkdirtyapp.model.BaseResponse
import com.evderia.thinkdirtyapp.model.db.products.DBProducts
import com.evderia.thinkdirtyapp.model.viewmodels.brand_description.BrandDescriptionViewModel
import com.evderia.thinkdirtyapp.model.viewmodels.brand_page.BrandPageViewModel
import com.evderia.thinkdirtyapp.repositories.brands.BrandProductsRepository
import com.evderia.thinkdirtyapp.rxjava.SimpleObserver
import com.evderia.thinkdirtyapp.util.brand.BrandRouter
import com.evderia.thinkdirtyapp.util.brand.BrandRouterImpl
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import javax.inject.Inject

/**
 * Loads a brand and routes to the sponsored, pre-screened or basic brand screen.
 */
class BrandPageActivity : BaseActivity() {

    private lateinit var binding: ActivityBrandPageBinding

    @Inject lateinit var brandProductsRepository: BrandProductsRepository
    @Inject lateinit var dbProducts: DBProducts

    private lateinit var brandRouter: BrandRouter
    /**
     * Holds the subscription to the product request so onDestroy can dispose it and stop the
     * observer from touching the binding.
     */
    private val subs = CompositeDisposable()

    companion object {
        private const val BRAND_ID = "brand_id"

        // Builds the launch intent; the brand id put under BRAND_ID is the only extra this
        // activity reads.
        fun newInstance(context: Context, brandId: Long): Intent {
            val intent = Intent(context, BrandPageActivity::class.java)
            intent.putExtra(BRAND_ID, brandId)
            return intent
        }
    }

    /**
     * Falls back to 0 when the extra is missing, so an intent not built by newInstance requests
     * brand id 0.
     */
    private fun getBrandId(): Long = intent.getLongExtra(BRAND_ID, 0)

    /**
     * Both view models are scoped to this activity and survive configuration changes.
     */
    private val brandViewModel: BrandPageViewModel by viewModels()
    private val brandDescriptionViewModel: BrandDescriptionViewModel by viewModels()

    override fun initializeVariables(): View {
        binding = ActivityBrandPageBinding.inflate(layoutInflater)

        // Fills the @Inject lateinit properties; reading them before this runs throws
        // UninitializedPropertyAccessException.
        ApplicationEvdeRia.getApp(this)
            .getEnvironmentSubComponent()
            .inject(this)

        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must be set before requestBrandProducts, because a Success emission calls gotTo, and
        // before any back press reaches onBackPressed.
        brandRouter = BrandRouterImpl(supportFragmentManager)

        requestBrandProducts()
    }

    private fun requestBrandProducts() {
        // Always asks for page 1 of the brand's products.
        brandProductsRepository.getBrandProducts(getBrandId(), 1)
            .subscribe(object : SimpleObserver<BrandProductsRepository.BrandProductsData>() {
                override fun onSubscribe(d: Disposable) {
                    // Registering the disposable here lets onDestroy cancel a request that is
                    // still running.
                    subs.add(d)
                }

                override fun onNext(brandProductsData: BrandProductsRepository.BrandProductsData) {
                    super.onNext(brandProductsData)

                    // InFlight hides the fragment container and runs the shimmer; Success and
                    // Error reverse that; any other state leaves the views unchanged.
                    when (brandProductsData.state) {
                        BaseResponse.State.InFlight -> {
                            binding.fragmentContainer.visibility = View.GONE
                            binding.shimmerView.root.startShimmer()
                            binding.shimmerView.root.visibility = View.VISIBLE
                        }
                        BaseResponse.State.Success -> {
                            binding.shimmerView.root.stopShimmer()
                            binding.shimmerView.root.visibility = View.GONE
                            binding.fragmentContainer.visibility = View.VISIBLE

                            val data = brandProductsData.data

                            // Sponsored is checked before preScreened, so a brand with both flags
                            // true gets the Sponsored level and a teal checkmark, not the gray
                            // pre-screened one.
                            if (data.brand.sponsored) {
                                brandRouter.gotTo(BrandRouter.Level.Sponsored, getBrandId())
                                binding.toolbarCheckmark.setColorFilter(
                                    ContextCompat.getColor(this@BrandPageActivity, R.color.tdTeal)
                                )
                                binding.toolbarCheckmark.visibility = View.VISIBLE
                            }
                            else if (data.brand.preScreened) {
                                brandRouter.gotTo(BrandRouter.Level.PreScreened, getBrandId())
                                binding.toolbarCheckmark.setColorFilter(
                                    ContextCompat.getColor(this@BrandPageActivity, R.color.tdGray)
                                )
                                binding.toolbarCheckmark.visibility = View.VISIBLE
                            }
                            else {
                                brandRouter.gotTo(BrandRouter.Level.Basic, getBrandId())
                                binding.toolbarCheckmark.visibility = View.GONE
                            }

                            // The view models are updated after routing, so they receive the same
                            // data whichever level was chosen.
                            brandViewModel.setBrandResponse(data)
                            brandDescriptionViewModel.setBrand(data.brand)
                        }
                        BaseResponse.State.Error -> {
                            binding.shimmerView.root.stopShimmer()
                            binding.shimmerView.root.visibility = View.GONE
                            binding.fragmentContainer.visibility = View.VISIBLE

                            // No gotTo call happens on Error, so the now-visible container shows
                            // whatever the router had placed earlier, if anything.
                            getTdSnackbar().create(R.string.request_error)
                        }
                        else -> {
                        }
                    }
                }
            })
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_brand_products, menu)

        return super.onCreateOptionsMenu(menu)
    }

    override fun onBackPressed() {

        // The router gets the first chance to consume the back press; default back handling runs
        // only when it returns false.
        if (!brandRouter.onBackPressed(this)) {
            super.onBackPressed()
        }

    }

    override fun onDestroy() {
        // clear() disposes the subscription but keeps the composite usable; the repository is
        // cleared afterwards.
        subs.clear()
        brandProductsRepository.clear()

        super.onDestroy()
    }
}
