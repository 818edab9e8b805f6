/*
 * Holds three nullable Integer counts that Gson reads from the JSON keys "videos", "questions" and
 * "topic_reviews". @Expose marks each field for Gson instances built to skip unexposed fields.
 * Value equality covers all three counts, with null equal only to null. The hash folds the three
 * in order with factor 31, counting null as 0.
 */
package de.selvivo.android.dao.model.courses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Count implements Serializable {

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
        // Comparing getClass rather than using instanceof means a Count never equals a FreeCount
        // or a subclass, even with the same numbers.
        if (o == null || getClass() != o.getClass()) return false;

        Count count = (Count) o;

        if (videos != null ? !videos.equals(count.videos) : count.videos != null) return false;
        if (questions != null ? !questions.equals(count.questions) : count.questions != null) return false;
        return topicReviews != null ? topicReviews.equals(count.topicReviews) : count.topicReviews == null;

    }

    @Override
    public int hashCode() {
        // Example: videos=2, questions=3, topicReviews=null gives 2, then 31*2+3=65, then
        // 31*65+0=2015.
        int result = videos != null ? videos.hashCode() : 0;
        result = 31 * result + (questions != null ? questions.hashCode() : 0);
        result = 31 * result + (topicReviews != null ? topicReviews.hashCode() : 0);
        return result;
    }
}
