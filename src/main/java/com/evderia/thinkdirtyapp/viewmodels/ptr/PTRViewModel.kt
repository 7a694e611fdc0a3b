/*
 * Downloads the images of a pull-to-refresh theme into a per-theme folder and reports progress
 * through ptrDownloadComplete, which is posted false at the start and true when the work ends or
 * cannot start. downloadPTRImages prepares the folder and a URL-to-file-name map on the caller's
 * thread. requestImages and handleResponse then fetch and write each image on the IO dispatcher.
 */
package com.evderia.thinkdirtyapp.viewmodels.ptr

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.evderia.thinkdirtyapp.model.rest.home.PTRTheme
import com.evderia.thinkdirtyapp.repositories.ptr.PTRRepository
import com.evderia.thinkdirtyapp.util.color.ColorUtil
import com.evderia.thinkdirtyapp.util.prefs.TdPrefs
import com.evderia.thinkdirtyapp.util.ptr.PullToRefreshUtil

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import okhttp3.ResponseBody

import retrofit2.Response

class PTRViewModel(private val ptrRepository: PTRRepository,
                   private val tdPrefs: TdPrefs): ViewModel() {

    val ptrDownloadComplete = MutableLiveData<Boolean>()

    fun downloadPTRImages(context: Context, ptrTheme: PTRTheme){
        ptrDownloadComplete.postValue(false)

        // Joins the lowercased, trimmed theme name and the id, so "Summer " with id 7 gives
        // summer_7; this later becomes the saved current theme name.
        val parentFolderName = "${ptrTheme.name.lowercase().trim()}_${ptrTheme.id}"
        val ptrFolder = PullToRefreshUtil.createPTRFolder(context, parentFolderName, tdPrefs.getPtrCurrentThemeName())
        // Without a folder nothing is downloaded, but true is still posted so observers stop
        // waiting.
        if(ptrFolder == null){
            ptrDownloadComplete.postValue(true)
            return
        }

        val urlFileName = PullToRefreshUtil.mapRequestToName(ptrTheme, ptrFolder)

        viewModelScope.launch (Dispatchers.IO) {
            requestImages(urlFileName, ptrFolder)
            // Runs only after every request in the loop has returned, whether or not any single
            // download succeeded.
            tdPrefs.setPtrCurrentThemeName(parentFolderName)
            tdPrefs.setBgHexCode(ColorUtil.parseColor(ptrTheme.backgroundHexColor))

            ptrDownloadComplete.postValue(true)
        }
    }

    private suspend fun requestImages(urlNameMap: Map<String, String>,
                                      ptrFolder: File){
        // Keys are the URLs requested and values the file names inside the theme folder; downloads
        // run one at a time.
        for((k, v) in urlNameMap){
            val file = File(ptrFolder, v)

            val response = ptrRepository.downloadImage(k)
            handleResponse(response, file)

            // The path is saved even when handleResponse wrote nothing for an unsuccessful
            // response or a missing body.
            PullToRefreshUtil.savePathToPrefs(tdPrefs, file)
        }
    }

    private fun handleResponse(response: Response<ResponseBody>, file: File){
        if(response.isSuccessful){
            response.body()?.let { responseBody ->
                val inputStream = responseBody.byteStream()

                with(PullToRefreshUtil) { file.copyInputStreamToFile(inputStream, tdPrefs) }
            }
        }
    }
}
