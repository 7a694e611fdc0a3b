/*
 * Prepares and stores the images of a downloadable pull-to-refresh theme in app-private storage.
 * createPTRFolder sets up a folder under filesDir named after the theme. mapRequestToName lists
 * which image URLs still need fetching and the fixed file name each should be saved as.
 * copyInputStreamToFile writes a fetched image into such a file after decoding and scaling it, and
 * savePathToPrefs records that file's absolute path in TdPrefs under the slot its name matches.
 * The fixed names ("bg0.png" through "anim.png") link the map's values to the slot chosen when a
 * path is saved, so the two lists must be kept in step.
 */
package com.evderia.thinkdirtyapp.util.ptr

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.evderia.thinkdirtyapp.PullToRefresh.CreateBitmapFactory
import com.evderia.thinkdirtyapp.model.rest.home.PTRTheme
import com.evderia.thinkdirtyapp.util.file.FileUtil
import com.evderia.thinkdirtyapp.util.prefs.TdPrefs
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream

object PullToRefreshUtil {

    // Removes the previous theme's folder when the theme changed, then creates the new one
    fun createPTRFolder(context: Context, newThemeName: String, currentThemeName: String): File? {
        // When the name is unchanged, the folder is left in place, so images already saved there
        // count as present in mapRequestToName and are not requested again.
        if (newThemeName != currentThemeName) {
            val oldFolder = File(context.filesDir, currentThemeName)
            FileUtil.deleteFolder(oldFolder)
        }

        val newFolder = File(context.filesDir, newThemeName)
        return FileUtil.createNewFolder(newFolder)
    }

    // Maps each theme image URL whose file is not yet in the folder to its local file name
    fun mapRequestToName(
        ptrTheme: PTRTheme,
        ptrFolder: File
    ): Map<String, String> {

        // Keys are URLs, so two slots with the same URL collapse into one entry that keeps the
        // later file name; for example, equal bg0Img and bg1Img leave only "bg1.png". A slot is
        // skipped when its URL is empty or its file already exists, and an empty map means there
        // is nothing to fetch.
        val requestFileNameMap = mutableMapOf<String, String>()
        if (ptrTheme.bg0Img.isNotEmpty() && !FileUtil.fileExists(
                ptrFolder,
                "bg0.png"
            )
        ) {
            requestFileNameMap[ptrTheme.bg0Img] = "bg0.png"
        }
        if (ptrTheme.bg1Img.isNotEmpty() && !FileUtil.fileExists(
                ptrFolder,
                "bg1.png"
            )
        ) {
            requestFileNameMap[ptrTheme.bg1Img] = "bg1.png"
        }
        if (ptrTheme.bg2Img.isNotEmpty() && !FileUtil.fileExists(
                ptrFolder,
                "bg2.png"
            )
        ) {
            requestFileNameMap[ptrTheme.bg2Img] = "bg2.png"
        }
        if (ptrTheme.bg3Img.isNotEmpty() && !FileUtil.fileExists(
                ptrFolder,
                "bg3.png"
            )
        ) {
            requestFileNameMap[ptrTheme.bg3Img] = "bg3.png"
        }
        if (ptrTheme.bg4Img.isNotEmpty() && !FileUtil.fileExists(
                ptrFolder,
                "bg4.png"
            )
        ) {
            requestFileNameMap[ptrTheme.bg4Img] = "bg4.png"
        }
        if (ptrTheme.bg5Img.isNotEmpty() && !FileUtil.fileExists(
                ptrFolder,
                "bg5.png"
            )
        ) {
            requestFileNameMap[ptrTheme.bg5Img] = "bg5.png"
        }
        if (ptrTheme.bg6Img.isNotEmpty() && !FileUtil.fileExists(
                ptrFolder,
                "bg6.png"
            )
        ) {
            requestFileNameMap[ptrTheme.bg6Img] = "bg6.png"
        }
        if (ptrTheme.dudeImg.isNotEmpty() && !FileUtil.fileExists(
                ptrFolder,
                "dude.png"
            )
        ) {
            requestFileNameMap[ptrTheme.dudeImg] = "dude.png"
        }
        if (ptrTheme.girlImg.isNotEmpty() && !FileUtil.fileExists(
                ptrFolder,
                "girl.png"
            )
        ) {
            requestFileNameMap[ptrTheme.girlImg] = "girl.png"
        }
        // The overlay and animation URLs are nullable, hence isNullOrEmpty and the !! after the
        // check; the other nine URLs are non-null strings tested with isNotEmpty.
        if (!ptrTheme.dudeOverlayImg.isNullOrEmpty() && !FileUtil.fileExists(
                ptrFolder,
                "dudeoverlay.png"
            )
        ) {
            requestFileNameMap[ptrTheme.dudeOverlayImg!!] = "dudeoverlay.png"
        }
        if (!ptrTheme.girlOverlayImg.isNullOrEmpty() && !FileUtil.fileExists(
                ptrFolder,
                "girloverlay.png"
            )
        ) {
            requestFileNameMap[ptrTheme.girlOverlayImg!!] = "girloverlay.png"
        }
        if (!ptrTheme.animationImg.isNullOrEmpty() && !FileUtil.fileExists(ptrFolder, "anim.png")) {
            requestFileNameMap[ptrTheme.animationImg!!] = "anim.png"
        }

        return requestFileNameMap
    }

