/*
 * Shows the ingredient alerts for either a catalog product or a custom product, picked by intent
 * extras, in a Compose view hosted inside a view-binding layout. createContentView assigns
 * composeView, and onCreate reads it right after super.onCreate, so it must be assigned by then.
 * The screen collects the alerts flow together with the product flow. A LiveData observer keeps
 * the product field current, so that openMethodologyPage can log analytics before it opens
 * WebViewActivity at a URL taken from remote config.
 */
package com.evderia.thinkdirtyapp.ui.product.ingredient_alerts

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.viewModelScope
import com.evderia.thinkdirtyapp.R
import com.evderia.thinkdirtyapp.WebViewActivity
import com.evderia.thinkdirtyapp.util.firebase_remote.FirebaseRemote
import dagger.hilt.android.AndroidEntryPoint
import databinding.ProductIngredientAlertsBinding
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import model.Product
import scores.ScoresAdapter.MethodologyListener
import shared.BaseActivity
import shared.IngredientAlertsViewModel
import theme.AppTheme
import viewmodels.ProductViewModel

@AndroidEntryPoint
class ProductIngredientAlertsActivity : BaseActivity(), MethodologyListener {

  /**
   * One view model feeds both the Compose flows and the LiveData observers below, through its
   * repositories and DAOs.
   */
  val ingredientAlertsViewModel: IngredientAlertsViewModel by viewModels()
  private val productViewModel: ProductViewModel by viewModels()
  lateinit var binding: ProductIngredientAlertsBinding
  lateinit var composeView: ComposeView
  /**
   * Only the catalog-product observer in onCreate sets this, so for a custom product it stays null
   * and no analytics event is logged.
   */
  var product: Product? = null
  @Inject lateinit var firebaseRemote: FirebaseRemote

  override fun createContentView(): View {
    binding = ProductIngredientAlertsBinding.inflate(layoutInflater)
    composeView = binding.composeView
    return binding.root
  }

  /**
   * Read from remote config on every access, not cached.
   */
  private val methodologyUrl: String
    get() = firebaseRemote.getString("firebase_remote_methodology_url")

  override fun openMethodologyPage() {
    // A local copy of the mutable property allows the smart cast to non-null for the analytics
    // call.
    val product = product
    if (product != null) {
      analytics.logMethodologyOpened(product.id, product.name, product.brand)
    }
    val intent = Intent(this, WebViewActivity::class.java)
    val title = getString(R.string.product_scores_methodology)
    val url = methodologyUrl
    if (title != null) intent.putExtra("intent_title_extra", title)
    intent.putExtra("intent_url_extra", url)
    startActivity(intent)
  }

  /**
   * Returns -1 when the extra is absent, and -1 is the sentinel checked throughout onCreate.
   */
  fun getProductId(): Long {
    return intent.getLongExtra("product_id", -1L)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // When neither id extra is present, the method returns before any content or observer is set
    // up, so the Compose view stays empty.
    if (getProductId() == -1L && intent.getLongExtra("custom_product_id", -1L) == -1L) return

    composeView.setContent {
      val bs = ingredientAlertsViewModel.state.repository.getAlerts().collectAsState()
      val pcf: State<Any?>
      // product_id takes priority when both extras are present: with product_id=5 and
      // custom_product_id=9, getProduct(5) is collected.
      if (getProductId() != -1L) {
        val pcfFlow = ingredientAlertsViewModel.productRepo.dao.getProduct(getProductId())
        pcf = pcfFlow.collectAsState()
      } else {
        val pcfFlow = ingredientAlertsViewModel.customRepo.dao.getCustomProduct(intent.getLongExtra("custom_product_id", -1L))
        pcf = pcfFlow.collectAsState()
      }
      AppTheme(
        isPreview = false,
        content = { IngredientAlertsScreen(this@ProductIngredientAlertsActivity, bs, pcf) }
      )
    }
    ingredientAlertsViewModel.events.observe(this) {
    }
    // Only the catalog branch stores the emitted value; the custom-product observer ignores its
    // value.
    if (getProductId() != -1L) {
      ingredientAlertsViewModel.productDetails.repository.observeProduct(getProductId()).observe(this) {
        product = it
      }
    } else if (intent.getLongExtra("custom_product_id", -1L) != -1L) {
      ingredientAlertsViewModel.customProductDetails.repository.observeCustomProduct(intent.getLongExtra("custom_product_id", -1L)).observe(this) {
      }
    }
    val sealedUserSessionsState = userSession.getState()
    // load runs only for a logged-in session, in viewModelScope on Dispatchers.Default, so it
    // survives configuration changes and stays off the main thread.
    if (sealedUserSessionsState.isLoggedIn) {
      ingredientAlertsViewModel.viewModelScope.launch(Dispatchers.Default) { ingredientAlertsViewModel.load() }
    }
  }
}
