/*
 * A concrete shell entity that adds only constructors, which pass the key, status, error and
 * linked questions-data id to QuestionsDataShellBase unchanged.
 */
package de.selvivo.android.dao.model.lecture;

/**
 * Shell holding questions data object
 */
public class QuestionsDataShell extends QuestionsDataShellBase {

    public QuestionsDataShell() {
    }

    public QuestionsDataShell(Long id) {
        super(id);
    }

    public QuestionsDataShell(Long id, String status, String error, Long questionsDataId) {
        super(id, status, error, questionsDataId);
    }
}
