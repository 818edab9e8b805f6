/*
 * Holds one stored answer to a question: the question id, a time value, the chosen answer ids as
 * one comma separated string, and the id of the UserQuestionsData batch row it belongs to.
 * UserQuestionDao maps these fields to the USER_QUESTION columns in this order, and setAnswers
 * turns an int array into the stored string.
 */
package de.selvivo.android.dao.model.datasync;

/**
 * One answered question: the chosen answer ids (comma separated) and when.
 */
public class UserQuestion {

    private Long id;
    private Integer questionId;
    private int time;
    private String answerIds;
    /**
     * Key of the owning UserQuestionsData row, which UserQuestionDao's relation query selects by;
     * as a primitive it is 0 rather than null when unset.
     */
    private long userQuestionDataId;

    public UserQuestion() {
    }

    public UserQuestion(Long id) {
        this.id = id;
    }

    public UserQuestion(Long id, Integer questionId, int time, String answerIds, long userQuestionDataId) {
        this.id = id;
        this.questionId = questionId;
        this.time = time;
        this.answerIds = answerIds;
        this.userQuestionDataId = userQuestionDataId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getQuestionId() {
        return questionId;
    }

    public void setQuestionId(Integer questionId) {
        this.questionId = questionId;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public String getAnswerIds() {
        return answerIds;
    }

    public void setAnswerIds(String answerIds) {
        this.answerIds = answerIds;
    }

    public long getUserQuestionDataId() {
        return userQuestionDataId;
    }

    public void setUserQuestionDataId(long userQuestionDataId) {
        this.userQuestionDataId = userQuestionDataId;
    }

    /** Stores the chosen answer ids as their comma separated list. */
    public void setAnswers(int[] answers) {
        StringBuilder ids = new StringBuilder();
        for (int answer : answers) {
            // A comma goes before every value except the first, so {3, 7, 12} gives "3,7,12", and
            // an empty array gives an empty string, not null.
            if (ids.length() > 0) {
                ids.append(',');
            }
            ids.append(answer);
        }
        answerIds = ids.toString();
    }

}
