/*
 * Runs on-device ML Kit Latin text recognition on an image given by URI and writes the recognized
 * text into a TextView as one trimmed line. The image is loaded first. If loading fails, no
 * recognition runs and an error toast is shown. Otherwise recognition finishes asynchronously and
 * either fills the view or shows the same toast.
 */
package com.evderia.thinkdirtyapp.util.firebaseVision

import android.content.Context
import android.net.Uri
import android.widget.TextView
import android.widget.Toast

import com.google.android.gms.tasks.Task
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.text.Text
import com.google.mlkit.vision.text.TextRecognition
import com.google.mlkit.vision.text.latin.TextRecognizerOptions
import com.evderia.thinkdirtyapp.R

import java.io.IOException

object TdVisionUtil {
    @JvmStatic
    fun getTextRecognition(context: Context, uriImage: Uri, textView: TextView) {
        // This stays null only when the image could not be loaded, which triggers the toast below.
        // Once a task exists, this method returns before any text arrives.
        var result: Task<Text>? = null
        var image: InputImage? = null
        try {
            image = InputImage.fromFilePath(context, uriImage)
        } catch (e: IOException) {
            e.printStackTrace()
        }
        if(image != null) {
            result = recognizeText(image)
                .addOnSuccessListener { visionText ->
                    val text = visionText.text
                    // Newlines become spaces so multi-line text shows on one line.
                    val spanString = text.replace("\n", " ")
                    // Trim leading and trailing whitespace and control characters
                    var startTrimIndex = 0
                    var endTrimIndex = spanString.length-1
                    var firstNonSpace = false
                    // This skips every char with a code at or below space, first from the front
                    // and then from the back. For example, "  ab " ends with start 2 and end 3,
                    // giving "ab". An empty or all-blank string leaves start past end and yields
                    // an empty string.
                    while (startTrimIndex <= endTrimIndex) {
                        val index = if (!firstNonSpace) startTrimIndex else endTrimIndex

                        val match = spanString[index].code <= ' '.code

                        if (!firstNonSpace) {
                            if (match) startTrimIndex++ else firstNonSpace = true
                        } else {
                            if (match) endTrimIndex-- else break
                        }
                    }
                    textView.text = spanString.subSequence(startTrimIndex, endTrimIndex + 1).toString()
                }
                .addOnFailureListener {
                    Toast.makeText(context, context.getString(R.string.ocr_error), Toast.LENGTH_SHORT)
                        .show()
                }
        }
        if(result == null) {
            Toast.makeText(context, context.getString(R.string.ocr_error), Toast.LENGTH_SHORT)
                .show()
        }
    }

    private fun recognizeText(image: InputImage): Task<Text> {
        val recognizer = TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS)
        return recognizer.process(image)
            .addOnSuccessListener { visionText ->
            }
            .addOnFailureListener { e ->
            }
    }
}
