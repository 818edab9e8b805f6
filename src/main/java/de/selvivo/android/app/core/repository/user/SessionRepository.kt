package de.selvivo.android.app.core.repository.user

import android.content.Context
import com.google.gson.Gson
import de.selvivo.android.RealmConfig
import de.selvivo.android.config.WSConfig
import de.selvivo.android.model.User
import de.selvivo.android.module.authentication.service.AuthenticationService
import de.selvivo.android.service.provider.HttpConnectionProvider
import de.selvivo.android.service.provider.SiCookieStore
import de.selvivo.android.service.response.ResponseStatusCode
import de.selvivo.android.utils.AppSharedPreferences
import java.net.HttpURLConnection

/**
 * Coroutine form of the session calls (auto-login, login, logout) for the view models. The calls
 * block, so callers run them on an IO dispatcher.
 */
class SessionRepository(private val context: Context, private val preferences: AppSharedPreferences) {

    /**
     * Asks login.json for the user of the stored session cookie; like ActiveUserService, a
     * positive SecurityToken becomes user_uid and names the realm before the user is stored.
     */
    suspend fun autoLogin(): ResponseStatusCode {
        val response = try {
            HttpConnectionProvider.getInstance().executeHttpGet(
                WSConfig.getApiRequestUriForPlatformBy(context, WSConfig.getAutoLoginUrl()))
        } catch (e: Exception) {
            null
        }
        if (response == null || response.statusCode != HttpURLConnection.HTTP_OK) {
            return ResponseStatusCode.AUTHENTICATION_FAILED
        }
        val user = try {
            Gson().fromJson(response.result, User::class.java)
        } catch (e: Exception) {
            return ResponseStatusCode.NO_CONTENT_ACCESSIBLE_SERVER_ACCESS_BLOCKED
        }
        val token = user?.securityToken?.toLongOrNull() ?: return ResponseStatusCode.AUTHENTICATION_FAILED
        if (token <= 0) {
            return ResponseStatusCode.AUTHENTICATION_FAILED
        }
        preferences.writePreference("user_uid", user.securityToken)
        RealmConfig.setDefaultRealmForUser(user.securityToken)
        return if (User.update(user)) ResponseStatusCode.AUTO_LOGIN_SUCCESS else ResponseStatusCode.AUTHENTICATION_FAILED
    }

    suspend fun login(postParams: Map<String, String>, authSource: String): ResponseStatusCode =
        AuthenticationService.authenticate(context, authSource, HashMap<String, Any>(postParams), preferences)

    /** Forgets the local session: the stored uid and the session cookies. */
    suspend fun invalidateSession() {
        preferences.writePreference("user_uid", "")
        SiCookieStore(context).removeAll()
    }

    /** Ends the session on the server (logout.json), then locally. */
    suspend fun logout() {
        try {
            HttpConnectionProvider.getInstance().executeHttpGet(
                WSConfig.getApiRequestUriForPlatformBy(context, WSConfig.WS_USER_LOGOUT_URL))
        } catch (e: Exception) {
            // The local session is dropped even when the server can't be reached.
        }
        invalidateSession()
    }
}
