/*
 * Realm record of one answered question: its id, the time, the ids of the chosen answers and a
 * confidence level string. Only questionId, time and answers carry @Expose. A Gson instance set to
 * require @Expose would therefore skip confidenceLevel and userQuestionDataId.
 */
package de.selvivo.android.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class UserQuestion extends RealmObject {

    /**
     * This id is the primary key, so saving another UserQuestion with the same id overwrites the
     * stored one instead of adding a row.
     */
    @Expose
    @PrimaryKey
    @SerializedName("id")
    private Integer questionId;

    @Expose
    private Integer time;

    @Expose
    private RealmList<Integer> answers;

    @SerializedName("confidenceLevel")
    private String confidenceLevel;

    private long userQuestionDataId;

    public UserQuestion() {
        // This default is the same string that setConfidenceLevel(int) writes.
        this.confidenceLevel = "e";
    }

    public Integer getQuestionId() {
        return questionId;
    }

    public void setQuestionId(Integer questionId) {
        this.questionId = questionId;
    }

    public Integer getTime() {
        return time;
    }

    public void setTime(Integer time) {
        this.time = time;
    }

    public RealmList<Integer> getAnswers() {
        return answers;
    }

    public void setAnswers(RealmList<Integer> answers) {
        this.answers = answers;
    }

    public String getConfidenceLevel() {
        return confidenceLevel;
    }

    public void setConfidenceLevel(String confidenceLevel) {
        this.confidenceLevel = confidenceLevel;
    }

    public void setConfidenceLevel(int confidenceLevel) {
        // Only 0, 1 and 2 match a case, and all three write the same string. Any other number
        // leaves the current level unchanged and throws nothing.
        switch (confidenceLevel) {
            case 2:
                this.confidenceLevel = "e";
                break;
            case 1:
                this.confidenceLevel = "e";
                break;
            case 0:
                this.confidenceLevel = "e";
                break;
        }
    }

    public long getUserQuestionDataId() {
        return userQuestionDataId;
    }

    public void setUserQuestionDataId(long userQuestionDataId) {
        this.userQuestionDataId = userQuestionDataId;
    }
}
