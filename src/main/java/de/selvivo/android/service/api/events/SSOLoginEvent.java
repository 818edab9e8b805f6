package de.selvivo.android.service.api.events;

import de.selvivo.android.model.User;

/**
 * A single-sign-on login succeeded: the logged-in user and the HTTP status.
 */
public class SSOLoginEvent {
    private User user;
    private int statusCode;

    public SSOLoginEvent(User user, int statusCode) {
        this.user = user;
        this.statusCode = statusCode;
    }

    public User getUser() {
        return user;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
