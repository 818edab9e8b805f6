package de.selvivo.android.app.api

import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import okhttp3.OkHttpClient

/** Makes the Ktor client of [ApiClient]: the OkHttp engine running on the given OkHttpClient. */
class HttpClientProvider {

    fun getClient(okHttpClient: OkHttpClient): HttpClient = HttpClient(OkHttp, PreconfiguredOkHttpConfig(okHttpClient))
}
