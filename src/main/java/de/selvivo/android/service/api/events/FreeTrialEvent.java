/*
 * Event object carrying two strings, a user state and a trial value, both set in the constructor
 * and only read afterwards.
 */
package de.selvivo.android.service.api.events;

public class FreeTrialEvent {

    private String userState;
    private String trial;

    public FreeTrialEvent(String userState, String trial) {
        this.userState = userState;
        this.trial = trial;
    }

    public String getUserState() {
        return userState;
    }

    public String getTrial() {
        return trial;
    }
}
