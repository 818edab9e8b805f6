package de.selvivo.android.service.api.events;

/**
 * The offline period ends in the given number of days unless the user logs in.
 */
public class ShowPleaseLoginWarning {
    private int days;

    public ShowPleaseLoginWarning(int days) {
        this.days = days;
    }

    public int getDays() {
        return days;
    }
}
