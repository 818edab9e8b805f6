/*
 * Event that carries the data for opening the subscription wall: either the next payment date with
 * an active flag, or a flag marking a server error.
 */
package de.selvivo.android.service.api.events;

public class OpenSubscriptionWallEvent {

    private String nextPaymentDate;
    private boolean isActive;
    private boolean hasServerError;

    public OpenSubscriptionWallEvent() {
    }

    public OpenSubscriptionWallEvent(String nextPaymentDate, boolean isActive) {
        this.nextPaymentDate = nextPaymentDate;
        this.isActive = isActive;
    }

    /**
     * The error form leaves nextPaymentDate null and isActive false; the no-argument constructor
     * leaves all three fields at their defaults.
     */
    public OpenSubscriptionWallEvent(boolean hasServerError) {
        this.hasServerError = hasServerError;
    }

    public String getNextPaymentDate() {
        return nextPaymentDate;
    }

    public boolean isActive() {
        return isActive;
    }

    public boolean isHasServerError() {
        return hasServerError;
    }
}
