/*
 * Adds device id, platform and auth token headers to every request passing through OkHttp, logs
 * the URL and two of those header values, then sends the rebuilt request down the chain.
 */
package com.evderia.thinkdirtyapp.di.api

import com.evderia.thinkdirtyapp.di.EnvironmentScope
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs

import javax.inject.Inject

import okhttp3.Interceptor
import okhttp3.Response

import timber.log.Timber

@EnvironmentScope
class ApiInterceptor @Inject constructor(private val userPrefs: UserPrefs) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val requestBuilder = chain.request().newBuilder()
        // OkHttp's addHeader appends rather than replaces, so a header already on the incoming
        // request would be sent twice.
        val request = requestBuilder
                .addHeader("X-DEVICE-UUID", userPrefs.firebaseInstallationId)
                .addHeader("X-DEVICE-PLATFORM", "android")
                .addHeader("X-AUTH-TOKEN", userPrefs.token)
                .build()
        Timber.d("Request Url %s", request.url)
        Timber.d("X_DEVICE_UUID %s", userPrefs.firebaseInstallationId)
        Timber.d("X_DEVICE_PLATFORM %s", "android")
        return chain.proceed(request)
    }
}
