/*
 * Login screen built on AuthenticationActivity: it returns the login URL as its authentication
 * source, sets tracking labels for each sign-in method and reacts to the server's
 * ResponseStatusCode. On success it tracks either a registration or a login, saves the user, opens
 * the main screen and subscribes to all notifications. Each failure status listed hides the
 * progress. All of them except too many attempts also show an alert or toast; that one starts a
 * reCAPTCHA check instead. A forgot-password link opens ForgotPasswordActivity.
 */
package de.selvivo.android.module.authentication;

import android.os.Bundle;
import android.text.Editable;

import butterknife.ButterKnife;
import butterknife.OnClick;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.app.core.repository.notifications.NotificationsDataSource;
import de.selvivo.android.app.core.repository.user.UserRepository;
import de.selvivo.android.config.WSConfig;
import de.selvivo.android.model.User;
import de.selvivo.android.service.response.ResponseStatusCode;

import javax.inject.Inject;

public class LoginActivity extends AuthenticationActivity {

  @Inject
  NotificationsDataSource repository;
  @Inject
  UserRepository userRepository;

  @Override
  protected String getAuthenticationSource() {
    return WSConfig.getLoginUrl();
  }

  @Override
  public void onRequestCompleted(ResponseStatusCode status) {
    // Drops the reference to the finished request and re-enables the home button for every status,
    // including unlisted ones, which change nothing else.
    authenticationTask = null;
    getSupportActionBar().setHomeButtonEnabled(true);
    switch (status) {
      case SUCCESSFUL_AUTHENTICATION:
        User user = userRepository.getUser();

        // A user flagged as a new registration is tracked as a sign-up; anyone else, including a
        // null user, is tracked as a login with the method set by a prepareGA variant.
        if (user != null && user.isNewRegistration()) {
          // new user registration
          trackRegisteredUser();
        } else {
          // With no stored user, the login is tracked under the id "0".
          tracker.trackLoginEvent(firebaseMethod, user != null ? user.getUId() : "0");
        }

        userRepository.updateUser(user);
        moduleMediator.showMainScreen();
        repository.subscribeToAllNotifications();
        break;

      case USER_NOT_SUBSCRIBED:
        userInterfaceMessagesHandler.showToastMessageFor(
            this, getString(R.string.title_error_user_not_subscribed),
            7000);
        showAuthenticationProgress(false);
        break;

      case LOGIN_FAILED:
      case AUTHENTICATION_PASSWORD_PATTERN: {
        showAuthenticationProgress(false);
        userInterfaceMessagesHandler.setAlert(this,
            getString(R.string.dialog_login_failed_title),
            getString(R.string.login_failed_request));
        break;
      }
      // Invalid and already-used emails get the same login-failed text as wrong credentials.
      case AUTHENTICATION_EMAIL_INVALID:
      case AUTHENTICATION_FAILED_EMAIL_IN_USE: {
        showAuthenticationProgress(false);
        userInterfaceMessagesHandler.setAlert(this,
            getString(R.string.dialog_login_failed_title),
            getString(R.string.login_failed_request));
        break;
      }
      case AUTHENTICATION_FAILED: {
        showAuthenticationProgress(false);
        // Only this status depends on connectivity: online shows a server error message, offline a
        // no-connection message.
        boolean isInternetEnabled = application.isConnected();
        if (isInternetEnabled) {
          userInterfaceMessagesHandler.setAlert(this, getString(R.string.dialog_login_failed_title),
              getString(R.string.message_login_serer_error));
        } else {
          userInterfaceMessagesHandler.setAlert(this, getString(R.string.no_internet_connection),
              getString(R.string.error_message_login_offline));
        }
        break;
      }
      case AUTHENTICATION_RECAPTCHA_FAILED: {
        userInterfaceMessagesHandler.setAlert(this, getString(R.string.dialog_login_failed_title),
            getString(R.string.message_recaptcha_failed));
        showAuthenticationProgress(false);
        break;
      }
      case AUTHENTICATION_FAILED_FB_EMAIL_CHANGED: {
        showAuthenticationProgress(false);
        userInterfaceMessagesHandler.setAlert(this,
            getString(R.string.message_error_fb_email_changed_title),
            getString(status.getMessage()));
        break;
      }
      case NO_CONTENT_ACCESSIBLE_SERVER_ACCESS_BLOCKED: {
        userInterfaceMessagesHandler.showToastMessageFor(this,
            getString(R.string.message_app_server_blocker),
            7000);
        showAuthenticationProgress(false);
        break;
      }
      // Shows no message; it hides the progress and hands over to the reCAPTCHA check.
      case LOGIN_FAILED_TOO_MANY_ATTEMPTS: {
        showAuthenticationProgress(false);
        authenticateWithReCaptcha();
        break;
      }
    }
  }

  /**
   * All four prepare variants set the same four tracking fields with different texts.
   * firebaseMethod is the value onRequestCompleted later passes to trackLoginEvent.
   */
  @Override
  protected void prepareGA() {
    labelTrackingGA = "Login";
    actionTrackingGA = "Login with E-Mail";
    firebaseEventName = "login";
    firebaseMethod = "email";
  }

  @Override
  protected void prepareGAGoogle() {
    actionTrackingGA = "Login";
    labelTrackingGA = "Login with Google";
    firebaseMethod = "google";
    firebaseEventName = "login";
  }

  @Override
  protected void prepareGAFacebook() {
    actionTrackingGA = "Login";
    labelTrackingGA = "Login with Facebook";
    firebaseEventName = "login";
    firebaseMethod = "facebook";
  }

  @Override
  protected void prepareGAXING() {
    actionTrackingGA = "Login";
    labelTrackingGA = "Login with XING";
    firebaseEventName = "login";
    firebaseMethod = "xing";
  }

  @Override
  void setEditFieldsText(Editable email, String password) {
    //do nothing
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
      setContentView(R.layout.activity_login);
      SelvivoApplication application = (SelvivoApplication) getApplication();
      application.component().inject(this);
      ButterKnife.bind(this);
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
      initializeViewComponents();
      prepareTermOfUseLegalNotice();
  }

  @OnClick(R.id.action_forgot_password_text_view)
  public void onForgotPasswordClick() {
      startActivity(ForgotPasswordActivity.createIntent(this));
  }
}
