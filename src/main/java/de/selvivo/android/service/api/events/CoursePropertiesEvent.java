/*
 * Wraps the properties of one course, read for self assignment, for the receiver of the event; the
 * getter returns the same reference it was given.
 */
package de.selvivo.android.service.api.events;

import de.selvivo.android.module.medicalcourse.CourseProperties;

/**
 * Properties of a course (for self assignment).
 */
public class CoursePropertiesEvent {
    private CourseProperties courseProperties;

    public CoursePropertiesEvent(CourseProperties courseProperties) {
        this.courseProperties = courseProperties;
    }

    public CourseProperties getCourseProperties() {
        return courseProperties;
    }
}
