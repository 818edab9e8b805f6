/*
 * Lists three relation states, each paired with a lowercase code that valueFor matches without
 * regard to case.
 */
package de.selvivo.android.model;

public enum RelationState {
    AVAILABLE("available"),
    TRIAL("trial"),
    OWNED("owned");

    private String code;

    RelationState(String code) {
        this.code = code;
    }

    /**
     * Scans values() in declaration order; a null or unknown string returns null instead of
     * throwing.
     */
    public static RelationState valueFor(String value) {
        for (RelationState relationState : RelationState.values()) {
            if (relationState.getRelationStateCode().equalsIgnoreCase(value)) {
                return relationState;
            }
        }
        return null;
    }

    public String getRelationStateCode() {
        return code;
    }
}
