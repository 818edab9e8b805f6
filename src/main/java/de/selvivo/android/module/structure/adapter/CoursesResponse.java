package de.selvivo.android.module.structure.adapter;

import de.selvivo.android.model.Course;
import de.selvivo.android.module.home.ItemsContentResolver;

import java.util.List;

/** Courses for a course list, and whether they replace the list (REFRESH) or extend it (APPEND). */
public class CoursesResponse {
    private final List<Course> response;
    private final ItemsContentResolver contentResolver;

    public CoursesResponse(List<Course> response, ItemsContentResolver contentResolver) {
        this.response = response;
        this.contentResolver = contentResolver;
    }

    public List<Course> getResponse() {
        return response;
    }

    public ItemsContentResolver getContentResolver() {
        return contentResolver;
    }
}
