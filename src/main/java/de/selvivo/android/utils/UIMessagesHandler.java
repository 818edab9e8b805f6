/*
 * Shows user messages through Android toasts and alert dialogs, and every method returns quietly
 * when the context is null. The toast methods use the given context, except the custom-view toast,
 * which is built on the application context. The alert methods also skip an activity that is
 * finishing. The short forms at the end only forward to the toast or alert methods, and the
 * two-argument alert forwards with no title.
 */
package de.selvivo.android.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import de.selvivo.android.R;

import javax.inject.Inject;

/**
 * Shows short messages to the user: toasts and simple alert dialogs.
 */
public class UIMessagesHandler {

    /**
     * Empty injectable constructor; the class has no fields, so any instance behaves the same.
     */
    @Inject
    public UIMessagesHandler() {
    }

    public void showToastMessage(Context context, String message) {
        if (context == null) {
            return;
        }
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    /** Shows the message for about the given time: a long toast, shown again until it is up. */
    public void showToastMessageFor(Context context, String message, int durationMillis) {
        if (context == null) {
            return;
        }
        final Toast toast = Toast.makeText(context, message, Toast.LENGTH_LONG);
        toast.show();
        final int longToastMillis = 3500;
        // Repeats are posted to the main looper, so the later shows run on the UI thread whatever
        // thread the call came from.
        Handler handler = new Handler(Looper.getMainLooper());
        // Each repeat is scheduled a further 3500 ms after the first show. For 10000 ms the loop
        // posts shows at 3500 and 7000, so the toast appears three times. A duration of 3500 or
        // less posts nothing beyond the first show.
        for (int shown = longToastMillis; shown < durationMillis; shown += longToastMillis) {
            handler.postDelayed(toast::show, shown);
        }
    }

    /** A toast with an icon (e.g. a tick or a lock) above the message, shown for about the given time. */
    public void showCustomToastMessageFor(Context context, String message, int iconRes) {
        if (context == null) {
            return;
        }
        // Inflated without a parent because the view becomes the toast's own content.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_custom_toast, null);
        ((ImageView) view.findViewById(R.id.toast_icon)).setImageResource(iconRes);
        TextView text = view.findViewById(R.id.toast_message);
        text.setText(message);
        // A null or empty message hides the text view, leaving only the icon.
        text.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
        Toast toast = new Toast(context.getApplicationContext());
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(view);
        toast.show();
    }

    public void setAlert(Context context, String message) {
        setAlert(context, null, message);
    }

    public void setAlert(Context context, String title, String message) {
        // Besides a null context, an activity that is finishing gets no dialog.
        if (context == null || (context instanceof Activity && ((Activity) context).isFinishing())) {
            return;
        }
        // The single button only dismisses the dialog; no other action is attached.
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setMessage(message)
                .setPositiveButton(R.string.response_got_it, (dialog, which) -> dialog.dismiss());
        // With a null title the dialog shows the message alone.
        if (title != null) {
            builder.setTitle(title);
        }
        builder.show();
    }

    /** Short forms used by the Kotlin screens. */
    public void show(Context context, String message) {
        showToastMessage(context, message);
    }

    public void showToast(Context context, String message) {
        showToastMessage(context, message);
    }

    public void showMessage(Context context, String message) {
        setAlert(context, message);
    }

    public void showWarning(Context context, String message) {
        setAlert(context, message);
    }
}
