/*
 * Drives email and social sign-up. It builds the registration form, reports "register.json" as its
 * authentication source, and reacts when the authentication task reports back. On success it
 * copies the typed email, the password and the source into the launching intent's extras and
 * passes them to the module mediator's confirmation screen. On any other status it hides progress
 * and shows a failure alert. The prepareGA variants each fill the same four tracking fields with a
 * label, an action, a method name and the Firebase sign-up event, so each call overwrites what an
 * earlier one set.
 */
package de.selvivo.android.module.authentication;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;

import butterknife.ButterKnife;

import com.google.firebase.analytics.FirebaseAnalytics;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.model.User;
import de.selvivo.android.service.response.ResponseStatusCode;

public class RegisterActivity extends AuthenticationActivity
{
    private static final String LOG_TAG = RegisterActivity.class.getSimpleName();

    /**
     * Public, static and mutable, so it is shared by every instance of this activity. Whatever it
     * holds when a request fails becomes the body of the failure alert.
     */
    public static String registrationErrorMessage = "";


    /**
     * Registration always reports this same fixed source name, whichever sign-up method the user
     * picks.
     */
    @Override protected String getAuthenticationSource()
    {
        return "register.json";
    }


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // The layout must be set before ButterKnife.bind, which looks the bound views up in it,
        // and before initializeViewComponents uses those fields.
        setContentView(R.layout.activity_register);

        ((SelvivoApplication) getApplication()).component().inject(this);

        ButterKnife.bind(this);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // specify the fields of this activity
        initializeViewComponents();
        // setting up term of use and legal notice messages
        prepareTermOfUseLegalNotice();
    }


    /**
     * The task reference is dropped and the home button re-enabled before any branch runs, so both
     * happen on success, on failure and on a null status alike.
     */
    @Override public void onRequestCompleted(ResponseStatusCode responseStatusCode)
    {
        super.authenticationTask = null;

        getSupportActionBar().setHomeButtonEnabled(true);

        // A null status ends the request quietly: progress is hidden, and no alert, result or
        // screen change follows.
        if (null == responseStatusCode)
        {
            showAuthenticationProgress(false);
            return;
        }

        switch (responseStatusCode)
        {
            // Successful user authentication.
            case SUCCESSFUL_AUTHENTICATION:
                // Email and password are read from the fields now, at completion time, and written
                // into the launching intent's own extras bundle. That bundle is then handed on as
                // the confirmation screen's arguments.
                Bundle extras = getIntent().getExtras();
                extras.putString(ConfirmAccountFragment.EXTRA_PASSWORD,
                        passwordEditTextView.getText().toString());
                extras.putString(ConfirmAccountFragment.EXTRA_EMAIL,
                        emailEditTextView.getText().toString());
                extras.putString(MedicalSocialLoginConfirmAccountFragment.EXTRA_SOURCE, authenticationSource);

                moduleMediator.showConfirmationScreen(extras);

                User loggedInUser = application.getLoggedInUser();

                // The sign-up event is tracked only when a logged-in user exists and is flagged as
                // a new registration. A success without that flag records nothing.
                if (null != loggedInUser && loggedInUser.isNewRegistration())
                {
                    trackRegisteredUser();
                }

                // RESULT_OK with no data tells the caller that registration succeeded. The
                // progress indicator is not hidden on this path.
                this.setResult(Activity.RESULT_OK, null);
                break;
            // Every non-null status other than SUCCESSFUL_AUTHENTICATION lands here and gets the
            // same generic title.
            default:
                showAuthenticationProgress(false);
                userInterfaceMessagesHandler.setAlert(this,
                        getString(R.string.message_error_registation_failed),
                        registrationErrorMessage);
                break;
        }
    }


    /**
     * Email sign-up fills the same four fields as the social variants below, but with its own
     * label and action text.
     */
    @Override protected void prepareGA()
    {
        labelTrackingGA = "submitted mail";
        actionTrackingGA = "submitted mail via E-Mail";
        firebaseMethod = "email";
        firebaseEventName = FirebaseAnalytics.Event.SIGN_UP;
    }


    /**
     * The social variants share the action "Registration" and differ only in their label and
     * method name.
     */
    @Override protected void prepareGAFacebook()
    {
        actionTrackingGA = "Registration";
        labelTrackingGA = "Registration with Facebook";
        firebaseMethod = "facebook";
        firebaseEventName = FirebaseAnalytics.Event.SIGN_UP;
    }


    @Override protected void prepareGAGoogle()
    {
        actionTrackingGA = "Registration";
        labelTrackingGA = "Registration with Google";
        firebaseMethod = "google";
        firebaseEventName = FirebaseAnalytics.Event.SIGN_UP;
    }


    @Override protected void prepareGAXING()
    {
        actionTrackingGA = "Registration";
        labelTrackingGA = "Registration with XING";
        firebaseMethod = "xing";
        firebaseEventName = FirebaseAnalytics.Event.SIGN_UP;
    }


    /**
     * Finds which field owns the given Editable by comparing the hash code of each field's current
     * text with the Editable's. It then replaces that field's text and moves the cursor to the
     * end, so text "abc" leaves the cursor at 3. An Editable that matches neither field is
     * ignored, and if both match, the email field wins.
     */
    @Override void setEditFieldsText(Editable editable, String text)
    {
        // In order to manually insert text into the register
        // activity fields: email and password

        if (emailEditTextView.getText().hashCode() == editable.hashCode())
        {
            emailEditTextView.setText(text);
            emailEditTextView.setSelection(text.length());
        }
        else if (passwordEditTextView.getText().hashCode() == editable.hashCode())
        {
            passwordEditTextView.setText(text);
            passwordEditTextView.setSelection(text.length());
        }
    }
}
