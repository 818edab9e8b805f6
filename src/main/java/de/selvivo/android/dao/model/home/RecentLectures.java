/*
 * Gson model of the last-position response: one lastPosition object naming a lecture by id,
 * product id and titles, plus the seconds reached. The fields carry @Expose, which Gson honours
 * when it is set to skip unannotated fields. The boxed types stay null when a key is missing from
 * the JSON.
 */
package de.selvivo.android.dao.model.home;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** Where the user stopped last in the chosen phase (phase/{n}/last-position.json). */
public class RecentLectures {

    @Expose
    @SerializedName("lastPosition")
    private LastPosition lastPosition;

    public LastPosition getLastPosition() {
        return lastPosition;
    }

    /** The lecture and the second the player was at. */
    public static class LastPosition {
        @Expose
        @SerializedName("id")
        private Integer id;
        @Expose
        @SerializedName("productId")
        private String productId;
        @Expose
        @SerializedName("normalizedTitle")
        private String normalizedTitle;
        @Expose
        @SerializedName("title")
        private String title;
        /**
         * Boxed, so a missing value is null rather than 0, and callers have to check it before
         * unboxing.
         */
        @Expose
        @SerializedName("seconds")
        private Long seconds;

        public Integer getId() {
            return id;
        }

        public String getProductId() {
            return productId;
        }

        public String getNormalizedTitle() {
            return normalizedTitle;
        }

        public String getTitle() {
            return title;
        }

        public Long getSeconds() {
            return seconds;
        }
    }
}
