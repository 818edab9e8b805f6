/*
 * Read-only quiz answer that Gson maps to and from the JSON keys id, correct, title and
 * explanation. Instances are built by copying the four values from the app's model Answer through
 * its getters, and after that they are only read, because the class has no setters.
 */
package de.selvivo.android.dao.model.quiz;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Answer implements Serializable {

    /**
     * A fixed serialVersionUID lets Java serialization read stored instances back as long as the
     * field layout stays compatible.
     */
    private static final long serialVersionUID = -3527174636450894095L;

    // -------------------------------------------------------------------------
    // Fields
    // -------------------------------------------------------------------------

    @SerializedName("id")
    private int id;
    @SerializedName("correct")
    private boolean correct;
    @SerializedName("title")
    private String title;
    @SerializedName("explanation")
    private String explanation;

    /**
     * Each field is assigned from the matching getter of the model object, so a null argument
     * throws NullPointerException on the first call.
     */
    public Answer(de.selvivo.android.model.Answer answer) {
        id = answer.getId();
        correct = answer.isCorrect();
        title = answer.getTitle();
        explanation = answer.getExplanation();
    }

    // -------------------------------------------------------------------------
    // Getters
    // -------------------------------------------------------------------------

    public String getExplanation() {
        return explanation;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public boolean isCorrect() {
        return correct;
    }

    @Override
    public String toString() {
        return "Answer{" +
                "id=" + id +
                ", title='" + title + '\'' +
                ", explanation='" + explanation + '\'' +
                ", correct=" + correct +
                '}';
    }
}
