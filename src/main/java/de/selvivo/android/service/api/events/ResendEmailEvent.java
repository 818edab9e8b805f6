/*
 * Reports that the confirmation e-mail was requested again and whether the device had a network
 * connection.
 */
package de.selvivo.android.service.api.events;

/**
 * The confirmation e-mail was requested again.
 */
public class ResendEmailEvent {
    private boolean networkConnectivity;

    /**
     * networkConnectivity stays false here.
     */
    public ResendEmailEvent() {
    }

    public ResendEmailEvent(boolean networkConnectivity) {
        this.networkConnectivity = networkConnectivity;
    }

    public boolean hasNetworkConnectivity() {
        return networkConnectivity;
    }
}
