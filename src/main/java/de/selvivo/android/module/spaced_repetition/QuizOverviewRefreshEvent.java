package de.selvivo.android.module.spaced_repetition;

/** The spaced repetition overview loads its counts again. */
public class QuizOverviewRefreshEvent {
}
