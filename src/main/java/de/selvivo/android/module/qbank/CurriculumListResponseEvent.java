package de.selvivo.android.module.qbank;

import de.selvivo.android.dao.model.qbank.QbankCurriculumList;

/** The curricula the user can choose a qbank from. */
public class CurriculumListResponseEvent {

    private final QbankCurriculumList response;

    public CurriculumListResponseEvent(QbankCurriculumList response) {
        this.response = response;
    }

    public QbankCurriculumList getResponse() {
        return response;
    }
}
