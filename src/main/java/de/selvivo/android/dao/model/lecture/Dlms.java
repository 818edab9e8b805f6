/*
 * Holds one downloadable item of a lecture as a serializable value object whose fields match the
 * DLMS table columns that DlmsDao writes and reads. size and sizeMetric are kept as separate
 * strings rather than as a number. lectureId is a primitive that stays 0 when never set, and the
 * key id is null until the object is stored.
 */
package de.selvivo.android.dao.model.lecture;

import java.io.Serializable;

/**
 * A downloadable learning material of a lecture.
 */
public class Dlms implements Serializable {

    private Long id;
    private String name;
    private String size;
    private String sizeMetric;
    private String downloadUrl;
    private long lectureId;

    public Dlms() {
    }

    public Dlms(Long id) {
        this.id = id;
    }

    public Dlms(Long id, String name, String size, String sizeMetric, String downloadUrl, long lectureId) {
        this.id = id;
        this.name = name;
        this.size = size;
        this.sizeMetric = sizeMetric;
        this.downloadUrl = downloadUrl;
        this.lectureId = lectureId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getSizeMetric() {
        return sizeMetric;
    }

    public void setSizeMetric(String sizeMetric) {
        this.sizeMetric = sizeMetric;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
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
    public void updateNotNull(Dlms other) {
        // A null other, or this object itself, gives nothing to take over.
        if (other == null || other == this) {
            return;
        }
        // Only a non-null key is copied. If this id is null and other's id is 3, this id becomes
        // 3; if other's id is null, the current id stays.
        if (other.id != null) {
            id = other.id;
        }
    }

}
