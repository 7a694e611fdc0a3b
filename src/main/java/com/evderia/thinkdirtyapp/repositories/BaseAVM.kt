/*
 * Serves as a base for AndroidViewModels and builds ErrorState values from localized string
 * resources. It offers two ready-made states, generic and network, and getRequestError, which
 * turns a failed Retrofit response into an ErrorState that carries the HTTP status code and
 * message.
 */
package com.evderia.thinkdirtyapp.repositories

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.evderia.thinkdirtyapp.model.rest.error.ErrorResponse
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.evderia.thinkdirtyapp.R
import retrofit2.Response
import uistate.ErrorState

abstract class BaseAVM(
    private val app: Application,
) : AndroidViewModel(app) {

    val genericErrorState = ErrorState(app.getString(R.string.generic_software_error_dsc))

    val networkErrorState = ErrorState(app.getString(R.string.network_error_dsc))

    /**
     * Every path returns the network-error text with the raw code and message, including when
     * reading or parsing the error body throws. For example, a 404 "Not Found" yields code 404 and
     * message "Not Found". The body can be read only once, so it is consumed after this call.
     */
    fun <T> getRequestError(response: Response<T>): ErrorState {
        val rawResponse = response.raw()
        val message = rawResponse.message
        val code = rawResponse.code
        return try {
            val errorString = response.errorBody()?.string()
            val errorBodyType = object : TypeToken<ErrorResponse>() {}.type
            if (errorString != null) {
                val error = Gson().fromJson<ErrorResponse>(errorString, errorBodyType)
                ErrorState(app.getString(R.string.network_error_dsc), code, message)
            } else {
                ErrorState(app.getString(R.string.network_error_dsc), code, message)
            }

        } catch (ex: Exception) {
            ErrorState(app.getString(R.string.network_error_dsc), code, message)
        }
    }

}
