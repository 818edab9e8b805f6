/*
 * Holds one caption row of a lecture as a plain serializable value object whose fields mirror the
 * CAPTION table columns that CaptionDao writes and reads. The id is a nullable Long, so an unsaved
 * object has no key, while lectureId is a primitive that defaults to 0 when it is never set.
 * updateNotNull copies only the key and leaves every other field as it is.
 */
package de.selvivo.android.dao.model.lecture;

import java.io.Serializable;

/**
 * A subtitle track of a lecture: language, remote URL and local copy.
 */
public class Caption implements Serializable {

    private Long id;
    private String languageCode;
    private String translatedLanguageCode;
    private String url;
    private String localUri;
    /**
     * Links the caption to its lecture row; CaptionDao stores it in a NOT NULL column, so an unset
     * value is saved as 0.
     */
    private long lectureId;

    public Caption() {
    }

    public Caption(Long id) {
        this.id = id;
    }

    public Caption(Long id, String languageCode, String translatedLanguageCode, String url, String localUri, long lectureId) {
        this.id = id;
        this.languageCode = languageCode;
        this.translatedLanguageCode = translatedLanguageCode;
        this.url = url;
        this.localUri = localUri;
        this.lectureId = lectureId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getLanguageCode() {
        return languageCode;
    }

    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }

    public String getTranslatedLanguageCode() {
        return translatedLanguageCode;
    }

    public void setTranslatedLanguageCode(String translatedLanguageCode) {
        this.translatedLanguageCode = translatedLanguageCode;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getLocalUri() {
        return localUri;
    }

    public void setLocalUri(String localUri) {
        this.localUri = localUri;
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
    public void updateNotNull(Caption other) {
        // A missing object, or this object itself, gives nothing to take over.
        if (other == null || other == this) {
            return;
        }
        // Only a non-null key is copied. If this id is null and other's id is 7, this id becomes
        // 7; if other's id is null, the current id stays.
        if (other.id != null) {
            id = other.id;
        }
    }

}
