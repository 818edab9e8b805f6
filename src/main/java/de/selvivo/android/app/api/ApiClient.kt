package de.selvivo.android.app.api

import android.util.Log
import de.selvivo.android.SelvivoApplication
import io.ktor.client.HttpClient
import io.ktor.client.plugins.HttpRequestRetry
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.cookies.HttpCookies
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logging
import io.ktor.serialization.gson.gson
import java.net.UnknownHostException
import okhttp3.CertificatePinner
import okhttp3.OkHttpClient

class ApiClient(httpClientProvider: HttpClientProvider) {
    val client: HttpClient

    lateinit var cookieStore: SelvivoCookieStore

    init {
        // Injection must run first: cookieStore is lateinit and is read when HttpCookies is
        // installed below, so reading it earlier throws.
        SelvivoApplication.getInstance().getAppComponent().inject(this)

        val okHttpClient = OkHttpClient.Builder()
            .certificatePinner(
                CertificatePinner.Builder()
                    .build()
            ).build()

        // config builds the client from the provider's client with the plugins below added.
        val client = httpClientProvider.getClient(okHttpClient).config {
            install(HttpCookies) {
                storage = cookieStore
            }

            install(ContentNegotiation) {
                gson {
                    g()
                    h()
                    e()
                }
            }

            install(HttpRequestRetry) {
                h()
                HttpRequestRetry.Configuration.b(this)
                // Linear back-off: 3 seconds per retry
                delayMillis(true) { retryCount -> retryCount * 3000L }
                // Exceptions are retried unless the host cannot be resolved.
                retryOnExceptionIf(-1) { _, cause -> cause !is UnknownHostException }
                // Retry unsuccessful responses, but not 401 Unauthorized
                retryIf(-1) { _, response ->
                    val statusCode = response.status.value
                    // Any status outside 2xx counts as unsuccessful, including redirects, so only
                    // 401 is handed back at once.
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
                // One 60-second limit is shared by all three timeout settings.
                val timeoutInMs = 60000L

                g(timeoutInMs)
                f(timeoutInMs)
                h(timeoutInMs)
            }

            install(io.ktor.client.plugins.x_2.b) {
                b()
            }
        }

        // The local val shadows the property, so this is needed.
        this.client = client
    }

    companion object {
        fun logAndWrapException(e: Exception): ApiResponse.Error {
            Log.e("Ktor client", "Can not execute the API Call.", e)

            e.printStackTrace()

            // The failure is returned as a value instead of rethrown.
            return ApiResponse.Error(null, e, -1)
        }
    }
}
