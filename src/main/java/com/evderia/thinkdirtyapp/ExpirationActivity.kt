/*
 * Edits one product-expiry record: open date, shelf life in months, expiry date, reminder days and
 * notes. When the EXPIRY_ID extra is above zero the record is loaded from the local database;
 * otherwise it is seeded from the product extras. Every picker, dialog and adapter callback writes
 * into productExpiryVM and then calls updateFields, which redraws all rows and decides whether
 * saving is allowed. Save passes the model to productExpiryRepository.createProductExpiry, and
 * remove deletes it there; each closes the screen on success. onCreate reads binding, which is set
 * only in initializeVariables, so that method has to have run first.
 */
package com.evderia.thinkdirtyapp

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
import com.evderia.thinkdirtyapp.adapter.productExpiry.ShelfLifeAdapter
import com.evderia.thinkdirtyapp.api.TDRequests
import com.evderia.thinkdirtyapp.databinding.ActivityExpirationBinding
import com.evderia.thinkdirtyapp.dialogs.EditBioDialog
import com.evderia.thinkdirtyapp.dialogs.ReminderPickerDialog
import com.evderia.thinkdirtyapp.model.BaseRepoData
import com.evderia.thinkdirtyapp.model.db.lists.DBListProductExpiry
import com.evderia.thinkdirtyapp.model.view.ProductExpiryVM
import com.evderia.thinkdirtyapp.model.view.productExpiry.ShelfLife
import com.evderia.thinkdirtyapp.repositories.Lists.ProductExpiryRepository
import com.evderia.thinkdirtyapp.rxjava.SimpleObserver
import com.evderia.thinkdirtyapp.ui.TdSnackbar
import com.evderia.thinkdirtyapp.ui.dialogs.TdProgressDialog
import com.evderia.thinkdirtyapp.util.DateUtil
import com.evderia.thinkdirtyapp.util.TDMaterialDatePicker
import io.reactivex.disposables.Disposable
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * The activity is itself the listener for the date picker, reminder picker, notes dialog,
 * shelf-life adapter and its own clicks, so all results come back through the overrides below.
 */
