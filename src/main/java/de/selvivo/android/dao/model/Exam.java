/*
 * Exam entity carrying an id, a state stored as an ordinal in stateIndex, a percentage and a
 * percentage threshold. getState and setState keep stateIndex and a cached ExamState in step, with
 * -1 in stateIndex meaning no state.
 */
package de.selvivo.android.dao.model;

import java.io.Serializable;

public class Exam implements Serializable, SupportsUpdate<Exam> {

    protected Long id;
    protected int stateIndex;
    protected int percentage;
    protected int percentageThreshold;

    /**
     * Derived from stateIndex and rebuilt lazily by getState, so it can be null even when
     * stateIndex is valid.
     */
    private ExamState state;

    public Exam() {
    }

    public Exam(Long id) {
        this.id = id;
    }

    public Exam(Long id, int stateIndex) {
        this.id = id;
        this.stateIndex = stateIndex;
    }

    public Exam(Long id, int stateIndex, int percentage, int percentageThreshold) {
        this.id = id;
        this.stateIndex = stateIndex;
        this.percentage = percentage;
        this.percentageThreshold = percentageThreshold;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getStateIndex() {
        return stateIndex;
    }

    /**
     * Clearing the cache forces getState to resolve the new index on its next call.
     */
    public void setStateIndex(int stateIndex) {
        this.stateIndex = stateIndex;
        this.state = null;
    }

    public int getPercentage() {
        return percentage;
    }

    public void setPercentage(int percentage) {
        this.percentage = percentage;
    }

    public int getPercentageThreshold() {
        return percentageThreshold;
    }

    public void setPercentageThreshold(int percentageThreshold) {
        this.percentageThreshold = percentageThreshold;
    }

    public void onBeforeSave() {
        // hook method just in case
    }

    /**
     * Only a non-null id is copied; stateIndex, percentage and percentageThreshold stay as they
     * are.
     */
    @Override
    public void updateNotNull(Exam object) {
        if (object == this || object == null) {
            return;
        }
        if (null != object.id) {
            id = object.id;
        }
    }

    /**
     * Resolves state from stateIndex on first use and caches it. For example, stateIndex 2 yields
     * ExamState.values()[2]. setStateIndex clears the cached value.
     */
    public ExamState getState() {
        // With the default stateIndex 0 from the no-arg constructor, this yields the first
        // constant. An index outside ExamState's range throws inside the try and is swallowed, so
        // state stays null and the lookup runs again on each later call.
        if (state == null && stateIndex != -1) {
            try {
                state =  ExamState.values()[stateIndex];
            } catch (Throwable t) {

            }
        }

        return state;
    }

    public void setState(ExamState state) {
        this.state = state;

        // null maps to -1, which getState treats as no state and never looks up.
        if (this.state == null) {
            stateIndex = -1;
        } else {
            stateIndex = this.state.ordinal();
        }
    }
}
