/*
 * Holds one set of progress counters read by Gson and shared by several screens. Category rows
 * pick their subtitle by content type, CategoryItem formats the watched, learned and answered
 * counts, and learning path screens read the same counters through alias getters. Every number or
 * flag is a plain int or boolean that stays 0 or false when its key is absent. The finish
 * definition starts as a new FinishDefinition, so it is non-null unless the JSON or a setter
 * replaces it with null.
 */
package de.selvivo.android.module.qbank.model;

import com.google.gson.annotations.SerializedName;

import de.selvivo.android.model.FinishDefinition;

public class ProgressDetails {

    /**
     * The total used as the denominator of the question statistics subtitle: all 10 with 4 correct
     * and 2 wrong reads 6/10.
     */
    public int getAll() {
        return all;
    }

    public void setAll(int all) {
        this.all = all;
    }

    @SerializedName("all")
    private int all;

    @SerializedName("correct")
    private int correct;

    /**
     * The finished count, which CategoryItem pairs with the lectures count for the topics-learned
     * text.
     */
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

    /**
     * The statistics subtitle adds this to the correct count to get the answered count.
     */
    @SerializedName("wrong")
    private int wrong;

    /**
     * A whole percent; getPercentage returns the same field under another name.
     */
    @SerializedName("percent")
    private int percent;

    @SerializedName("percentCorrect")
    private int percentCorrect;

    @SerializedName("percentWrong")
    private int percentWrong;

    @SerializedName("percentAnswered")
    private int percentAnswered;

    /**
     * videos_count and watched_count form the watched-videos pair for both the row subtitle and
     * CategoryItem's text. The row shows it only when videos_count is above 0.
     */
    @SerializedName("videos_count")
    private int videosCount;

    @SerializedName("answers_count")
    private int answersCount;

    @SerializedName("lectures_count")
    private int lecturesCount;

    @SerializedName("questions_count")
    private int questionsCount;

    /**
     * Used instead of answers_count when the finish definition is correct-only.
     */
    @SerializedName("correct_answers_count")
    private int correctAnswersCount;

    @SerializedName("watched_count")
    private int watchedCount;

    /**
     * Selects which counters a sub-category row shows: 1 uses the video and quiz counts, 2 uses
     * correct, wrong and all, and any other value shows no subtitle.
     */
    @SerializedName("content_type")
    private int contentType;

    /**
     * The initializer survives an absent key because Gson builds the object through its
     * no-argument constructor, but an explicit null in the JSON still replaces it.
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

    // The learning path screens read the counters below. Some name a counter above in their own
    // words (the getters just return it); the rest come with the learning path progress and
    // statistics ("Progress" of an item, "details"/"statistics" entries of a category).

    @SerializedName("allSessionsCount")
    private int allSessionsCount;
    /**
     * These flags stay false when their key is absent.
     */
    @SerializedName("performed")
    private boolean performed;
    @SerializedName("passed")
    private boolean passed;
    @SerializedName("failed")
    private boolean failed;
    @SerializedName("solved")
    private int solved;
    @SerializedName("skipped")
    private int skipped;
    /** Text of the last attempt of a final exam, shown after "/" on its card. */
    @SerializedName("attemptDetail")
    private String attemptDetail;
    @SerializedName("totalPodcasts")
    private int totalPodcasts;
    @SerializedName("completedPodcasts")
    private int completedPodcasts;
    @SerializedName("totalInfos")
    private int totalInfos;
    @SerializedName("completedInfos")
    private int completedInfos;
    /**
     * An index rather than a total, read alongside totalInfos and completedInfos.
     */
    @SerializedName("currentInfoIndex")
    private int currentInfoIndex;
    @SerializedName("totalConceptPages")
    private int totalConceptPages;
    @SerializedName("completedConceptPages")
    private int completedConceptPages;
    @SerializedName("conceptPageTotalCount")
    private int conceptPageTotalCount;
    @SerializedName("seenCount")
    private int seenCount;
    @SerializedName("totalFinalExams")
    private int totalFinalExams;
    @SerializedName("completedFinalExams")
    private int completedFinalExams;
    @SerializedName("totalScorms")
    private int totalScorms;
    @SerializedName("completedScorms")
    private int completedScorms;
    @SerializedName("totalSteps")
    private int totalSteps;
    @SerializedName("nrOfSteps")
    private int nrOfSteps;
    @SerializedName("watchedPlayedTimeInSeconds")
    private int watchedPlayedTimeInSeconds;
    @SerializedName("playlistTotalCount")
    private int playlistTotalCount;
    @SerializedName("playlistCompletedCount")
    private int playlistCompletedCount;
    @SerializedName("qbankTotalCount")
    private int qbankTotalCount;

    /**
     * Alias getters: several names return the same field. getAllCount and getTotalCount both give
     * all, and getWatchedVideos and getCompletedVideos both give watchedCount, so changing a
     * field's JSON key changes every alias that reads it.
     */
    public int getPercentage() { return percent; }
    public int getAllCount() { return all; }
    public int getTotalCount() { return all; }
    public int getCorrectCount() { return correct; }
    public int getIncorrectCount() { return wrong; }
    public int getCorrectQuestions() { return correct; }
    public int getIncorrectQuestions() { return wrong; }
    public int getTotalVideos() { return videosCount; }
    public int getWatchedVideos() { return watchedCount; }
    public int getCompletedVideos() { return watchedCount; }
    public int getTotalQuestions() { return questionsCount; }
    public int getQuestionCount() { return questionsCount; }
    public int getAnsweredQuestions() { return answersCount; }
    /**
     * Returns correctAnswersCount, unlike getCorrectCount, which returns correct; the two come
     * from different JSON keys.
     */
    public int getCorrectAnswerCount() { return correctAnswersCount; }
    public int getCompletedLessons() { return finishedCount; }
    public int getTotalLessons() { return lecturesCount; }
    /**
     * From here on, each getter returns its own field; these fields have no setters, so Gson is
     * the only writer shown.
     */
    public int getAllSessionsCount() { return allSessionsCount; }
    public boolean isPerformed() { return performed; }
    public boolean isPassed() { return passed; }
    public boolean isFailed() { return failed; }
    public int getSolved() { return solved; }
    public int getSkipped() { return skipped; }
    public String getAttemptDetail() { return attemptDetail; }
    public int getTotalPodcasts() { return totalPodcasts; }
    public int getCompletedPodcasts() { return completedPodcasts; }
    public int getTotalInfos() { return totalInfos; }
    public int getCompletedInfos() { return completedInfos; }
    public int getCurrentInfoIndex() { return currentInfoIndex; }
    public int getTotalConceptPages() { return totalConceptPages; }
    public int getCompletedConceptPages() { return completedConceptPages; }
    public int getConceptPageTotalCount() { return conceptPageTotalCount; }
    public int getSeenCount() { return seenCount; }
    public int getTotalFinalExams() { return totalFinalExams; }
    public int getCompletedFinalExams() { return completedFinalExams; }
    public int getTotalScorms() { return totalScorms; }
    public int getCompletedScorms() { return completedScorms; }
    public int getTotalSteps() { return totalSteps; }
    public int getNrOfSteps() { return nrOfSteps; }
    public int getWatchedPlayedTimeInSeconds() { return watchedPlayedTimeInSeconds; }
    public int getPlaylistTotalCount() { return playlistTotalCount; }
    public int getPlaylistCompletedCount() { return playlistCompletedCount; }
    public int getQbankTotalCount() { return qbankTotalCount; }
}
