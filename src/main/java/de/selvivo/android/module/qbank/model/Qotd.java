package de.selvivo.android.module.qbank.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** The question of the day: its teaser text, the web page that asks it and its slug (qotd_yyMMdd). */
public class Qotd implements Serializable {

    @Expose
    @SerializedName("content")
    private String content;
    @Expose
    @SerializedName("url")
    private String url;
    @Expose
    @SerializedName("slug")
    private String slug;

    public String getContent() {
        return content;
    }

    public String getUrl() {
        return url;
    }

    public String getSlug() {
        return slug;
    }
}
