/*
 * Serves as a base ViewModel. It holds one UiState flow that starts at InitialLoading and changes
 * through setUiState or direct writes. It also provides fixed English error states and
 * getRequestError, which builds an ErrorState from a failed Retrofit response's status code and
 * message.
 */
package com.evderia.thinkdirtyapp.repositories

import androidx.lifecycle.ViewModel
import com.evderia.thinkdirtyapp.model.rest.error.ErrorResponse
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.flow.MutableStateFlow
import retrofit2.Response
import uistate.ErrorState

abstract class BaseViewModel : ViewModel() {

    /**
     * LoadingSuccess carries untyped data that callers must cast. LoadingFail carries a message
     * that defaults to the generic error text.
     */
    sealed class UiState {
        data class LoadingSuccess(val data: Any? = null) : UiState()
        data class LoadingFail(val errorMessage: String? = "Oops, something went wrong. Please try again later.") : UiState()
        data object SpinnerLoading : UiState()
        data object InitialLoading : UiState()
    }

    private val uiStateFlowSource = MutableStateFlow<UiState>(UiState.InitialLoading)
    /**
     * Exposes the same mutable flow, so subscribers can also write to it, and setUiState and
     * uiState.value change one shared state.
     */
    val uiState: MutableStateFlow<UiState> = uiStateFlowSource
    val networkErrorState = ErrorState("Network not available. Please try again later.")
    val genericErrorState = ErrorState("Oops, something went wrong. Please try again later.")

    fun setUiState(uiState: UiState) {
        uiStateFlowSource.value = uiState
    }

    /**
     * Every path, including an exception while reading or parsing the body, returns the generic
     * message with the raw code and message. For example, a 500 "Internal Server Error" yields
     * code 500 with that text. The error body is consumed in the process.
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
                ErrorState("Oops, something went wrong. Please try again later.", code, message)
            } else {
                ErrorState("Oops, something went wrong. Please try again later.", code, message)
            }
        } catch (ex: Exception) {
            ErrorState("Oops, something went wrong. Please try again later.", code, message)
        }
    }
}
