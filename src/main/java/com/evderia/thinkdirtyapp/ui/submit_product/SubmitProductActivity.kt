/*
 * Lets a user submit a product. It checks the typed or scanned barcode and looks it up, collects
 * the name, the brand, optional ingredient and description text and up to two photos, then sends
 * everything as form fields plus named files. imageTarget is the shared state that routes results:
 * chooseImage sets it, and selection picks camera or gallery. The launchers then hand the
 * resulting file to onImage, which either shows it as the front or back photo or runs text
 * recognition on it. Every Rx subscription goes into subs, which onDestroy clears.
 */
package com.evderia.thinkdirtyapp.ui.submit_product

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ArrayAdapter
import androidx.activity.result.contract.ActivityResultContracts
import com.google.gson.Gson
import com.evderia.thinkdirtyapp.ApplicationEvdeRia
import com.evderia.thinkdirtyapp.BaseActivity
import com.evderia.thinkdirtyapp.R
import com.evderia.thinkdirtyapp.databinding.ActivitySubmitProductBinding
import com.evderia.thinkdirtyapp.model.BaseResponse
import com.evderia.thinkdirtyapp.repositories.ProductSubmissionRepository
import com.evderia.thinkdirtyapp.repositories.brands.BrandsRepository
import com.evderia.thinkdirtyapp.repositories.product.ProductRepository
import com.evderia.thinkdirtyapp.rxjava.SimpleObserver
import com.evderia.thinkdirtyapp.ui.dialogs.image_source.ImageSourceDialog
import com.evderia.thinkdirtyapp.ui.product.ProductPageActivity
import com.evderia.thinkdirtyapp.ui.scanner.CameraActivity
import com.evderia.thinkdirtyapp.ui.scanner.ScannerActivity
import com.evderia.thinkdirtyapp.util.analytics.Analytics
import com.evderia.thinkdirtyapp.util.file.FileUtil
import com.evderia.thinkdirtyapp.util.firebaseVision.TdVisionUtil
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.io.File
import java.io.IOException
import javax.inject.Inject

/**
 * Submits a product the database lacks: its barcode, name, brand, ingredients, description and
 * photos of its front and back. Ingredients and description can be read from a photo.
 */
class SubmitProductActivity : BaseActivity(), ImageSourceDialog.ImageSourceListener {

    @Inject
    lateinit var productRepository: ProductRepository

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var userPrefs: UserPrefs

    @Inject
    lateinit var productSubmissionRepository: ProductSubmissionRepository

    @Inject
    lateinit var brandsRepository: BrandsRepository

    private lateinit var binding: ActivitySubmitProductBinding
    /**
     * Holds the brands, lookup and submission subscriptions so onDestroy can dispose them
     * together.
     */
    private val subs = CompositeDisposable()

    /** Which photo the camera or gallery is taking. */
    enum class ImageTarget { Front, Back, Ingredients, Description }

    /**
     * Written by chooseImage before the source dialog opens and read when a camera or gallery
     * result arrives; starts as Front.
     */
    private var imageTarget = ImageTarget.Front
    /**
     * The file the camera was told to write to, set just before CameraActivity is launched.
     * cameraLauncher reads the photo from here rather than from the result intent.
     */
    private var currentImageFile: File? = null
    /**
     * The front and back photos stay null until chosen. submit adds only the photos that are set,
     * and a new pick replaces the old file.
     */
    private var frontImageFile: File? = null
    private var backImageFile: File? = null

    /** The product the typed barcode already belongs to, if any. */
    private var existingProductId: Long? = null

