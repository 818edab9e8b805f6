package de.selvivo.android.module.authentication;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.util.Patterns;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.google.firebase.analytics.FirebaseAnalytics;

import de.selvivo.android.R;
import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.module.authentication.service.AuthenticationService;
import de.selvivo.android.service.CommunicationService;
import de.selvivo.android.service.response.ResponseStatusCode;
import de.selvivo.android.ui.RequestedOrientationActivity;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.FirebaseAnalyticsTracker;
import de.selvivo.android.utils.UIMessagesHandler;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Base of the login and registration screens: checks the email/password form, posts it through
 * AuthenticationService to the subclass's source and hands the answer to onRequestCompleted. The
 * subclasses pick the source, the tracking labels and what a status leads to.
 */
public abstract class AuthenticationActivity extends RequestedOrientationActivity
        implements CommunicationService<ResponseStatusCode> {

    @Inject
    UIMessagesHandler userInterfaceMessagesHandler;
    @Inject
    FirebaseAnalyticsTracker tracker;
    @Inject
    @Named("medicine")
    ModuleMediator moduleMediator;
    @Inject
    SelvivoApplication application;
    @Inject
    AppSharedPreferences appSharedPreferences;

    EditText emailEditTextView;
    CheckBox acceptAgreementCheckbox;
    EditText passwordEditTextView;
    View authenticationStatusView;
    View loadingProgressBar;
    View authenticationFormView;
    Button authenticationButton;

    /** The running request; null when none is under way. */
    AuthenticationService authenticationTask;
    /** The source of the last request, e.g. login.json or register.json. */
    String authenticationSource;

    protected String labelTrackingGA;
    protected String actionTrackingGA;
    protected String firebaseEventName;
    protected String firebaseMethod;

    protected abstract String getAuthenticationSource();

    protected abstract void prepareGA();

    protected abstract void prepareGAGoogle();

    protected abstract void prepareGAFacebook();

    protected abstract void prepareGAXING();

    abstract void setEditFieldsText(Editable editable, String text);

    /**
     * Wires the form: the action key of the password field and the authentication button submit,
     * and blanks typed into email or password are taken out again.
     */
    protected void initializeViewComponents() {
        if (authenticationButton != null) {
            authenticationButton.setOnClickListener(this::submit);
        }
        emailEditTextView.addTextChangedListener(new BlankRemover());
        if (passwordEditTextView != null) {
            passwordEditTextView.addTextChangedListener(new BlankRemover());
            passwordEditTextView.setOnEditorActionListener((textView, actionId, event) -> {
                if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_NULL) {
                    submit(textView);
                    return true;
                }
                return false;
            });
        }
        showAuthenticationProgress(false);
    }

    /**
     * Shows the terms of use and the legal notice as links under the form, where the layout has the
     * text view for them.
     */
    protected void prepareTermOfUseLegalNotice() {
        TextView legalNotice = findViewById(R.id.terms_of_use_text_view);
        if (legalNotice != null) {
            legalNotice.setText(Html.fromHtml(getString(R.string.term_of_use_legal_notice,
                    "https://app.elearning.example/" + getString(R.string.company_term_of_use),
                    "https://app.elearning.example/" + getString(R.string.company_privacy_policy))));
            legalNotice.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    /**
     * Checks the form and, if it is complete, sends it. A second tap while a request runs is
     * ignored.
     */
    public void submit(View view) {
        if (authenticationTask != null) {
            return;
        }
        String email = emailEditTextView.getText().toString().trim();
        String password = passwordEditTextView != null ? passwordEditTextView.getText().toString() : "";
        emailEditTextView.setError(null);
        View invalidView = null;

        if (passwordEditTextView != null && TextUtils.isEmpty(password)) {
            passwordEditTextView.setError(getString(R.string.error_field_required));
            invalidView = passwordEditTextView;
        }
        if (TextUtils.isEmpty(email)) {
            emailEditTextView.setError(getString(R.string.error_field_required));
            invalidView = emailEditTextView;
        } else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            emailEditTextView.setError(getString(R.string.error_invalid_email));
            invalidView = emailEditTextView;
        }
        if (invalidView != null) {
            invalidView.requestFocus();
            return;
        }
        if (acceptAgreementCheckbox != null && !acceptAgreementCheckbox.isChecked()) {
            userInterfaceMessagesHandler.setAlert(this, getString(R.string.title_accept_agreement),
                    getString(R.string.message_accept_agreement));
            return;
        }
        if (!application.isConnected()) {
            userInterfaceMessagesHandler.setAlert(this, getString(R.string.no_internet_connection),
                    getString(R.string.error_message_login_offline));
            return;
        }

        prepareGA();
        Map<String, Object> params = new HashMap<>();
        params.put("email", email);
        params.put("password", password);
        authenticate(params);
    }

    /**
     * Sends the form with the registration context the screen was opened with (topic and user
     * type from the onboarding).
     */
    protected void authenticate(Map<String, Object> params) {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (!TextUtils.isEmpty(extras.getString("product_id"))) {
                params.put("product_id", extras.getString("product_id"));
            }
            if (extras.containsKey("user_type_id")) {
                params.put("user_type_id", String.valueOf(extras.getInt("user_type_id")));
            }
        }
        showAuthenticationProgress(true);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeButtonEnabled(false);
        }
        authenticationSource = getAuthenticationSource();
        authenticationTask = new AuthenticationService(this, this, authenticationSource, appSharedPreferences);
        authenticationTask.execute(params);
    }

    /**
     * The server asks for a reCAPTCHA after too many failed logins. That check can't be answered
     * on this build (no reCAPTCHA client), so it stays in force: the user is told so and is
     * offered the password reset.
     */
    protected void authenticateWithReCaptcha() {
        new AlertDialog.Builder(this)
                .setTitle(R.string.dialog_login_failed_title)
                .setMessage(R.string.message_recaptcha_required)
                .setPositiveButton(R.string.action_forgot_password, (dialog, which) ->
                        startActivity(ForgotPasswordActivity.createIntent(this)))
                .setNegativeButton(R.string.button_close, null)
                .show();
    }

    protected void showAuthenticationProgress(boolean show) {
        if (authenticationStatusView != null) {
            authenticationStatusView.setVisibility(show ? View.VISIBLE : View.GONE);
        }
        if (loadingProgressBar != null) {
            loadingProgressBar.setVisibility(show ? View.VISIBLE : View.GONE);
        }
        if (authenticationFormView != null) {
            authenticationFormView.setVisibility(show ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Logs the sign-up with the event and method of the prepareGA method that ran last.
     */
    protected void trackRegisteredUser() {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.METHOD, firebaseMethod);
        bundle.putString("label", labelTrackingGA);
        bundle.putString("action", actionTrackingGA);
        FirebaseAnalytics.getInstance(this).logEvent(
                firebaseEventName != null ? firebaseEventName : FirebaseAnalytics.Event.SIGN_UP, bundle);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        if (authenticationTask != null) {
            authenticationTask.cancel(true);
            authenticationTask = null;
        }
        super.onDestroy();
    }

    /** Hands text with blanks to setEditFieldsText without them. */
    private class BlankRemover implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            String text = editable.toString();
            if (text.matches(".*\\s.*")) {
                setEditFieldsText(editable, text.replaceAll("\\s", ""));
            }
        }
    }
}
