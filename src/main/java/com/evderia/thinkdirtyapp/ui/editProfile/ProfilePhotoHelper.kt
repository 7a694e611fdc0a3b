/*
 * Manages the profile picture as files in the app's internal files directory. A new photo lands in
 * a fixed-name temp file, either copied from a Uri through the file manager or captured through
 * the Uri from createTempUri. The stored photo's file name comes from the pic value in user prefs.
 * maybeSavePhoto moves the temp file over the stored photo and starts its upload, so the temp file
 * must be written first. profilePhotoDrawable reads the stored file back, or falls back to a
 * placeholder.
 */
package com.evderia.thinkdirtyapp.ui.editProfile

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri

import androidx.core.content.FileProvider
import androidx.core.content.res.ResourcesCompat

import com.evderia.thinkdirtyapp.R
import com.evderia.thinkdirtyapp.services.AmazonS3FileUploadService
import com.evderia.thinkdirtyapp.util.FileManager
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs

import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream

import javax.inject.Inject
import javax.inject.Named

/**
 * Helper class for managing the user's profile photo.  Provides support for creating
 * a temp file for taking photos, copying from Uri to temp file, checking if a photo exists,
 * replacing a photo and for loading the bitmap.
 */
class ProfilePhotoHelper @Inject constructor(
        @param:Named("AppContext") private val context: Context,
        private val userPrefs: UserPrefs,
        private val fileManager: FileManager
) {

    companion object {
        private const val TEMP_PROFILE_PIC_FILENAME = "temp_user_profile_pic.jpg"
    }

    @Throws(FileNotFoundException::class)
    fun writeTempPhotoToFile(uri: Uri) {
        fileManager.uriToFile(uri, TEMP_PROFILE_PIC_FILENAME)
    }

    /**
     * Decodes the stored file on every read; if the file exists but cannot be decoded,
     * createFromPath gives null instead of the placeholder.
     */
    val profilePhotoDrawable get() : Drawable? {
        return if (currentPhotoFileExists())
            BitmapDrawable.createFromPath(currentPhotoFile.path)
        else
            ResourcesCompat.getDrawable(context.resources,
                    R.drawable.profile_placeholder_circular,
                    context.theme)
    }

    /**
     * Does nothing unless a temp photo exists; the upload's remote key is user_pics/ followed by
     * the same pic name used for the local file.
     */
    fun maybeSavePhoto() {
        if (hasTempPhotoFile()) {

            // replace the file informed by pic in shared prefs
            replaceCurrentPhotoWithTemp()

            // upload the photo
            val currentPhotoUri = FileProvider.getUriForFile(context, context.packageName + ".provider", currentPhotoFile)
            AmazonS3FileUploadService.startFileUpload(context, currentPhotoUri, "user_pics/" + userPrefs.pic)
        }
    }

    fun createTempUri(): Uri {
        return Uri.fromFile(fileManager.createNewFile(TEMP_PROFILE_PIC_FILENAME))
    }

    fun currentPhotoFileExists(): Boolean {
        return currentPhotoFile.exists()
    }

    fun hasTempPhotoFile(): Boolean {
        val tempFile = File(context.filesDir, TEMP_PROFILE_PIC_FILENAME)
        return tempFile.exists()
    }

    val currentPhotoFile get() : File {
        return File(context.filesDir, userPrefs.pic)
    }

    /**
     * Deletes the stored photo and then renames the temp file onto that same path, so after a
     * successful rename the temp file is gone and hasTempPhotoFile returns false.
     */
    private fun replaceCurrentPhotoWithTemp() {
        currentPhotoFile.delete()
        val newPhotoFile = File(context.filesDir, userPrefs.pic)
        getTempPhotoFile().renameTo(newPhotoFile)
    }

    fun getTempPhotoFile() : File {
        return File(context.filesDir, TEMP_PROFILE_PIC_FILENAME)
    }

    fun deleteTempFile() {
        val file = File(context.filesDir, TEMP_PROFILE_PIC_FILENAME)
        file.delete()
    }

    /**
     * Overwrites the stored photo as JPEG at quality 50; if the file cannot be opened, the error
     * is printed and nothing is written.
     */
    fun saveBitmapToFile(bitmap: Bitmap) {
        val pictureFile = File(context.filesDir, userPrefs.pic)
        val fos: FileOutputStream
        try {
            fos = FileOutputStream(pictureFile)
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
            return
        }

        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 50, fos)
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } finally {
            fos.close()
        }
    }
}
