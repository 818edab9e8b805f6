/*
 * Wraps the question of the day for the receiver of the event.
 */
package de.selvivo.android.service.api.events;

import de.selvivo.android.module.qbank.model.Qotd;

/**
 * The question of the day.
 */
public class QotdResultEvent {
    private Qotd qOTD;

    public QotdResultEvent(Qotd qOTD) {
        this.qOTD = qOTD;
    }

    public Qotd getQOTD() {
        return qOTD;
    }

    @Override
    public String toString() {
        // Includes the question through its own toString, e.g. for logging.
        return "QotdResultEvent{qotd=" + qOTD + "}";
    }
}
