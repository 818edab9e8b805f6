/*
 * Holds one flag read from the JSON key correct_only as a Realm object, with a random UUID string
 * as its primary key set by the constructor.
 */
package de.selvivo.android.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.UUID;

public class FinishDefinition extends RealmObject {

    @PrimaryKey
    private String id;

    /**
     * A primitive boolean, so when the JSON lacks the key the field keeps its default value false.
     */
    @SerializedName("correct_only")
    private boolean correctOnly;

    public FinishDefinition() {
        this.id = UUID.randomUUID().toString();
    }

    public boolean isCorrectOnly() {
        return correctOnly;
    }

    public void setCorrectOnly(boolean correctOnly) {
        this.correctOnly = correctOnly;
    }

}
