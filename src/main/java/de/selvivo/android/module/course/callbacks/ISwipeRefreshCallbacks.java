package de.selvivo.android.module.course.callbacks;

/** A course page pulled down by the user: reload it. */
public interface ISwipeRefreshCallbacks {
    void onPullDown();
}
