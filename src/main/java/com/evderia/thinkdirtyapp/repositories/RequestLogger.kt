/*
 * Consumer that reports each response state to analytics under one request name. Error logs the
 * error's message, Success logs success, and any other state, such as InFlight, logs nothing.
 */
package com.evderia.thinkdirtyapp.repositories

import com.evderia.thinkdirtyapp.model.BaseResponse
import com.evderia.thinkdirtyapp.util.analytics.Analytics
import io.reactivex.functions.Consumer

abstract class RequestLogger(
        private val analytics: Analytics,
        private val requestName: String
) : Consumer<BaseResponse<*>> {
    override fun accept(response: BaseResponse<*>?) {
        if(response != null){
            when (response.state) {
                BaseResponse.State.Error -> analytics.logRequestError(requestName, response.error.message)
                BaseResponse.State.Success -> analytics.logRequestSuccess(requestName)
                else -> {}
            }
        }
    }
}
