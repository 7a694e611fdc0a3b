/*
 * Registers this device with the backend by sending its push token and the stored locale.
 * registerDevice() starts the request itself and returns nothing. The Disposable captured at
 * subscribe time lets clear() cancel a request that is still running.
 */
package com.evderia.thinkdirtyapp.repositories.device

import com.onesignal.OneSignal
import com.evderia.thinkdirtyapp.api.TDRequests
import com.evderia.thinkdirtyapp.di.EnvironmentScope
import com.evderia.thinkdirtyapp.repositories.BaseRepository
import com.evderia.thinkdirtyapp.util.analytics.Analytics
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

@EnvironmentScope
class DeviceRegistrationRepository @Inject constructor(
        tdRequests: TDRequests,
        userPrefs: UserPrefs,
        analytics: Analytics
) : BaseRepository(tdRequests, userPrefs, analytics) {

    private var sub: Disposable? = null
    private val requestName = "device_registration"

    override fun clear() {
        sub?.dispose()
    }

    fun registerDevice() {
        // Either the device state or its token can be missing, so a null push token is passed on
        // as is.
        val pushToken = OneSignal.getDeviceState()?.pushToken
        requests.registerDevice(pushToken, null, null, userPrefs.locale)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { sub = it }
                .doOnError { sub = null }
                .doOnNext { analytics.logRequestSuccess(requestName) }
                .subscribe({ }, { })
    }

}
