/*
 * Adds or edits a product expiry record through a Compose screen backed by a Hilt view model whose
 * flows hold the input fields. The uiState flow drives a loading flag, closes the activity on
 * success and shows a toast with the error on failure. When a product_id extra is present, the
 * record named by expiry_id is loaded. Its fields are copied into the view model's inputs each
 * time the loaded record changes, and the screen receives State holders rather than values.
 */
package com.evderia.thinkdirtyapp.ui.productExpiry

import analytics.Analytics
import android.os.Bundle
import android.widget.Toast
import androidx.activity.compose.setContent
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.evderia.thinkdirtyapp.repositories.BaseViewModel
import com.evderia.thinkdirtyapp.util.firebase_remote.FirebaseRemote
import common.BaseComposeActivity
import dagger.hilt.android.AndroidEntryPoint
import expiry.AddProductExpiryViewModel
import javax.inject.Inject
import model.ProductExpiry
import theme.AppTheme

@AndroidEntryPoint
class AddProductExpiryActivity : BaseComposeActivity() {

  @Inject lateinit var firebaseRemote: FirebaseRemote
  @Inject lateinit var analytics: Analytics

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    setContent {
      val viewModel: AddProductExpiryViewModel = hiltViewModel()
      val uiState = viewModel.uiState.collectAsStateWithLifecycle()
      val openedOn = viewModel.openedOn.collectAsStateWithLifecycle()
      val expiresOn = viewModel.expiresOn.collectAsStateWithLifecycle()
      val periodAfterOpening = viewModel.periodAfterOpening.collectAsStateWithLifecycle()
      val reminderDays = viewModel.reminderDays.collectAsStateWithLifecycle()
      val note = viewModel.note.collectAsStateWithLifecycle()

      // rememberSaveable keeps the flag across activity recreation, and the uiState branches below
      // set it on each recomposition.
      val isLoading = rememberSaveable { mutableStateOf(false) }

      when (uiState.value) {
        BaseViewModel.UiState.Initial -> {}
        is BaseViewModel.UiState.Success -> {
          isLoading.value = false
          // Success ends the activity, returning to the caller without passing back a result.
          finish()
        }
        is BaseViewModel.UiState.LoadingFail -> {
          isLoading.value = false
          Toast.makeText(
            this@AddProductExpiryActivity,
            (uiState.value as BaseViewModel.UiState.LoadingFail).errorMessage,
            Toast.LENGTH_SHORT
          ).show()
        }
        BaseViewModel.UiState.Loading -> { isLoading.value = true }
      }

      // Stays null for a new entry, so the screen gets null and no input is prefilled.
      var product: State<ProductExpiry?>? = null
      if (intent.getLongExtra("product_id", -1L) != -1L) {
        // product_id only gates the lookup; the record is fetched by expiry_id, and -1 is passed
        // to get when that extra is absent.
        val expiryId = intent.getLongExtra("expiry_id", -1L)
        product = viewModel.expiryRepo.dao.get(expiryId).collectAsState()
      }
      // Copies the stored values into the input fields when the loaded record changes.
      product?.value?.let {
        // Keyed on the record, so the copy reruns only when a different value is emitted, not on
        // every recomposition.
        LaunchedEffect(it) {
          viewModel.openedOnInput.value = it.openedOn
          viewModel.expiresOnInput.value = it.expiresOn
          // A null period is stored in the input as -1, so a record without a period after opening
          // yields -1.
          viewModel.periodAfterOpeningInput.value = it.periodAfterOpening ?: -1
          viewModel.reminderDaysInput.value = it.reminderDays
          viewModel.noteInput.value = it.note
        }
      }

      AppTheme(isPreview = false) { // ADD PRODUCT EXPIRY SCREEN
        AddProductExpiryScreen(
          product,
          this@AddProductExpiryActivity,
          viewModel,
          isLoading,
          openedOn,
          periodAfterOpening,
          expiresOn,
          reminderDays,
          note,
        )
      }
    }
  }
}
