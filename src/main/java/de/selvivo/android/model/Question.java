package de.selvivo.android.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.annotations.LinkingObjects;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;
import java.util.List;

/**
 * Question model
 */
public class Question extends RealmObject {

    public static final String TYPE_SINGLE_CHOICE = "singleChoice";
    /**
     * Realm derives this from every Lecture whose "questions" list holds this question. It is null
     * on an unmanaged instance, as set in the constructor.
     */
    @LinkingObjects("questions")
    private final RealmResults<Lecture> lectures;
    /**
     * Filled from either "order" or "orderNumber" in JSON.
     */
    @SerializedName(value = "order", alternate = "orderNumber")
    protected int orderNumber;
    @SerializedName("type")
    protected String type;
    protected RealmList<Answer> answers;
    @SerializedName("title")
    protected String title;
    @SerializedName("image")
    protected String image;
    /**
     * Primary key, read from the JSON "id".
     */
    @SerializedName("id")
    @PrimaryKey
    protected int questionId;
    @SerializedName("time")
    protected int time;
    @SerializedName("isAnsweredInCurrentRun")
    protected boolean isAnsweredInCurrentRun;
    @SerializedName("userAnswerState")
    private int userAnswerState;

    public Question() {
        setAnswers(new RealmList<Answer>());
        this.lectures = null;
    }

    public static String getTypeSingleChoice() {
        return TYPE_SINGLE_CHOICE;
    }

    /**
     * Gets answer by id.
     *
     * @param id the identifier
     * @return the answer by id
     */
    public Answer getAnswerById(int id) {

        // Linear scan that returns the first answer with the id, or null if none matches.
        for (Answer answer : getAnswers()) {
            if (answer.getId() == id) {
                return answer;
            }
        }

        return null;
    }

    /**
     * Gets answers.
     *
     * @return the answers
     */
    public RealmList<Answer> getAnswers() {
        return answers;
    }


    /**
     * Get answer by id list.
     * List of Answer objects for given list of id's
     *
     * @param answerIds answer ids
     * @return the list
     */
    public List<Answer> getAnswersById(List<Integer> answerIds) {
        // Stays null unless at least one id matches. Callers get null, not an empty list, for an
        // empty or fully unmatched id list. Results follow the order of answerIds, and a repeated
        // id adds the same answer again. A null element throws on unboxing in the comparison
        // below.
        List<Answer> answers = null;

        for (Integer ansId : answerIds) {
            for (Answer answer : getAnswers()) {
                if (answer.getId() == ansId) {

                    if (answers == null) {
                        answers = new ArrayList<>();
                    }

                    answers.add(answer);
                    // Stops at the first answer with this id, so duplicate answer ids are never
                    // both returned.
                    break;
                }
            }

        }

        return answers;
    }

    /**
     * Gets correct answers for a question.
     *
     * @return the correct answers
     */
    public List<Answer> getCorrectAnswers() {
        // Null only when there are no answers at all. When answers exist but none is correct, the
        // result is an empty list, because the list is created on the first iteration regardless.
        List<Answer> correctAnswers = null;
        for (Answer answer : getAnswers()) {

            if (correctAnswers == null) {
                correctAnswers = new ArrayList<>();
            }

            if (answer.isCorrect()) {
                correctAnswers.add(answer);
            }
        }

        return correctAnswers;
    }

    /**
     * Get image string.
     *
     * @return the string
     */
    public String getImage() {
        return image;
    }

    /**
     * Gets the first lecture linking to this question.
     *
     * @return the lecture, or null if there is none
     */
    public Lecture getLecture() {
        if ((lectures != null) && !lectures.isEmpty()) {
            return lectures.first();
        }
        return null;
    }

    public RealmResults<Lecture> getLectures() {
        return lectures;
    }

    /**
     * Gets order number.
     *
     * @return the order number
     */
    public int getOrderNumber() {
        return orderNumber;
    }

    /**
     * Gets question id.
     *
     * @return the question id
     */
    public int getQuestionId() {
        return questionId;
    }

    /**
     * Gets time.
     *
     * @return the time
     */
    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    /**
     * Gets title.
     *
     * @return the title
     */
    public String getTitle() {
        return title;
    }

    /**
     * Gets type.
     *
     * @return the type
     */
    public String getType() {
        return type;
    }

    public int getUserAnswerState() {
        return userAnswerState;
    }

    public void setUserAnswerState(int state) {
        userAnswerState = state;
    }

    /**
     * Is answered in current run boolean.
     *
     * @return the boolean
     */
    public boolean isAnsweredInCurrentRun() {
        return isAnsweredInCurrentRun;
    }

    /**
     * Sets answered in current run.
     *
     * @param found the found
     */
    public void setAnsweredInCurrentRun(boolean found) {
        isAnsweredInCurrentRun = found;
    }

    /**
     * Sets answers.
     *
     * @param answers the answers
     */
    public void setAnswers(RealmList<Answer> answers) {
        this.answers = answers;
    }

    /**
     * Sets image.
     *
     * @param image the image
     */
    public void setImage(String image) {
        this.image = image;
    }

    /**
     * Sets order number.
     *
     * @param orderNumber the order number
     */
    public void setOrderNumber(int orderNumber) {
        this.orderNumber = orderNumber;
    }

    /**
     * TextUtils.equals is null-safe, so a missing type gives false rather than throwing.
     */
    public boolean isSingleChoice() {
        return TextUtils.equals(getTypeSingleChoice(), getType());
    }

    /**
     * Sets question id.
     *
     * @param questionId the question id
     */
    public void setQuestionId(int questionId) {
        this.questionId = questionId;
    }

    /**
     * Sets title.
     *
     * @param title the title
     */
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Sets type.
     *
     * @param type the type
     */
    public void setType(String type) {
        this.type = type;
    }


}
