/*
 * Lets the user type feedback and send it as a support ticket. onCreateView inflates the layout,
 * injects dependencies, binds the views and wires the listeners. Typing enables the send button
 * only while the text is non-empty, tapping the outer area hides the keyboard, and tapping the
 * text field scrolls to the bottom. sendUserFeedback checks connectivity and then creates the
 * ticket asynchronously, and its callbacks update the views only if the fragment is still added.
 */
package de.selvivo.android.module.settings;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendesk.service.ErrorResponse;
import com.zendesk.service.ZendeskCallback;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.ui.BaseAppFragment;
import de.selvivo.android.utils.UIMessagesHandler;
import de.selvivo.android.utils.ZendeskHelper;

import javax.inject.Inject;

import zendesk.support.Request;

public class FeedbackFragment extends BaseAppFragment {

    // region Properties
    private View rootView;

    @BindView(R.id.action_feedback)
    Button actionFeedbackButton;

    @BindView(R.id.edit_text_feedback)
    EditText userFeedbackEditTextView;

    @BindView(de.selvivo.android.SelvivoMed.R.id.progress)
    View waitingView;

    @BindView(R.id.feedback_scrollview)
    ScrollView feedbackScrollView;

    /**
     * Used for the connectivity check before sending.
     */
    @Inject
    SelvivoApplication application;

    // endregion

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Sets the screen title once the host activity exists.
        getActionBar().setTitle(getString(R.string.title_prefs_report_bug));
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Scrolls back to the bottom after a configuration change such as a rotation.
        scrollViewToBottom();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_feedback, container, false);
        ((SelvivoApplication) getActivity().getApplication()).component().inject(this);
        // Injection on the line above and binding here must both finish before the listeners below
        // are set. The listeners use the bound views, and sendUserFeedback reads the injected
        // application field.
        ButterKnife.bind(this, rootView);

        // Starts disabled because the text field is empty at first; the watcher below enables it
        // once text is entered.
        actionFeedbackButton.setEnabled(false);
        actionFeedbackButton.setTextColor(ContextCompat.getColor(getContext(), android.R.color.white));

        rootView.findViewById(R.id.feedback_view).setOnClickListener(v -> hideSoftInput());

        userFeedbackEditTextView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the field disables the button again, and that includes the setText("")
                // after a successful send.
                enableUserFeedbackActionButton(!s.toString().isEmpty());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        userFeedbackEditTextView.setOnClickListener(v -> scrollViewToBottom());

        actionFeedbackButton.setOnClickListener(v -> sendUserFeedback());

        return rootView;
    }

    /**
     * When offline, this only shows a toast and keeps the text. When online, it shows progress,
     * hides the keyboard and creates a ticket, and both callbacks hide the progress again, unless the
     * user has left the screen by then.
     */
    private void sendUserFeedback() {
        if (!application.haveNetworkConnection()) {
            new UIMessagesHandler().showToastMessage(getActivity(), getString(R.string.no_internet_connection));
        } else {
            waitingView.setVisibility(View.VISIBLE);
            hideSoftInput();
            ZendeskHelper zendeskHelper = ZendeskHelper.getInstance();

            zendeskHelper.createZendeskTicket(getString(R.string.zendesk_subject), userFeedbackEditTextView.getText().toString(), new ZendeskCallback<Request>() {
                @Override
                public void onError(ErrorResponse errorResponse) {
                    // The callback can arrive after the user has left, when getActivity() and
                    // getString would no longer work, so it returns without touching views.
                    if (!isAdded()) {
                        return;
                    }
                    uiMessagesHandler.setAlert(getActivity(), getString(R.string.title_error_dialog), getString(R.string.message_feedback_action_unsuccessful));
                    waitingView.setVisibility(View.GONE);
                }

                @Override
                public void onSuccess(Request response) {
                    if (!isAdded()) {
                        return;
                    }
                    Toast.makeText(getActivity(), R.string.message_feedback_action_successful, Toast.LENGTH_LONG).show();
                    waitingView.setVisibility(View.GONE);
                    // The text is cleared only on success, so a failed send keeps the user's
                    // message for another try.
                    userFeedbackEditTextView.setText("");
                }
            }, "dropbox_android");
        }
    }

    /**
     * The null check covers calls made before the views are bound or after they are unbound.
     */
    protected void enableUserFeedbackActionButton(boolean enable) {
        if (actionFeedbackButton != null) {
            actionFeedbackButton.setEnabled(enable);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides the keyboard whenever the screen goes into the background.
        hideSoftInput();
    }

    public void hideSoftInput() {
        if (userFeedbackEditTextView != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            // HIDE_NOT_ALWAYS leaves the keyboard open if it was explicitly forced open.
            imm.hideSoftInputFromWindow(userFeedbackEditTextView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
    }

    private void scrollViewToBottom() {
        // Posts the scroll to the current thread's looper 300 ms later rather than scrolling at
        // once. FOCUS_DOWN scrolls to the end of the content.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                feedbackScrollView.fullScroll(ScrollView.FOCUS_DOWN);
            }
        }, 300);
    }
}
