/*
 * Connects the feedback fragment's fields to views found in an inflated layout, and later clears
 * them again. The constructor looks up each view by id and fails if one is missing or has the
 * wrong type. unbind nulls the fields and the stored target, so only the first unbind succeeds.
 */
package de.selvivo.android.module.settings;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.selvivo.android.R;

public class FeedbackFragment_ViewBinding implements Unbinder {
    private FeedbackFragment target;

    public FeedbackFragment_ViewBinding(FeedbackFragment target, View source) {
        this.target = target;

        target.actionFeedbackButton = Utils.findRequiredViewAsType(source, R.id.action_feedback, "field 'actionFeedbackButton'", Button.class);
        target.userFeedbackEditTextView = Utils.findRequiredViewAsType(source, R.id.edit_text_feedback, "field 'userFeedbackEditTextView'", EditText.class);
        target.waitingView = Utils.findRequiredView(source, de.selvivo.android.SelvivoMed.R.id.progress, "field 'waitingView'");
        target.feedbackScrollView = Utils.findRequiredViewAsType(source, R.id.feedback_scrollview, "field 'feedbackScrollView'", ScrollView.class);
    }

    @Override
    public void unbind() {
        FeedbackFragment target = this.target;
        // A second unbind finds target null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.actionFeedbackButton = null;
        target.userFeedbackEditTextView = null;
        target.waitingView = null;
        target.feedbackScrollView = null;
    }
}
