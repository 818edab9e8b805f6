/*
 * Gson model of one schedule entry with id, title, normalized title and logo, each read from the
 * JSON key of the same name. It implements Serializable and holds only Integer and String fields,
 * so it can be serialized whole. The setters allow items to be built or changed outside parsing.
 */
package de.selvivo.android.dao.model.home;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** A course of the user's study schedule. */
public class ScheduleItem implements java.io.Serializable {

    @Expose
    @SerializedName("id")
    private Integer id;

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("normalizedTitle")
    private String normalizedTitle;

    @Expose
    @SerializedName("logo")
    private String logo;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getNormalizedTitle() {
        return normalizedTitle;
    }

    public void setNormalizedTitle(String normalizedTitle) {
        this.normalizedTitle = normalizedTitle;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }
}
