/*
 * Decides at startup whether onboarding runs natively or in an embedded web page, based on the
 * string stored under one Firebase Remote Config key. onCreate sets the layout, injects
 * dependencies and then calls fetchData, which shows a progress bar, fetches and activates the
 * config and handles the result in a callback. A "native" value hands off to the mediator's
 * registration screen and closes this activity; a "webview" value loads the web flow. Its
 * WebViewClient catches store links and registration-form links and handles them outside the page.
 */
package de.selvivo.android.app.presentation.heyflow

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import de.selvivo.android.SelvivoApplication
import de.selvivo.android.R
import de.selvivo.android.app.modules.module_mediators.ModuleMediator
import de.selvivo.android.module.authentication.RegisterActivity
import de.selvivo.android.ui.RequestedOrientationActivity
import javax.inject.Inject
import javax.inject.Named

class HeyFlowActivity : RequestedOrientationActivity() {

    /**
     * Used only in the native branch of the fetch callback, so injection in onCreate must happen
     * before fetchData starts.
     */
    @Inject
    @field:Named("medicine")
    lateinit var moduleMediator: ModuleMediator
    private lateinit var remoteConfig: FirebaseRemoteConfig
    private var OnboradingFlowTypeValue: String = ""

    companion object {
        private const val TAG = "HeyFlowActivity"
        /**
         * Remote Config key whose string value selects the onboarding variant.
         */
        private const val HEYFLOW_KEY = "onboarding"

        fun newInstance() = HeyFlowActivity()

        /**
         * The type strings are compared exactly against the fetched value. Any other value,
         * including an empty one, matches neither branch, so only the progress bar is hidden.
         */
        enum class OnboradingFlowType(val type: String) {
            WEBFLOW("webview"),
            NATIVE("native")
        }
    }

    private fun fetchData() {
        val progressBar = findViewById<ProgressBar>(R.id.progress_bar)
        progressBar.visibility = View.VISIBLE
        remoteConfig = FirebaseRemoteConfig.getInstance()
        // Builds default settings with no custom fetch interval. The async call is not awaited
        // before fetchAndActivate runs.
        val configSettings: FirebaseRemoteConfigSettings = FirebaseRemoteConfigSettings.Builder().build()
        remoteConfig.setConfigSettingsAsync(configSettings)

        // Passing the activity scopes the listener to it, so the callback is dropped if the
        // activity stops before the fetch completes.
        remoteConfig.fetchAndActivate()
            .addOnCompleteListener(this, object : OnCompleteListener<Boolean> {
                override fun onComplete(task: Task<Boolean>) {
                    if (task.isSuccessful()) {
                        val updated = task.getResult()
                        OnboradingFlowTypeValue = remoteConfig.getString(HEYFLOW_KEY)
                        Log.d(TAG, "Config params updated: $updated")
                    }
                    // Read whether or not the fetch succeeded. On failure this falls back to
                    // values activated earlier, or to the library default when none exist.
                    val onboardingRemoteConfig = remoteConfig.getString(HEYFLOW_KEY)
                    if (onboardingRemoteConfig == Companion.OnboradingFlowType.NATIVE.type) {
                        moduleMediator.showRegistration()
                        // Finishing removes this screen, so back navigation from registration does
                        // not return to an empty activity.
                        finish()
                    } else if (onboardingRemoteConfig == Companion.OnboradingFlowType.WEBFLOW.type)
                        loadWebview()
                    Log.d(
                        TAG,
                        "A/B Testing case: ${remoteConfig.getString(HEYFLOW_KEY)}"
                    )
                    // Runs for every outcome, including after finish() in the native branch.
                    val progressBar = findViewById<ProgressBar>(R.id.progress_bar)
                    progressBar.visibility = View.GONE
                }
            })
    }

    private fun loadWebview() {
        val webSettings = findViewById<WebView>(R.id.heyflow_webview).settings
        // JavaScript is enabled because the web flow page needs it to run.
        webSettings.javaScriptEnabled = true
        findViewById<WebView>(R.id.heyflow_webview).loadUrl("https://heyflow.id/nursing-reg-mobile-android#start")
        findViewById<WebView>(R.id.heyflow_webview).clearCache(true)
        findViewById<WebView>(R.id.heyflow_webview).webViewClient = object : WebViewClient() {
            // Returning true stops the WebView from loading the URL itself; false lets it navigate
            // normally.
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                // A null request yields the string "null". That matches neither case, so the
                // WebView loads it.
                val urlString = request?.url.toString()
                when {
                    // if Google play link clicked
                    urlString.startsWith("market://details") -> {
                        val intent = Intent(Intent.ACTION_VIEW).apply {
                            data = Uri.parse(urlString)
                        }
                        try {
                            // If no app handles the store scheme, the exception is only logged.
                            // True is still returned, so the WebView never tries to load it.
                            startActivity(intent)
                        } catch (e: ActivityNotFoundException) {
                            Log.w(TAG, "No app can open store link", e)
                        }
                        return true
                    }
                    // if registration link
                    urlString.contains("auth/registration-flow/form") -> {
                        // For a URL like ".../auth/registration-flow/form?t=5&ut=2", productId is
                        // "5" and userTypeId is "2". A missing parameter gives null, which is
                        // passed on unchanged.
                        val productId = Uri.parse(urlString).getQueryParameter("t")
                        val userTypeId = Uri.parse(urlString).getQueryParameter("ut")
                        navigatoToRegistrationWall( productId, userTypeId)
                        return true
                    }
                    else -> return false
                }
            }
        }
    }


    /**
     * With CLEAR_TOP, an existing RegisterActivity instance in the task has the activities above
     * it removed. This activity is not finished here, so it stays below the registration screen.
     */
    private fun navigatoToRegistrationWall(productId: String?, userTypeId: String?) {
        val intent = Intent(this, RegisterActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            putExtra("product_id", productId)
            putExtra("user_type_id", userTypeId)
        }
        startActivity(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_hey_flow)
        // Injection comes after setContentView and before fetchData, so both views and
        // moduleMediator are ready when the async callback runs.
        applicationContext.let { (it as SelvivoApplication).component().inject(this) }
        supportActionBar?.hide()
        fetchData()
    }

}
