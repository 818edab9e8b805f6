/*
 * Holds per-question count changes from a spaced-repetition answer.
 * QuizOverview.update(AnswerItem) adds correct to its correct tally and due to its wrong tally,
 * skips null values, and does not read open.
 */
package de.selvivo.android.dao.model.spaced_repetition;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpdateCounts
{
	@Expose
	@SerializedName("correct")
	private Integer correct;
	@Expose
	@SerializedName("due")
	private Integer due;
	@Expose
	@SerializedName("open")
	private Integer open;

	public Integer getCorrect()
	{
		return correct;
	}

	public Integer getDue()
	{
		return due;
	}

	public Integer getOpen()
	{
		return open;
	}

	public void setCorrect(final Integer correct)
	{
		this.correct = correct;
	}

	public void setDue(final Integer due)
	{
		this.due = due;
	}

	public void setOpen(final Integer open)
	{
		this.open = open;
	}
}
