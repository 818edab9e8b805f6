/*
 * Empty event that the subscriptions task posts on the default EventBus when its response contains
 * free_trial_granted.
 */
package de.selvivo.android.module.medicalcourse.service;

public class FreeTrialEvent {
    public FreeTrialEvent(){}
}
