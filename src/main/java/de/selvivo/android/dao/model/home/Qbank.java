/*
 * Plain record of one question-bank attempt that Gson fills from JSON, mapping the snake_case
 * attempt_id key onto attemptId. The accessors only read and write the fields.
 */
package de.selvivo.android.dao.model.home;

import com.google.gson.annotations.SerializedName;

public class Qbank
{
	/**
	 * These fields are primitive ints, so a key missing from the JSON leaves 0 rather than null,
	 * while the String fields stay null.
	 */
	@SerializedName("attempt_id")
	private int attemptId;

	@SerializedName("date")
	private String date;

	@SerializedName("id")
	private int id;

	@SerializedName("previousTest")
	private String previousTest;

	@SerializedName("qbankId")
	private int qbankId;

	@SerializedName("score")
	private int score;

	public int getAttemptId()
	{
		return attemptId;
	}

	public String getDate()
	{
		return date;
	}

	public int getId()
	{
		return id;
	}

	public String getPreviousTest()
	{
		return previousTest;
	}

	public int getQbankId()
	{
		return qbankId;
	}

	public int getScore()
	{
		return score;
	}

	public void setAttemptId(final int attemptId)
	{
		this.attemptId = attemptId;
	}

	public void setDate(final String date)
	{
		this.date = date;
	}

	public void setId(final int id)
	{
		this.id = id;
	}

	public void setPreviousTest(final String previousTest)
	{
		this.previousTest = previousTest;
	}

	public void setQbankId(final int qbankId)
	{
		this.qbankId = qbankId;
	}

	public void setScore(final int score)
	{
		this.score = score;
	}
}
