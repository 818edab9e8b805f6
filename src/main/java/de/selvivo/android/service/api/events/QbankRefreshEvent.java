package de.selvivo.android.service.api.events;

import de.selvivo.android.dao.model.qbank.QbankItem;

/**
 * The chosen question bank was read: its id and item.
 */
public class QbankRefreshEvent {
    private int id;
    private QbankItem item;

    public QbankRefreshEvent(int id, QbankItem item) {
        this.id = id;
        this.item = item;
    }

    public int getId() {
        return id;
    }

    public QbankItem getItem() {
        return item;
    }
}
