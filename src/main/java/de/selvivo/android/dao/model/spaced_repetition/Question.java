/*
 * Gson model of one spaced-repetition question result. Besides its id, correctness and repetition
 * interval, it carries the count changes that QuizOverview.update(AnswerItem) adds to its tallies.
 */
package de.selvivo.android.dao.model.spaced_repetition;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Question
{
	@Expose
	@SerializedName("id")
	private Integer id;
	@Expose
	@SerializedName("isCorrect")
	private Boolean isCorrect;
	@Expose
	@SerializedName("repetition_interval")
	private Integer repetitionInterval;
	@SerializedName("updateCounts")
	private UpdateCounts updateCounts;

	public Integer getId()
	{
		return id;
	}

	public Boolean getIsCorrect()
	{
		return isCorrect;
	}

	public Integer getRepetitionInterval()
	{
		return repetitionInterval;
	}

	public UpdateCounts getUpdateCounts()
	{
		return updateCounts;
	}

	public void setId(final Integer id)
	{
		this.id = id;
	}

	public void setIsCorrect(final Boolean isCorrect)
	{
		this.isCorrect = isCorrect;
	}

	public void setRepetitionInterval(final Integer repetitionInterval)
	{
		this.repetitionInterval = repetitionInterval;
	}

	public void setUpdateCounts(final UpdateCounts updateCounts)
	{
		this.updateCounts = updateCounts;
	}
}
