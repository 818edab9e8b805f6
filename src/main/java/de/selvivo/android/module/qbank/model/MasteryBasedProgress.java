package de.selvivo.android.module.qbank.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The mastery state of a learning-path step: a locked step can't be opened until the steps before
 * it are mastered.
 */
public class MasteryBasedProgress implements Serializable {

    @Expose
    @SerializedName("is_locked")
    private boolean isLocked;
    @Expose
    @SerializedName("is_mastered")
    private boolean isMastered;

    public boolean getIsLocked() {
        return isLocked;
    }

    public boolean isMastered() {
        return isMastered;
    }
}
