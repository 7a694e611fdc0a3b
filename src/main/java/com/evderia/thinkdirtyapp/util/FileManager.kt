/*
 * Creates, looks up and copies files in the app's private files directory using the injected
 * application context, shared as a single instance. getFile wraps its lookup in an Observable, so
 * the existence check runs only on subscription.
 */
package com.evderia.thinkdirtyapp.util

import android.content.Context
import android.net.Uri
import io.reactivex.Observable
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton

@Singleton
class FileManager @Inject constructor(@Named("AppContext") private val context:
Context) {

    @Throws(IOException::class)
    fun createNewFile(filename: String): File
    {
        val createdFile = File(context.filesDir, filename)
        // Returns false without error when the file already exists, so an existing file is
        // returned untouched.
        createdFile.createNewFile()
        return createdFile
    }

    fun getFile(filename: String): Observable<File>
    {
        return Observable.fromCallable<File> {
            val file = File(context.filesDir, filename)
            // A missing file reaches subscribers as onError carrying IllegalStateException.
            if (file.exists())
                file
            else
                throw IllegalStateException("File doesn't exist: $filename")
        }
    }

    @Throws(FileNotFoundException::class)
    fun uriToFile(uri: Uri, fileName: String)
    {
        val inputStream = context.contentResolver.openInputStream(uri)
        // A null stream from the resolver skips the copy without any error.
        if (inputStream != null) {
            // MODE_PRIVATE replaces any earlier content under fileName. Both streams are closed
            // here.
            inputStream.use { input ->
                context.openFileOutput(fileName, Context.MODE_PRIVATE)
                    .use {
                        input.copyTo(it)
                    }
            }
        }
    }
}
