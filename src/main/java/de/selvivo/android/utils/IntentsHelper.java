/*
 * Opens a mail composer addressed to a given address through a chooser, and shows a toast when no
 * app can handle it.
 */
package de.selvivo.android.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import de.selvivo.android.R;

public final class IntentsHelper {

    private IntentsHelper() {
    }

    /** Opens the user's mail app with a new mail to the given address. */
    public static void openExternalEmailApplication(Context context, String emailAddress) {
        // The mailto URI carries only the address, with no subject or body. NEW_TASK is added to
        // both intents so that a non-activity context can start them.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", emailAddress, null))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(Intent.createChooser(intent, emailAddress).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, R.string.message_no_email_application, Toast.LENGTH_LONG).show();
        }
    }
}
