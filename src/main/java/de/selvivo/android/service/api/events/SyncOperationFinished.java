package de.selvivo.android.service.api.events;

/**
 * One upload started by the sync adapter has finished (successfully or not).
 */
public class SyncOperationFinished {
}
