package de.selvivo.android.app.presentation.authentication

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import com.google.android.material.snackbar.Snackbar
import de.selvivo.android.R

/** Writing to support from a screen. */
object EmailManager {
    /**
     * Opens the user's mail app with a new mail to support that names the account ([email]); a
     * snackbar on [view] says so when no mail app is installed.
     */
    fun launchEmailApp(view: View, activity: Activity, email: String?) {
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + activity.getString(R.string.label_organization_mail_address)))
            .putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.title_payment_on_hold))
            .putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.label_payment_on_hold_account, email))
        try {
            activity.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Snackbar.make(view, R.string.message_no_email_application, Snackbar.LENGTH_LONG).show()
        }
    }
}
