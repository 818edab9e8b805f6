/*
 * Holds course content figures read from JSON through Gson and stored in Realm: counts of
 * questions, lectures, articles and dlm items, their free counterparts, and the total lecture
 * duration. Each instance gets a random UUID as primary key in the constructor, so every parsed
 * object is stored as a new row unless setId gives it an existing key. A count whose key is
 * missing from the JSON keeps the value 0.
 */
package de.selvivo.android.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.UUID;

public class CourseDetails extends RealmObject {

    /**
     * Random key from the constructor; the JSON carries no id.
     */
    @PrimaryKey
    private String id;

    @SerializedName("questionsCount")
    private int questionsCount;

    /**
     * Filled from either lecturesDuration or duration in the JSON, whichever key is present.
     */
    @SerializedName(value = "lecturesDuration", alternate = "duration")
    private int lecturesDuration;

    @SerializedName("lecturesCount")
    private int lecturesCount;

    @SerializedName("freeQuestionsCount")
    private int freeQuestionsCount;

    @SerializedName("freeLecturesCount")
    private int freeLecturesCount;

    /**
     * Its own count next to freeLecturesCount; neither is derived from the other here.
     */
    @SerializedName("freeMobileLecturesCount")
    private int freeMobileLecturesCount;

    @SerializedName("articlesCount")
    private int articlesCount;

    @SerializedName("freeArticlesCount")
    private int freeArticlesCount;

    @SerializedName("dlmCount")
    private int dlmCount;

    /**
     * A new UUID on every construction, including each object Gson creates while parsing.
     */
    public CourseDetails() {
        super();
        id = UUID.randomUUID().toString();
    }

    public int getArticlesCount() {
        return articlesCount;
    }

    public int getDlmCount() {
        return dlmCount;
    }

    public int getFreeArticlesCount() {
        return freeArticlesCount;
    }

    public int getFreeLecturesCount() {
        return freeLecturesCount;
    }

    public int getFreeMobileLecturesCount() {
        return freeMobileLecturesCount;
    }

    public int getFreeQuestionsCount() {
        return freeQuestionsCount;
    }

    public String getId() {
        return id;
    }

    public int getLecturesCount() {
        return lecturesCount;
    }

    public int getLecturesDuration() {
        return lecturesDuration;
    }

    public int getQuestionsCount() {
        return questionsCount;
    }

    public void setArticlesCount(int articlesCount) {
        this.articlesCount = articlesCount;
    }

    public void setDlmCount(int dlmCount) {
        this.dlmCount = dlmCount;
    }

    public void setFreeArticlesCount(int freeArticlesCount) {
        this.freeArticlesCount = freeArticlesCount;
    }

    public void setFreeLecturesCount(int freeLecturesCount) {
        this.freeLecturesCount = freeLecturesCount;
    }

    public void setFreeMobileLecturesCount(int freeMobileLecturesCount) {
        this.freeMobileLecturesCount = freeMobileLecturesCount;
    }

    public void setFreeQuestionsCount(int freeQuestionsCount) {
        this.freeQuestionsCount = freeQuestionsCount;
    }

    /**
     * Lets a caller reuse an existing key so copyToRealmOrUpdate replaces that row instead of
     * adding one.
     */
    public void setId(String id) {
        this.id = id;
    }

    public void setLecturesCount(int lecturesCount) {
        this.lecturesCount = lecturesCount;
    }

    public void setLecturesDuration(int lecturesDuration) {
        this.lecturesDuration = lecturesDuration;
    }

    public void setQuestionsCount(int questionsCount) {
        this.questionsCount = questionsCount;
    }
}
