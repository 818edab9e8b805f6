/*
 * Stateless marker object; an instance carries no data, so only its type says anything.
 */
package de.selvivo.android.module.home.events;

public class ShowDownloadedLecturesEvent {

    public ShowDownloadedLecturesEvent() {
    }
}
