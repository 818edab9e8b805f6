/*
 * Keeps a times record's row id and its integer stats value, with getters and setters, and is
 * Serializable.
 */
package de.selvivo.android.dao.model.lecture;

import java.io.Serializable;

/**
 * The base class of the lecture statistics (times) data.
 */
public abstract class TimesBase implements Serializable {

    /**
     * Boxed so it can be null before a key is assigned.
     */
    protected Long id;
    /**
     * Primitive, so it stays 0 unless set by the two-argument constructor or setStats.
     */
    protected int stats;

    public TimesBase() {
    }

    public TimesBase(Long id) {
        this.id = id;
    }

    public TimesBase(Long id, int stats) {
        this.id = id;
        this.stats = stats;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getStats() {
        return stats;
    }

    public void setStats(int stats) {
        this.stats = stats;
    }

}
