/*
 * Hands an already built OkHttpClient to the Ktor OkHttp engine, so the client uses that instance
 * and its settings.
 */
package de.selvivo.android.app.api

import io.ktor.client.HttpClientConfig
import io.ktor.client.engine.okhttp.OkHttpConfig
import okhttp3.OkHttpClient

internal class PreconfiguredOkHttpConfig(private val okHttpClient: OkHttpClient) : (HttpClientConfig<OkHttpConfig>) -> kotlin.Unit {
    override fun invoke(config: HttpClientConfig<OkHttpConfig>) {
        config.engine {
            preconfigured = okHttpClient
        }
    }
}
