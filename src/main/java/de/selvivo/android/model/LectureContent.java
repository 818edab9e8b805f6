package de.selvivo.android.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.UUID;

/**
 * The playable content of a lecture: its type and the media files (one per quality).
 */
public class LectureContent extends RealmObject {

    /**
     * A fresh UUID per instance, as for Chapter: every stored content is a new row.
     */
    @PrimaryKey
    private String id;

    @SerializedName("type")
    private String type;

    @SerializedName(value = "lectureMedia", alternate = {"media"})
    private RealmList<Media> lectureMedia;

    public LectureContent() {
        id = UUID.randomUUID().toString();
    }

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public RealmList<Media> getLectureMedia() {
        return lectureMedia;
    }

    public void setLectureMedia(RealmList<Media> lectureMedia) {
        this.lectureMedia = lectureMedia;
    }
}
