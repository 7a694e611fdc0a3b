package com.evderia.thinkdirtyapp.ui.product_not_found

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.evderia.thinkdirtyapp.BaseActivity
import com.evderia.thinkdirtyapp.databinding.ActivityProductNotFoundBinding
import com.evderia.thinkdirtyapp.ui.search.ProductSearchActivity
import com.evderia.thinkdirtyapp.ui.submit_product.SubmitProductActivity

/**
 * Shows a message when the scanned barcode is not found.
 * Provides navigation to the product search screen and to the product submission screen.
 */
class ProductNotFoundActivity : BaseActivity() {

    private lateinit var binding: ActivityProductNotFoundBinding

    override fun initializeVariables(): View {
        // The binding is created here because its root is returned as the content view, and
        // onCreate reads binding afterwards.
        binding = ActivityProductNotFoundBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val barcodeNumber = getScannedBarcode()
        // An absent extra yields an empty barcode in the message.
        binding.barcodeNotFoundText.text = "Barcode $barcodeNumber\nis not found."

        binding.searchBtn.setOnClickListener {
            startActivity(Intent(this, ProductSearchActivity::class.java))
            // Finishing removes this screen from the back stack, so pressing back from search
            // skips it.
            finish()
        }

        binding.submitBtn.setOnClickListener {
            val intent = Intent(this, SubmitProductActivity::class.java)
            // The barcode is forwarded under a different key, "unknown_barcode", so the submit
            // screen receives it without a rescan.
            intent.putExtra("unknown_barcode", getScannedBarcode())
            startActivity(intent)
            finish()
        }
    }

    /** Retrieves the scanned barcode number from the intent, or an empty string if absent. */
    private fun getScannedBarcode(): String {
        return intent.getStringExtra("scanned_barcode") ?: ""
    }
}
