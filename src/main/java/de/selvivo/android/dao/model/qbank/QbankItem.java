package de.selvivo.android.dao.model.qbank;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** A question bank (or a qbank test by id): its id and title; the title is the slug of create-attempt URLs. */
public class QbankItem implements java.io.Serializable {

    @Expose
    @SerializedName("id")
    private int id;

    @Expose
    @SerializedName("title")
    private String title;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
