/*
 * Turns a thrown error into a message: for an HTTP error it reads the message from the JSON error
 * body, and otherwise, or if reading throws, it returns the throwable's own message.
 */
package com.evderia.thinkdirtyapp.util.repo

import com.google.gson.Gson
import com.evderia.thinkdirtyapp.model.rest.error.ErrorResponse
import retrofit2.HttpException

object ErrorRepository {
    fun getErrorMessage(throwable: Throwable): String? {
        if (throwable is HttpException) {
            val gson = Gson()

            try {
                val response = throwable.response()
                if (response != null) {
                    val errorBody = response.errorBody()
                    val error = gson.fromJson(errorBody?.string(), ErrorResponse::class.java)

                    return error.message.toString()
                }
            } catch (e: Exception) {
                // Any read or parse failure is only logged, and control drops to the fallback
                // below.
                e.printStackTrace()
            }
        }
        return throwable.message
    }
}
