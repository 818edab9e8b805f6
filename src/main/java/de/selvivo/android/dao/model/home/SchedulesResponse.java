/*
 * Gson wrapper for the schedules response, whose items array is parsed into ScheduleItem objects;
 * items stays null when the key is absent.
 */
package de.selvivo.android.dao.model.home;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/** The user's study schedules (app/study-shedules.json). */
public class SchedulesResponse implements java.io.Serializable {

    @Expose
    @SerializedName("items")
    private List<ScheduleItem> items;

    public List<ScheduleItem> getItems() {
        return items;
    }

    public void setItems(List<ScheduleItem> items) {
        this.items = items;
    }
}
