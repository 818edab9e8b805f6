package de.selvivo.android.service.api.events;

/**
 * Offline content will soon be deleted unless the user goes online.
 */
public class ShowPreliminaryDeletionWarning {
}
