/*
 * Empty marker event delivered over EventBus; PhaseFragment redraws its course rows when one
 * arrives.
 */
package de.selvivo.android.module.phase;

public class ProgressEvent {

    public ProgressEvent() {
    }
}
