package de.selvivo.android.service.response;

/**
 * Outcome of a request as the screens act on it.
 */
public enum ResponseStatusCode {
    AUTO_LOGIN_SUCCESS,
    AUTHENTICATION_FAILED,
    CONTENT_ACCESSIBLE,
    NO_CONTENT_ACCESSIBLE,
    NO_CONTENT_ACCESSIBLE_SERVER_ACCESS_BLOCKED,
    CONTENT_UPDATED,
    CONTENT_NOT_UPDATED,
    CONTENT_DELETED,
    SERVER_INTERNAL_ERROR,
    USER_NOT_SUBSCRIBED
}
