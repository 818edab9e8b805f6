package de.selvivo.android.module.quiz;

/** Called by EndlessAdapter when the list nears its end: load the next page. */
public interface OnMoreDataRequired {
    void onMoreDataRequired(int page);
}
