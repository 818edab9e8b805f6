/*
 * Realm-stored progress summary that Gson reads from JSON. It holds counters for videos, lectures,
 * questions, answers and finished items, plus four nested records: question statistics, video,
 * reviews and finish definition. It is a plain holder; no method computes one count from another
 * or checks them against each other.
 */
package de.selvivo.android.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.UUID;

public class Progress extends RealmObject {

    /**
     * Primary key with no SerializedName, so it never comes from JSON; the constructor assigns it.
     */
    @PrimaryKey
    private String id;

    /**
     * Counter keys here are snake_case, unlike the camelCase keys inside Questions.
     */
    @SerializedName("videos_count")
    private int videosCount;

    @SerializedName("watched_count")
    private int watchedCount;

    @SerializedName("questions")
    private Questions questions;

    @SerializedName("answers_count")
    private int answersCount;

    @SerializedName("video")
    private Video video;

    @SerializedName("total")
    private int total;

    @SerializedName("lectures_count")
    private int lecturesCount;

    @SerializedName("correct_answers_count")
    private int correctAnswersCount;

    @SerializedName("finished_count")
    private int finishedCount;

    @SerializedName("reviews")
    private Reviews reviews;

    @SerializedName("finish_definition")
    private FinishDefinition finishDefinition;

    @SerializedName("questions_count")
    private int questionsCount;

    /**
     * Gives each new instance a random UUID key and fresh nested objects, so the getters are
     * non-null on a new record. Gson also uses this no-argument constructor, so parsed nested
     * values replace these defaults where the JSON has them, and parsing the same data twice gives
     * two records with different keys.
     */
    public Progress() {
        setId(UUID.randomUUID().toString());
        setVideo(new Video());
        setQuestions(new Questions());
        setReviews(new Reviews());
        setFinishDefinition(new FinishDefinition());
    }

    public int getAnswersCount() {
        return answersCount;
    }

    public int getCorrectAnswersCount() {
        return correctAnswersCount;
    }

    public FinishDefinition getFinishDefinition() {
        return finishDefinition;
    }

    public int getFinishedCount() {
        return finishedCount;
    }

    public String getId() {
        return id;
    }

    public int getLecturesCount() {
        return lecturesCount;
    }

    public Questions getQuestions() {
        return questions;
    }

    public int getQuestionsCount() {
        return questionsCount;
    }

    public Reviews getReviews() {
        return reviews;
    }

    public int getTotal() {
        return total;
    }

    public Video getVideo() {
        return video;
    }

    public int getVideosCount() {
        return videosCount;
    }

    public int getWatchedCount() {
        return watchedCount;
    }

    public void setAnswersCount(int answersCount) {
        this.answersCount = answersCount;
    }

    public void setCorrectAnswersCount(int correctAnswersCount) {
        this.correctAnswersCount = correctAnswersCount;
    }

    public void setFinishDefinition(FinishDefinition finishDefinition) {
        this.finishDefinition = finishDefinition;
    }

    public void setFinishedCount(int finishedCount) {
        this.finishedCount = finishedCount;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLecturesCount(int lecturesCount) {
        this.lecturesCount = lecturesCount;
    }

    public void setQuestions(Questions questions) {
        this.questions = questions;
    }

    public void setQuestionsCount(int questionsCount) {
        this.questionsCount = questionsCount;
    }

    public void setReviews(Reviews reviews) {
        this.reviews = reviews;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setVideo(Video video) {
        this.video = video;
    }

    public void setVideosCount(int videosCount) {
        this.videosCount = videosCount;
    }

    public void setWatchedCount(int watchedCount) {
        this.watchedCount = watchedCount;
    }

}
