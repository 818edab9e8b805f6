/*
 * Carries one QuizOverview to its subscribers; the value is set once in the constructor and
 * afterwards only read through the getter.
 */
package de.selvivo.android.module.spaced_repetition;

import de.selvivo.android.dao.model.quiz.QuizOverview;

/** Opens the spaced repetition overview from the home card. */
public class ShowHomeSpacedQuizOverviewEvent {

    private final QuizOverview repQuizOverviewResponse;

    public ShowHomeSpacedQuizOverviewEvent(QuizOverview repQuizOverviewResponse) {
        this.repQuizOverviewResponse = repQuizOverviewResponse;
    }

    public QuizOverview getRepQuizOverviewResponse() {
        return repQuizOverviewResponse;
    }
}
