/*
 * Holds the same three nullable Integer counts as Count, from the JSON keys "videos", "questions"
 * and "topic_reviews". It is a separate type, and equals checks getClass, so a FreeCount never
 * equals a Count with identical values. Equality compares all three counts, null matching only
 * null. The hash combines them in order with factor 31, counting null as 0.
 */
package de.selvivo.android.dao.model.courses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FreeCount implements Serializable {

    @SerializedName("videos")
    @Expose
    private Integer videos;
    @SerializedName("questions")
    @Expose
    private Integer questions;
    @SerializedName("topic_reviews")
    @Expose
    private Integer topicReviews;

    /**
     * 
     * @return
     *     The videos
     */
    public Integer getVideos() {
        return videos;
    }

    /**
     * 
     * @param videos
     *     The videos
     */
    public void setVideos(Integer videos) {
        this.videos = videos;
    }

    /**
     * 
     * @return
     *     The questions
     */
    public Integer getQuestions() {
        return questions;
    }

    /**
     * 
     * @param questions
     *     The questions
     */
    public void setQuestions(Integer questions) {
        this.questions = questions;
    }

    /**
     * 
     * @return
     *     The topicReviews
     */
    public Integer getTopicReviews() {
        return topicReviews;
    }

    /**
     * 
     * @param topicReviews
     *     The topic_reviews
     */
    public void setTopicReviews(Integer topicReviews) {
        this.topicReviews = topicReviews;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        FreeCount freeCount = (FreeCount) o;

        // Each check is null-safe: two nulls match, while a null and any number, even 0, do not.
        if (videos != null ? !videos.equals(freeCount.videos) : freeCount.videos != null) return false;
        if (questions != null ? !questions.equals(freeCount.questions) : freeCount.questions != null)
            return false;
        return topicReviews != null ? topicReviews.equals(freeCount.topicReviews) : freeCount.topicReviews == null;

    }

    @Override
    public int hashCode() {
        // Example: videos=1, questions=null, topicReviews=4 gives 1, then 31*1+0=31, then
        // 31*31+4=965.
        int result = videos != null ? videos.hashCode() : 0;
        result = 31 * result + (questions != null ? questions.hashCode() : 0);
        result = 31 * result + (topicReviews != null ? topicReviews.hashCode() : 0);
        return result;
    }
}
