/*
 * Signals a failed course list load, optionally naming the scope and its id.
 */
package de.selvivo.android.service.api.events;

/**
 * Loading a course list failed.
 */
public class CourseListErrorEvent {
    private String scope;
    private long scopeId;

    /**
     * Leaves scope null and scopeId 0, so receivers cannot match the failure to one list.
     */
    public CourseListErrorEvent() {
    }

    public CourseListErrorEvent(String scope, long scopeId) {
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