class ExpirationActivity:BaseActivity(),
        TDMaterialDatePicker.DatePickerListener,
        ReminderPickerDialog.ReminderPickerListener,
        EditBioDialog.EditBioListener,
        ShelfLifeAdapter.ShelfLifeListener,View.OnClickListener {

    private lateinit var binding:ActivityExpirationBinding
    @Inject
    lateinit var dbListProductExpiry:DBListProductExpiry
    private var editBioDialog:EditBioDialog?=null
    @Inject
    lateinit var productExpiryRepository: ProductExpiryRepository
    /**
     * Holds only the most recent subscription; each new load, save or delete overwrites it, so
     * onDestroy disposes just the last one.
     */
    var sub:Disposable?=null
    @Inject
    lateinit var tdRequests: TDRequests
    var tdSnackbar:TdSnackbar?=null

    /**
     * These getters re-read the intent on every access; a missing long extra gives -1, which is
     * why edit mode is tested with expiryId > 0.
     */
    private val expiryId get() = intent.getLongExtra(EXPIRY_ID,-1)
    private val productId get() =intent.getLongExtra(PRODUCT_ID,-1)
    private val productName get() = intent.getStringExtra(PRODUCT_NAME)
    private val listProductId get() = intent.getLongExtra(LIST_PRODUCT_ID,-1)

    /**
     * Same pattern as the one used to parse picked dates in onPositiveButtonSelected; month names
     * follow the device locale.
     */
    private val sdf =
            SimpleDateFormat("MMM dd, yyyy", Locale.getDefault())

    private val shelfLifeAdapter =
            ShelfLifeAdapter(this)

    private val flexLayoutManager =
            FlexboxLayoutManager(this)

    /**
     * A var because a database load replaces the whole model, so callbacks must read this field,
     * not keep an earlier reference.
     */
    private var productExpiryVM =
            ProductExpiryVM()

    private val reminderPickerDialog =
            ReminderPickerDialog(this)

    /**
     * The two date rows share one picker callback, and these codes tell it which date to set.
     */
    private val openDateRequestCode = 100
    private val expiryDateRequestCode = 101

    internal val tdProgressDialog = TdProgressDialog()

    /**
     * Inflates the layout, injects the dependencies and configures the flex layout to wrap
     * shelf-life items into rows, spaced apart and vertically centred.
     */
    override fun initializeVariables(): View {
        binding = ActivityExpirationBinding.inflate(layoutInflater)
        ApplicationEvdeRia.getApp(this).environmentSubComponent.inject(this)
        tdSnackbar = TdSnackbar(layoutInflater,binding.root)
        flexLayoutManager.flexDirection = FlexDirection.ROW
        flexLayoutManager.flexWrap = FlexWrap.WRAP
        flexLayoutManager.justifyContent = JustifyContent.SPACE_BETWEEN
        flexLayoutManager.alignItems = AlignItems.CENTER
        return binding.root
    }

    override fun onClick(v: View?) {
        if (v == binding.openDateTitle) {
            binding.actionTooltip.tooltipText.text = getString(R.string.tooltip_open_date)
            animateTooltip()
        }
        else if (v == binding.shelfLifeTitle) {
            binding.actionTooltip.tooltipText.text = getString(R.string.tooltip_shelf_life)
            animateTooltip()
        }
        else if (v == binding.expiryDateTitle) {
            binding.actionTooltip.tooltipText.text = getString(R.string.tooltip_expiry)
            animateTooltip()
        }
        else if (v == binding.actionTooltip.root) {
            // The end listener hides the tooltip after the fade; animateTooltip clears it with
            // setListener(null), so a tooltip reopened during a fade is not hidden afterwards.
            binding.actionTooltip.root.animate().alpha(0f).setDuration(500).setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    binding.actionTooltip.root.visibility = View.GONE
                }
            })
        }
        else if (v == binding.saveBtn) {
            // In the new-record path listProductId is always set from the extra, possibly to -1; a
            // record loaded without it cannot be saved.
            if (productExpiryVM.listProductId != null) {
                // Progress shows on subscribe. An error shows the snackbar and the subscribe error
                // handler dismisses the progress, while completion dismisses it otherwise. Only a
                // SUCCESS emission closes the screen; other states leave it open.
                productExpiryRepository.createProductExpiry(productExpiryVM)
                        .doOnSubscribe { disposable ->
                            sub = disposable
                            tdProgressDialog.show(supportFragmentManager, TdProgressDialog.TAG)
                        }
                        .doOnError { tdSnackbar!!.create(getString(R.string.request_error)) }
                        .doOnNext {
                            if (it.state == BaseRepoData.State.SUCCESS)
                                finish()
                        }
                        .doOnComplete { tdProgressDialog.dismiss() }
                        .subscribe({}, { tdProgressDialog.dismiss() })
            } else tdSnackbar?.create(getString(R.string.request_error))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.openDateTitle.setOnClickListener(this)
        binding.shelfLifeTitle.setOnClickListener(this)
        binding.expiryDateTitle.setOnClickListener(this)
        binding.actionTooltip.root.setOnClickListener(this)
        binding.saveBtn.setOnClickListener(this)
        binding.shelfLifeList.let {
            it.layoutManager = flexLayoutManager
            it.adapter = shelfLifeAdapter
        }

        // The current open date is handed to the picker as its starting value; the result returns
        // through onPositiveButtonSelected with openDateRequestCode.
        binding.openDateSelect.setOnClickListener {
            val picker = TDMaterialDatePicker(this)
                    .createMaterialDatePicker(openDateRequestCode, "Select Open Date", productExpiryVM.openDate)
            picker.show(supportFragmentManager, TDMaterialDatePicker.tag)
        }

        // When a date is set, updateFields shows a clear icon here and a tap clears the date; when
        // none is set, the tap opens the picker instead.
        binding.openDateArrow.setOnClickListener {
            if (productExpiryVM.openDate != null) {
                productExpiryVM.openDate = null
                updateFields()
            }else binding.openDateSelect.callOnClick()
        }

        binding.expiryDateSelect.setOnClickListener {
            val picker = TDMaterialDatePicker(this)
                    .createMaterialDatePicker(expiryDateRequestCode, "Select Expiry Date", productExpiryVM.expiryDate)
            picker.show(supportFragmentManager, TDMaterialDatePicker.tag)
        }

        binding.expiryDateArrow.setOnClickListener {
            if (productExpiryVM.expiryDate != null) {
                productExpiryVM.expiryDate = null
                updateFields()
            }else binding.expiryDateSelect.callOnClick()
        }

        // The chosen reminder comes back through onReminderSelected.
        binding.notifyMeDate.setOnClickListener{
            reminderPickerDialog.show(supportFragmentManager,ReminderPickerDialog.tag)
        }

        binding.addNotes.setOnClickListener {
            val e = EditBioDialog.newInstance(getString(R.string.notes_details), productExpiryVM.notes, this)
            editBioDialog =e
            e.show(supportFragmentManager, EditBioDialog.tag)
        }

        // All three ids must be present, so a new, unsaved record makes this tap do nothing. A
        // successful response closes the screen, and a non-2xx response shows the error snackbar.
        binding.removeExpiryDateBtn.setOnClickListener{
            val request = productExpiryVM
            if (request.productId != null && request.listProductId != null && request.id != null)
                productExpiryRepository.deleteProductExpiry(request.productId!!, request.listProductId!!, request.id!!)
                    .subscribe(object : SimpleObserver<Response<ResponseBody>>() {
                        override fun onSubscribe(d: Disposable) {
                            sub = d
                            tdProgressDialog.show(supportFragmentManager, TdProgressDialog.TAG)
                        }

                        override fun onNext(response: Response<ResponseBody>) {
                            super.onNext(response)
                            tdProgressDialog.dismiss()
                            if (response.isSuccessful)
                                finish()
                            else tdSnackbar?.create(R.string.request_error)
                        }
                    })
        }

        // Hidden by default and shown only in edit mode below.
        binding.removeExpiryDateBtn.visibility = View.GONE

        // Three cases apply. A positive id loads from the database, and a non-empty product name
        // seeds a new record. Otherwise the model stays empty, fields are not drawn and the
        // adapter gets no data.
        if (expiryId > 0) {
            binding.removeExpiryDateBtn.visibility = View.VISIBLE
            // Each emission replaces the whole model, redraws the fields and hands the adapter the
            // loaded record along with the shelf-life options.
            dbListProductExpiry.getProductExpiryFromDB(expiryId).doOnSubscribe { disposable -> sub = disposable }.doOnNext { expires ->
                productExpiryVM = expires
                updateFields()

                shelfLifeAdapter.setData(ShelfLife.createShelfLife(this), expires)
            }.subscribe()
        } else if (!productName.isNullOrEmpty()){
            productExpiryVM.productId = productId
            productExpiryVM.productName = productName!!
            productExpiryVM.listProductId = listProductId
            updateFields()

            shelfLifeAdapter.setData(ShelfLife.createShelfLife(this), null)
        }
    }

    /**
     * Rebuilds every row from productExpiryVM, so it can be called after any single change without
     * tracking what changed.
     */
    private fun updateFields() {
        binding.productName.text = productExpiryVM.productName

        if (productExpiryVM.openDate != null) {
            binding.openDateSelect.text = sdf.format(productExpiryVM.openDate!!)
            binding.openDateSelect.setTextColor(ContextCompat.getColor(this,R.color.tdWhite))
            binding.openDateArrow.setImageResource(R.drawable.ic_clear)
        } else {
            binding.openDateSelect.text = getString(R.string.date_select)
            binding.openDateSelect.setTextColor(ContextCompat.getColor(this,R.color.tdGrayProfile))
            binding.openDateArrow.setImageResource(R.drawable.ic_back_left_white)
        }

        if (productExpiryVM.expiryDate != null) {
            binding.expiryDateSelect.text = sdf.format(productExpiryVM.expiryDate!!)
            binding.expiryDateSelect.setTextColor(ContextCompat.getColor(this,R.color.tdWhite))
            binding.expiryDateArrow.setImageResource(R.drawable.ic_clear)
        } else {
            binding.expiryDateSelect.text = getString(R.string.date_select)
            binding.expiryDateSelect.setTextColor(ContextCompat.getColor(this,R.color.tdGrayProfile))
            binding.expiryDateArrow.setImageResource(R.drawable.ic_back_left_white)
        }

        if (productExpiryVM.expiryNotificationDays != null) {
            // Whole months are shown in months, everything else in days
            val s = when {
                // For example, 60 gives "2 Months Before Expiry Date", 30 gives "1 Month", 45
                // gives "45 Days" and 0 gives "0 Days", because 0 fails the >= 30 test.
                productExpiryVM.expiryNotificationDays!! >= 30 && productExpiryVM.expiryNotificationDays!! % 30 == 0 -> {
                    val months = if ((productExpiryVM.expiryNotificationDays!! / 30) == 1)
                        "Month"
                    else "Months"
                    "${productExpiryVM.expiryNotificationDays!! / 30} $months Before Expiry Date"
                }
                else -> {
                    val days = if (productExpiryVM.expiryNotificationDays == 1)
                        "Day"
                    else "Days"
                    "${productExpiryVM.expiryNotificationDays} $days Before Expiry Date"
                }
            }
            binding.notifyMeDate.text = s
            binding.notifyMeDate.setTextColor(ContextCompat.getColor(this,R.color.tdWhite))
        }

        if (productExpiryVM.notes != null) {
            binding.addNotes.text = productExpiryVM.notes
            binding.addNotes.setTextColor(ContextCompat.getColor(this,R.color.tdWhite))
        } else {
            binding.addNotes.text = getString(R.string.notes_details)
            binding.addNotes.setTextColor(ContextCompat.getColor(this,R.color.tdGrayProfile))
        }

        // Saving needs either an expiry date, or an open date together with a shelf life; for
        // example, an open date alone keeps the button disabled.
        if (productExpiryVM.expiryDate == null && (productExpiryVM.shelfLifeInMonth == null || productExpiryVM.openDate == null)) {
            binding.saveBtn.isEnabled = false
            binding.saveBtn.setTextColor(ContextCompat.getColor(this,R.color.tdGrayProfile))
        } else {
            binding.saveBtn.isEnabled = true
            binding.saveBtn.setTextColor(ContextCompat.getColor(this,R.color.tdTeal))
        }

        // When useBy is null the label is not reset and keeps whatever it showed before.
        if (productExpiryVM.useBy != null)
            binding.bestUseByDetails.text = sdf.format(productExpiryVM.useBy!!)
    }

    /**
     * An unknown request code changes no date but still redraws.
     */
    override fun onPositiveButtonSelected(requestCode: Int, selectedDate: String) {
        if (requestCode == openDateRequestCode)
            productExpiryVM.openDate = DateUtil.stringToDate(selectedDate,"MMM dd, yyyy")
        else if (requestCode == expiryDateRequestCode)
            productExpiryVM.expiryDate = DateUtil.stringToDate(selectedDate,"MMM dd, yyyy")
        updateFields()
    }

    override fun onReminderSelected(days: Int?) {
        if (days != null)
            productExpiryVM.expiryNotificationDays = days
        else {
            // A null choice clears expiryNotificationDays and changes the label. Because
            // updateFields skips the reminder block on null, this label stays.
            productExpiryVM.expiryNotificationDays = null
            binding.notifyMeDate.text = getString(R.string.do_not_notify)
            binding.notifyMeDate.setTextColor(ContextCompat.getColor(this,R.color.tdWhite))
        }

        updateFields()
    }

    /**
     * Cancelling a picker leaves the model unchanged.
     */
    override fun onNegativeButtonSelected(requestCode: Int) {

    }

    override fun onAddBio(bio: String) {
        // Empty text is ignored, so this dialog cannot clear notes; the previous notes stay.
        if (bio.isNotEmpty()) {
            productExpiryVM.notes = bio
            updateFields()
        }
    }

    private fun animateTooltip() {
        // Starting from alpha 0 restarts the fade-in even if the tooltip is already showing.
        binding.actionTooltip.root.alpha = 0f
        binding.actionTooltip.root.visibility = View.VISIBLE
        binding.actionTooltip.root.animate().alpha(1f).setDuration(500).setListener(null)
    }

    override fun onSelection(months: Int) {
        // -1 clears the shelf life selection
        if (months == -1)
            // Shelf life feeds the save-button rule in updateFields, together with the open date.
            productExpiryVM.shelfLifeInMonth = null
        else productExpiryVM.shelfLifeInMonth = months

        updateFields()
    }

    override fun onDestroy() {
        super.onDestroy()
        sub?.dispose()
        // Clears repository state after disposing the last tracked subscription.
        productExpiryRepository.clear()
    }

    companion object {
        /**
         * Extra keys callers use to open this screen, for either a new record (product extras) or
         * an existing one (EXPIRY_ID).
         */
        const val PRODUCT_ID="product_id"
        const val PRODUCT_NAME="product_name"
        const val LIST_PRODUCT_ID="list_product_id"
        const val EXPIRY_ID="expiry_id"
    }
}
