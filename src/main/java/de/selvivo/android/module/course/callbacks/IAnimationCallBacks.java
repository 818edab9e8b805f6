package de.selvivo.android.module.course.callbacks;

/**
 * A course page whose call-to-action button can be shaken to draw attention to it.
 */
public interface IAnimationCallBacks {

    void shakeButton();
}
