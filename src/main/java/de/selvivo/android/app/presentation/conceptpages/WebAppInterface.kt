package de.selvivo.android.app.presentation.conceptpages

import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface

/** What the concept page's web content asks of the app. */
sealed class WebAppEvent {
    /** Print the page. */
    object Print : WebAppEvent()

    /** Show a message in a native dialog. */
    data class ShowAlert(val title: String, val message: String) : WebAppEvent()
}

/**
 * The JavaScript bridge of the concept page web view ("WebAppInterface" in the page): its calls
 * arrive on the JavaScript thread and are handed to [onEvent] on the main thread.
 */
class WebAppInterface(private val onEvent: (WebAppEvent) -> Unit) {

    private val mainHandler = Handler(Looper.getMainLooper())

    @JavascriptInterface
    fun startWebPrint(topicId: String?) {
        mainHandler.post { onEvent(WebAppEvent.Print) }
    }

    @JavascriptInterface
    fun alert(title: String?, message: String?) {
        mainHandler.post { onEvent(WebAppEvent.ShowAlert(title ?: "", message ?: "")) }
    }
}
