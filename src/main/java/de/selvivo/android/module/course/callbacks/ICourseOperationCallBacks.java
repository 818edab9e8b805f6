package de.selvivo.android.module.course.callbacks;

/**
 * A course page that opens the course's reviews and its full description.
 */
public interface ICourseOperationCallBacks {

    void openReviews();

    void openDescription();
}
