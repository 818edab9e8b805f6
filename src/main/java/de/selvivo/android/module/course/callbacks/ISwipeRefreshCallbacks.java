package de.selvivo.android.module.course.callbacks;

/**
 * A course page that reloads its content when the user pulls it down.
 */
public interface ISwipeRefreshCallbacks {

    void onPullDown();
}
