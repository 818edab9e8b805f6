/*
 * Realm record of video playback progress, with percent, watched and duration read from JSON keys
 * of the same names. A random UUID primary key is set when each instance is created.
 */
package de.selvivo.android.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.UUID;

public class Video extends RealmObject {

    @PrimaryKey
    private String id;

    @SerializedName("percent")
    private int percent;

    @SerializedName("watched")
    private int watched;

    @SerializedName("duration")
    private int duration;

    public Video() {
        // Two separately built Video objects never share a key, so saving one never overwrites
        // another. The id has no getter or setter.
        this.id = UUID.randomUUID().toString();
    }

    public int getPercent() {
        return percent;
    }

    public void setPercent(int percent) {
        this.percent = percent;
    }

    public int getWatched() {
        return watched;
    }

    public void setWatched(int watched) {
        this.watched = watched;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

}
