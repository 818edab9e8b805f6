/*
 * Registers this device with the backend for push and email notifications over Volley. The device
 * is identified by the Firebase token stored in AppSharedPreferences. The push calls all share one
 * URL and send the token with a numeric type (the QoTD methods send 1 and the spaced-repetition
 * methods send 2); POST adds, DELETE removes, PUT replaces an expired token and GET lists
 * subscriptions. subscribeToAllNotifications fetches and stores the token before it enables both
 * types, because every later call reads the token back from preferences. Disabling uses a
 * short-lived queue made for each request, and everything else uses the injected requestQueue.
 */
package de.selvivo.android.app.core.repository.notifications

import android.content.Context
import android.util.Log

import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.Response
import com.android.volley.toolbox.Volley
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging

import de.selvivo.android.app.presentation.StudyPlannerChart
import de.selvivo.android.config.WSConfig
import de.selvivo.android.service.api.AuthRequest
import de.selvivo.android.service.api.CustomHurlStack
import de.selvivo.android.utils.AppSharedPreferences

import org.json.JSONObject

/**
 * Has no mutable state beyond the injected queue and preferences, and each call builds its own
 * request body.
 */
class NotificationsRepository(
    private val requestQueue: RequestQueue,
    private val preferences: AppSharedPreferences
) : NotificationsDataSource {

    /**
     * Sends two independent DELETE requests, each on its own queue, so their order of completion
     * is not fixed.
     */
    override fun disableNotifications(context: Context) {
        disableQoTDNotificationSettings(context)
        disableSpacedRepetitionNotificationSettings(context)
    }


    /**
     * Sends the token as it is stored when the call is made, so it depends on
     * subscribeToAllNotifications or another caller having saved it first.
     */
    override fun disableQoTDNotificationSettings(context: Context) {
        val params = JSONObject()
        val token = preferences.getFirebaseToken()

        params.put("token", token)
        params.put("type", 1)

        val enableSRRPushNotificationsUrl = WSConfig.getEnableSRRPushNotificationsUrl()

        Log.d(TAG, "DELETE Action push notifications API url : $enableSRRPushNotificationsUrl")

        // Builds a separate queue with CustomHurlStack instead of using the injected requestQueue,
        // which is why this method needs a Context.
        val mRequestQueue = Volley.newRequestQueue(context,
                CustomHurlStack()
                )
        // Stops this queue once its only request finishes, whether it succeeded or failed, so the
        // queue does not keep running after the call.
        mRequestQueue.addRequestFinishedListener(RequestQueue.RequestFinishedListener<Any> { mRequestQueue.stop() })
        mRequestQueue.start()

        mRequestQueue.add(
                AuthRequest(
                        Request.Method.DELETE, enableSRRPushNotificationsUrl, params,
                        null,
                        null
                )

        )
    }

    /**
     * Same as the QoTD DELETE but with type 2. Its own queue is stopped by the same
     * finished-request listener.
     */
    override fun disableSpacedRepetitionNotificationSettings(context: Context) {
        val params = JSONObject()
        val token = preferences.getFirebaseToken()

        params.put("token", token)
        params.put("type", 2)

        val enableSRRPushNotificationsUrl = WSConfig.getEnableSRRPushNotificationsUrl()

        Log.d(TAG, "DELETE Action push notifications API url : $enableSRRPushNotificationsUrl")

        val mRequestQueue = Volley.newRequestQueue(context, CustomHurlStack()
                )
        mRequestQueue.addRequestFinishedListener(RequestQueue.RequestFinishedListener<Any> { mRequestQueue.stop() })
        mRequestQueue.start()

        mRequestQueue.add(
                AuthRequest(
                        Request.Method.DELETE, enableSRRPushNotificationsUrl, params,
                        null,
                        null
                )

        )
    }

    /**
     * Both listeners are null, so the server's reply and any network error are dropped without
     * notice.
     */
    override fun enableQoTDNotificationSettings() {
        val params = JSONObject()
        val token = preferences.getFirebaseToken()

        params.put("token", token)
        params.put("type", 1)

        val enableQoTDPushNotificationsUrl = WSConfig.getEnableSRRPushNotificationsUrl()

        Log.d(
            TAG, "POST Action push notifications API url : "
                    + enableQoTDPushNotificationsUrl
        )

        val request = AuthRequest(
            Request.Method.POST, enableQoTDPushNotificationsUrl, params,
            null,
            null
        )

        // Turns off Volley's cache so the request always reaches the server.
        request.setShouldCache(false)
        requestQueue.add(request)
    }

    override fun enableSpacedRepetitionNotificationSettings() {
        val params = JSONObject()
        val token = preferences.getFirebaseToken()

        params.put("token", token)
        params.put("type", 2)

        val enableSRRPushNotificationsUrl = WSConfig.getEnableSRRPushNotificationsUrl()

        Log.d(
            TAG, "POST Action push notifications API url : "
                    + enableSRRPushNotificationsUrl
        )

        val request = AuthRequest(
            Request.Method.POST, enableSRRPushNotificationsUrl, params,
            null,
            null
        )

        request.setShouldCache(false)
        requestQueue.add(request)
    }

    /**
     * successHandler is called only on success, with the response's boolean "state". The error
     * listener is empty, so on failure the caller never hears back.
     */
    override fun getEmailNotificationSettings(successHandler: (Boolean) -> Unit) {
        val url = WSConfig.getEnableSRREmailNotificationsUrl()
        Log.d(TAG, "GET Action email notifications API url : $url")

        val request = AuthRequest(
            Request.Method.GET,
            url,
            null,
            Response.Listener {
                Log.d(TAG, "Success email notifications get")
                successHandler(it.getBoolean("state"))
            },
            getEmailNotificationSettingsErrorListener
        )

        request.setShouldCache(false)
        requestQueue.add(request)
    }

    /**
     * successHandler gets whether the server holds a spaced-repetition (type 2) subscription for
     * this device's token.
     */
    override fun getSpacedRepetitionNotificationSettings(successHandler: (Boolean) -> Unit) {
        val url = WSConfig.getEnableSRRPushNotificationsUrl()
        Log.d(TAG, "GET Action push notifications API url : $url")

        val request = AuthRequest(
                Request.Method.GET,
                url,
                null,
                Response.Listener {
                    Log.d(TAG, "Success srr push")
                    // For example, with stored token "A" and items
                    // [{token:"A",type:1},{token:"A",type:2}], the result is true. With only the
                    // type 1 entry, it is false.
                    val items = it.getJSONArray("items")
                    // Reads the stored token for each item, and compares with optString and optInt
                    // so that entries missing these fields count as non-matching.
                    successHandler((0 until items.length()).map(items::getJSONObject).any { subscription ->
                        subscription.optString("token") == preferences.getFirebaseToken() && subscription.optInt("type") == 2
                    })
                },
                spacedRepetitionErrorListener
        )

        request.setShouldCache(false)
        requestQueue.add(request)
    }

    /**
     * timezone is sent unchanged as "offset". subscribeToAllNotifications passes
     * StudyPlannerChart.timeOffset here.
     */
    override fun sendLocalTimezoneToServer(timezone: Int) {
        val params = JSONObject()
        params.put("offset", timezone)
        val timezoneUrl = WSConfig.setTimezoneToServerUrl()
        Log.d(TAG, "POST server timezone API url : " + timezoneUrl)

        val request = AuthRequest(
            Request.Method.POST,
            timezoneUrl,
            params,
            null,
            null
        )

        request.setShouldCache(false)
        requestQueue.add(request)
    }

    /**
     * PUT with "state" set to enabled. Both companion listeners are empty, so the outcome is not
     * reported.
     */
    override fun setEmailNotificationSettings(enabled: Boolean) {
        val url = WSConfig.getEnableSRREmailNotificationsUrl()
        Log.d(TAG, "PUT Action email notifications API url : $url")
        val params = JSONObject()
        params.put("state", enabled)

        val request = AuthRequest (
            Request.Method.PUT,
            url,
            params,
            setEmailNotificationSettingsResponseListener,
            setEmailNotificationSettingsErrorListener
        )

        request.setShouldCache(false)
        requestQueue.add(request)
    }

    /**
     * The token arrives asynchronously, so the requests below run only after the Firebase task
     * completes, not when this method returns.
     */
    override fun subscribeToAllNotifications() {
        FirebaseMessaging.getInstance().token
                .addOnCompleteListener(
                        object : OnCompleteListener<String> {
                            override fun onComplete(task: Task<String>) {
                                // On failure nothing is stored and no subscription or timezone
                                // request is sent.
                                if (!task.isSuccessful) {
                                    Log.e(
                                            "FIREBASE Token",
                                            "Fetching FCM registration token failed",
                                            task.exception
                                    )
                                    return
                                } else {
                                    val token = task.result
                                    Log.e("FIREBASE TOKEN", "FCM registration token received")

                                    // The token must be saved before the enable calls, since they
                                    // read it from preferences rather than taking it as a
                                    // parameter.
                                    preferences.saveFirebaseToken(token)
                                    enableQoTDNotificationSettings()
                                    enableSpacedRepetitionNotificationSettings()
                                    sendLocalTimezoneToServer(StudyPlannerChart.timeOffset)
                                }
                            }
                        }
                )
    }

    /**
     * Asks the server to swap oldToken for newToken in the existing subscriptions. Preferences are
     * not touched here, so getFirebaseToken keeps returning whatever was stored before.
     */
    override fun updateFirebaseTokenPush(oldToken: String, newToken: String) {
        val params = JSONObject()
        params.put("expired_token", oldToken)
        params.put("token", newToken)

        val enableSRRPushNotificationsUrl = WSConfig.getEnableSRRPushNotificationsUrl()
        Log.d(TAG, "PUT Action push notifications API url : $enableSRRPushNotificationsUrl")

        val request = AuthRequest(
                Request.Method.PUT, enableSRRPushNotificationsUrl, params,
                null,
                null

        )

        request.setShouldCache(false)
        requestQueue.add(request)
    }

    /**
     * These listeners are shared by every instance and do nothing, so the only observable effect
     * of their requests is on the server.
     */
    companion object {
        var TAG = "NotificationsRepository"

        private val getEmailNotificationSettingsErrorListener = Response.ErrorListener { }

        private val spacedRepetitionErrorListener = Response.ErrorListener { }

        private val setEmailNotificationSettingsResponseListener = Response.Listener<JSONObject> { }

        private val setEmailNotificationSettingsErrorListener = Response.ErrorListener { }
    }
}
