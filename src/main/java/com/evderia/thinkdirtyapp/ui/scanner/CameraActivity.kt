/*
 * Shows a CameraX preview and saves one still photo to a file path passed in the launching intent,
 * then finishes with RESULT_OK or RESULT_CANCELED. onCreate wires up the toolbar title, lens
 * switch, torch toggle, capture button and tap-to-focus. It then obtains the ProcessCameraProvider
 * asynchronously on the main thread and picks a lens from the cameras available. bindCamera
 * rebuilds the ImageCapture use case and rebinds it, together with the shared preview, whenever
 * the lens changes. captureImage writes the file on cameraExecutor, a single background thread
 * that is shut down in onDestroy.
 */
package com.evderia.thinkdirtyapp.ui.scanner

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import android.util.Size
import android.view.MotionEvent
import android.view.View
import android.widget.Toast
import androidx.camera.core.Camera
import androidx.camera.core.CameraControl
import androidx.camera.core.CameraInfoUnavailableException
import androidx.camera.core.CameraSelector
import androidx.camera.core.FocusMeteringAction
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import com.evderia.thinkdirtyapp.BaseActivity
import com.evderia.thinkdirtyapp.R
import com.evderia.thinkdirtyapp.databinding.ActivityCameraBinding
import com.evderia.thinkdirtyapp.util.camera.CameraUtil
import java.io.File
import java.util.concurrent.ExecutionException
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class CameraActivity : BaseActivity() {
    private lateinit var binding: ActivityCameraBinding
    private var cameraExecutor: ExecutorService? = null
    /**
     * Built once and reused on every rebind, so its surface provider only has to be set once, in
     * the provider callback.
     */
    private var preview = Preview.Builder().build()
    private var lensSelection = CameraSelector.LENS_FACING_BACK
    private var imageCapture: ImageCapture? = null
    private var camera: Camera? = null
    private var cameraProvider: ProcessCameraProvider? = null
    private var cameraControl: CameraControl? = null
    private var imageCaptureFile: File? = null
    private val toolbarTitle: String
        get() {
            val title = intent.getStringExtra(TITLE)
            // Falls back to "Scan" when the caller sent no TITLE extra.
            return title ?: "Scan"
        }

    /** @return file to store image to
     *
     */
    private val imageUri: Uri
        get() {
            // captureImage uses only the path part of this parsed URI, so a plain file path or a
            // file URI both reduce to a filesystem path.
            val path = intent.getStringExtra(IMAGE_OUTPUT_URI)
            return Uri.parse(path)
        }

    override fun initializeVariables(): View {
        // binding is lateinit; onCreate reads it after super.onCreate returns, so it must be
        // assigned by then.
        binding = ActivityCameraBinding.inflate(layoutInflater)
        setSupportActionBar(binding.toolbar)
        return binding.root
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.toolbar.title = toolbarTitle

        // Flips between back and front and rebinds; bindCamera also turns the torch off and resets
        // the flash button for the new lens.
        binding.cameraSwitch.setOnClickListener {
            lensSelection = if (lensSelection == CameraSelector.LENS_FACING_BACK) {
                CameraSelector.LENS_FACING_FRONT
            } else {
                CameraSelector.LENS_FACING_BACK
            }
            bindCamera()
        }
        // Stays hidden until bindCamera finds a flash unit on the bound camera.
        binding.flashLight.visibility = View.GONE
        binding.flashLight.setOnClickListener { button: View ->
            binding.flashLight.isSelected = !binding.flashLight.isSelected
            camera?.cameraControl?.enableTorch(binding.flashLight.isSelected)
        }
        binding.captureButton.setOnClickListener { captureImage() }
        binding.cameraPreview.setOnTouchListener { view: View, event: MotionEvent ->
            when (event.action) {
                // Returning true for ACTION_DOWN is what makes the view deliver the matching
                // ACTION_UP.
                MotionEvent.ACTION_DOWN -> true
                MotionEvent.ACTION_UP -> {
                    view.performClick()
                    // The preview's factory maps view pixel coordinates to normalized sensor
                    // metering coordinates, so the tapped spot becomes the focus and metering
                    // region.
                    val factory = binding.cameraPreview.meteringPointFactory
                    val point = factory.createPoint(event.x, event.y)
                    val action = FocusMeteringAction.Builder(point).build()
                    cameraControl = camera?.cameraControl
                    cameraControl?.startFocusAndMetering(action)
                    true
                }
                else -> false
            }
        }
        val cameraProviderFuture = ProcessCameraProvider.getInstance(this)
        // The listener runs on the main executor, so it may update views, call finish and bind use
        // cases.
        cameraProviderFuture.addListener({
            try {
                cameraProvider = cameraProviderFuture.get()
                preview.setSurfaceProvider(binding.cameraPreview.surfaceProvider)
                // The switch stays hidden unless both lenses exist; FrontOnly forces the front
                // lens and None closes the screen before anything is bound.
                binding.cameraSwitch.visibility = View.GONE
                when (CameraUtil.getAvailableCameras(cameraProvider!!)) {
                    CameraUtil.CamerasAvailable.None -> {
                        Toast.makeText(this, R.string.no_camera, Toast.LENGTH_SHORT).show()
                        finish()
                        return@addListener
                    }
                    CameraUtil.CamerasAvailable.FrontOnly -> {
                        lensSelection = CameraSelector.LENS_FACING_FRONT
                    }
                    CameraUtil.CamerasAvailable.FrontAndBack -> binding.cameraSwitch.visibility =
                        View.VISIBLE
                    else -> {}
                }
                bindCamera()
            } catch (e: InterruptedException) {
                e.printStackTrace()
            } catch (e: ExecutionException) {
                e.printStackTrace()
            } catch (e: CameraInfoUnavailableException) {
                e.printStackTrace()
            }
        }, ContextCompat.getMainExecutor(this))
        cameraExecutor = Executors.newSingleThreadExecutor()
    }

    private fun bindCamera() {
        // A 1x1 target leaves CameraX to pick the supported capture resolution closest to it.
        val targetSize = Size(1, 1)
        imageCapture = ImageCapture.Builder()
            .setTargetResolution(targetSize)
            .build()
        binding.flashLight.isSelected = false
        // The torch is switched off on the old camera before unbinding, so it does not stay lit
        // after a lens switch.
        camera?.cameraControl?.enableTorch(false)
        // Unbinding everything first ensures that only the newly selected lens holds the preview
        // and capture use cases.
        cameraProvider?.unbindAll()
        val cameraSelector = CameraSelector.Builder()
            .requireLensFacing(lensSelection)
            .build()
        // The returned Camera drives the torch and tap-to-focus; binding to this activity's
        // lifecycle stops the camera when the activity is destroyed.
        camera = cameraProvider?.bindToLifecycle(
            this,
            cameraSelector,
            preview,
            imageCapture!!
        )
        if (CameraUtil.hasFlashUnit(camera!!)) {
            binding.flashLight.visibility = View.VISIBLE
        } else {
            binding.flashLight.visibility = View.GONE
        }
    }

    private fun captureImage() {
        val metadata = ImageCapture.Metadata()
        if (lensSelection == CameraSelector.LENS_FACING_FRONT) {
            // Front-camera shots are flipped horizontally so the saved image matches the mirrored
            // preview.
            metadata.isReversedHorizontal = true
        }
        val path = imageUri.path
        // With no path in the URI, no capture starts and the activity stays open.
        if (path != null) {
            imageCaptureFile = File(path)
            val options =
                ImageCapture.OutputFileOptions.Builder(imageCaptureFile!!).setMetadata(metadata).build()
            imageCapture?.takePicture(
                options, cameraExecutor!!, object : ImageCapture.OnImageSavedCallback {
                    // Both callbacks run on cameraExecutor rather than the main thread, and each
                    // one ends the activity with the result code.
                    override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
                        setResult(RESULT_OK)
                        finish()
                    }

                    override fun onError(exception: ImageCaptureException) {
                        setResult(RESULT_CANCELED)
                        finish()
                    }
                })
        }
    }

    override fun onDestroy() {
        // Stops the background executor that captureImage hands to takePicture.
        cameraExecutor?.shutdown()
        imageCaptureFile = null
        cameraProvider = null
        camera = null
        imageCapture = null
        super.onDestroy()
    }

    companion object {
        /**
         * Intent extra keys that callers set: the toolbar title and the output image location.
         */
        const val TITLE = "title"
        const val IMAGE_OUTPUT_URI = "image_output_uri"

    }
}
