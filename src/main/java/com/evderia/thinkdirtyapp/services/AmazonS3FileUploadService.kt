package com.evderia.thinkdirtyapp.services

import android.app.IntentService
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.amazonaws.services.s3.AmazonS3Client
import com.amazonaws.services.s3.model.ObjectMetadata
import com.evderia.thinkdirtyapp.ApplicationEvdeRia
import timber.log.Timber
import javax.inject.Inject

/**
 * Uploads one file to the app's S3 bucket off the main thread, for example the profile photo after
 * it was cropped and saved. Each start handles one (uri, key) pair; the key is the object's name in
 * the bucket.
 */
class AmazonS3FileUploadService : IntentService(TAG) {

    @Inject
    lateinit var amazonS3Client: AmazonS3Client

    override fun onCreate() {
        super.onCreate()
        // Injection has to happen here, before the first onHandleIntent. The system builds the
        // service itself, and reading amazonS3Client before this throws.
        ApplicationEvdeRia.getApp(this).environmentSubComponent.inject(this)
    }

    override fun onHandleIntent(intent: Intent?) {
        // An intent missing the uri or the key is dropped without logging.
        val uri = intent?.getParcelableExtra<Uri>(EXTRA_URI) ?: return
        val key = intent.getStringExtra(EXTRA_KEY) ?: return
        try {
            // A null stream from the resolver also skips the upload silently. use closes the
            // stream even when putObject throws.
            contentResolver.openInputStream(uri)?.use { input ->
                val metadata = ObjectMetadata()
                // Falls back to JPEG when the resolver reports no type for the uri.
                metadata.contentType = contentResolver.getType(uri) ?: "image/jpeg"
                amazonS3Client.putObject(BUCKET_NAME, key, input, metadata)
            }
        } catch (e: Exception) {
            // A failed upload leaves the local photo in place; the next photo change uploads again.
            Timber.e(e, "Upload of %s failed", key)
        }
    }

    companion object {
        private const val TAG = "AmazonS3FileUploadService"
        private const val BUCKET_NAME = "YOUR_S3_BUCKET_NAME"
        const val EXTRA_URI = "file_uri"
        const val EXTRA_KEY = "file_key"

        /**
         * JvmStatic lets Java callers start an upload as a static call on the service class.
         */
        @JvmStatic
        fun startFileUpload(context: Context, uri: Uri, key: String) {
            val intent = Intent(context, AmazonS3FileUploadService::class.java)
                .putExtra(EXTRA_URI, uri)
                .putExtra(EXTRA_KEY, key)
                // The content uri comes from the app's FileProvider; the grant lets the service
                // read it like any other reader would.
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            context.startService(intent)
        }
    }
}
