package de.selvivo.android.dao.model.bookmatcher;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/** The phrases (entities) the text service found in a scanned page's text; they are searched for lectures. */
public class PhrasesResponse implements Serializable {

    @Expose
    @SerializedName("entities")
    private List<String> entities;

    public List<String> getEntities() {
        return entities;
    }
}
