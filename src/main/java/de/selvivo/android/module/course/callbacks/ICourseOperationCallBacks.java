package de.selvivo.android.module.course.callbacks;

/** The course page's secondary actions: its reviews and its full description. */
public interface ICourseOperationCallBacks {
    void openReviews();

    void openDescription();
}
