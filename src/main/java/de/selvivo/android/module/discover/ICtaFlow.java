package de.selvivo.android.module.discover;

/**
 * The call-to-action flow of a course page: the screen that shows a course (course shop, payment
 * wall, learn screen) does what its buttons ask.
 */
public interface ICtaFlow {

    void buyCourse();

    void takeFreeCourse();

    void startTestingCourse();

    void startCourse();
}
