package de.selvivo.android.dao.model.assignments;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/** One page of the user's assignments (user-assignments/...) with the counts of the whole list. */
public class AssignmentsResponse {

    @Expose
    @SerializedName("items")
    private List<Item> items;
    @Expose
    @SerializedName("meta")
    private MetaDatas meta;

    public List<Item> getItems() {
        return items;
    }

    public void setItems(List<Item> items) {
        this.items = items;
    }

    public MetaDatas getMeta() {
        return meta;
    }

    public void setMeta(MetaDatas meta) {
        this.meta = meta;
    }
}
