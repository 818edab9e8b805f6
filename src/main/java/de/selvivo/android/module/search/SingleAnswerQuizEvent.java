/*
 * Carries one answered question for QuizOverviewSearchFragment.updateQuestionState: its list
 * index, which is its order number minus one, and its current answer state.
 */
package de.selvivo.android.module.search;

import de.selvivo.android.dao.model.lecture.Question;

public class SingleAnswerQuizEvent {
    private final Question question;

    public SingleAnswerQuizEvent(Question question) {
        this.question = question;
    }

    public int getIndex() {
        return question.getOrderNumber() - 1;
    }

    public int getAnswerState() {
        return question.getUserAnswerState();
    }
}
