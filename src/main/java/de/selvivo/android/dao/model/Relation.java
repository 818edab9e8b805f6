/*
 * Represents a relation record whose state is persisted as an int index into RelationState.
 * getState and setState expose that index as the enum, and getState caches the enum lazily.
 */
package de.selvivo.android.dao.model;

import java.io.Serializable;

public class Relation implements Serializable, SupportsUpdate<Relation> {

    protected Long id;
    /**
     * Ordinal of RelationState, or -1 for no state; a new Relation starts at 0, which getState
     * reads as AVAILABLE.
     */
    protected int stateIndex;

    private RelationState state;

    public Relation() {

    }

    public Relation(Long id) {
        this.id = id;
    }

    public Relation(Long id, int stateIndex) {
        this.id = id;
        this.stateIndex = stateIndex;
    }

    /**
     * Unique identifier for database
     */
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getStateIndex() {
        return stateIndex;
    }

    public void setStateIndex(int stateIndex) {
        this.stateIndex = stateIndex;
        // Clears the cached enum so the next getState recomputes it from the new index.
        this.state = null;
    }

    public void onBeforeSave(){
    }

    @Override
    public void updateNotNull(Relation object) {

        // Only a non-null id is copied; the state is left unchanged.
        if (this == object || object == null) {
            return;
        }

        if (object.id != null) {
            this.id = object.id;
        }
    }

    public RelationState getState() {

        // Index 2 yields OWNED. An out-of-range index such as 5 throws, the throw is swallowed and
        // null is returned, and the lookup is retried on every call.
        if (state == null && stateIndex != -1) {
            try {
                state = RelationState.values()[stateIndex];
            } catch (Throwable e) {

            }
        }

        return state;
    }

    public void setState(RelationState state) {

        this.state = state;

        if (this.state == null) {
            // -1 marks no state, and getState skips the lookup for it.
            this.stateIndex = -1;
        } else {
            this.stateIndex = this.state.ordinal();
        }
    }
}
