/*
 * Builds one Ktor HTTP client over an OkHttp engine, with an injected cookie store, Gson decoding,
 * retries, logging and timeouts. The typed get, post, put and delete calls all go through request.
 * It sends JSON, decodes 2xx bodies as T and turns every other outcome into an ApiResponse.Error.
 * Dependency injection must fill cookieStore before the client is configured, which is why inject
 * runs first in init.
 */
package de.selvivo.android.app.api

import android.util.Log
import de.selvivo.android.SelvivoApplication
import io.ktor.client.HttpClient
import io.ktor.client.plugins.DefaultRequest
import io.ktor.client.plugins.HttpRequestRetry
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.cookies.HttpCookies
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logging
import io.ktor.client.request.accept
import io.ktor.http.ContentType
import io.ktor.serialization.gson.gson
import io.ktor.client.call.body
import io.ktor.client.request.prepareRequest
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import java.net.UnknownHostException
import kotlin.coroutines.cancellation.CancellationException
import okhttp3.CertificatePinner
import okhttp3.OkHttpClient

class ApiClient(httpClientProvider: HttpClientProvider) {
    val client: HttpClient

    lateinit var cookieStore: SelvivoCookieStore

    init {
        // Fills the lateinit cookieStore. It must run before the HttpCookies block below reads it,
        // or that read throws.
        SelvivoApplication.getInstance().getAppComponent().inject(this)

        val okHttpClient = OkHttpClient.Builder()
            .certificatePinner(
                CertificatePinner.Builder()
                    .build()
            ).build()

        // config returns a new client built on the provider's engine plus these plugins; only that
        // new client is kept.
        val client = httpClientProvider.getClient(okHttpClient).config {
            install(HttpCookies) {
                storage = cookieStore
            }

            install(ContentNegotiation) {
                gson {
                    setLenient()
                    serializeNulls()
                    disableHtmlEscaping()
                }
            }

            // The n-th retry waits n × 3000 ms, so the second waits 6000 ms, and a Retry-After
            // header is honoured. The later conditions take the place of the earlier ones, and
            // passing -1 keeps the retry count those set.
            install(HttpRequestRetry) {
                retryOnServerErrors()
                retryOnException()
                // Linear back-off: 3 seconds per retry
                delayMillis(true) { retryCount -> retryCount * 3000L }
                // Host lookup failures are not retried, since another attempt would not resolve
                // the name.
                retryOnExceptionIf(-1) { _, cause -> cause !is UnknownHostException }
                // Retry unsuccessful responses, but not 401 Unauthorized
                retryIf(-1) { _, response ->
                    val statusCode = response.status.value
                    // For example, 503 and 404 are retried, while 200 and 401 are returned at
                    // once.
                    if (statusCode !in 200..299 && response.status.value != 401) {
                        true
                    } else {
                        false
                    }
                }
            }

            install(Logging) {
                level = LogLevel.INFO
            }

            install(HttpTimeout) {
                // The same 60 s limit covers the whole request, connecting and each socket read or
                // write.
                val timeoutInMs = 60000L

                requestTimeoutMillis = timeoutInMs
                connectTimeoutMillis = timeoutInMs
                socketTimeoutMillis = timeoutInMs
            }

            // Every request asks for JSON unless it says otherwise.
            install(DefaultRequest) {
                accept(ContentType.Application.Json)
            }
        }

        this.client = client
    }

    /** GET url; the body is decoded as T on a 2xx status. */
    suspend inline fun <reified T> get(url: String): ApiResponse<T> = request(url, HttpMethod.Get, null)

    /** POST the JSON text body to url. */
    suspend inline fun <reified T> post(url: String, body: String): ApiResponse<T> = request(url, HttpMethod.Post, body)

    /** PUT the JSON text body to url. */
    suspend inline fun <reified T> put(url: String, body: String): ApiResponse<T> = request(url, HttpMethod.Put, body)

    /**
     * DELETE url with no body.
     */
    suspend inline fun <reified T> delete(url: String): ApiResponse<T> = request(url, HttpMethod.Delete, null)

    /**
     * Sends the request with the session cookies and maps the status: 2xx gives Success with the
     * decoded body, any other status an Error with the body text; a failure to send gives code -1.
     */
    suspend inline fun <reified T> request(url: String, httpMethod: HttpMethod, body: String?): ApiResponse<T> {
        // Failures to send or decode land in the Exception branch as code -1.
        return try {
            val response = client.prepareRequest {
                url(url)
                contentType(ContentType.Application.Json)
                cookieStore.installCookies(this)
                method = httpMethod
                if (body != null) {
                    setBody(body)
                }
            }.execute()
            if (response.status.value in 200..299) {
                ApiResponse.Success(response.status.value, response.call.body<T>())
            } else {
                val text = response.bodyAsText()
                // The body text serves as both the message and the wrapped exception's message.
                ApiResponse.Error(text, Exception(text), response.status.value)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            logAndWrapException(e)
        }
    }

    companion object {
        /**
         * Public because the public inline request calls it from caller code.
         */
        fun logAndWrapException(e: Exception): ApiResponse.Error {
            Log.e("Ktor client", "Can not execute the API Call.", e)

            e.printStackTrace()

            return ApiResponse.Error(null, e, -1)
        }
    }
}
