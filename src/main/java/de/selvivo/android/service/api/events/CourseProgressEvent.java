/*
 * Holds the scope whose course progress was fetched and stored, and optionally that scope's id,
 * for the code that receives the event.
 */
package de.selvivo.android.service.api.events;

/**
 * Progress of the given items was fetched and stored.
 */
public class CourseProgressEvent {
    private String scope;
    private long scopeId;

    /**
     * With this constructor scopeId stays 0.
     */
    public CourseProgressEvent(String scope) {
        this.scope = scope;
    }

    public CourseProgressEvent(String scope, long scopeId) {
        this.scope = scope;
        this.scopeId = scopeId;
    }

    public String getScope() {
        return scope;
    }

    public long getScopeId() {
        return scopeId;
    }
}
