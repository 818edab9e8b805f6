package de.selvivo.android.module.phase;

/**
 * Ordinals follow declaration order, from VIDEO at 0 to TOPIC_REVIEW at 2.
 */
public enum TabImage {
    VIDEO,
    QUIZ,
    TOPIC_REVIEW
}
