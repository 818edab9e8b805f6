/*
 * Groups a Video with Questions and Reviews results that Gson reads from the JSON keys "video",
 * "questions" and "reviews". The getters never return null: a missing part yields a new empty
 * object. That object is not stored, so changes made to it are lost and each call returns a new
 * instance. equals and hashCode work on the raw fields.
 */
package de.selvivo.android.dao.model.courses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import de.selvivo.android.model.Video;

import java.io.Serializable;

public class Progress implements Serializable {

    @SerializedName("video")
    @Expose
    private Video video;
    @SerializedName("questions")
    @Expose
    private Questions questions;
    @SerializedName("reviews")
    @Expose
    private Reviews reviews;

    /**
     * 
     * @return
     *     The video
     */
    public Video getVideo() {
        if (this.video == null) {
            // The fresh Video is not assigned to the field. Callers must pass a changed object to
            // setVideo to keep it.
            return new Video();
        }
        return video;
    }

    /**
     * 
     * @param video
     *     The video
     */
    public void setVideo(Video video) {
        this.video = video;
    }

    /**
     * 
     * @return
     *     The questions
     */
    public Questions getQuestions() {
        if (this.questions == null) {
            return new Questions();
        }
        return questions;
    }

    /**
     * 
     * @param questions
     *     The questions
     */
    public void setQuestions(Questions questions) {
        this.questions = questions;
    }

    /**
     * 
     * @return
     *     The reviews
     */
    public Reviews getReviews() {
        if (this.reviews == null) {
            return new Reviews();
        }
        return reviews;
    }

    /**
     * 
     * @param reviews
     *     The reviews
     */
    public void setReviews(Reviews reviews) {
        this.reviews = reviews;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Progress progress = (Progress) o;

        // Raw fields are compared, so a Progress with a null video never equals one holding an
        // empty Video, although getVideo returns an object for both.
        if (video != null ? !video.equals(progress.video) : progress.video != null) return false;
        if (questions != null ? !questions.equals(progress.questions) : progress.questions != null)
            return false;
        return reviews != null ? reviews.equals(progress.reviews) : progress.reviews == null;

    }

    @Override
    public int hashCode() {
        // Null parts count as 0, and the parts are folded in order with factor 31, matching the
        // fields compared in equals.
        int result = video != null ? video.hashCode() : 0;
        result = 31 * result + (questions != null ? questions.hashCode() : 0);
        result = 31 * result + (reviews != null ? reviews.hashCode() : 0);
        return result;
    }
}
