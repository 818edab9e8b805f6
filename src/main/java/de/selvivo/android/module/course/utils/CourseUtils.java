package de.selvivo.android.module.course.utils;

import de.selvivo.android.model.Course;
import de.selvivo.android.model.Lecture;

/** Small checks on a stored course. */
public class CourseUtils {

    /** True when every lecture of the course already knows its download size (FilesSizesService ran). */
    public boolean areFileSizesRetrieved(Course course) {
        if (course.getLectures() == null) {
            return true;
        }
        for (Lecture lecture : course.getLectures()) {
            if (lecture.getFileSize() <= 0) {
                return false;
            }
        }
        return true;
    }
}
