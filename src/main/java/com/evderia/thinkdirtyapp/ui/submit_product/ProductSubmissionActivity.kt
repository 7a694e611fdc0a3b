/*
 * Collects a product's barcode, name, brand, packaging photos and ingredient image, either as a
 * new submission or as an update to one loaded by id from the submission DAO. Input values live in
 * MutableStateFlows that the Compose content collects and that the ProductFormListener callbacks
 * write. Camera, scanner and crop results come back through activity-result launchers registered
 * in onCreate. The camera result relies on imageSource and currentImageFile having been set before
 * the launch. Submission and polling results both flow into finishSubmission, which either opens
 * CustomProductActivity at once or, when configured to wait, polls until processing ends, while
 * updating the progress tracker.
 */
package com.evderia.thinkdirtyapp.ui.submit_product

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.platform.ComposeView
import androidx.core.net.toUri
import androidx.lifecycle.lifecycleScope
import badges.BadgesDialogFragment
import badges.BadgesViewModel
import com.evderia.thinkdirtyapp.R
import com.evderia.thinkdirtyapp.ui.custom_product.CustomProductActivity
import com.evderia.thinkdirtyapp.ui.product.ProductPageActivity
import com.evderia.thinkdirtyapp.ui.scanner.CameraActivity
import com.evderia.thinkdirtyapp.ui.scanner.ScannerActivity
import com.yalantis.ucrop.UCrop
import crop.CropOptionsFactory
import databinding.ActivityProductSubmissionBinding
import files.FileUtils
import history.SubmissionHistoryViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import model.ProcessingState
import model.ProductSubmission
import permissions.PermissionHelper
import polling.PollingViewModel
import productform.ProductFormViewModel
import progress.ProgressTracker
import snackbar.SnackbarHelper
import submission.SubmissionViewModel
import submit.BaseSubmissionActivity
import submit.ImageSource
import submit.ProductFormListener
import submit.SubmitMode
import submit.UpcState
import theme.AppTheme
import validation.ValidationViewModel

class ProductSubmissionActivity : BaseSubmissionActivity(), ProductFormListener, BadgesDialogFragment.DismissListener {


    /**
     * Set in createContentView. onCreate reads composeView after super.onCreate, so
     * createContentView must have run by then or the lateinit access throws.
     */
    private lateinit var binding: ActivityProductSubmissionBinding
    private lateinit var composeView: ComposeView

    /**
     * Receives the percentages computed in reportProgress.
     */
    val progress = ProgressTracker()
    /**
     * Becomes Update only when the intent carries a submission_id other than -1. It chooses
     * between submit and updateSubmission, turns off UPC focus validation, and stops
     * CustomProductActivity from opening once processing is done.
     */
    private var mode: SubmitMode = SubmitMode.New

    /**
     * These launchers are registered in onCreate. Every launch goes through ?., so a launch
     * attempted before registration does nothing.
     */
    private var cameraLauncher: ActivityResultLauncher<Intent>? = null
    private var scannerLauncher: ActivityResultLauncher<Intent>? = null
    private var cropLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * Registered in onCreate before any image source can be picked, so onImageSourceSelected can
     * rely on it.
     */
    private lateinit var cameraPermission: ActivityResultLauncher<String>

    // Input states
    private val codeState = MutableStateFlow("")
    private val nameState = MutableStateFlow("")
    private val brandState = MutableStateFlow("")
    /**
     * Starts as Empty. onUpcChanged only tells empty from non-empty, while onUpcFocusChanged
     * applies the length rule. Update mode presets Valid.
     */
    private val upcValidationState = MutableStateFlow<UpcState>(UpcState.Empty)
    /**
     * These image URIs are shown in the UI. ocrImageUri holds the cropped ingredient image.
     */
    private val frontImageUri = MutableStateFlow<Uri?>(null)
    private val backImageUri = MutableStateFlow<Uri?>(null)
    private val ingredientImageUri = MutableStateFlow<Uri?>(null)
    private val ocrImageUri = MutableStateFlow<Uri?>(null)
    /**
     * Sent as the user_submission[upc_ingredients] field in buildFormFields.
     */
    private val ingredientsText = MutableStateFlow("")

