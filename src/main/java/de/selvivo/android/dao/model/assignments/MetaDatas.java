package de.selvivo.android.dao.model.assignments;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The "meta" part of a list response. Assignment lists fill the counts; the library's last-activity
 * list names the catalog and category the items come from.
 */
public class MetaDatas {

    @Expose
    @SerializedName("selfAssignmentsCount")
    private int selfAssignmentsCount;
    @Expose
    @SerializedName("assignmentsCount")
    private int assignmentsCount;
    @Expose
    @SerializedName("totalItemsCount")
    private int totalItemsCount;
    @Expose
    @SerializedName("catalog")
    private Titled catalog;
    @Expose
    @SerializedName("category")
    private Titled category;

    public int getSelfAssignmentsCount() {
        return selfAssignmentsCount;
    }

    public int getAssignmentsCount() {
        return assignmentsCount;
    }

    public int getTotalItemsCount() {
        return totalItemsCount;
    }

    public Titled getCatalog() {
        return catalog;
    }

    public Titled getCategory() {
        return category;
    }

    /** A catalog or category named in the meta part. */
    public static class Titled {
        @Expose
        @SerializedName("id")
        private Integer id;
        @Expose
        @SerializedName("title")
        private String title;

        public Integer getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }
}
