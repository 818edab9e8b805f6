/*
 * Holds one search hit as Gson reads it. The top-level _id, _type and _source keys map to id, type
 * and an inner Source object. Getters and setters only read and write fields, and no value is
 * checked. Absent keys leave their fields null, including the boxed duration and size.
 */
package de.selvivo.android.module.search.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** One search hit: its id, the content type it belongs to (course, lecture, review, dlm) and the indexed fields. */
public class SearchEntry implements Serializable {

    @Expose
    @SerializedName("_id")
    private String id;
    @Expose
    @SerializedName("_type")
    private String type;
    /**
     * Source is a non-static inner class, so building one by hand with new needs an enclosing
     * SearchEntry.
     */
    @Expose
    @SerializedName("_source")
    private Source source;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Source getSource() {
        return source;
    }

    public void setSource(Source source) {
        this.source = source;
    }

    /** The indexed document. Courses and lectures fill the title/duration fields, documents the file fields. */
    public class Source implements Serializable {
        @Expose
        private String title;
        @Expose
        private String normalizedTitle;
        @Expose
        private String description;
        @Expose
        private String imageUrl;
        /**
         * Boxed, so an absent duration stays null; unboxing it into an int then throws.
         */
        @Expose
        private Integer duration;
        /**
         * Unlike duration, the lecture totals are kept as strings, so no numeric parsing happens
         * here.
         */
        @Expose
        private String lecturesDuration;
        @Expose
        private String lecturesCount;
        @Expose
        private String name;
        /**
         * The unit of size is given separately in sizeMetric; both fields are null when their keys
         * are absent.
         */
        @Expose
        private Double size;
        @Expose
        private String sizeMetric;
        @Expose
        private String url;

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

        /**
         * description, imageUrl, name, size, sizeMetric and url have getters only, so only
         * deserialization sets them.
         */
        public String getDescription() {
            return description;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public Integer getDuration() {
            return duration;
        }

        public void setDuration(Integer duration) {
            this.duration = duration;
        }

        public String getLecturesDuration() {
            return lecturesDuration;
        }

        public void setLecturesDuration(String lecturesDuration) {
            this.lecturesDuration = lecturesDuration;
        }

        public String getLecturesCount() {
            return lecturesCount;
        }

        public void setLecturesCount(String lecturesCount) {
            this.lecturesCount = lecturesCount;
        }

        public String getName() {
            return name;
        }

        public Double getSize() {
            return size;
        }

        public String getSizeMetric() {
            return sizeMetric;
        }

        public String getUrl() {
            return url;
        }
    }
}
