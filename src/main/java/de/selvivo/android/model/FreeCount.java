/*
 * Holds three counts as a Realm object, mapped from the JSON keys questions, videos and
 * topic_reviews, with no primary key.
 */
package de.selvivo.android.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class FreeCount extends RealmObject {

    /**
     * The counts are boxed Integers, so a key missing from the JSON leaves null rather than 0;
     * callers must check for null before unboxing.
     */
    @SerializedName("questions")
    private Integer questions;

    @SerializedName("videos")
    private Integer videos;

    @SerializedName("topic_reviews")
    private Integer topicReviews;

    public Integer getQuestions() {
        return questions;
    }

    public void setQuestions(Integer questions) {
        this.questions = questions;
    }

    public Integer getVideos() {
        return videos;
    }

    public void setVideos(Integer videos) {
        this.videos = videos;
    }

    public Integer getTopicReviews() {
        return topicReviews;
    }

    public void setTopicReviews(Integer topicReviews) {
        this.topicReviews = topicReviews;
    }
}
