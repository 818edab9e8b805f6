/*
 * Tallies quiz progress as correct, wrong and total counts. A parallel set of available counts has
 * no setters here, so it arrives only through JSON. The QuizQuestion and model Question update
 * overloads add one to all, plus one to correct or wrong depending on answer state. The AnswerItem
 * overload adds server-sent deltas to correct and wrong without touching all. Open and answered
 * figures are computed on each call, so they follow any update at once.
 */
package de.selvivo.android.dao.model.quiz;

import com.google.gson.annotations.SerializedName;

import de.selvivo.android.dao.model.spaced_repetition.AnswerItem;
import de.selvivo.android.dao.model.spaced_repetition.Question;

import java.io.Serializable;
import java.util.List;

public class QuizOverview implements Serializable
{

	private static final long serialVersionUID = 7586022625033590385L;

	/**
	 * Accepts either "memorized" or "correct" as the key; likewise wrong reads "wrong" or "due".
	 */
	@SerializedName(value = "memorized", alternate = {"correct"})
	private int correct;

	@SerializedName(value = "wrong", alternate = {"due"})
	private int wrong;

	@SerializedName("all")
	private int all;

	@SerializedName("correctAvailable")
	private int correctAvailable;

	@SerializedName("wrongAvailable")
	private int wrongAvailable;

	@SerializedName("allAvailable")
	private int allAvailable;

	public int getAll()
	{
		return all;
	}

	public int getAllAvailable()
	{
		return allAvailable;
	}

	public int getAnswered()
	{
		return correct + wrong;
	}

	public int getAnsweredAvailable()
	{
		return correctAvailable + wrongAvailable;
	}

	public int getCorrect()
	{
		return correct;
	}

	public int getCorrectAvailable()
	{
		return correctAvailable;
	}

	/**
	 * Example: all 10, correct 4 and wrong 3 give 3 open. Nothing clamps the result, so updates
	 * that raise correct or wrong without all can drive it below zero.
	 */
	public int getOpen()
	{
		return all - correct - wrong;
	}

	public int getOpenAvailable()
	{
		return allAvailable - correctAvailable - wrongAvailable;
	}

	public int getWrong()
	{
		return wrong;
	}

	public int getWrongAvailable()
	{
		return wrongAvailable;
	}

	public void setAll(int all)
	{
		this.all = all;
	}

	public void setCorrect(int correct)
	{
		this.correct = correct;
	}

	public void setWrong(int wrong)
	{
		this.wrong = wrong;
	}

	/**
	 * True when every counted question is correct, including the empty case where both counts are
	 * 0.
	 */
	public boolean shouldRestartQuiz()
	{
		return getCorrect() == getAll();
	}

	public boolean shouldStartQuiz()
	{
		return getAnswered() == 0;
	}

	@Override
	public String toString()
	{
		return "QuizOverview{" + "correct=" + correct + ", wrong=" + wrong + ", all=" + all + ", correctAvailable=" + correctAvailable + ", wrongAvailable=" + wrongAvailable + ", allAvailable=" + allAvailable + '}';
	}

	public void update(QuizQuestion question)
	{
		Integer userState = question.getUserAnswerState();
		// The switch unboxes the state, so a null state throws NullPointerException. A state of
		// -1, or any unknown value, counts only toward all.
		switch (userState)
		{
			case -1:
			default:
				break;

			case 0:
				wrong++;
				break;

			case 1:
				correct++;
				break;
		}

		all++;
	}

	public void update(AnswerItem answerItem)
	{
		if (answerItem != null && answerItem.getData() != null && answerItem.getData().getQuestions() != null)
		{

			for (Question questionItem : answerItem.getData().getQuestions())
			{
				if (questionItem.getUpdateCounts() != null)
				{
					if (questionItem.getUpdateCounts().getCorrect() != null)
					{
						this.correct += questionItem.getUpdateCounts().getCorrect();
					}
					if (questionItem.getUpdateCounts().getDue() != null)
					{
						this.wrong += questionItem.getUpdateCounts().getDue();
					}
				}
			}
		}
	}

	public void update(de.selvivo.android.model.Question question)
	{
		int userAnswerState = question.getUserAnswerState();
		switch (userAnswerState)
		{
			case 0:
				wrong++;
				break;
			case 1:
				correct++;
				break;
			default:
				break;
		}

		all++;
	}

	public void update(List<de.selvivo.android.model.Question> questions)
	{
		for (de.selvivo.android.model.Question question : questions)
		{
			int userAnswerState = question.getUserAnswerState();
			switch (userAnswerState)
			{
				case 0:
					wrong++;
					break;
				case 1:
					correct++;
					break;
				default:
					break;
			}

			all++;
		}
	}
}