    /**
     * Registered as a property initializer, so the contract exists before the activity starts, as
     * the activity result API requires. A cancelled scan leaves the field untouched. A returned
     * code is written in and checked at once instead of waiting for focus loss.
     */
    private val scannerLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            result.data?.getStringExtra(ScannerActivity.SCANNED_CODE)?.let {
                binding.submitEditTextUPC.setText(it)
                validateUpc()
            }
        }

    /**
     * Any result other than RESULT_OK, such as the user backing out, drops the photo; on success
     * the file named before launch is used.
     */
    private val cameraLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) currentImageFile?.let { onImage(it) }
        }

    /**
     * GetContent passes null when nothing is picked, and then nothing happens. A picked image is
     * copied to a temp file named after the target, e.g. Back gives back_image.jpg. A failed copy
     * shows the request error instead.
     */
    private val galleryLauncher =
        registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            uri ?: return@registerForActivityResult
            try {
                onImage(FileUtil.fileUriToTempFile(this, uri, "${imageTarget.name.lowercase()}_image.jpg"))
            } catch (e: IOException) {
                tdSnackbar.create(R.string.request_error)
            }
        }

    override fun initializeVariables(): View {
        binding = ActivitySubmitProductBinding.inflate(layoutInflater)
        // Both binding and the injected properties are first set here. onCreate's body uses both
        // right after super.onCreate, so it depends on this having run by then.
        ApplicationEvdeRia.getApp(this).environmentSubComponent.inject(this)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.upcErrorText.visibility = View.GONE
        binding.errorLayout.visibility = View.GONE
        binding.frontLayout.visibility = View.GONE
        binding.backLayout.visibility = View.GONE

        // A barcode that was scanned but not found arrives filled in.
        intent.getStringExtra("unknown_barcode")?.let { binding.submitEditTextUPC.setText(it) }

        // The barcode is checked when the field loses focus, not on each keystroke. A code
        // prefilled from the intent is therefore not checked until the field loses focus.
        binding.submitEditTextUPC.setOnFocusChangeListener { _, hasFocus -> if (!hasFocus) validateUpc() }
        binding.scanBarcodeLayout.setOnClickListener {
            analytics.logScanButtonTapped()
            scannerLauncher.launch(Intent(this, ScannerActivity::class.java).putExtra(ScannerActivity.INCLUDE_RESULT, true))
        }
        // Does nothing unless the last lookup found an existing product; validateUpc resets the id
        // on every check.
        binding.viewProduct.setOnClickListener {
            existingProductId?.let {
                startActivity(Intent(this, ProductPageActivity::class.java).apply {
                    putExtra(ProductPageActivity.PRODUCT_ID, it)
                    putExtra(ProductPageActivity.VIEW_SOURCE, ProductPageActivity.ViewSource.Scan)
                })
            }
        }

        binding.selectFrontImageLayout.setOnClickListener { chooseImage(ImageTarget.Front) }
        binding.frontLayout.setOnClickListener { chooseImage(ImageTarget.Front) }
        binding.selectBackImageLayout.setOnClickListener { chooseImage(ImageTarget.Back) }
        binding.backLayout.setOnClickListener { chooseImage(ImageTarget.Back) }
        binding.ocrIng.setOnClickListener { chooseImage(ImageTarget.Ingredients) }
        binding.ocrDesc.setOnClickListener { chooseImage(ImageTarget.Description) }

        // Loads all brand names for the brand field's dropdown, and failures are shown through the
        // callback passed here. onNext ignores any state other than Success, so the brand field
        // then remains a plain text input.
        brandsRepository.requestAllProductBrands { tdSnackbar.create(it) }
            .subscribe(object : SimpleObserver<BrandsRepository.BrandsData>() {
                override fun onSubscribe(d: Disposable) {
                    subs.add(d)
                }

                override fun onNext(t: BrandsRepository.BrandsData) {
                    if (t.state == BaseResponse.State.Success) {
                        binding.submitEditTextBrand.setAdapter(
                            ArrayAdapter(this@SubmitProductActivity, android.R.layout.simple_dropdown_item_1line, t.data.brands)
                        )
                    }
                }
            })
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_submit_product, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_submit_product -> {
                submit()
                true
            }
            android.R.id.home -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Codes of five characters or fewer are refused here; a longer one is looked up, and a known
     * product offers its page instead of a submission.
     */
    private fun validateUpc(): Boolean {
        // Trimmed first, so surrounding spaces do not count: " 12345 " has length 5 and is
        // refused, while "123456" is looked up.
        val upc = binding.submitEditTextUPC.text.toString().trim()
        // The old id is cleared and the notice hidden before the check, so a changed code never
        // keeps showing a previous product.
        existingProductId = null
        binding.errorLayout.visibility = View.GONE
        if (upc.length <= 5) {
            binding.upcErrorText.setText(R.string.barcode_length_error_msg)
            binding.upcErrorText.visibility = View.VISIBLE
            return false
        }
        binding.upcErrorText.visibility = View.GONE
        // The lookup is asynchronous. The true returned below only means the length passed, and
        // the notice appears later from onNext if the product exists.
        productRepository.requestProductFromScan(upc)
            .subscribe(object : SimpleObserver<ProductRepository.UpcBarcodeData>() {
                override fun onSubscribe(d: Disposable) {
                    subs.add(d)
                }

                override fun onNext(t: ProductRepository.UpcBarcodeData) {
                    // Both a successful response and exists must hold. A failed lookup or an
                    // unknown code leaves the form open for submission with no notice.
                    val product = if (t.state == BaseResponse.State.Success) t.data.product else null
                    if (product != null && t.data.exists) {
                        existingProductId = product.id
                        binding.errorLayout.visibility = View.VISIBLE
                    }
                }
            })
        return true
    }

    private fun chooseImage(target: ImageTarget) {
        imageTarget = target
        ImageSourceDialog(this).show(supportFragmentManager, ImageSourceDialog.tag)
    }

    override fun selection(selection: ImageSourceDialog.Selection) {
        when (selection) {
            ImageSourceDialog.Selection.Camera -> {
                // Front and back photos share one folder, while each text-recognition target has
                // its own.
                val folder = FileUtil.createFolder(
                    this,
                    when (imageTarget) {
                        ImageTarget.Front, ImageTarget.Back -> FileUtil.ImageFolders.SubmitProductImages
                        ImageTarget.Ingredients -> FileUtil.ImageFolders.IngredientOCRImage
                        ImageTarget.Description -> FileUtil.ImageFolders.DescriptionOCRImage
                    }
                )
                // If the temp file cannot be created, the method returns silently and no camera
                // opens.
                val file = FileUtil.createTempImageFile("${imageTarget.name.lowercase()}_image", folder) ?: return
                currentImageFile = file
                cameraLauncher.launch(Intent(this, CameraActivity::class.java).apply {
                    putExtra(CameraActivity.TITLE, imageTarget.name)
                    putExtra(CameraActivity.IMAGE_OUTPUT_URI, Uri.fromFile(file).toString())
                })
            }
            ImageSourceDialog.Selection.Gallery -> galleryLauncher.launch("image/*")
        }
    }

    private fun onImage(file: File) {
        val uri = Uri.fromFile(file)
        when (imageTarget) {
            ImageTarget.Front -> {
                frontImageFile = file
                binding.frontImage.setImageURI(uri)
                binding.frontLayout.visibility = View.VISIBLE
                binding.selectFrontImageLayout.visibility = View.GONE
            }
            ImageTarget.Back -> {
                backImageFile = file
                binding.backImage.setImageURI(uri)
                binding.backLayout.visibility = View.VISIBLE
                binding.selectBackImageLayout.visibility = View.GONE
            }
            // For text targets the photo is passed to TdVisionUtil together with the field it
            // belongs to. frontImageFile and backImageFile are left as they were, so these photos
            // are never uploaded.
            ImageTarget.Ingredients -> TdVisionUtil.getTextRecognition(this, uri, binding.ingredients)
            ImageTarget.Description -> TdVisionUtil.getTextRecognition(this, uri, binding.description)
        }
    }

    /**
     * Barcode, name and brand are required. Photos are named after the barcode and the user, e.g.
     * 0123456789_42_front.jpg.
     */
    private fun submit() {
        val upc = binding.submitEditTextUPC.text.toString().trim()
        val name = binding.submitEditTextProduct.text.toString().trim()
        val brand = binding.submitEditTextBrand.text.toString().trim()
        val ingredients = binding.ingredients.text.toString().trim()
        val description = binding.description.text.toString().trim()

        // All three checks run before returning, so every missing field shows its error at once
        // rather than one per tap.
        var valid = true
        if (upc.length <= 5) {
            binding.upcErrorText.setText(R.string.barcode_length_error_msg)
            binding.upcErrorText.visibility = View.VISIBLE
            valid = false
        }
        if (name.isEmpty()) {
            binding.submitEditTextProduct.error = getString(R.string.submit_product_name_required)
            valid = false
        }
        if (brand.isEmpty()) {
            binding.submitEditTextBrand.error = getString(R.string.submit_product_brand_required)
            valid = false
        }
        if (!valid) return

        analytics.logAddProductSubmitButtonTapped(upc, name, brand, ingredients, description)

        // linkedMapOf keeps insertion order, so the fields reach submitProduct in the order
        // written here, with any image names after them.
        val fields = linkedMapOf(
            "user_submission[code]" to upc,
            "user_submission[name]" to name,
            "user_submission[brand]" to brand,
            "user_submission[upc_ingredients]" to ingredients,
            "user_submission[description]" to description
        )
        val photos = linkedMapOf<String, File>()
        frontImageFile?.let {
            // The same name goes into fields and is also the key of the file in photos, which ties
            // each upload to its form field.
            val photoName = "${upc}_${userPrefs.userId}_front.jpg"
            fields["user_submission[front_image_name]"] = photoName
            photos[photoName] = it
        }
        // A missing back photo adds neither the field nor a file, so with only a front photo,
        // photos holds a single entry.
        backImageFile?.let {
            val photoName = "${upc}_${userPrefs.userId}_back.jpg"
            fields["user_submission[back_image_name]"] = photoName
            photos[photoName] = it
        }

        productSubmissionRepository.submitProduct(fields, photos)
            .subscribe(object : SimpleObserver<ProductSubmissionRepository.SubmissionData>() {
                override fun onSubscribe(d: Disposable) {
                    subs.add(d)
                }

                override fun onNext(t: ProductSubmissionRepository.SubmissionData) {
                    when (t.state) {
                        // InFlight shows the progress dialog; both Success and Error dismiss it.
                        BaseResponse.State.InFlight -> progressDialog.show(supportFragmentManager)
                        BaseResponse.State.Success -> {
                            progressDialog.dismiss()
                            // The server's submission count replaces the stored one rather than
                            // being incremented locally.
                            userPrefs.prefs.edit().putInt(UserPrefs.USER_SUBMITS_COUNT, t.data.submissionsCount).apply()
                            val intent = Intent(this@SubmitProductActivity, SubmissionSuccessActivity::class.java)
                            // Badges are sent as a JSON string, and only when the list is non-null
                            // and non-empty, so the success screen gets no extra when there are
                            // none.
                            t.data.newBadges?.takeIf { it.isNotEmpty() }?.let {
                                intent.putExtra(SubmissionSuccessActivity.NEW_BADGES_SUBMISSION, Gson().toJson(it))
                            }
                            startActivity(intent)
                            // Finishing removes the form from the back stack, so Back from the
                            // success screen does not return to it.
                            finish()
                        }
                        BaseResponse.State.Error -> {
                            progressDialog.dismiss()
                            // The form stays filled in after an error, so the user can tap submit
                            // again.
                            tdSnackbar.create(R.string.request_error)
                        }
                    }
                }
            })
    }

    override fun onDestroy() {
        // clear disposes every subscription, so no lookup or submission callback touches the views
        // after destroy. It runs before super.onDestroy.
        subs.clear()
        super.onDestroy()
    }
}
