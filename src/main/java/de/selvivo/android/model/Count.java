/*
 * Realm-stored tally of videos, questions and topic reviews, filled by Gson from the JSON keys
 * videos, questions and topic_reviews.
 */
package de.selvivo.android.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class Count extends RealmObject {

    @SerializedName("videos")
    private int videos;

    @SerializedName("questions")
    private int questions;

    /**
     * Read from the snake_case key topic_reviews.
     */
    @SerializedName("topic_reviews")
    private int topicReviews;

    public Count() {
        super();
    }

    public int getQuestions() {
        return questions;
    }

    public int getTopicReviews() {
        return topicReviews;
    }

    public int getVideos() {
        return videos;
    }

    public void setQuestions(int questions) {
        this.questions = questions;
    }

    public void setTopicReviews(int topicReviews) {
        this.topicReviews = topicReviews;
    }

    public void setVideos(int videos) {
        this.videos = videos;
    }
}
