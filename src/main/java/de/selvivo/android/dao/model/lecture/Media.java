/*
 * Plain data object for one media file of a lecture content, stored by MediaDao as a row of
 * LECTURE_MEDIA, with lectureContentId pointing at the owning content. It holds no session, so
 * loading and saving go through MediaDao alone.
 */
package de.selvivo.android.dao.model.lecture;

import java.io.Serializable;

/**
 * A media file of a lecture content, one per quality.
 */
public class Media implements Serializable {

    private Long id;
    private String file;
    private String label;
    /**
     * An int, so sizes above Integer.MAX_VALUE cannot be held; MediaDao binds and reads it as a
     * NOT NULL INTEGER column.
     */
    private int fileSize;
    private boolean isDefault;
    private long lectureContentId;
    /** The quality the user picked; not stored. */
    private transient boolean selected;

    public Media() {
    }

    public Media(Long id) {
        this.id = id;
    }

    public Media(Long id, String file, String label, int fileSize, boolean isDefault, long lectureContentId) {
        this.id = id;
        this.file = file;
        this.label = label;
        this.fileSize = fileSize;
        this.isDefault = isDefault;
        this.lectureContentId = lectureContentId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getFile() {
        return file;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public int getFileSize() {
        return fileSize;
    }

    public void setFileSize(int fileSize) {
        this.fileSize = fileSize;
    }

    public boolean getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }

    public long getLectureContentId() {
        return lectureContentId;
    }

    public void setLectureContentId(long lectureContentId) {
        this.lectureContentId = lectureContentId;
    }

    /**
     * Takes over the key of the stored row other (if any), so that saving this object replaces that row.
     */
    public void updateNotNull(Media other) {
        // Null or the same object leaves this unchanged, and a null key on other is ignored, so an
        // id already set here is kept. Example: other.id 7 makes this.id 7; other.id null leaves
        // it as it was.
        if (other == null || other == this) {
            return;
        }
        if (other.id != null) {
            id = other.id;
        }
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

}
