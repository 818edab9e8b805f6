package de.selvivo.android.app.presentation.learningpath.scorm

import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.lifecycle.viewModelScope
import com.google.accompanist.web.AccompanistWebViewClient
import kotlinx.coroutines.launch

/**
 * Keeps the SCORM module inside the WebView, except for the links that leave it: the module's
 * "close-webview" return closes the screen, the pricing page opens the payment wall and a logout
 * ends the session.
 */
class ScormWebViewClient(
    private val viewModel: ScormModuleViewModel,
    private val onClose: () -> Unit
) : AccompanistWebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        val url = request?.url?.toString() ?: return false
        when {
            url.contains("close-webview") -> onClose()
            url.contains("pricing") -> viewModel.viewModelScope.launch { viewModel.openPaymentWall() }
            url.contains("logout") -> viewModel.viewModelScope.launch { viewModel.invalidateSessionAndLogout() }
            else -> return false
        }
        return true
    }
}
