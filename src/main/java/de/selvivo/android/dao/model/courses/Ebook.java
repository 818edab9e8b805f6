package de.selvivo.android.dao.model.courses;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * An e-book (PDF) of a course, opened by its URL.
 */
public class Ebook implements Serializable {

    @SerializedName("title")
    private String title;

    @SerializedName("url")
    private String url;

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
