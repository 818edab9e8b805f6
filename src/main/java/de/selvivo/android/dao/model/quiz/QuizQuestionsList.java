/*
 * Serializable container that Gson fills from a JSON object whose "items" key holds the quiz
 * questions.
 */
package de.selvivo.android.dao.model.quiz;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class QuizQuestionsList implements Serializable {

    private static final long serialVersionUID = -986512541207008512L;

    // -------------------------------------------------------------------------
    // Fields
    // -------------------------------------------------------------------------

    @SerializedName("items")
    private List<QuizQuestion> items = new ArrayList<>();

    // -------------------------------------------------------------------------
    // Getters + Setters
    // -------------------------------------------------------------------------

    public List<QuizQuestion> getItems() {
        // The live list is returned, so callers that change it change this object.
        return items;
    }

    /**
     * Any list is accepted as given, including null, which then replaces the empty default.
     */
    public void setItems(List<QuizQuestion> items) {
        this.items = items;
    }

    @Override
    public String toString() {
        return "QuizQuestionsList{" +
                "items=" + items +
                '}';
    }
}
