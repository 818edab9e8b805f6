package de.selvivo.android.dao.model.lecture;

import java.io.Serializable;

/**
 * Where the user left a lecture of a course: the second to resume at.
 */
public class ResumeLecture implements Serializable {

    private Long id;
    private String normalizedTitle;
    private String productId;
    private int seconds;
    private long time;
    private long courseId;
    private long userId;

    public ResumeLecture() {
    }

    public ResumeLecture(Long id) {
        this.id = id;
    }

    public ResumeLecture(Long id, String normalizedTitle, String productId, int seconds, long time, long courseId, long userId) {
        this.id = id;
        this.normalizedTitle = normalizedTitle;
        this.productId = productId;
        this.seconds = seconds;
        this.time = time;
        this.courseId = courseId;
        this.userId = userId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getNormalizedTitle() {
        return normalizedTitle;
    }

    public void setNormalizedTitle(String normalizedTitle) {
        this.normalizedTitle = normalizedTitle;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public int getSeconds() {
        return seconds;
    }

    public void setSeconds(int seconds) {
        this.seconds = seconds;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public long getCourseId() {
        return courseId;
    }

    public void setCourseId(long courseId) {
        this.courseId = courseId;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    /**
     * Takes over the key of the stored row other (if any), so that saving this object replaces that row.
     */
    public void updateNotNull(ResumeLecture other) {
        if (other == null || other == this) {
            return;
        }
        if (other.id != null) {
            id = other.id;
        }
    }

    /** The product id as a number, or 0 when it is missing or not numeric. */
    public long getProductLong() {
        try {
            return productId != null ? Long.parseLong(productId) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

}
