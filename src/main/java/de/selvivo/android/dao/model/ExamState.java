/*
 * Lists the three exam outcomes, each carrying the string code that getExamStateCode returns.
 */
package de.selvivo.android.dao.model;

public enum ExamState {
	NON_COMPLETED("not-completed"),
	COMPLETED("passed"),
	FAILED("failed");

	private String code;

	ExamState(String code) {
		this.code = code;
	}

	public String getExamStateCode() {
		return this.code;
	}
}
