package de.selvivo.android.dao.model;

import java.io.Serializable;

/**
 * The review summary of a course: how many reviews and their average rating.
 */
public class Reviews implements Serializable {

    private Long id;
    private Integer count;
    private Float rating;

    public Reviews() {
    }

    public Reviews(Long id) {
        this.id = id;
    }

    public Reviews(Long id, Integer count, Float rating) {
        this.id = id;
        this.count = count;
        this.rating = rating;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public Float getRating() {
        return rating;
    }

    public void setRating(Float rating) {
        this.rating = rating;
    }

    /** Callback invoked just before an entity is saved by DAO. */
    public void onBeforeSave() {
    }
}
