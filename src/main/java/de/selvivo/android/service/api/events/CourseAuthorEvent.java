/*
 * Delivers a list of CourseAuthor objects to receivers; the constructor stores the given list
 * reference and getCourseAuthor returns it as is.
 */
package de.selvivo.android.service.api.events;

import de.selvivo.android.model.CourseAuthor;
import java.util.List;

/**
 * The authors of a course.
 */
public class CourseAuthorEvent {
    private List<CourseAuthor> courseAuthor;

    public CourseAuthorEvent(List<CourseAuthor> courseAuthor) {
        this.courseAuthor = courseAuthor;
    }

    public List<CourseAuthor> getCourseAuthor() {
        return courseAuthor;
    }
}
