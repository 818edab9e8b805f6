/*
 * Serializable learning-progress record for a course: video, quiz and combined scores as doubles,
 * answered and total question counts, an image reference and its raw bytes, an int value and an
 * exam state. The full constructor sets everything except examState, which only the setter fills.
 * updateNotNull merges selected fields from another record.
 */
package de.selvivo.android.dao.model;

import java.io.Serializable;

public class CourseLearnProgress implements Serializable {

	protected Long id;

	protected double video;

	protected double quiz;

	protected double videoQuiz;

	protected int answeredQuestions;

	protected int totalQuestions;

	protected String image;

	protected int value;

	/**
	 * The raw image bytes are kept apart from the image string, and updateNotNull can copy them in
	 * from another record.
	 */
	protected byte[] learnProgressImage;

	protected ExamState examState;

	public CourseLearnProgress() {}

	public CourseLearnProgress(Long id) {
		this.id = id;
	}

	/**
	 * examState is not a parameter here, so records built this way start with a null exam state.
	 */
	public CourseLearnProgress(Long id, double video,
							   double quiz, double videoQuiz, int answeredQuestions, int totalQuestions, String image, int value, byte[] learnProgressImage) {
		this.id = id;
		this.video = video;
		this.quiz = quiz;
		this.videoQuiz = videoQuiz;
		this.answeredQuestions = answeredQuestions;
		this.totalQuestions = totalQuestions;
		this.image = image;
		this.value = value;
		this.learnProgressImage = learnProgressImage;
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public double getVideo() {
		return video;
	}

	public void setVideo(double video) {
		this.video = video;
	}

	public double getQuiz() {
		return quiz;
	}

	public void setQuiz(double quiz) {
		this.quiz = quiz;
	}

	public double getVideoQuiz() {
		return videoQuiz;
	}

	public void setVideoQuiz(double videoQuiz) {
		this.videoQuiz = videoQuiz;
	}

	public int getAnsweredQuestions() {
		return answeredQuestions;
	}

	public void setAnsweredQuestions(int answeredQuestions) {
		this.answeredQuestions = answeredQuestions;
	}

	public int getTotalQuestions() {
		return totalQuestions;
	}

	public void setTotalQuestions(int totalQuestions) {
		this.totalQuestions = totalQuestions;
	}

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public int getValue() {
		return value;
	}

	public void setValue(int value) {
		this.value = value;
	}

	public byte[] getLearnProgressImage() {
		return learnProgressImage;
	}

	public void setLearnProgressImage(byte[] learnProgressImage) {
		this.learnProgressImage = learnProgressImage;
	}

	public ExamState getExamState() {
		return examState;
	}

	public void setExamState(ExamState examState) {
		this.examState = examState;
	}

	public void onBeforeSave() {

	}

	/**
	 * Merging with itself or with null returns at once. Only id and image bytes are copied, each
	 * only when non-null in the other record. For example, another record with id 7 and no image
	 * sets id to 7 and keeps the current bytes; scores, counts and examState never change here.
	 */
	public void updateNotNull(CourseLearnProgress another) {

		if (this == another || another == null) {
			return;
		}

		if (another.getId() != null) {
			this.id = another.getId();
		}

		if (another.getLearnProgressImage() != null) {
			this.learnProgressImage = another.getLearnProgressImage();
		}
	}

}