    /**
     * Must be set before launchImageCamera, which uses it to pick the file name and screen title.
     * The camera result reads it again to decide which slot gets the photo.
     */
    private var imageSource: ImageSource = ImageSource.Front
    /**
     * File paths handed to submit for upload. Each stays null until its photo is taken.
     */
    private var frontImageField: String? = null
    private var backImageField: String? = null

    /**
     * Both folders are resolved in createContentView and emptied and deleted in onDestroy.
     */
    lateinit var productImageFolder: File
    lateinit var ingredientImageFolder: File
    /**
     * The file the camera writes to. launchIngredientCrop replaces it with the crop output file.
     */
    var currentImageFile: File? = null

    /**
     * -1 means no existing product matched the UPC. In that case openProductPage shows a snackbar
     * instead of navigating.
     */
    private var productId: Long = -1
    private var submission: ProductSubmission? = null
    /**
     * Holds the last reported value, which PollingRetry adds to.
     */
    private var progressPercent = 0
    private var processingState = ProcessingState.NOT_PROCESSED
    private var pollIntervalMillis = 2000L
    private val pollLimit = 2
    /**
     * At 1, the first waiting round reports PollingStart. The counter increments after each delay,
     * so later rounds report PollingRetry.
     */
    private var pollPhase = 1

    val productFormViewModel: ProductFormViewModel by viewModels()
    val validationViewModel: ValidationViewModel by viewModels()
    val submissionViewModel: SubmissionViewModel by viewModels()
    val submissionHistoryViewModel: SubmissionHistoryViewModel by viewModels()
    val pollingViewModel: PollingViewModel by viewModels()
    val ocrViewModel: BadgesViewModel by viewModels()

    /**
     * Each step maps to a percentage band in reportProgress.
     */
    enum class ProgressStep {
        SubmissionRequestStart,
        SubmissionRequestCompleted,
        PollingStart,
        PollingRetry,
        SubmissionCompleted
    }

    /**
     * Inflates the layout and resolves the two image folders through FileUtils. The returned root
     * becomes the screen's content.
     */
    override fun createContentView(): View {
        binding = ActivityProductSubmissionBinding.inflate(layoutInflater)

        productImageFolder = FileUtils.getFolder(binding.root.context, FileUtils.Folder.SubmitProductImages)
        ingredientImageFolder = FileUtils.getFolder(binding.root.context, FileUtils.Folder.IngredientOCRImage)
        composeView = binding.composeView
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing extra defaults to -1, which selects New mode. Otherwise the fields are
        // refilled each time the stored submission emits; null emissions leave them unchanged.
        intent.getLongExtra("submission_id", -1).takeIf { it != -1L }?.let { submissionId ->
            mode = SubmitMode.Update
            // Update mode never runs focus validation, so the UPC is treated as valid from the
            // start.
            upcValidationState.value = UpcState.Valid
            submissionHistoryViewModel.repository.submissionDao.getSubmission(submissionId).observe(this) { loaded ->
                if (loaded != null) {
                    codeState.value = loaded.code
                    nameState.value = loaded.name
                    brandState.value = loaded.brand
                }
            }
        } ?: run {
            mode = SubmitMode.New
        }

        // In update mode, the submission observer above can overwrite these values when its data
        // arrives.
        intent.getStringExtra("scanned_barcode")?.let { codeState.value = it }
        intent.getStringExtra("return_brand_name")?.let { brandState.value = it }
        intent.getStringExtra("return_name")?.let { nameState.value = it }

        // Register crop launcher
        cropLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Returns early when the result has no data intent. A null output URI leaves
            // ocrImageUri unchanged.
            val resultUri = UCrop.getOutput(it.data ?: return@registerForActivityResult)
            resultUri?.let { uri ->
                ocrImageUri.value = uri
            }
        }

