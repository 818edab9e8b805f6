/*
 * Names the possible exam outcomes, each tied to a string code, where NON_COMPLETED uses
 * "not-completed" and COMPLETED uses "passed".
 */
package de.selvivo.android.model;

public enum ExamState {
    NON_COMPLETED("not-completed"), COMPLETED("passed"), FAILED("failed");

    private String code;

    ExamState(String code) {
        this.code = code;
    }

    /**
     * Compares ignoring case and returns null when nothing matches; a null code also yields null,
     * since equalsIgnoreCase never matches null.
     */
    public static ExamState valueFor(String code) {
        for (ExamState state : ExamState.values()) {
            if (state.code.equalsIgnoreCase(code)) {
                return state;
            }
        }
        return null;
    }

    public String getExamStateCode() {
        return this.code;
    }
}
