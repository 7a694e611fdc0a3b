package com.evderia.thinkdirtyapp.ui.product.description

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.ComposeView
import com.evderia.thinkdirtyapp.R
import com.evderia.thinkdirtyapp.WebViewActivity
import com.evderia.thinkdirtyapp.util.firebase_remote.FirebaseRemote
import dagger.hilt.android.AndroidEntryPoint
import databinding.ProductDescriptionBinding
import javax.inject.Inject
import methodology.MethodologyView
import model.Product
import product.ProductViewModel
import theme.AppTheme

@AndroidEntryPoint
class ProductDescriptionActivity : BaseActivity(), MethodologyView.Listener {
    /**
     * View binding for this screen
     */
    private lateinit var binding: ProductDescriptionBinding

    private lateinit var composeView: ComposeView

    /**
     * Product shown on this screen, once it has been loaded
     */
    private var product: Product? = null

    /**
     * The top-level ViewModel
     */
    private val viewModel: ProductViewModel by viewModels()

    @Inject
    lateinit var firebaseRemote: FirebaseRemote

    override fun inflateContentView(): View {
        binding = ProductDescriptionBinding.inflate(layoutInflater)
        composeView = binding.composeView
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // show the product's text, falling back to an empty string
        composeView.setContent {
            // A missing "product_id" extra gives -1L. This observation drives the UI only; the
            // field used for analytics is filled by a separate observe below.
            val p by viewModel.getProduct(
                intent.getLongExtra("product_id", -1L)
            ).observeAsState()
            // The text is the product's description: with description "Soap", the text is
            // "Soap". Before loading, or when the description is null, the screen shows "".
            val text = p?.product?.description ?: ""
            AppTheme(false) {
                ProductDescriptionScreen(text)
            }
        }

        // keep the product for logging the methodology event
        viewModel.getProduct(
            intent.getLongExtra("product_id", -1L)
        ).observe(
            this@ProductDescriptionActivity
        ) {
            // Null until the first emission; a click before then skips logging but still opens the
            // page.
            product = it?.product
        }
    }

    override fun onMethodologyClick() {
        // log the event
        product?.let {
            analytics.logMethodology(
                it.makerId,
                it.productType,
                it.source
            )
        }

        // Open the link
        val title = getString(R.string.methodology)
        // The page URL comes from Remote Config, so it can change without an app update.
        val url = firebaseRemote.getString("firebase_remote_methodology_url")
        with(Intent(this, WebViewActivity::class.java)) {
            putExtra("intent_title_extra", title)
            putExtra("intent_url_extra", url)
            startActivity(this)
        }
    }
}
