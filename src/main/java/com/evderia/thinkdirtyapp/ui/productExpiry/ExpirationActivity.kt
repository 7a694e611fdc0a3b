/*
 * Screen for editing one product's expiry record: open date, shelf life, expiry date, reminder,
 * notes and a derived use-by date. On create it either loads a saved record from the database by
 * the expiry id extra, or starts a new one from the product extras. Date pickers, the reminder
 * dialog, the notes dialog and the shelf-life adapter all call back here; each callback changes
 * productExpiryVM and then calls updateFields, which redraws every field from that model and
 * decides whether Save is enabled. Save and remove go through ProductExpiryRepository, and their
 * disposables go into subs, which is cleared in onDestroy.
 */
package com.evderia.thinkdirtyapp.ui.productExpiry

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.evderia.thinkdirtyapp.ApplicationEvdeRia
import com.evderia.thinkdirtyapp.BaseActivity
import com.evderia.thinkdirtyapp.R
import com.evderia.thinkdirtyapp.adapter.productExpiry.ShelfLifeAdapter
import com.evderia.thinkdirtyapp.databinding.ActivityExpirationBinding
import com.evderia.thinkdirtyapp.model.BaseResponse
import com.evderia.thinkdirtyapp.model.db.lists.DBListProductExpiry
import com.evderia.thinkdirtyapp.model.view.ProductExpiryVM
import com.evderia.thinkdirtyapp.model.view.productExpiry.ShelfLife
import com.evderia.thinkdirtyapp.repositories.lists.ProductExpiryRepository
import com.evderia.thinkdirtyapp.rxjava.SimpleCompletableObserver
import com.evderia.thinkdirtyapp.rxjava.SimpleObserver
import com.evderia.thinkdirtyapp.ui.dialogs.ProgressDialog
import com.evderia.thinkdirtyapp.ui.dialogs.date_picker.ReminderPickerDialog
import com.evderia.thinkdirtyapp.ui.dialogs.profile.EditBioDialog
import com.evderia.thinkdirtyapp.ui.snackbar.TdSnackbar
import com.evderia.thinkdirtyapp.util.DateUtil
import com.evderia.thinkdirtyapp.util.TDMaterialDatePicker
import com.evderia.thinkdirtyapp.util.analytics.Analytics
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject

/**
 * Implements the picker, reminder, notes and shelf-life listener interfaces, so those dialogs and
 * the adapter report results straight to this activity through `this`.
 */
