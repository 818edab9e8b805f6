/*
 * Stores a learner's progress in one course as a Realm object whose fields are filled from JSON
 * through Gson's SerializedName keys. Each new instance gets a random UUID string as its primary
 * key, which setId can replace. The exam state is kept as a string code: saveExamState writes an
 * ExamState's code, getExamState turns the stored string back into the enum, and setExamState
 * stores a raw string without checking it.
 */
package de.selvivo.android.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.UUID;

public class CourseLearnProgress extends RealmObject {

    /**
     * Primary key for Realm; the constructor fills it with a random UUID, so two freshly built
     * objects get distinct keys unless setId overwrites one.
     */
    @PrimaryKey
    private String id;

    @SerializedName("quiz")
    private double quiz;
    @SerializedName("video")
    private double video;
    @SerializedName("videoQuiz")
    private double videoQuiz;
    @SerializedName("value")
    private int value;
    @SerializedName("answeredQuestions")
    private int answeredQuestions;
    @SerializedName("totalQuestions")
    private int totalQuestions;
    /**
     * @see ExamState
     */
    @SerializedName("examState")
    private String examState;
    /**
     * Raw image bytes, kept apart from the image string field below and read and written only
     * through its own getter and setter.
     */
    @SerializedName("learnProgressImage")
    private byte[] learnProgressImage;
    @SerializedName("image")
    private String image;

    public CourseLearnProgress() {
        this.id = UUID.randomUUID().toString();
    }

    public void setQuiz(double quiz) {
        this.quiz = quiz;
    }

    public void setVideo(double video) {
        this.video = video;
    }

    public void setVideoQuiz(double videoQuiz) {
        this.videoQuiz = videoQuiz;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public void setAnsweredQuestions(int answeredQuestions) {
        this.answeredQuestions = answeredQuestions;
    }

    public void setTotalQuestions(int totalQuestions) {
        this.totalQuestions = totalQuestions;
    }

    public void setExamState(String examState) {
        this.examState = examState;
    }

    /**
     * Stores the enum's string code, for example FAILED is kept as "failed"; passing null throws a
     * NullPointerException.
     */
    public void saveExamState(final ExamState examState) {
        this.examState = examState.getExamStateCode();
    }

    /**
     * Yields null both when no state was stored and when the stored string matches no ExamState
     * code; matching ignores case, so a stored "PASSED" gives COMPLETED.
     */
    public ExamState getExamState() {
        return (this.examState != null) ? ExamState.valueFor(this.examState) : null;
    }

    public byte[] getLearnProgressImage() {
        return this.learnProgressImage;
    }

    public int getAnsweredQuestions() {
        return this.answeredQuestions;
    }

    public int getTotalQuestions() {
        return this.totalQuestions;
    }

    public void setLearnProgressImage(byte[] picture) {
        this.learnProgressImage = picture;
    }

    public double getQuiz() {
        return this.quiz;
    }

    public double getVideo() {
        return this.video;
    }

    public double getVideoQuiz() {
        return this.videoQuiz;
    }

    public int getValue() {
        return this.value;
    }

    public String getImage() {
        return this.image;
    }

    public String getId() {
        return this.id;
    }

    /**
     * Replaces the UUID set by the constructor, so a record keyed by a known id can overwrite an
     * existing row.
     */
    public void setId(String id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
