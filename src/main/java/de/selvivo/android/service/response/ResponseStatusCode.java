package de.selvivo.android.service.response;

import de.selvivo.android.R;

/**
 * Outcome of a request as the screens act on it. The authentication errors carry the names of the
 * server's "status" codes (read with valueOf); getMessage() is the text to show for a code.
 */
public enum ResponseStatusCode {
    SUCCESSFUL_AUTHENTICATION,
    AUTO_LOGIN_SUCCESS,
    USER_NOT_SUBSCRIBED,
    LOGIN_FAILED,
    LOGIN_FAILED_TOO_MANY_ATTEMPTS,
    AUTHENTICATION_FAILED,
    AUTHENTICATION_PASSWORD_PATTERN,
    AUTHENTICATION_EMAIL_INVALID,
    AUTHENTICATION_FAILED_EMAIL_IN_USE,
    AUTHENTICATION_RECAPTCHA_FAILED,
    AUTHENTICATION_FAILED_FB_EMAIL_CHANGED(R.string.message_error_fb_email_changed),
    CONTENT_ACCESSIBLE,
    NO_CONTENT_ACCESSIBLE,
    NO_CONTENT_ACCESSIBLE_SERVER_ACCESS_BLOCKED,
    CONTENT_UPDATED,
    CONTENT_NOT_UPDATED,
    CONTENT_DELETED,
    NO_SERVER_RESPONSE,
    SERVER_INTERNAL_ERROR;

    private final int message;

    ResponseStatusCode() {
        this(R.string.message_request_failed);
    }

    ResponseStatusCode(int message) {
        this.message = message;
    }

    public int getMessage() {
        return message;
    }
}
