/*
 * Holds one answer option: a local row key, the answer's own id, whether it is correct, its title
 * and explanation, and the id of its question. AnswerDao maps these fields to the ANSWER table.
 * updateNotNull copies the row key from an answer that is already stored, so this object can take
 * that row's place.
 */
package de.selvivo.android.dao.model.lecture;

import java.io.Serializable;

/**
 * An answer option of a lecture question.
 */
public class Answer implements Serializable {

    private Long id;
    /**
     * Separate from id: id is the local SQLite key, while answerId is the value stored in
     * ANSWER_ID.
     */
    private int answerId;
    private boolean correct;
    private String title;
    private String explanation;
    private long questionId;

    public Answer() {
    }

    public Answer(Long id) {
        this.id = id;
    }

    public Answer(Long id, int answerId, boolean correct, String title, String explanation, long questionId) {
        this.id = id;
        this.answerId = answerId;
        this.correct = correct;
        this.title = title;
        this.explanation = explanation;
        this.questionId = questionId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getAnswerId() {
        return answerId;
    }

    public void setAnswerId(int answerId) {
        this.answerId = answerId;
    }

    public boolean getCorrect() {
        return correct;
    }

    public void setCorrect(boolean correct) {
        this.correct = correct;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getExplanation() {
        return explanation;
    }

    public void setExplanation(String explanation) {
        this.explanation = explanation;
    }

    public long getQuestionId() {
        return questionId;
    }

    public void setQuestionId(long questionId) {
        this.questionId = questionId;
    }

    /**
     * Takes over the key of the stored row other (if any), so that saving this object replaces that row.
     */
    public void updateNotNull(Answer other) {
        // Only the key is taken over, and every other field keeps this object's value. A null or
        // identical other changes nothing, and neither does an other without a key. With this.id
        // null and other.id 42, this.id becomes 42.
        if (other == null || other == this) {
            return;
        }
        if (other.id != null) {
            id = other.id;
        }
    }

}
