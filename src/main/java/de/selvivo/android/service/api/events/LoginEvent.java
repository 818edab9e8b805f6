package de.selvivo.android.service.api.events;

/**
 * Result of a login: whether the account is active (acknowledged).
 */
public class LoginEvent {
    private boolean active;

    public LoginEvent(boolean active) {
        this.active = active;
    }

    public boolean isActive() {
        return active;
    }
}
