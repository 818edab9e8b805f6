package de.selvivo.android.dao.model.lecture;

import java.io.Serializable;

/**
 * The base class for creating the Slide url data.
 */
public abstract class UrlsBase implements Serializable {

    protected Long id;

    protected String slide;

    public UrlsBase() {
    }

    public UrlsBase(Long id) {
        this.id = id;
    }

    public UrlsBase(Long id, String slide) {
        this.id = id;
        this.slide = slide;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getSlide() {
        return slide;
    }

    public void setSlide(String slide) {
        this.slide = slide;
    }

    /**
     * Updates only not null values of current model from given other one
     */
    public void updateNotNull(Urls other) {

        // Merging with itself changes nothing.
        if (this == other) {
            return;
        }

        // Only non-null fields of other are copied, so slide can never be cleared through this
        // method.
        if (other.id != null) {
            this.id = other.id;
        }
        if (other.slide != null) {
            this.slide = other.slide;
        }
    }

    /** Callback invoked just before an entity is saved by DAO. * */
    public void onBeforeSave() {
    }
}