        // The scanner is opened with include_result set to true and returns the code in the
        // scanned_code extra.
        scannerLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            it.data?.getStringExtra("scanned_code")?.let { code ->
                codeState.value = code
            }
        }

        // Runs only on RESULT_OK with a target file present. Front and back photos store a URI for
        // preview and a path for upload. An ingredient photo goes on to cropping, which replaces
        // currentImageFile.
        cameraLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode != Activity.RESULT_OK) return@registerForActivityResult
            val imageFile = currentImageFile ?: return@registerForActivityResult
            when (imageSource) {
                ImageSource.Front -> {
                    frontImageUri.value = imageFile.toUri()
                    frontImageField = imageFile.path
                }

                ImageSource.Back -> {
                    backImageUri.value = imageFile.toUri()
                    backImageField = imageFile.path
                }

                ImageSource.Ingredient -> {
                    ingredientImageUri.value = imageFile.toUri()
                    launchIngredientCrop(imageFile.toUri())
                }
            }
        }

        // Register camera permission launcher
        cameraPermission = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            if (granted) launchImageCamera()
        }

        // Recomposes whenever any collected flow changes. validationError can be null before the
        // LiveData emits.
        composeView.setContent {
            val code by codeState.collectAsState()
            val upcValidation by upcValidationState.collectAsState()
            val name by nameState.collectAsState()
            val brand by brandState.collectAsState()
            val validationError by productFormViewModel.validationError.observeAsState()

            val ingredientImage by ingredientImageUri.collectAsState()
            val ocrImage by ocrImageUri.collectAsState()
            val recognizedText by ingredientsText.collectAsState()

            val frontImage by frontImageUri.collectAsState()
            val backImage by backImageUri.collectAsState()
            AppTheme(false) {
                SubmitProductContent(
                    activity = this@ProductSubmissionActivity,
                    code = code,
                    upcValidation = upcValidation,
                    name = name,
                    brand = brand,
                    validationError = validationError,
                    ingredientImageUri = ingredientImage,
                    ocrImageUri = ocrImage,
                    frontImageUri = frontImage,
                    backImageUri = backImage,
                    ingredients = recognizedText
                )
            }
        }

        // Observers
        validationViewModel.existingProduct.observe(this) { product ->
            productId = product?.id ?: -1L
        }

        // Records the submission and its state, moves progress into the 15–25 band, then decides
        // the next step. isNewSubmission is true only in New mode.
        submissionViewModel.submissionResult.observe(this) { result ->
            submission = result
            processingState = result.processingState
            reportProgress(ProgressStep.SubmissionRequestCompleted)
            finishSubmission(mode == SubmitMode.New)
        }

        // Only a true value moves progress into the 5–10 band.
        submissionViewModel.isSubmitting.observe(this) { submitting ->
            if (submitting == true) reportProgress(ProgressStep.SubmissionRequestStart)
        }

        // Each poll response re-enters finishSubmission. This loop continues until the state
        // becomes PROCESSED or PROCESSING_ERROR.
        pollingViewModel.submissionStatus.observe(this) { status ->
            submission = status
            processingState = status.processingState
            finishSubmission(false)
        }


        productFormViewModel.loadProductForm()
    }

    override fun onProductNameChanged(productName: String) {
        nameState.value = productName
    }

    override fun onBrandChanged(productBrand: String) {
        brandState.value = productBrand
    }

    /**
     * Only emptiness is checked here. The length rule waits until the field loses focus.
     */
    override fun onUpcChanged(upc: String) {
        codeState.value = upc
        upcValidationState.value = if (upc.isEmpty()) {
            UpcState.Empty
        } else {
            UpcState.Valid
        }
    }

    override fun openScanner() {
        scannerLauncher?.launch(Intent(this, ScannerActivity::class.java).apply { putExtra("include_result", true) })
    }

    /**
     * Creates a fresh file for the chosen source and passes its file URI as a string in
     * image_output_uri, together with a per-source title.
     */
    fun launchImageCamera() {
        val intent = Intent(applicationContext, CameraActivity::class.java)
        currentImageFile = when (imageSource) {
            ImageSource.Front -> {
                FileUtils.createImageFile(productImageFolder, "front_product_image").also {
                    intent.putExtra("title", "Front Packaging")
                }
            }

            ImageSource.Back -> {
                FileUtils.createImageFile(productImageFolder, "back_product_image").also {
                    intent.putExtra("title", "Back Packaging")
                }
            }

            ImageSource.Ingredient -> {
                FileUtils.createImageFile(ingredientImageFolder, "ingredient_image").also {
                    intent.putExtra("title", "Ingredients")
                }
            }
        }
        intent.putExtra("image_output_uri", currentImageFile?.toUri().toString())
        cameraLauncher?.launch(intent)
    }

    /**
     * Stores the source first, because both the direct launch and the permission callback read it.
     * If permission is denied, nothing happens.
     */
    override fun onImageSourceSelected(imageSource: ImageSource) {
        this.imageSource = imageSource
        if (PermissionHelper.checkOrRequest(this, PermissionHelper.Permission.CAMERA, cameraPermission)) {
            launchImageCamera()
        }
    }

    /**
     * In New mode, image names join the code and user id; for example, code 123456 and user 42
     * give 123456_42_front.jpg. An update re-reads submission_id from the intent and sends only
     * the form fields.
     */
    override fun submitForm() {
        when (mode) {
            SubmitMode.New -> {
                val frontImageName = "${codeState.value}_${userPreferences.userId}_front.jpg"
                val backImageName = "${codeState.value}_${userPreferences.userId}_back.jpg"
                submissionViewModel.submit(
                    buildFormFields(),
                    frontImageField,
                    frontImageName,
                    backImageField,
                    backImageName,
                )
            }

            SubmitMode.Update -> {
                submissionViewModel.updateSubmission(intent.getLongExtra("submission_id", -1), buildFormFields())
            }
        }
    }

    /**
     * Creates a new output file and makes it currentImageFile. A null URI or an unregistered
     * launcher skips the crop.
     */
    fun launchIngredientCrop(fileUri: Uri?) {
        val imageFile = FileUtils.createImageFile(ingredientImageFolder, "ingredient_image")
        currentImageFile = imageFile
        fileUri?.let { uri ->
            cropLauncher?.let {
                UCrop.of(uri, Uri.fromFile(imageFile)).withOptions(CropOptionsFactory.create()).getIntent(this).let { uCrop ->
                    it.launch(uCrop)
                }
            }
        }
    }

    /**
     * linkedMapOf keeps insertion order, so the fields iterate as code, name, brand, ingredients.
     */
    fun buildFormFields() = linkedMapOf(
        "user_submission[code]" to codeState.value,
        "user_submission[name]" to nameState.value,
        "user_submission[brand]" to brandState.value,
        "user_submission[upc_ingredients]" to ingredientsText.value,
    )

    /**
     * Retry steps add 1–5 until the value reaches 90, then hold it. For example, 89 plus 5 gives
     * 94, and later retries stay at 94, so waiting never reaches 100.
     */
    fun reportProgress(step: ProgressStep) {
        progressPercent = when (step) {
            ProgressStep.SubmissionRequestStart -> (5..10).random()
            ProgressStep.SubmissionRequestCompleted -> (15..25).random()
            ProgressStep.PollingStart -> (30..50).random()
            ProgressStep.PollingRetry -> {
                progressPercent.takeIf { it >= 90 } ?: (progressPercent + (1..5).random())
            }

            ProgressStep.SubmissionCompleted -> 100
        }
        progress.setProgress(progressPercent)
    }

    /**
     * Shows the matched product only when validateUpc found one. Otherwise it tells the user the
     * submission is still processing.
     */
    override fun openProductPage() {
        productId.takeIf { it != -1L }?.let {
            Intent(this, ProductPageActivity::class.java).apply {
                putExtra("view_source", ProductPageActivity.ViewSource.Scan)
                putExtra("product_id", it)
            }.let {
                startActivity(it)
            }
        } ?: run {
            SnackbarHelper.make(snackbarAnchor, getString(R.string.processing_submission))?.show()
        }
    }

    /**
     * When the config does not ask to wait, progress jumps to 100 and CustomProductActivity opens
     * with the submission's summary. Otherwise the processing state decides between opening,
     * closing or polling again.
     */
    fun finishSubmission(isNewSubmission: Boolean) {
        if (!userPreferences.config.waitForProcessing) {
            val nextIntent = Intent(this, CustomProductActivity::class.java).apply {
                putExtra("submission_id", submission?.id)
                putExtra("submission_name", submission?.name)
                putExtra("submission_brand", submission?.brand)
                putExtra("submission_image", submission?.image)
                putExtra("from_submission", true)
                putExtra("is_new_submission", isNewSubmission)
            }
            reportProgress(ProgressStep.SubmissionCompleted)
            openNextScreen(nextIntent)
        } else {
            when (processingState) {
                // An update finishes with no next screen, while a new submission opens
                // CustomProductActivity with its id.
                ProcessingState.PROCESSED -> {
                    if (mode == SubmitMode.Update) {
                        null
                    } else {
                        Intent(this, CustomProductActivity::class.java).apply {
                            putExtra("submission_id", submission!!.id)
                            putExtra("from_submission", true)
                        }
                    }.also {
                        reportProgress(ProgressStep.SubmissionCompleted)
                        openNextScreen(it)
                    }
                }

                // Closes the screen with no next screen and no further progress update.
                ProcessingState.PROCESSING_ERROR -> {
                    finish()
                }

                else -> {
                    // Any other state reports progress and schedules another status poll.
                    when (pollPhase) {
                        1 -> reportProgress(ProgressStep.PollingStart)
                        else -> reportProgress(ProgressStep.PollingRetry)
                    }
                    // Wait before asking for the processing status again
                    lifecycleScope.launch(Dispatchers.IO) {
                        // The poll response arrives through the submissionStatus observer, which
                        // calls back into finishSubmission.
                        delay(pollIntervalMillis)
                        pollPhase++
                        submission?.let { pollingViewModel.pollProcessingStatus(it.id) }
                    }
                }
            }
        }
    }

    /**
     * Starts the next screen, if any, and then finishes on the main thread. A null intent only
     * finishes.
     */
    private fun openNextScreen(nextIntent: Intent?) {
        lifecycleScope.launch(Dispatchers.Main) {
            nextIntent?.let { startActivity(it) }
            finish()
        }
    }

    /**
     * Dismissing the badges dialog is handled as the completion of a new submission.
     */
    override fun onDismiss() {
        finishSubmission(isNewSubmission = true)
    }

    /**
     * Runs only when the field loses focus, holds text, and the screen is not in Update mode. A
     * trimmed length of 5 or less is Invalid; for example, " 12345 " is Invalid. Valid codes go to
     * validateUpc, whose existingProduct result sets productId.
     */
    override fun onUpcFocusChanged(focusState: FocusState, upc: String, upcState: UpcState) {
        if (!focusState.isFocused && upc.isNotEmpty() && mode != SubmitMode.Update) {
            upcValidationState.value = when {
                (upc.trim().length) <= 5 -> UpcState.Invalid
                else -> UpcState.Valid
            }
            if (upcValidationState.value == UpcState.Valid) {
                validationViewModel.validateUpc(upc)
            }
        }
    }

    /**
     * Files are deleted first because File.delete fails on a non-empty directory.
     */
    override fun onDestroy() {
        if (productImageFolder.isDirectory) {
            productImageFolder.listFiles()?.forEach { FileUtils.deleteFile(it) }
        }
        productImageFolder.delete()
        if (ingredientImageFolder.isDirectory) {
            ingredientImageFolder.listFiles()?.forEach { FileUtils.deleteFile(it) }
        }
        ingredientImageFolder.delete()
        currentImageFile = null
        super.onDestroy()
    }
}
