package de.selvivo.android.dao.model.lecture;

import java.io.Serializable;

/**
 * A chapter of a lecture video: a title and its point in time.
 */
public class Chapter implements Serializable {

    private Long id;
    private String title;
    private int time;
    private long lectureId;

    public Chapter() {
    }

    public Chapter(Long id) {
        this.id = id;
    }

    public Chapter(Long id, String title, int time, long lectureId) {
        this.id = id;
        this.title = title;
        this.time = time;
        this.lectureId = lectureId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public long getLectureId() {
        return lectureId;
    }

    public void setLectureId(long lectureId) {
        this.lectureId = lectureId;
    }

    /**
     * Takes over the key of the stored row other (if any), so that saving this object replaces that row.
     */
    public void updateNotNull(Chapter other) {
        if (other == null || other == this) {
            return;
        }
        if (other.id != null) {
            id = other.id;
        }
    }

}
