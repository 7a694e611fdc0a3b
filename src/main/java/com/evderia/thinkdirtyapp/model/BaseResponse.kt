/*
 * Holder for a response's data, state and error; reading an unset field throws.
 */
package com.evderia.thinkdirtyapp.model

abstract class BaseResponse<D : Any> {
    lateinit var data: D
    lateinit var state: BaseResponse.State
    lateinit var error: Throwable

    enum class State {
        InFlight,
        Success,
        Error
    }
}
