/*
 * Carries every spaced repetition question of a lecture as one list; the getter returns the list
 * that was passed in, not a copy.
 */
package de.selvivo.android.service.api.events;

import de.selvivo.android.model.Question;
import java.util.List;

/**
 * All spaced repetition questions of a lecture.
 */
public class SpacedRepQuizQuestionsAllResponseEvent {
    private List<Question> response;

    public SpacedRepQuizQuestionsAllResponseEvent(List<Question> response) {
        this.response = response;
    }

    public List<Question> getResponse() {
        return response;
    }
}
