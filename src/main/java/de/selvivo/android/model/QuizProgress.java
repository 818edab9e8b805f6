/*
 * Holds eight integer quiz counts that Gson reads from JSON and that Realm stores as an object
 * with no primary key. Each public getter and setter forwards to its realmGet$ or realmSet$
 * accessor instead of touching the field. A Realm proxy subclass overrides those accessors to
 * serve values from the database, while an unmanaged instance just reads or writes its own field.
 * The constructor injects the proxy context before its setter calls and zeroes the three Available
 * counts.
 */
package de.selvivo.android.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.de_selvivo_android_model_QuizProgressRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class QuizProgress extends RealmObject implements de_selvivo_android_model_QuizProgressRealmProxyInterface {
    @SerializedName("all")
    private int all;

    @SerializedName("allAvailable")
    private int allAvailable;

    @SerializedName("correct")
    private int correct;

    @SerializedName("correctAvailable")
    private int correctAvailable;

    @SerializedName("due")
    private int due;

    @SerializedName("memorized")
    private int memorized;

    @SerializedName("wrong")
    private int wrong;

    @SerializedName("wrongAvailable")
    private int wrongAvailable;

    /**
     * Getters call realmGet$ rather than reading the field, so a managed proxy's override answers
     * from the database; reading the field directly would bypass that override.
     */
    public int getAll() {
        return realmGet$all();
    }

    public int getAllAvailable() {
        return realmGet$allAvailable();
    }

    public int getCorrect() {
        return realmGet$correct();
    }

    public int getCorrectAvailable() {
        return realmGet$correctAvailable();
    }

    public int getDue() {
        return realmGet$due();
    }

    public int getMemorized() {
        return realmGet$memorized();
    }

    public int getWrong() {
        return realmGet$wrong();
    }

    public int getWrongAvailable() {
        return realmGet$wrongAvailable();
    }

    /**
     * When this instance is a Realm proxy, its object context is injected first, because the
     * realmSet$ calls that follow are then handled by the proxy and need that context.
     */
    public QuizProgress() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Zero is written through the setters rather than left as the int default, so it also
        // reaches a proxy's storage; all, correct, due, memorized and wrong are not set here.
        realmSet$correctAvailable(0);
        realmSet$wrongAvailable(0);
        realmSet$allAvailable(0);
    }

    /**
     * These plain field accessors serve unmanaged instances; a Realm proxy overrides them, which
     * is why every public getter and setter goes through them.
     */
    @Override
    public int realmGet$all() {
        return all;
    }

    @Override
    public int realmGet$allAvailable() {
        return allAvailable;
    }

    @Override
    public int realmGet$correct() {
        return correct;
    }

    @Override
    public int realmGet$correctAvailable() {
        return correctAvailable;
    }

    @Override
    public int realmGet$due() {
        return due;
    }

    @Override
    public int realmGet$memorized() {
        return memorized;
    }

    @Override
    public int realmGet$wrong() {
        return wrong;
    }

    @Override
    public int realmGet$wrongAvailable() {
        return wrongAvailable;
    }

    @Override
    public void realmSet$all(int all) {
        this.all = all;
    }

    @Override
    public void realmSet$allAvailable(int allAvailable) {
        this.allAvailable = allAvailable;
    }

    @Override
    public void realmSet$correct(int correct) {
        this.correct = correct;
    }

    @Override
    public void realmSet$correctAvailable(int correctAvailable) {
        this.correctAvailable = correctAvailable;
    }

    @Override
    public void realmSet$due(int due) {
        this.due = due;
    }

    @Override
    public void realmSet$memorized(int memorized) {
        this.memorized = memorized;
    }

    @Override
    public void realmSet$wrong(int wrong) {
        this.wrong = wrong;
    }

    @Override
    public void realmSet$wrongAvailable(int wrongAvailable) {
        this.wrongAvailable = wrongAvailable;
    }

    public void setAll(int all) {
        realmSet$all(all);
    }

    public void setAllAvailable(int allAvailable) {
        realmSet$allAvailable(allAvailable);
    }

    public void setCorrect(int correct) {
        realmSet$correct(correct);
    }

    public void setCorrectAvailable(int correctAvailable) {
        realmSet$correctAvailable(correctAvailable);
    }

    public void setDue(int due) {
        realmSet$due(due);
    }

    public void setMemorized(int memorized) {
        realmSet$memorized(memorized);
    }

    public void setWrong(int wrong) {
        realmSet$wrong(wrong);
    }

    public void setWrongAvailable(int wrongAvailable) {
        realmSet$wrongAvailable(wrongAvailable);
    }
}
