package de.selvivo.android.module.qbank;

import de.selvivo.android.dao.model.qbank.QbankItem;

/** The user chose the qbank of a curriculum. */
public class SelectedPhaseQbankEvent {

    private final QbankItem item;

    public SelectedPhaseQbankEvent(QbankItem item) {
        this.item = item;
    }

    public QbankItem getItem() {
        return item;
    }
}
