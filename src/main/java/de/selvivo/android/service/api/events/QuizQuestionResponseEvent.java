/*
 * Carries one quiz question, with its answers, to the receiver of the event; the getter returns
 * the object given to the constructor.
 */
package de.selvivo.android.service.api.events;

import de.selvivo.android.dao.model.quiz.QuizQuestion;

/**
 * One quiz question with its answers.
 */
public class QuizQuestionResponseEvent {
    private QuizQuestion quizQuestion;

    public QuizQuestionResponseEvent(QuizQuestion quizQuestion) {
        this.quizQuestion = quizQuestion;
    }

    public QuizQuestion getQuizQuestion() {
        return quizQuestion;
    }
}
