package de.selvivo.android.dao.model.spaced_repetition;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The server's answer to saved quiz answers: for each question its new counts and repetition interval.
 */
public class AnswerItem {

	@SerializedName("data")
	private Data data;

	public Data getData() {
		return data;
	}

	/**
	 * The "data" object of the response.
	 */
	public static class Data {

		@SerializedName("questions")
		private List<Question> questions;

		public List<Question> getQuestions() {
			return questions;
		}
	}
}
