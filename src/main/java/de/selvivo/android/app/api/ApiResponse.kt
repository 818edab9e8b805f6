package de.selvivo.android.app.api

/**
 * The outcome of an [ApiClient] call: a 2xx status with the decoded body, or an error with the
 * raw body text (if any), the exception and the status (-1 when no response came).
 */
sealed class ApiResponse<out T> {

    data class Success<out T>(val code: Int, val body: T) : ApiResponse<T>()

    data class Error(val result: String?, val exception: Exception, val code: Int) : ApiResponse<Nothing>() {
        /** The error body text (same as [result]). */
        val body: String? get() = result
    }
}
