/*
 * Holds question counters that Gson reads from the JSON keys "correct", "wrong", "all",
 * "percentCorrect" and "percentAnswered". As primitive ints they stay at 0 when the key is absent,
 * so a missing value and a real zero look alike. Equality and hashing use only correct, wrong and
 * all. Two objects that differ only in their percentages are therefore equal and share a hash. The
 * class itself computes no percentage from the counts.
 */
package de.selvivo.android.dao.model.courses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Questions implements Serializable {

    @SerializedName("correct")
    @Expose
    private int correct;
    @SerializedName("wrong")
    @Expose
    private int wrong;
    @SerializedName("all")
    @Expose
    private int all;
    @SerializedName("percentCorrect")
    @Expose
    private int percentCorrect;
    @SerializedName("percentAnswered")
    @Expose
    private int percentAnswered;

    /**
     * 
     * @return
     *     The correct
     */
    public int getCorrect() {
        return correct;
    }

    /**
     * 
     * @param correct
     *     The correct
     */
    public void setCorrect(int correct) {
        this.correct = correct;
    }

    /**
     * 
     * @return
     *     The wrong
     */
    public int getWrong() {
        return wrong;
    }

    /**
     * 
     * @param wrong
     *     The wrong
     */
    public void setWrong(int wrong) {
        this.wrong = wrong;
    }

    /**
     * 
     * @return
     *     The all
     */
    public int getAll() {
        return all;
    }

    /**
     * 
     * @param all
     *     The all
     */
    public void setAll(int all) {
        this.all = all;
    }

    /**
     * 
     * @return
     *     The percentCorrect
     */
    public int getPercentCorrect() {
        return percentCorrect;
    }

    /**
     * 
     * @param percentCorrect
     *     The percentCorrect
     */
    public void setPercentCorrect(int percentCorrect) {
        this.percentCorrect = percentCorrect;
    }

    /**
     * 
     * @return
     *     The percentAnswered
     */
    public int getPercentAnswered() {
        return percentAnswered;
    }

    /**
     * 
     * @param percentAnswered
     *     The percentAnswered
     */
    public void setPercentAnswered(int percentAnswered) {
        this.percentAnswered = percentAnswered;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Questions questions = (Questions) o;

        // percentCorrect and percentAnswered take no part here, matching hashCode, so equal
        // objects keep equal hashes.
        if (correct != questions.correct) return false;
        if (wrong != questions.wrong) return false;
        return all == questions.all;

    }

    @Override
    public int hashCode() {
        // Example: correct=3, wrong=1, all=4 gives 3, then 31*3+1=94, then 31*94+4=2918.
        int result = correct;
        result = 31 * result + wrong;
        result = 31 * result + all;
        return result;
    }
}
