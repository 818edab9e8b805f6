/*
 * Carries the chosen QbankItem to subscribers. The reference is fixed at construction, and the
 * constructor accepts null.
 */
package de.selvivo.android.module.qbank.events;

import de.selvivo.android.dao.model.qbank.QbankItem;

/** The user picked another qbank. */
public class SelectQbankEvent {

    private final QbankItem qbank;

    public SelectQbankEvent(QbankItem qbank) {
        this.qbank = qbank;
    }

    public QbankItem getQbank() {
        return qbank;
    }
}
