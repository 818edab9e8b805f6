/*
 * Shows a SCORM module from a URL in a full-screen WebView, or a no-connection screen if the
 * network is unavailable at first composition. Once created, the WebView gets the view model's
 * cookies and has JavaScript, DOM storage and file access enabled. A ScormWebViewClient built from
 * the view model pops the navigation back stack through its callback.
 */
package de.selvivo.android.app.presentation.learningpath.scorm

import android.webkit.WebSettings
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import com.google.accompanist.web.WebView
import com.google.accompanist.web.rememberWebViewState
import de.selvivo.android.SelvivoApplication
import de.selvivo.android.app.presentation.common.NoInternetConnectionComposable
import org.koin.androidx.compose.koinViewModel

@Composable
fun ScormModuleComposable(
    navController: NavController,
    url: String,
    viewModel: ScormModuleViewModel = koinViewModel()
) {
    // The network is checked only on first composition, and remember keeps that result across
    // recompositions.
    val noInternet = remember {mutableStateOf(!SelvivoApplication.getInstance().isNetworkAvailable())}
    if (noInternet.value) {
        NoInternetConnectionComposable {
            // Retrying switches to the WebView without checking the network again.
            noInternet.value = false
        }
    } else {
        val webViewState = rememberWebViewState(url)
        val modifier = Modifier.fillMaxSize()
        val client = ScormWebViewClient(viewModel) {
            navController.popBackStack()
        }
        // With captureBackPresses set to false, system back presses are not used to go back in the
        // WebView's history.
        WebView(
            state = webViewState,
            modifier = modifier,
            client = client,
            onCreated = { webView ->
                viewModel.cookieStore.syncCookiesToWebView(webView)
                webView.settings.javaScriptEnabled = true
                webView.settings.loadsImagesAutomatically = true
                webView.settings.domStorageEnabled = true
                webView.settings.loadWithOverviewMode = true
                webView.settings.useWideViewPort = true
                webView.settings.allowFileAccess = true
                webView.settings.cacheMode = WebSettings.LOAD_DEFAULT
            }, captureBackPresses = false
        )
    }
}
