/*
 * Shows one web page in a WebView, opened by an intent that carries a URL and an optional topic
 * identifier. onCreate sets up the WebView, attaches PageWebViewClient and CustomViewChromeClient,
 * and registers a JavaScript bridge whose events reach handleWebEvent. It also starts a
 * performance trace, which onPageFinished stops once a load reaches full progress. Links
 * containing qbank, pricing or close-webview are sent to other screens or close this one instead
 * of loading. The back key first leaves a fullscreen custom view, then walks WebView history, then
 * finishes.
 */
package de.selvivo.android.app.presentation.conceptpages

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.print.PrintManager
import android.util.Log
import android.view.View
import android.webkit.HttpAuthHandler
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.activity.OnBackPressedCallback

import com.google.firebase.perf.metrics.Trace

import de.selvivo.android.R
import de.selvivo.android.databinding.ConceptPageWebViewBinding

import de.selvivo.android.SelvivoApplication
import de.selvivo.android.app.modules.module_mediators.ModuleMediator
import de.selvivo.android.dao.model.qbank.QbankItem
import de.selvivo.android.module.qbank.QOTDWebviewActivity
import de.selvivo.android.module.qbank.model.QbankUrlType
import de.selvivo.android.ui.RequestedOrientationActivity




import java.util.TimerTask

import org.json.JSONObject

import javax.inject.Inject

class ConceptPageWebViewActivity : RequestedOrientationActivity() {

    companion object IntentFactory {
        /**
         * Both extras may be null. A null url is later loaded as the text "null", because onCreate
         * calls toString on the extra. A non-null slug hides the action bar and tags the trace.
         */
        fun createIntent(context: Context, url: String?, slug: String?): Intent {
            return Intent(context, ConceptPageWebViewActivity::class.java).apply {
                putExtra("requested_url", url)
                putExtra("topic_id", slug)
            }
        }
    }

    /**
     * Read only through null checks or safe calls, so when no trace exists, timing is skipped
     * rather than failing.
     */
    private var conceptPagesTrace: Trace? = null

    private lateinit var binding: ConceptPageWebViewBinding

    /**
     * Kept in a field, not only set on the WebView, so BackPressedCallback can ask whether a
     * fullscreen custom view is showing and close it.
     */
    private val chromeClient = CustomViewChromeClient()

    // Inject from onCreate
    @Inject
    lateinit var application: SelvivoApplication

    // Inject from onCreate
    @Inject
    lateinit var moduleMediator: ModuleMediator

