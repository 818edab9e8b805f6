package de.selvivo.android.service.api.events;

/**
 * A single-sign-on login failed with the given HTTP status.
 */
public class EndrissLoginErrorEvent {
    private int statusCode;

    public EndrissLoginErrorEvent(int statusCode) {
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
