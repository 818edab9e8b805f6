/*
 * Keeps HTTP cookies in an in-memory list guarded by a coroutine mutex, and mirrors each
 * name/value pair into private SharedPreferences so they survive restarts. On construction the
 * saved pairs are reloaded as bare cookies without domain, path or expiry. Ktor calls get and
 * addCookie, while the other methods pass the same cookies to hand-built requests, to a Cookie
 * header map, or to a WebView.
 */
package de.selvivo.android.app.api

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import android.webkit.CookieManager
import android.webkit.WebView

import io.ktor.client.plugins.cookies.CookiesStorage
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.cookie
import io.ktor.http.Cookie
import io.ktor.http.Url

import java.util.concurrent.CompletableFuture

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.future.future
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class SelvivoCookieStore(context: Context) : CookiesStorage {

    private val mutex = Mutex()
    /**
     * Holds at most one cookie per name, because addCookie removes earlier cookies with the same
     * name first.
     */
    private val cookies = mutableListOf<Cookie>()
    private lateinit var cookiePreferences: SharedPreferences

    init {
        Log.d("SelvivoCookieStore", "Init")
        cookiePreferences = context.getSharedPreferences(context.packageName + ".CookieStore", Context.MODE_PRIVATE)
        for (key in cookiePreferences.all.keys) {
            // Only string entries are restored; getString returns the value under the cookie's
            // name.
            val value = cookiePreferences.getString(key, null)
            if (value != null) {
                cookies.add(Cookie(key, value))
            }
        }
    }

    override suspend fun get(requestUrl: Url): List<Cookie> {
        mutex.withLock {
            // Returns every cookie whatever the URL, as a copy that stays usable after the lock is
            // released.
            return cookies.toList()
        }
    }

    override suspend fun addCookie(requestUrl: Url, cookie: Cookie) {
        mutex.withLock {
            // Cookies with an empty name or value are neither stored nor persisted.
            if (cookie.name.isEmpty()) return
            if (cookie.value.isEmpty()) return

            cookies.removeAll {
                it.name == cookie.name
            }
            cookies.add(
                Cookie(
                    cookie.name, cookie.value,
                    cookie.encoding, cookie.maxAge, cookie.expires,
                    cookie.domain, cookie.path, cookie.secure,
                    cookie.httpOnly, cookie.extensions
                )
            )
            // The preference key is the cookie name, so replacing a cookie overwrites its saved
            // value.
            cookiePreferences.edit().putString(cookie.name, cookie.value).apply()
        }
    }

    override fun close() {
        // Nothing to do here.
    }

    fun clear() {
        // Blocks the calling thread until the lock is free; Mutex is not reentrant, so this must
        // not run while the same caller holds it.
        runBlocking {
            mutex.withLock {
                cookies.clear()
                cookiePreferences.edit().clear().apply()
            }
        }
    }

    fun getCookiesHeader(): CompletableFuture<Map<String, String>> {
        return GlobalScope.future {
            mutex.withLock {
                var curValue = ""
                for (cookie in cookies) {
                    if (cookie.value.isEmpty()) continue
                    // With cookies a=1 and b=2 the header is "a=1;b=2;", and with no cookies it is
                    // an empty string.
                    curValue += "${cookie.name}=${cookie.value};"
                }
                return@future mapOf<String, String>("Cookie" to curValue)
            }
        }
    }

    suspend fun installCookies(request: HttpRequestBuilder) {
        mutex.withLock {
            for (cookie in cookies) {
                if (cookie.name.isEmpty()) continue
                if (cookie.value.isEmpty()) continue
                request.cookie(cookie.name, cookie.value)
            }
        }
    }

    // Copies the persisted cookies into the WebView's cookie manager.
    fun syncCookiesToWebView(view: WebView) {
        // Reads the persisted pairs, not the in-memory list.
        val cookies = cookiePreferences.all

        CookieManager.getInstance().setAcceptCookie(true)
        CookieManager.getInstance().setAcceptThirdPartyCookies(view, true)

        for (key in cookies.keys) {
            val curCookie = "$key=${cookies[key]};"
            // Every cookie is set for one URL, taken from the selvivo.root system property or the
            // default given here.
            CookieManager.getInstance().setCookie(System.getProperty("selvivo.root", "https://app.example/"), curCookie)
        }
    }
}
