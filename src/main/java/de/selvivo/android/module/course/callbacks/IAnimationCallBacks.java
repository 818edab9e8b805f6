package de.selvivo.android.module.course.callbacks;

/** Draws attention to the page's call to action. */
public interface IAnimationCallBacks {
    void shakeButton();
}
