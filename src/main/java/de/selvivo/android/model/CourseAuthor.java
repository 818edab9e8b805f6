package de.selvivo.android.model;

import com.google.gson.annotations.SerializedName;

/**
 * An author of a course as the course information screen shows it: picture, name and university.
 */
public class CourseAuthor {

    @SerializedName(value = "imageUrl", alternate = {"image"})
    private String imageUrl;

    @SerializedName("name")
    private String name;

    @SerializedName(value = "universityInfo", alternate = {"title"})
    private String universityInfo;

    public String getImageUrl() {
        return imageUrl;
    }

    public String getName() {
        return name;
    }

    public String getUniversityInfo() {
        return universityInfo;
    }
}
