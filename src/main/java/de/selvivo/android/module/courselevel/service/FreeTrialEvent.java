package de.selvivo.android.module.courselevel.service;

/**
 * This event is fired when free trial gets granted.
 */

public class FreeTrialEvent {
}
