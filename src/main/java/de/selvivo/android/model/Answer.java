/*
 * A Realm-stored answer option that Gson fills from JSON under the names given in @SerializedName,
 * with plain getters and setters over its four fields.
 */
package de.selvivo.android.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * One answer option of a question, keyed by its server id.
 */
public class Answer extends RealmObject {

    /**
     * As the primary key, no two stored answers share an id; copyToRealmOrUpdate with an id
     * already stored overwrites that row.
     */
    @PrimaryKey
    @SerializedName("id")
    private int id;

    @SerializedName("correct")
    private boolean correct;

    @SerializedName("title")
    private String title;

    @SerializedName("explanation")
    private String explanation;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isCorrect() {
        return correct;
    }

    public void setCorrect(boolean correct) {
        this.correct = correct;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getExplanation() {
        return explanation;
    }

    public void setExplanation(String explanation) {
        this.explanation = explanation;
    }
}
