/*
 * Pairs a loaded quiz overview with the scope name and id it belongs to, so a receiver can check
 * that it matches its own scope; QuizOverviewErrorEvent carries the same pair on failure.
 */
package de.selvivo.android.service.api.events;

import de.selvivo.android.dao.model.quiz.QuizOverview;

/**
 * Quiz overview (question counts by state) of a scope.
 */
public class QuizOverviewResponseEvent {
    private QuizOverview quizOverview;
    private String scope;
    private long scopeId;

    public QuizOverviewResponseEvent(QuizOverview quizOverview, String scope, long scopeId) {
        this.quizOverview = quizOverview;
        this.scope = scope;
        this.scopeId = scopeId;
    }

    public QuizOverview getQuizOverview() {
        return quizOverview;
    }

    public String getScope() {
        return scope;
    }

    public long getScopeId() {
        return scopeId;
    }
}
