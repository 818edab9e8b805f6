/*
 * Stores an exam result as a Realm object: the percentage reached, the threshold percentage, and
 * the exam state as a string code from the JSON key "state". saveExamState writes an ExamState's
 * code and getExamState maps it back, yielding null for a missing or unknown code. The class also
 * implements Serializable, so an instance can go through Java serialization.
 */
package de.selvivo.android.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.io.Serializable;
import java.util.UUID;

public class Exam extends RealmObject implements Serializable {

    @PrimaryKey
    private String id;

    /**
     * Both percentages are plain ints; nothing in this class compares them or derives the exam
     * state from them.
     */
    @SerializedName("percentageThreshold")
    protected int percentageThreshold;

    @SerializedName("percentage")
    protected int percentage;

    /**
     * @see ExamState
     */
    @SerializedName("state")
    private String examState;

    /**
     * Each new exam gets a random UUID string as its Realm primary key.
     */
    public Exam() {
        this.id = UUID.randomUUID().toString();
    }

    public int getPercentageThreshold() {
        return percentageThreshold;
    }

    public void setPercentageThreshold(int percentageThreshold) {
        this.percentageThreshold = percentageThreshold;
    }

    public int getPercentage() {
        return percentage;
    }

    public void setPercentage(int percentage) {
        this.percentage = percentage;
    }

    public void setExamState(String examState) {
        this.examState = examState;
    }

    public void saveExamState(final ExamState examState) {
        this.examState = examState.getExamStateCode();
    }

    public ExamState getExamState() {
        return (this.examState != null) ? ExamState.valueFor(this.examState) : null;
    }

}
