/*
 * Carries a scope name and scopeId, posted after the phase-level fragment switches to a newly
 * picked mission.
 */
package de.selvivo.android.module.structure;

public class CurriculumRefreshEvent {

    private String scope;
    private long scopeId;

    public CurriculumRefreshEvent(final String scope, final long scopeId) {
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
