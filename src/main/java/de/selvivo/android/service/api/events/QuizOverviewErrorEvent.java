/*
 * Names the scope, by name and id, whose quiz overview failed to load, so a receiver can tell
 * which overview failed.
 */
package de.selvivo.android.service.api.events;

/**
 * Loading a quiz overview failed.
 */
public class QuizOverviewErrorEvent {
    private String scope;
    private long scopeId;

    public QuizOverviewErrorEvent(String scope, long scopeId) {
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