    /**
     * On phones the system chooses the orientation. When is_tablet is true, requestedOrientation
     * is left untouched.
     */
    override fun setDeviceRequestedOrientation() {
        if (!resources.getBoolean(R.bool.is_tablet)) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        }
    }

    /**
     * A click listener is attached each time the overlay becomes visible; tapping it reloads the
     * page and hides the overlay. When the network is available the overlay is only hidden.
     */
    private fun updateNoConnectionView() {
        val noConnectionView: LinearLayout = binding.noConnection.root
        if (application.isNetworkAvailable()) {
            noConnectionView.visibility = View.GONE
        } else {
            noConnectionView.visibility = View.VISIBLE
            noConnectionView.setOnClickListener {
                reloadAndHide(noConnectionView)
            }
        }
    }

    /**
     * Clears cache and history before reloading, so the page is fetched fresh and back navigation
     * restarts from the current page.
     */
    private fun reloadWebView() {
        binding.webview?.apply {
            clearCache(true)
            clearHistory()
            reload()
        }
    }

    private fun reloadAndHide(noConnectionLayout: LinearLayout) {
        binding.webview.reload()
        noConnectionLayout.visibility = View.GONE
    }

    /**
     * Replaces window.print so the page's print action calls the bridge with the topic id.
     * JSONObject.quote turns the id into a valid JS string literal, for example a"b becomes
     * "a\"b", and a missing id becomes "". The bundled asset script runs after that. Results of
     * both scripts are ignored.
     */
    private fun injectPrintScript() {
        val webView = binding.webview
        val topicId = intent.getStringExtra("topic_id") ?: ""
        webView.evaluateJavascript("window.print = function() { WebAppInterface.startWebPrint(${JSONObject.quote(topicId)}) };", EvaluateJavascriptCallback())
        webView.context.assets.open("ShareWebContentScript.js").bufferedReader().use {
            val scriptText = it.readText()
            webView.evaluateJavascript(scriptText, EvaluateJavascriptCallback())
        }
    }

    /**
     * Runs after each load that reaches 100 percent progress. When no trace exists it only logs.
     */
    private fun stopPerformanceTrace() {
        if (conceptPagesTrace != null) {
            Log.d("ConceptPageWebViewActiv", "Concept Pages Performance stopped ")
            conceptPagesTrace!!.stop()
        } else {
            Log.i("ConceptPageWebViewActiv", "conceptPagesTrace not initialized! Most likely, we are running a whitelabel, so Firebase is never initialized.")
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ConceptPageWebViewBinding.inflate(layoutInflater, null, false)
        supportActionBar?.show()
        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
        }
        // The bar is first shown with an up arrow and then hidden whenever a topic_id extra is
        // present, so only pages opened without a slug keep it.
        supportActionBar?.run {
            val topicId = intent.getStringExtra("topic_id")
            topicId?.let { hide() }
        }

        setContentView(binding.root)

        (applicationContext as SelvivoApplication).run {
            // Injection fills application and moduleMediator. It must happen before
            // updateNoConnectionView at the end of onCreate and before any client callback reads
            // those fields.
            component().inject(this@ConceptPageWebViewActivity)
        }


        // Initialize WebView
        with(binding.webview) {
            clearCache(true)
            settings.loadsImagesAutomatically = true
            // JavaScript and DOM storage let page scripts and the injected print override run.
            // Overview mode with a wide viewport fits wide pages to the screen.
            settings.javaScriptEnabled = true
            scrollBarStyle = WebView.SCROLLBARS_INSIDE_OVERLAY
            settings.cacheMode = WebSettings.LOAD_DEFAULT
            settings.domStorageEnabled = true
            settings.loadWithOverviewMode = true
            settings.useWideViewPort = true
            webViewClient = PageWebViewClient()
            webChromeClient = chromeClient
            // The bridge is exposed under the name that the injected window.print override calls.
            addJavascriptInterface(WebAppInterface(::handleWebEvent), "WebAppInterface")
            loadUrl(intent.getStringExtra("requested_url").toString())
        }

        // The trace gets an article_id attribute only when a topic id is present. It is started
        // here and stopped in stopPerformanceTrace.
        conceptPagesTrace = PerformanceTracker.getInstance().newTrace("Concept Pages")
        val topicId = intent.getStringExtra("topic_id")
        topicId?.let { id ->
            conceptPagesTrace?.putAttribute("article_id", id)
        }
        Log.d("ConceptPageWebViewActiv", "Concept Pages Performance started")
        conceptPagesTrace?.start()


        configureWebView(binding.webview)

        // Registered with this activity as lifecycle owner, so it stops receiving back presses
        // once the activity is destroyed.
        onBackPressedDispatcher.addCallback(this, BackPressedCallback(this))

        // Runs once at startup; later load errors run it again through
        // PageWebViewClient.onReceivedError.
        updateNoConnectionView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clear the WebView's cache and history.
        binding.webview.apply {
            clearCache(true)
            clearHistory()
        }
    }

    override fun onResume() {
        super.onResume()
        // onResume also follows onCreate, so the first load is followed by this cache-clearing
        // reload 300 ms later, posted on the main looper.
        Handler(Looper.getMainLooper()).postDelayed(::reloadWebView, 300)
    }


    /**
     * Receives events from the bridge created in onCreate. An alert shows its title and message in
     * a dialog; print hands the current page to the system print service.
     */
    private fun handleWebEvent(event: WebAppEvent) {
        when (event) {
            is WebAppEvent.ShowAlert -> AlertDialogBuilder(this@ConceptPageWebViewActivity).run {
                setMessage(DialogMessage(event.title, event.message))
                show()
            }
            WebAppEvent.Print -> {
                val topicId = intent.getStringExtra("topic_id")
                // The job name is a fixed prefix plus the topic id, with nothing appended when the
                // id is absent.
                val jobName = "Acme " + (topicId ?: "")
                val webView = binding.webview
                val printManager = (webView.context as ConceptPageWebViewActivity).getSystemService(Context.PRINT_SERVICE) as? PrintManager
                if (printManager != null) {
                    Log.d("WebAppInterface", "Starting print job $jobName...")
                    // Posting runs the print call on the WebView's thread, whatever thread
                    // delivered the event. The adapter is built from the page as currently
                    // rendered.
                    webView.post { printManager.print(jobName, webView.createPrintDocumentAdapter(jobName), null) }
                }
            }
        }
    }

    /**
     * Injected scripts are run only for their side effects, so their return values are dropped.
     */
    private class EvaluateJavascriptCallback : ValueCallback<String> {
        override fun onReceiveValue(_value: String) {}
    }

    /**
     * Displays a fullscreen custom view by laying it over the decor view, hiding the system bars
     * and forcing landscape. Hiding restores the saved bar flags and, after a delay,
     * user-controlled orientation.
     */
    inner class CustomViewChromeClient : WebChromeClient() {

        var isCustomViewShowing = false
            private set

        private var customView: View? = null

        private var customViewCallback: CustomViewCallback? = null

        private var savedUiVisibility: Int = 0

        /**
         * Clears the showing flag and hands orientation back to the system.
         */
        fun restoreOrientation() {
            isCustomViewShowing = false
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        }

        /**
         * Must follow onShowCustomView, because it dereferences the stored callback. The
         * orientation reset is delayed 100 ms through RestoreOrientationTask, which sets USER
         * orientation.
         */
        override fun onHideCustomView() {
            isCustomViewShowing = false
            window.decorView.let {
                val decorView = it as FrameLayout
                decorView.removeView(customView)
                customView = null
                window.decorView.systemUiVisibility = savedUiVisibility
                customViewCallback!!.onCustomViewHidden()
                customViewCallback = null
                Handler(Looper.getMainLooper()).postDelayed(RestoreOrientationTask(this@ConceptPageWebViewActivity), 100L)
            }
        }

        override fun onShowCustomView(view: View?, callback: CustomViewCallback?) {
            // A second show request while a view is visible only closes the current view; the new
            // view is not displayed.
            if (customView != null) {
                onHideCustomView()
            } else {
                isCustomViewShowing = true
                customView = view
                window.decorView.let {
                    savedUiVisibility = it.systemUiVisibility
                    customViewCallback = callback
                    val decorView = it as FrameLayout
                    // -1 means MATCH_PARENT for both width and height, so the view covers the
                    // whole window.
                    decorView.addView(customView, FrameLayout.LayoutParams(-1, -1))

                    // These immersive flags hide the status and navigation bars and let the layout
                    // extend beneath them.
                    val uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE
                    window.decorView.systemUiVisibility = uiOptions
                    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                }
            }

        }
    }

    /**
     * Enabled from construction, so it handles every back press while the activity is active.
     */
    private class BackPressedCallback(
        private val webViewActivity: ConceptPageWebViewActivity,
    ) : OnBackPressedCallback(true) {

        override fun handleOnBackPressed() {
            val chromeClient = webViewActivity.chromeClient
            if (chromeClient.isCustomViewShowing) {
                chromeClient.onHideCustomView()
            } else if (webViewActivity.binding.webview.canGoBack()) {
                webViewActivity.binding.webview.goBack()
            } else {
                webViewActivity.finish()
            }
        }

    }

    /**
     * Uses runOnUiThread, so it can be run from any thread; here it is posted through a Handler as
     * a Runnable.
     */
    internal class RestoreOrientationTask constructor(private val mActivity: Activity) : TimerTask() {

        override fun run() {
            try {
                mActivity.runOnUiThread { mActivity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_USER }
            } catch (e: Exception) {
            }

        }

    }

    internal inner class PageWebViewClient : WebViewClient() {

        /**
         * Every HTTP auth challenge gets the same fixed user and password pair, whatever the host
         * or realm.
         */
        override fun onReceivedHttpAuthRequest(view: WebView?, handler: HttpAuthHandler, host: String?, realm: String?) {
            handler.proceed("YOUR_HTTP_AUTH_USER", "YOUR_HTTP_AUTH_PASSWORD")
        }

        override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
            super.onReceivedError(view, request, error)
            // Any load error, including one for a subresource, re-checks connectivity. The overlay
            // appears only when the network is actually unavailable.
            updateNoConnectionView()
        }

        override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) {
            super.onReceivedHttpError(view, request, errorResponse)
            errorResponse?.let {
                Log.d("ConceptPageWebViewActiv", "onReceivedHttpError:" + it.statusCode)
                // A 401 on any request, the page or a resource, logs the user out through the
                // mediator.
                if (it.statusCode == 401) {
                    moduleMediator.logout(true)
                }
            }
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            // Starting a load of the app's root address closes this screen instead of showing that
            // page.
            if (url == "https://app.acme.example/") finish()
        }

        /**
         * Matches substrings of the whole URL, so order decides ties: a URL containing both qbank
         * and pricing opens the qbank screen. Returning true cancels the WebView load. A null
         * request yields "null", matches nothing and returns false.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            val requestedUrl = request?.url.toString()
            val isQbank = requestedUrl.contains("qbank")

            when {
                isQbank -> {
                    var contentUrl = QbankUrlType.RESUME_TEST
                    val question = QbankItem()
                    if (requestedUrl.contains("create-attempt")) {
                        contentUrl = QbankUrlType.CREATE_ATTEMPT_SLUG
                        val path = Uri.parse(requestedUrl)
                        // Needs at least three path segments. For example,
                        // /qbank/create-attempt/heart-basics gives the title heart-basics.
                        question.title = path.pathSegments[2]
                    }
                    startActivity(QOTDWebviewActivity.createIntent(this@ConceptPageWebViewActivity, question, contentUrl))
                    return true
                }
                requestedUrl.contains("pricing") -> {
                    moduleMediator.openPaymentWall(null)
                    return true
                }
                requestedUrl.contains("close-webview") -> {
                    finish()
                    return true
                }
            }
            return false
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            // onPageFinished can fire before loading completes. The progress check limits script
            // injection and stopping the trace to loads that reached 100.
            if (view?.progress == 100) {
                injectPrintScript()
                stopPerformanceTrace()
            }
        }
    }


}
