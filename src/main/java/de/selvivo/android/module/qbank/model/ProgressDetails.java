package de.selvivo.android.module.qbank.model;

import com.google.gson.annotations.SerializedName;

import de.selvivo.android.model.FinishDefinition;

/**
 * Gson model for one block of progress counters. The sub-category adapter reads the video and
 * question counts for content type 1, and correct, wrong and all for type 2.
 */
public class ProgressDetails {

    public int getAll() {
        return all;
    }

    public void setAll(int all) {
        this.all = all;
    }

    /**
     * The total question count, used as the denominator of the type 2 subtitle.
     */
    @SerializedName("all")
    private int all;

    @SerializedName("correct")
    private int correct;

    @SerializedName("finished_count")
    private int finishedCount;

    public int getCorrect() {
        return correct;
    }

    public void setCorrect(int correct) {
        this.correct = correct;
    }

    public int getWrong() {
        return wrong;
    }

    public void setWrong(int wrong) {
        this.wrong = wrong;
    }

    @SerializedName("wrong")
    private int wrong;

    @SerializedName("percent")
    private int percent;

    @SerializedName("percentCorrect")
    private int percentCorrect;

    @SerializedName("percentWrong")
    private int percentWrong;

    @SerializedName("percentAnswered")
    private int percentAnswered;

    @SerializedName("videos_count")
    private int videosCount;

    @SerializedName("answers_count")
    private int answersCount;

    @SerializedName("lectures_count")
    private int lecturesCount;

    @SerializedName("questions_count")
    private int questionsCount;

    @SerializedName("correct_answers_count")
    private int correctAnswersCount;

    @SerializedName("watched_count")
    private int watchedCount;

    /**
     * The sub-category adapter handles only 1 and 2; other values add no subtitle.
     */
    @SerializedName("content_type")
    private int contentType;

    /**
     * Default instance, so an absent key still leaves a finish definition for
     * getQuestionsAnsweredFormatted to read.
     */
    @SerializedName("finish_definition")
    private FinishDefinition finishDefinition = new FinishDefinition();

    public int getQuestionsCount() {
        return questionsCount;
    }

    public void setQuestionsCount(int questionsCount) {
        this.questionsCount = questionsCount;
    }

    public int getCorrectAnswersCount() {
        return correctAnswersCount;
    }

    public void setCorrectAnswersCount(int correctAnswersCount) {
        this.correctAnswersCount = correctAnswersCount;
    }

    public int getLecturesCount() {
        return lecturesCount;
    }

    public void setLecturesCount(int lecturesCount) {
        this.lecturesCount = lecturesCount;
    }

    public int getFinishedCount() {
        return finishedCount;
    }

    public void setFinishedCount(int finishedCount) {
        this.finishedCount = finishedCount;
    }

    public int getAnswersCount() {
        return answersCount;
    }

    public void setAnswersCount(int answersCount) {
        this.answersCount = answersCount;
    }

    public int getVideosCount() {
        return videosCount;
    }

    public void setVideosCount(int videosCount) {
        this.videosCount = videosCount;
    }

    public int getWatchedCount() {
        return watchedCount;
    }

    public void setWatchedCount(int watchedCount) {
        this.watchedCount = watchedCount;
    }

    public int getPercent() {
        return percent;
    }

    public void setPercent(int percent) {
        this.percent = percent;
    }

    public int getContentType() {
        return contentType;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public int getPercentCorrect() {
        return percentCorrect;
    }

    public void setPercentCorrect(int percentCorrect) {
        this.percentCorrect = percentCorrect;
    }

    public int getPercentWrong() {
        return percentWrong;
    }

    public void setPercentWrong(int percentWrong) {
        this.percentWrong = percentWrong;
    }

    public int getPercentAnswered() {
        return percentAnswered;
    }

    public void setPercentAnswered(int percentAnswered) {
        this.percentAnswered = percentAnswered;
    }

    public FinishDefinition getFinishDefinition() {
        return finishDefinition;
    }

    public void setFinishDefinition(FinishDefinition finishDefinition) {
        this.finishDefinition = finishDefinition;
    }
}
