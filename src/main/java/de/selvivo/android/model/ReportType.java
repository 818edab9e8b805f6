package de.selvivo.android.model;

import com.google.gson.annotations.SerializedName;

/**
 * One kind of mistake a user can report: the label shown and the value sent back.
 */
public class ReportType {

    @SerializedName("label")
    private String label;

    @SerializedName("value")
    private String value;

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }
}
