/*
 * Holds file helpers for image handling: app-private folders under filesDir named after
 * ImageFolders constants, temporary .jpg files, and copying a content Uri's data into cacheDir. It
 * also resolves a gallery image's file path through the MediaStore DATA column, deletes trees
 * recursively and checks whether a file exists. Apart from createTempImageFile, failures are not
 * caught here: they show up as null results, ignored return values or thrown IOExceptions.
 */
package com.evderia.thinkdirtyapp.util.file

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.MediaStore

import com.evderia.thinkdirtyapp.util.IOUtil

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

import kotlin.jvm.JvmStatic

object FileUtil {
    @JvmStatic
    fun createFolder(context: Context, imageFolders: ImageFolders): File {
        // The folder name is the constant's name, for example ProfileImage gives
        // filesDir/ProfileImage. The mkdirs result is ignored, so the returned File may not exist
        // if creation failed.
        return File(context.filesDir, imageFolders.toString()).apply {
            mkdirs()
        }
    }

    fun createNewFolder(file: File): File? {
        // exists() is also true for a plain file, so an existing non-directory at that path is
        // returned as well.
        return if (file.exists() || file.mkdir()) {
            file
        } else {
            null
        }
    }

    @JvmStatic
    fun createTempImageFile(fileName: String, storageDir: File): File? {
        return try {
            File.createTempFile(
                fileName, ".jpg", storageDir
            )
        } catch (e: IOException) {
            e.printStackTrace()
            null
        } catch (e: NullPointerException) {
            e.printStackTrace()
            null
        }
    }

    private fun getStreamFromContentResolverUri(context: Context, fileUri: Uri): InputStream? {
        val contentResolver: ContentResolver = context.contentResolver
        // openInputStream may return null, and that null is passed on to IOUtil unchanged.
        return contentResolver.openInputStream(fileUri)
    }

    @JvmStatic
    @Throws(IOException::class)
    fun fileUriToTempFile(context: Context, uri: Uri, fileName: String): File {
        val fileInStream = getStreamFromContentResolverUri(
            context,
            uri
        )
        val outFile = File(context.cacheDir, fileName)

        val fileOutStream: OutputStream = FileOutputStream(outFile)
        IOUtil.inputToOutputStream(fileInStream, fileOutStream)
        return outFile
    }

    fun getGalleryPath(context: Context, imageUri: Uri): String? {
        val columnsToSelect = arrayOf(MediaStore.Images.Media.DATA)
        val imageCursor =
            context.contentResolver.query(imageUri, columnsToSelect, null, null, null)
        val hasRow = imageCursor?.moveToFirst() == true
        // getColumnIndex returns -1 when the DATA column is absent. A null or -1 index, or an
        // empty result, yields null.
        val columnIndex = imageCursor?.getColumnIndex(columnsToSelect[0])
        var galleryImagePath: String? = null
        if (hasRow && columnIndex != null && columnIndex >= 0) {
            galleryImagePath = imageCursor?.getString(columnIndex)
        }
        imageCursor?.close()

        return galleryImagePath
    }

    /**
     * Children are deleted depth-first before their parent, because a directory must be empty to
     * delete. Failed deletions are ignored, and a null argument is a no-op.
     */
    fun deleteFolder(fileOrDirectory: File?) {
        if (fileOrDirectory == null) {
            return
        }
        if (fileOrDirectory.isDirectory)
            fileOrDirectory.listFiles()?.let {
                for (child in it) {
                    deleteFolder(child)
                }
            }

        fileOrDirectory.delete()
    }

    /**
     * Checks only existence, so a directory with that name also returns true.
     */
    fun fileExists(ptrDir: File, fileName: String): Boolean {
        return File(ptrDir, fileName).exists()
    }

    enum class ImageFolders {
        SubmitProductImages,
        IngredientOCRImage,
        DescriptionOCRImage,
        ProfileImage
    }
}
