package de.selvivo.android.module.structure;

/**
 * Carries no data; its type alone is what subscribers receive.
 */
public class SelectedPhaseEvent {
}