class ExpirationActivity : BaseActivity(), TDMaterialDatePicker.DatePickerListener,
  ReminderPickerDialog.ReminderPickerListener,
  EditBioDialog.EditBioListener,
  ShelfLifeAdapter.ShelfLifeListener,
  View.OnClickListener {

  /**
   * The injected fields are filled by the inject call in initializeVariables and cannot be used
   * before it runs.
   */
  @Inject
  lateinit var productExpiryRepository: ProductExpiryRepository

  @Inject
  lateinit var dbListProductExpiry: DBListProductExpiry

  @Inject
  lateinit var analytics: Analytics

  /**
   * Intent extra keys that callers use to open this screen for an existing record or for a new
   * one.
   */
  companion object {
    const val EXPIRY_ID = "expiry_id"
    const val PRODUCT_ID = "product_id"
    const val PRODUCT_NAME = "product_name"
    const val LIST_PRODUCT_ID = "list_product_id"
  }

  /**
   * These getters read the intent on every access; the Long extras fall back to -1 when absent,
   * and productName is null when absent.
   */
  private val expiryId get() = intent.getLongExtra(EXPIRY_ID, -1)

  private val productId get() = intent.getLongExtra(PRODUCT_ID, -1)

  private val productName get() = intent.getStringExtra(PRODUCT_NAME)

  private val listProductId get() = intent.getLongExtra(LIST_PRODUCT_ID, -1)

  /**
   * The binding is created here, so onCreate's wiring depends on this having run first. The flex
   * settings lay out the shelf-life chips in rows that wrap, with items spread apart and centred
   * vertically.
   */
  override fun initializeVariables(): View {
    binding = ActivityExpirationBinding.inflate(layoutInflater)
    ApplicationEvdeRia.getApp(this).environmentSubComponent.inject(this)
    flexLayoutManager.flexDirection = FlexDirection.ROW
    flexLayoutManager.flexWrap = FlexWrap.WRAP
    flexLayoutManager.justifyContent = JustifyContent.SPACE_BETWEEN
    flexLayoutManager.alignItems = AlignItems.CENTER
    return binding.root
  }

  /**
   * Each info title puts its own help text into the shared tooltip and fades it in. Tapping the
   * tooltip fades it out, and it is set to GONE once that fade ends.
   */
  override fun onClick(v: View?) {
    if (v == binding.openDateTitle) {
      binding.actionTooltip.tooltipText.text = getString(R.string.tooltip_open_date)
      animateTooltip()
    } else if (v == binding.shelfLifeTitle) {
      binding.actionTooltip.tooltipText.text = getString(R.string.tooltip_shelf_life)
      animateTooltip()
    } else if (v == binding.expiryDateTitle) {
      binding.actionTooltip.tooltipText.text = getString(R.string.tooltip_expiry)
      animateTooltip()
    } else if (v == binding.bestUseBy) {
      binding.actionTooltip.tooltipText.text = getString(R.string.tooltip_best_use_by)
      animateTooltip()
    } else if (v == binding.actionTooltip.root) {
      binding.actionTooltip.root.animate().alpha(0f).setDuration(500).setListener(object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
          binding.actionTooltip.root.visibility = View.GONE
        }
      })
    } else if (v == binding.saveBtn) {
      // The only check is that listProductId is non-null. For a new record it comes from the
      // intent and may be -1, which still passes. productId is dereferenced with !! here.
      if (productExpiryVM.listProductId != null) {
        analytics.logSavedExpiryDate(productExpiryVM.productId!!)
        productExpiryRepository.createProductExpiry(productExpiryVM)
          .subscribe(object : SimpleObserver<ProductExpiryRepository.ProductExpiryData>() {
            override fun onSubscribe(d: Disposable) {
              subs.add(d)
            }

            override fun onNext(t: ProductExpiryRepository.ProductExpiryData) {
              super.onNext(t)
              // InFlight shows the progress dialog, Success closes the screen, and Error shows a
              // snackbar. Any other state is ignored.
              when (t.state) {
                BaseResponse.State.InFlight -> tdProgressDialog.show(supportFragmentManager, ProgressDialog.tag)
                BaseResponse.State.Success -> {
                  tdProgressDialog.dismiss()
                  finish()
                }
                BaseResponse.State.Error -> {
                  tdProgressDialog.dismiss()
                  tdSnackbar.create(R.string.request_error)
                }
                else -> {}
              }
            }
          })
      } else {
        tdSnackbar.create(getString(R.string.request_error))
      }
    }
  }

  private lateinit var binding: ActivityExpirationBinding

  /**
   * Holds the disposables from the database load, save and delete streams so onDestroy can release
   * them together.
   */
  internal val subs = CompositeDisposable()

  private var editBioDialog: EditBioDialog? = null

  /**
   * Uses the same pattern that onPositiveButtonSelected passes to DateUtil.stringToDate, so dates
   * shown here match what the picker parses.
   */
  private val sdf: SimpleDateFormat = SimpleDateFormat("MMM dd, yyyy", Locale.getDefault())

  private val shelfLifeAdapter = ShelfLifeAdapter(this)

  private val flexLayoutManager: FlexboxLayoutManager = FlexboxLayoutManager(this)

  /**
   * The single state for the form. It is replaced wholesale when a saved record is loaded, and
   * every edit goes through it before updateFields redraws.
   */
  private var productExpiryVM: ProductExpiryVM = ProductExpiryVM()

  private val reminderPickerDialog = ReminderPickerDialog(this)

  /**
   * Request codes tell onPositiveButtonSelected which date field the picked date belongs to.
   */
  private val openDateRequestCode = 100

  private val expiryDateRequestCode = 101

  internal val tdProgressDialog = ProgressDialog()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    binding.openDateTitle.setOnClickListener(this)
    binding.shelfLifeTitle.setOnClickListener(this)
    binding.expiryDateTitle.setOnClickListener(this)
    binding.actionTooltip.root.setOnClickListener(this)
    binding.saveBtn.setOnClickListener(this)
    binding.bestUseBy.setOnClickListener(this)

    binding.shelfLifeList.layoutManager = this.flexLayoutManager
    binding.shelfLifeList.adapter = shelfLifeAdapter
    binding.openDateSelect.setOnClickListener {
      // Passes the current open date, which may be null, to the picker.
      TDMaterialDatePicker(this).createMaterialDatePicker(openDateRequestCode, "Select Open Date", productExpiryVM.openDate)
        .show(supportFragmentManager, TDMaterialDatePicker.tag)
    }
    // The arrow works as a toggle. When a date is set it shows a clear icon and tapping it clears
    // the date. Otherwise tapping it opens the picker.
    binding.openDateArrow.setOnClickListener {
      if (productExpiryVM.openDate != null) {
        productExpiryVM.openDate = null
        updateFields()
      } else {
        binding.openDateSelect.callOnClick()
      }
    }
    binding.expiryDateSelect.setOnClickListener {
      TDMaterialDatePicker(this).createMaterialDatePicker(expiryDateRequestCode, "Select Expiry Date", productExpiryVM.expiryDate)
        .show(supportFragmentManager, TDMaterialDatePicker.tag)
    }
    binding.expiryDateArrow.setOnClickListener {
      if (productExpiryVM.expiryDate != null) {
        productExpiryVM.expiryDate = null
        updateFields()
      } else {
        binding.expiryDateSelect.callOnClick()
      }
    }
    binding.notifyMeDate.setOnClickListener {
      reminderPickerDialog.show(supportFragmentManager, ReminderPickerDialog.tag)
    }
    binding.addNotes.setOnClickListener {
      editBioDialog = EditBioDialog.newInstance(getString(R.string.notes_details), productExpiryVM.notes, this)
      editBioDialog!!.show(supportFragmentManager, EditBioDialog.tag)
    }

    binding.removeExpiryDateBtn.setOnClickListener {
      // Needs all three ids. A record that was never saved has no id, so tapping does nothing.
      if (productExpiryVM.productId != null && productExpiryVM.listProductId != null && productExpiryVM.id != null) {
        analytics.logRemovedExpiryDate(productExpiryVM.productId!!)
        productExpiryRepository.deleteProductExpiry(
          productExpiryVM.productId!!,
          productExpiryVM.listProductId!!,
          productExpiryVM.id!!
        )
          .subscribe(object : SimpleCompletableObserver() {
            override fun onSubscribe(d: Disposable) {
              // The progress dialog appears when the request is subscribed and is dismissed on
              // completion or error.
              tdProgressDialog.show(supportFragmentManager)
              subs.add(d)
            }

            override fun onComplete() {
              tdProgressDialog.dismiss()
              finish()
            }

            override fun onError(e: Throwable) {
              tdProgressDialog.dismiss()
              tdSnackbar.create(R.string.request_error)
            }
          })
      }
    }

    // Hidden by default; it is shown only when an existing record is being edited.
    binding.removeExpiryDateBtn.visibility = View.GONE

    // An expiryId above 0 means edit a stored record. Otherwise a non-empty product name means
    // create a new one. If neither holds, the form stays empty and the adapter gets no data.
    if (expiryId > 0) {
      binding.removeExpiryDateBtn.visibility = View.VISIBLE

      dbListProductExpiry.getProductExpiryFromDB(expiryId)
        .doOnSubscribe { subs.add(it) }
        .doOnNext {
          // Each emission replaces the model, redraws, and hands the loaded model to the adapter.
          // The new-record branch hands it null instead.
          productExpiryVM = it
          updateFields()
          shelfLifeAdapter.setData(ShelfLife.createShelfLife(this), productExpiryVM)
        }
        .subscribe()
    } else if (!(productName.isNullOrEmpty())) {
      // productId and listProductId may be -1 here if the extras are missing.
      productExpiryVM.productId = productId
      productExpiryVM.productName = productName!!
      productExpiryVM.listProductId = listProductId
      updateFields()
      shelfLifeAdapter.setData(ShelfLife.createShelfLife(this), null)
    }
  }

  /**
   * Redraws the whole form from productExpiryVM and can be called any number of times. Set dates
   * show in white with a clear icon, and unset ones show a grey prompt.
   */
  private fun updateFields() {
    binding.productName.text = productExpiryVM.productName
    if (productExpiryVM.openDate != null) {
      binding.openDateSelect.text = sdf.format(productExpiryVM.openDate!!)
      binding.openDateSelect.setTextColor(ContextCompat.getColor(this, R.color.tdWhite))
      binding.openDateArrow.setImageResource(R.drawable.ic_clear)
    } else {
      binding.openDateSelect.text = getString(R.string.date_select)
      binding.openDateSelect.setTextColor(ContextCompat.getColor(this, R.color.tdGrayProfile))
      binding.openDateArrow.setImageResource(R.drawable.ic_back_left_white)
    }

    if (productExpiryVM.expiryDate != null) {
      binding.expiryDateSelect.text = sdf.format(productExpiryVM.expiryDate!!)
      binding.expiryDateSelect.setTextColor(ContextCompat.getColor(this, R.color.tdWhite))
      binding.expiryDateArrow.setImageResource(R.drawable.ic_clear)
    } else {
      binding.expiryDateSelect.text = getString(R.string.date_select)
      binding.expiryDateSelect.setTextColor(ContextCompat.getColor(this, R.color.tdGrayProfile))
      binding.expiryDateArrow.setImageResource(R.drawable.ic_back_left_white)
    }

    // Examples: 7 gives "7 Days", 1 gives "1 Day", and 45 gives "45 Days" because it is not a
    // multiple of 30. 30 gives "1 Month" and 60 gives "2 Months". When the value is null the text
    // is left alone.
    if (productExpiryVM.expiryNotificationDays != null) {
      val day = when {
        ((productExpiryVM.expiryNotificationDays!! < 30) || (productExpiryVM.expiryNotificationDays!! % 30 != 0)) -> {
          "${productExpiryVM.expiryNotificationDays} ${if (productExpiryVM.expiryNotificationDays!! == 1) "Day" else "Days"} Before Expiry Date"
        }
        else -> {
          "${productExpiryVM.expiryNotificationDays!! / 30} ${if (productExpiryVM.expiryNotificationDays!! / 30 == 1) "Month" else "Months"} Before Expiry Date"
        }
      }

      binding.notifyMeDate.text = day
      binding.notifyMeDate.setTextColor(ContextCompat.getColor(this, R.color.tdWhite))
    }

    if (productExpiryVM.notes != null) {
      binding.addNotes.text = productExpiryVM.notes
      binding.addNotes.setTextColor(ContextCompat.getColor(this, R.color.tdWhite))
    } else {
      binding.addNotes.text = getString(R.string.notes_details)
      binding.addNotes.setTextColor(ContextCompat.getColor(this, R.color.tdGrayProfile))
    }

    // Save is enabled when an expiry date is set, or when both a shelf life and an open date are
    // set.
    if (productExpiryVM.expiryDate != null || (productExpiryVM.shelfLifeInMonth != null && productExpiryVM.openDate != null)) {
      binding.saveBtn.isEnabled = true
      binding.saveBtn.setTextColor(ContextCompat.getColor(this, R.color.tdTeal))
    } else {
      binding.saveBtn.isEnabled = false
      binding.saveBtn.setTextColor(ContextCompat.getColor(this, R.color.tdGrayProfile))
    }

    // Written only when non-null, so a cleared useBy leaves the previous text on screen.
    if (productExpiryVM.useBy != null) {
      binding.bestUseByDetails.text = sdf.format(productExpiryVM.useBy!!)
    }
  }

  /**
   * The picker returns a formatted string, which is parsed back with the same pattern used for
   * display.
   */
  override fun onPositiveButtonSelected(requestCode: Int, selectedDate: String) {
    if (requestCode == openDateRequestCode) {
      productExpiryVM.openDate = DateUtil.stringToDate(selectedDate, "MMM dd, yyyy")
    } else if (requestCode == expiryDateRequestCode) {
      productExpiryVM.expiryDate = DateUtil.stringToDate(selectedDate, "MMM dd, yyyy")
    }
    updateFields()
  }

  override fun onNegativeButtonSelected(requestCode: Int) {}

  /**
   * updateFields does not touch the reminder text when the value is null. The null branch
   * therefore sets the "do not notify" text itself.
   */
  override fun onReminderSelected(days: Int?) {
    if (days != null) {
      productExpiryVM.expiryNotificationDays = days
    } else {
      productExpiryVM.expiryNotificationDays = null
      binding.notifyMeDate.text = getString(R.string.do_not_notify)
      binding.notifyMeDate.setTextColor(ContextCompat.getColor(this, R.color.tdWhite))
    }
    updateFields()
  }

  override fun onAddBio(bio: String) {
    // Empty input is ignored, so this dialog can set notes but never clear them.
    if (bio.isNotEmpty()) {
      productExpiryVM.notes = bio
      updateFields()
    }
  }

  /**
   * Resets to transparent and visible before fading in. Setting the listener to null removes the
   * hide-on-end listener left by an earlier fade-out, which would otherwise set the tooltip to
   * GONE when this fade-in ends.
   */
  private fun animateTooltip() {
    binding.actionTooltip.root.alpha = 0f
    binding.actionTooltip.root.visibility = View.VISIBLE
    binding.actionTooltip.root.animate().alpha(1f).setDuration(500).setListener(null)
  }

  override fun onSelection(months: Int) {
    // The adapter sends -1 when a shelf life is deselected, and it is stored as null.
    if (months == -1) {
      productExpiryVM.shelfLifeInMonth = null
    } else {
      productExpiryVM.shelfLifeInMonth = months
    }
    updateFields()
  }

  /**
   * Disposes the pending load, save and delete subscriptions, then clears the repository.
   */
  override fun onDestroy() {
    super.onDestroy()
    subs.clear()
    productExpiryRepository.clear()
  }

}
