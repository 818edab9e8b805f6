package de.selvivo.android.dao.model.qbank;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/** The curricula whose question banks the user can choose (qbanks). */
public class QbankCurriculumList implements java.io.Serializable {

    @Expose
    @SerializedName("items")
    private List<QbankItem> items;

    public List<QbankItem> getItems() {
        return items;
    }

    public void setItems(List<QbankItem> items) {
        this.items = items;
    }
}
