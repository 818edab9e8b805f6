/*
 * Event that pairs a fetched QuizQuestionsList with the scope name, scope id and status it was
 * requested for, so a receiver can match a response to its query.
 */
package de.selvivo.android.service.api.events;

import de.selvivo.android.dao.model.quiz.QuizQuestionsList;

public class QuizQuestionsByStatusResponseEvent {

    private QuizQuestionsList quizQuestionsList;
    private String scope;
    private long scopeId;
    private String status;

    /**
     * All four values are stored exactly as passed, with no null checks; the list is kept by
     * reference, not copied.
     */
    public QuizQuestionsByStatusResponseEvent(QuizQuestionsList quizQuestionsList, String scope, long scopeId, String status) {
        this.quizQuestionsList = quizQuestionsList;
        this.scope = scope;
        this.scopeId = scopeId;
        this.status = status;
    }

    public QuizQuestionsList getQuizQuestionsList() {
        return quizQuestionsList;
    }

    public String getScope() {
        return scope;
    }

    public long getScopeId() {
        return scopeId;
    }

    public String getStatus() {
        return status;
    }
}
