/*
 * Handles a scanned barcode that matched no product. It shows the barcode and lets the user either
 * return home with it or type a verification code to look the product up again. A code of at least
 * six characters after trimming is sent to V4_ProductRepository, whose state emissions drive a
 * progress dialog, the product page, a not-found dialog or an error snackbar. The request's
 * Disposable is held in sub and disposed in onDestroy.
 */
package com.evderia.thinkdirtyapp

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.evderia.thinkdirtyapp.databinding.ActivityProductNotFoundBinding
import com.evderia.thinkdirtyapp.dialogs.ProductNotFoundDialog
import com.evderia.thinkdirtyapp.model.BaseRepoData
import com.evderia.thinkdirtyapp.repositories.Product.V4_ProductRepository
import com.evderia.thinkdirtyapp.ui.TdSnackbar
import com.evderia.thinkdirtyapp.ui.dialogs.TdProgressDialog
import com.evderia.thinkdirtyapp.ui.home.ActivityHome
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs
import io.reactivex.disposables.Disposable
import javax.inject.Inject

class ProductNotFoundActivity : BaseActivity() {

    private lateinit var binding: ActivityProductNotFoundBinding
    private var dialogProductNotFound: ProductNotFoundDialog? = null
    private var verifyCode: String = ""
    private val tdProgressDialog = TdProgressDialog()

    @Inject lateinit var productRepository: V4_ProductRepository
    @Inject lateinit var userPrefs: UserPrefs

    private var sub: Disposable? = null
    private var tdSnackbar: TdSnackbar? = null

    /**
     * Read from the activity's current intent on every access rather than cached.
     */
    private val scannedBarcode: String?
        get() = intent.getStringExtra("scanned_barcode")

    override fun initializeVariables(): View {
        binding = ActivityProductNotFoundBinding.inflate(layoutInflater)
        tdSnackbar = TdSnackbar(layoutInflater, binding.root)
        ApplicationEvdeRia.getApp(this).environmentSubComponent.inject(this)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.errorText.visibility = View.GONE

        binding.productNotFoundUPC.text = "Barcode $scannedBarcode was not found."

        binding.productNotFoundSubmit.setOnClickListener {
            // navigate home, keep the scanned barcode
            val intent = Intent(this, ActivityHome::class.java)
            // CLEAR_TOP with SINGLE_TOP brings an existing ActivityHome back to the top, finishing
            // the activities above it, instead of stacking a new instance. The barcode travels
            // back as an extra.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            intent.putExtra("scanned_barcode", scannedBarcode)
            startActivity(intent)
        }

        binding.checkBarcode.setOnClickListener {
            binding.errorText.visibility = View.GONE
            verifyCode = binding.verifyCode.text.toString().trim()

            // For example, "  12345 " trims to 5 characters and only shows errorText, while
            // "123456" passes and starts a request.
            if (verifyCode.length >= 6) {
                requestProduct()
            } else {
                binding.errorText.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Reads verifyCode as set by the check button. The subscription's Disposable is stored in sub
     * for onDestroy, each emission's state is non-null asserted, and completion dismisses the
     * progress dialog shown on IN_FLIGHT.
     */
    private fun requestProduct() {
        productRepository
                .requestProductFromScan(verifyCode)
                .doOnSubscribe { disposable -> sub = disposable }
                .doOnNext { productRepoData ->
                    when (productRepoData.state!!) {
                        BaseRepoData.State.IN_FLIGHT -> tdProgressDialog.show(supportFragmentManager, TdProgressDialog.TAG)
                        // A successful lookup with data.exists counts a scan, opens the product
                        // page and finishes this screen. Otherwise the not-found dialog is shown
                        // with the entered code.
                        BaseRepoData.State.SUCCESS -> if (productRepoData.data.exists) {
                            val data = productRepoData.data.product
                            userPrefs.incrementScansCount()

                            val intent = Intent(this, ActivityProductPage::class.java)
                            intent.putExtra(ActivityProductPage.INTENT_PRODUCT_ID, data.id)
                            startActivity(intent)
                            finish()
                        } else {
                            // let the user know the entered code wasn't found either
                            dialogProductNotFound = ProductNotFoundDialog(verifyCode)
                            dialogProductNotFound!!.show(supportFragmentManager, ProductNotFoundDialog.getTag())
                        }
                        // Errors only show a snackbar. States other than the three handled are
                        // ignored.
                        BaseRepoData.State.ERROR -> tdSnackbar?.create(getString(R.string.request_error))
                        else -> { }
                    }
                }
                .doOnComplete { tdProgressDialog.dismiss() }
                .subscribe()
    }

    /**
     * Disposes only the latest request's subscription, since sub holds the most recent one.
     */
    override fun onDestroy() {
        sub?.dispose()
        super.onDestroy()
    }
}
