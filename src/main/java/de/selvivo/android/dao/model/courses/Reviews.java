/*
 * Holds review progress that Gson reads from the JSON keys "all", "visited" and "percent". visited
 * is an untyped list that stays null unless JSON or setVisited supplies it. Equality and hashing
 * use only all and percent, so objects differing only in visited are equal.
 */
package de.selvivo.android.dao.model.courses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Reviews implements Serializable {

    @SerializedName("all")
    @Expose
    private int all;
    @SerializedName("visited")
    @Expose
    private List<Object> visited = null;
    @SerializedName("percent")
    @Expose
    private int percent;

    /**
     * 
     * @return
     *     The visited
     */
    public List<Object> getVisited() {
        // May return null, since the field starts as null and no default list is created.
        return visited;
    }

    /**
     * 
     * @param visited
     *     The visited
     */
    public void setVisited(List<Object> visited) {
        this.visited = visited;
    }

    public int getAll() {
        return all;
    }

    public void setAll(int all) {
        this.all = all;
    }

    /**
     * 
     * @return
     *     The percent
     */
    public int getPercent() {
        return percent;
    }

    /**
     * 
     * @param percent
     *     The percent
     */
    public void setPercent(int percent) {
        this.percent = percent;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Reviews reviews = (Reviews) o;

        if (all != reviews.all) return false;
        return percent == reviews.percent;

    }

    @Override
    public int hashCode() {
        // Example: all=5, percent=40 gives 5, then 31*5+40=195.
        int result = all;
        result = 31 * result + percent;
        return result;
    }
}
