package de.selvivo.android.module.home.adapter;

/** A downloaded lecture was deleted; the downloads card reloads. */
public class DeletedLectureEvent {
}
