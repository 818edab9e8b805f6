package de.selvivo.android.app.presentation.conceptpages

import android.app.AlertDialog
import android.content.Context
import de.selvivo.android.R

/** A title and a text for a dialog. */
data class DialogMessage(val title: String, val message: String)

/** An OK dialog that shows one [DialogMessage]. */
class AlertDialogBuilder(context: Context) {

    private val builder = AlertDialog.Builder(context).setPositiveButton(R.string.response_ok, null)

    fun setMessage(dialogMessage: DialogMessage): AlertDialogBuilder {
        builder.setTitle(dialogMessage.title).setMessage(dialogMessage.message)
        return this
    }

    fun show(): AlertDialog = builder.show()
}

/** Lets the web view keep the session cookies of the app's requests (also third-party ones). */
fun configureWebView(webView: android.webkit.WebView) {
    android.webkit.CookieManager.getInstance().run {
        setAcceptCookie(true)
        setAcceptThirdPartyCookies(webView, true)
    }
}
