package de.selvivo.android.module.lecture.player.ui;

/** Posted on the default EventBus when a TimerView countdown reaches zero. */
public class TimerFinishedEvent {
}
