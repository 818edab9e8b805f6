/*
 * Holds one book record that Gson fills from JSON, each field matched by its @SerializedName key
 * and kept as a string, the year included. The colour strings become Android colour ints only when
 * getColor1Int or getColor2Int is called, so a malformed colour fails at that call, not while the
 * JSON is parsed.
 */
package de.selvivo.android.dao.model.bookmatcher;

import android.graphics.Color;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** A text book the bookmatcher knows: title, edition, year and the two colours of its cover. */
public class BookModel implements Serializable {

    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("edition")
    private String edition;
    @Expose
    @SerializedName("year")
    private String year;
    @Expose
    @SerializedName("color1")
    private String color1;
    @Expose
    @SerializedName("color2")
    private String color2;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getEdition() {
        return edition;
    }

    public String getYear() {
        return year;
    }

    public String getColor1() {
        return color1;
    }

    public String getColor2() {
        return color2;
    }

    /** color1 ("#RRGGBB") as a colour int. */
    public int getColor1Int() {
        return Color.parseColor(color1);
    }

    /**
     * Does for color2 what getColor1Int does for color1; Color.parseColor throws
     * IllegalArgumentException for a string it does not recognise, and nothing here catches it.
     */
    public int getColor2Int() {
        return Color.parseColor(color2);
    }
}
