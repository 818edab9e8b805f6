package de.selvivo.android.module.qbank.model;

/** Which qbank web page to open for a QbankItem (WSConfig.getQbankUrl maps each to its path). */
public enum QbankUrlType {
    SHOW_RESULTS,
    START_TEST,
    RESUME_TEST,
    RESUME_ASSIGNED_TEST,
    REVIEW_TEST,
    CREATE_TEST,
    CREATE_TEST_ATTEMPT,
    SHOW_PREVIOUS_TESTS,
    CREATE_ATTEMPT_SLUG
}
