package de.selvivo.android.module.home.events;

import java.util.List;
import de.selvivo.android.dao.model.home.Qbank;

/** The latest qbank test and the previous tests, for the home and qbank home cards. */
public class QbankCardResponseEvent {

    private final List<Qbank> tests;

    public QbankCardResponseEvent(List<Qbank> tests) {
        this.tests = tests;
    }

    public List<Qbank> getTests() {
        return tests;
    }
}