    fun File.copyInputStreamToFile(inputStream: InputStream, tdPrefs: TdPrefs) {
        // use closes the input stream even if decoding, scaling or writing throws.
        inputStream.use { input ->
            val unscaledBitmap = BitmapFactory.decodeStream(input)
            // The decoded image is scaled against the screen width stored in TdPrefs before it is
            // written.
            val scaledBitmap = CreateBitmapFactory.scaleBitmap(
                unscaledBitmap,
                tdPrefs.getScreenWidthPx(), tdPrefs
            )
            // Opening a FileOutputStream this way replaces any existing content of this file.
            FileOutputStream(this).use { output ->
                scaledBitmap.compress(Bitmap.CompressFormat.PNG, 10, output)
                input.copyTo(output)
            }
            // Both bitmaps are recycled only after the output stream has been written and closed,
            // and they must not be used afterwards.
            unscaledBitmap.recycle()
            scaledBitmap.recycle()
        }
    }

    fun savePathToPrefs(tdPrefs: TdPrefs, file: File) {
        // Matching is by substring on the whole absolute path, and the first matching branch wins;
        // a path containing none of these names stores nothing. "dude.png" and "girl.png" do not
        // occur inside "dudeoverlay.png" or "girloverlay.png", so the overlay files reach their
        // own branches.
        val path = file.absolutePath
        when {
            path.contains("bg0.png") -> {
                tdPrefs.setTdPtrBg0ImgPath(path)
            }
            path.contains("bg1.png") -> {
                tdPrefs.setTdPtrBg1ImgPath(path)
            }
            path.contains("bg2.png") -> {
                tdPrefs.setTdPtrBg2ImgPath(path)
            }
            path.contains("bg3.png") -> {
                tdPrefs.setTdPtrBg3ImgPath(path)
            }
            path.contains("bg4.png") -> {
                tdPrefs.setTdPtrBg4ImgPath(path)
            }
            path.contains("bg5.png") -> {
                tdPrefs.setTdPtrBg5ImgPath(path)
            }
            path.contains("bg6.png") -> {
                tdPrefs.setTdPtrBg6ImgPath(path)
            }
            path.contains("dude.png") -> {
                tdPrefs.setTdPtrDudeImgPath(path)
            }
            path.contains("girl.png") -> {
                tdPrefs.setTdPtrGirlImgPath(path)
            }
            path.contains("dudeoverlay.png") -> {
                tdPrefs.setTdPtrDudeOverlayImgPath(path)
            }
            path.contains("girloverlay.png") -> {
                tdPrefs.setTdPtrGirlOverlayImgPath(path)
            }
            path.contains("anim.png") -> {
                tdPrefs.setTdPtrAnimImgPath(path)
            }
        }
    }
}
