/*
 * Holds a slide's row id, the id of the times record it refers to, its title and its index in
 * plain fields with getters and setters. It is Serializable, so a slide can be passed around as a
 * serialized object.
 */
package de.selvivo.android.dao.model.lecture;

import java.io.Serializable;

/**
 * The base class of a slide: its title and position in the lecture times.
 */
public abstract class SlideBase implements Serializable {

    /**
     * Boxed so it can be null, which marks a slide that has no key yet.
     */
    protected Long id;
    protected Long timesId;
    protected String title;
    /**
     * Primitive, so it is 0 after the no-argument or id-only constructor.
     */
    protected int index;

    public SlideBase() {
    }

    public SlideBase(Long id) {
        this.id = id;
    }

    public SlideBase(Long id, Long timesId, String title, int index) {
        this.id = id;
        this.timesId = timesId;
        this.title = title;
        this.index = index;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getTimesId() {
        return timesId;
    }

    public void setTimesId(Long timesId) {
        this.timesId = timesId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

}
