/*
 * Carries a list position and an int answer state, both fixed in the constructor and readable only
 * through the two getters.
 */
package de.selvivo.android.module.spaced_repetition;

public class SingleAnswerQuizEvent {
    private int position;
    private int answerState;

    public SingleAnswerQuizEvent(int position, int answerState) {
        this.position = position;
        this.answerState = answerState;
    }

    public int getAnswerState() {
        return answerState;
    }

    public int getPosition() {
        return position;
    }
}
