/*
 * Realm-stored answer statistics read from JSON: counts of all, correct and wrong answers and
 * three percentages. The percentages are stored as received and are never derived from the counts
 * here, so each field is set on its own.
 */
package de.selvivo.android.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.UUID;

public class Questions extends RealmObject {

    /**
     * Primary key absent from the JSON; the constructor fills it with a random UUID, so every
     * instance, each parsed one included, becomes a distinct record.
     */
    @PrimaryKey
    private String id;

    @SerializedName("wrong")
    private int wrong;

    @SerializedName("all")
    private int all;

    @SerializedName("percentAnswered")
    private int percentAnswered;

    @SerializedName("percentWrong")
    private int percentWrong;

    @SerializedName("correct")
    private int correct;

    @SerializedName("percentCorrect")
    private int percentCorrect;

    public Questions() {
        setId(UUID.randomUUID().toString());
    }

    public int getAll() {
        return all;
    }

    public int getCorrect() {
        return correct;
    }

    public String getId() {
        return id;
    }

    public int getPercentAnswered() {
        return percentAnswered;
    }

    public int getPercentCorrect() {
        return percentCorrect;
    }

    public int getPercentWrong() {
        return percentWrong;
    }

    public int getWrong() {
        return wrong;
    }

    public void setAll(int all) {
        this.all = all;
    }

    public void setCorrect(int correct) {
        this.correct = correct;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPercentAnswered(int percentAnswered) {
        this.percentAnswered = percentAnswered;
    }

    public void setPercentCorrect(int percentCorrect) {
        this.percentCorrect = percentCorrect;
    }

    public void setPercentWrong(int percentWrong) {
        this.percentWrong = percentWrong;
    }

    public void setWrong(int wrong) {
        this.wrong = wrong;
    }

}
