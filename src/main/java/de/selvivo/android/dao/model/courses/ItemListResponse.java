/*
 * Holds a list endpoint's items as Gson reads them; the constructor also lets code wrap a list it
 * already has.
 */
package de.selvivo.android.dao.model.courses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/** A list endpoint's body: its items. */
public class ItemListResponse {

    @Expose
    @SerializedName("items")
    private List<Item> items;

    public ItemListResponse(List<Item> items) {
        this.items = items;
    }

    public List<Item> getItems() {
        return items;
    }
}
