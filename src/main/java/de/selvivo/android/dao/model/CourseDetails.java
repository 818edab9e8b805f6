/*
 * Gson-mapped summary of a course's content: lecture, question, article and other counts, the
 * total lecture duration, and matching counts of free items. It implements Serializable so it can
 * be passed between components. All fields are plain ints that default to 0 when absent from the
 * JSON.
 */
package de.selvivo.android.dao.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CourseDetails implements Serializable {

	private int lecturesCount;

	/**
	 * Gson fills this field from either the lecturesDuration or the duration key, so both payload
	 * shapes land here; the unit is not fixed by this class.
	 */
	@SerializedName(value = "lecturesDuration", alternate = {"duration"})
	private int lecturesDuration;

	private int questionsCount;

	private int dlmCount;

	private int articlesCount;

	/**
	 * The free counts are independent fields; nothing here keeps them at or below the matching
	 * totals.
	 */
	private int freeLecturesCount;

	private int freeQuestionsCount;

	private int freeArticlesCount;

	public int getLecturesCount() {
		return lecturesCount;
	}

	public void setLecturesCount(int lecturesCount) {
		this.lecturesCount = lecturesCount;
	}

	public int getLecturesDuration() {
		return lecturesDuration;
	}

	public void setLecturesDuration(int lecturesDuration) {
		this.lecturesDuration = lecturesDuration;
	}

	public int getQuestionsCount() {
		return questionsCount;
	}

	public void setQuestionsCount(int questionsCount) {
		this.questionsCount = questionsCount;
	}

	public int getDlmCount() {
		return dlmCount;
	}

	public void setDlmCount(int dlmCount) {
		this.dlmCount = dlmCount;
	}

	public int getArticlesCount() {
		return articlesCount;
	}

	public void setArticlesCount(int articlesCount) {
		this.articlesCount = articlesCount;
	}

	public int getFreeLecturesCount() {
		return freeLecturesCount;
	}

	public void setFreeLecturesCount(int freeLecturesCount) {
		this.freeLecturesCount = freeLecturesCount;
	}

	public int getFreeQuestionsCount() {
		return freeQuestionsCount;
	}

	public void setFreeQuestionsCount(int freeQuestionsCount) {
		this.freeQuestionsCount = freeQuestionsCount;
	}

	public int getFreeArticlesCount() {
		return freeArticlesCount;
	}

	public void setFreeArticlesCount(int freeArticlesCount) {
		this.freeArticlesCount = freeArticlesCount;
	}
}
