/*
 * Serializable quiz question built from the app's model Question, holding a list of Answer
 * wrappers with one per model answer. Lookup methods scan that list linearly and return null, not
 * an empty list, when nothing is found. The choice checks compare the type against the two type
 * constants.
 */
package de.selvivo.android.dao.model.quiz;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import de.selvivo.android.model.Question;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class QuizQuestion implements Serializable
{
	public static final String TYPE_MULTIPLE_CHOICE = "multipleChoice";
	public static final String TYPE_SINGLE_CHOICE = "singleChoice";

	private static final long serialVersionUID = -60277291991811887L;

	@SerializedName("id")
	private int id;

	@SerializedName("title")
	private String title;

	@SerializedName("image")
	private String image;

	@SerializedName("type")
	private String type;

	@SerializedName("orderNumber")
	protected int orderNumber;

	@SerializedName("answers")
	private List<Answer> answers;

	@SerializedName("userAnswerState")
	private Integer userAnswerState;

	/**
	 * The answers list is always a new ArrayList, filled in source order. The source question's
	 * answer list must be non-null for the loop to run.
	 */
	public QuizQuestion(Question question)
	{
		this.id = question.getQuestionId();
		this.title = question.getTitle();
		this.image = question.getImage();
		this.type = question.getType();
		this.orderNumber = question.getOrderNumber();
		answers = new ArrayList<Answer>();

		userAnswerState = question.getUserAnswerState();

		for (de.selvivo.android.model.Answer answerModel : question.getAnswers())
		{
			answers.add(new Answer(answerModel));
		}
	}

	public static long getSerialVersionUID()
	{
		return serialVersionUID;
	}

	public static String getTypeMultipleChoice()
	{
		return TYPE_MULTIPLE_CHOICE;
	}

	public static String getTypeSingleChoice()
	{
		return TYPE_SINGLE_CHOICE;
	}

	public Answer getAnswerById(int id)
	{
		for (Answer answer : getAnswers())
		{
			if (answer.getId() == id) return answer;
		}

		return null;
	}

	public List<Answer> getAnswers()
	{
		return answers;
	}

	/**
	 * For each requested id in order, adds the first answer with that id. Duplicate ids add the
	 * same answer twice, unknown ids are skipped, and the result is null if no id matched.
	 */
	public List<Answer> getAnswersById(List<Integer> answerIds)
	{
		List<Answer> answers = null;

		for (Integer answerId : answerIds)
		{
			for (Answer answer : getAnswers())
			{
				if (answer.getId() == answerId)
				{
					if (answers == null)
					{
						answers = new ArrayList<Answer>();
					}

					answers.add(answer);
					break;
				}
			}
		}

		return answers;
	}

	/**
	 * The list is created on the first loop pass whatever the answer. So the result is null only
	 * when there are no answers at all, and an empty list when none is correct.
	 */
	public List<Answer> getCorrectAnswers()
	{
		List<Answer> answers = null;

		for (Answer answer : getAnswers())
		{
			if (answers == null)
			{
				answers = new ArrayList<Answer>();
			}

			if (answer.isCorrect())
			{
				answers.add(answer);
			}
		}

		return answers;
	}

	public int getId()
	{
		return id;
	}

	public String getImage()
	{
		return image;
	}

	public int getOrderNumber()
	{
		return orderNumber;
	}

	public String getTitle()
	{
		return title;
	}

	public String getType()
	{
		return type;
	}

	public Integer getUserAnswerState()
	{
		return userAnswerState;
	}

	/**
	 * TextUtils.equals treats a null type as unequal, so an untyped question is neither multiple
	 * nor single choice.
	 */
	public boolean isMultipleChoice()
	{
		return TextUtils.equals(TYPE_MULTIPLE_CHOICE, type);
	}

	public boolean isSingleChoice()
	{
		return TextUtils.equals(TYPE_SINGLE_CHOICE, type);
	}

	public void setUserAnswerState(Integer answerState)
	{
		this.userAnswerState = answerState;
	}
}
