/*
 * Feeds camera frames to the ML Kit barcode scanner and reports a barcode to the listener once its
 * raw value has been read the same way five times. The reads are kept in a buffer shared across
 * frames. Each frame's proxy is closed only after scanning completes, and scan failures show a
 * short error toast.
 */
package com.evderia.thinkdirtyapp.util.barcodeAnalyzer

import android.content.Context
import android.widget.Toast
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage
import com.evderia.thinkdirtyapp.R

class BarcodeAnalyzer(
    private val context: Context,
    private val listener: BarcodeListener
) : ImageAnalysis.Analyzer {

    /**
     * Holds up to five raw values gathered from every barcode in every frame; it is emptied each
     * time it reaches five.
     */
    private val barcodeList = ArrayList<String>()

    interface BarcodeListener {
        fun onSuccess(barcode: Barcode)
    }

    override fun analyze(imageProxy: ImageProxy) {
        val mediaImage = imageProxy.image ?: return
        val image = InputImage.fromMediaImage(mediaImage, imageProxy.imageInfo.rotationDegrees)

        val scanner = BarcodeScanning.getClient()
        scanner
            .process(image)
            .addOnSuccessListener { barcodes ->
                // A barcode is reported only after five identical reads in a row
                for (barcode in barcodes) barcode.rawValue?.let {
                    barcodeList.add(it)
                    // At five entries the buffer is cleared either way, so A,A,B,A,A discards all
                    // five reads and counting restarts from zero.
                    if (barcodeList.size == 5) {
                        if (areBarcodesEqual(barcodeList)) {
                            listener.onSuccess(barcode)
                            barcodeList.clear()
                        } else barcodeList.clear()
                    }
                }
            }
            .addOnFailureListener {
                Toast.makeText(
                    context,
                    context.getString(R.string.request_error),
                    Toast.LENGTH_SHORT
                )
                    .show()
            }
            .addOnCompleteListener { imageProxy.close() }
    }

    private fun areBarcodesEqual(
        barcodes: List<String>
    ) = barcodes.all { it == barcodes[0] }
}
