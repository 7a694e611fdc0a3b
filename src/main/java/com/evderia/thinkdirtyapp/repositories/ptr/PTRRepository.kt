/*
 * Wraps TDApi.downloadFile in a suspend function and hands back the raw Retrofit response for the
 * caller to read.
 */
package com.evderia.thinkdirtyapp.repositories.ptr

import com.evderia.thinkdirtyapp.api.TDApi
import okhttp3.ResponseBody
import retrofit2.Response

class PTRRepository(
    private val tdApi: TDApi
) {
    suspend fun downloadImage(url: String): Response<ResponseBody> {
        return tdApi.downloadFile(url)
    }
}
