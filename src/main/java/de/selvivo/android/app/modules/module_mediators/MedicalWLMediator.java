/*
 * Variant of MedAppMediator whose payment, registration, onboarding and confirmation entry points
 * throw IllegalAccessError, while showSlider opens the slider screen.
 */
package de.selvivo.android.app.modules.module_mediators;

import android.os.Bundle;

import javax.inject.Inject;

public class MedicalWLMediator extends MedAppMediator {

    /**
     * Does nothing beyond super(); all fields arrive later through MedicalWLMediator_Factory.get.
     */
    @Inject
    public MedicalWLMediator(){
        super();
    }

    @Override
    public void openPaymentWall(Bundle bundle) {
        // IllegalAccessError is an Error, not an Exception, so a catch (Exception) around the call
        // won't stop it.
        throw new IllegalAccessError("Medical White Label has no Payments.");
    }

    @Override
    public void unlockContent() {
        throw new IllegalAccessError("Medical White Label has no Payments.");
    }

    @Override
    public void unlockContent(Bundle bundle) {
        throw new IllegalAccessError("Medical White Label has no Payments.");
    }

    @Override
    public void showRegistration() {
        throw new IllegalAccessError("Medical White Label has no Registration.");
    }

    @Override
    public void showOnbording(Bundle bundle) {
        throw new IllegalAccessError("Medical White Label has no Onbording.");
    }

    @Override
    public void showSlider(Bundle bundle) {

        // Needs application and sliderModule already injected.
        application.startActivity(sliderModule.buildIntent());
    }

    @Override
    public void showConfirmationScreen(Bundle bundle) {
        throw new IllegalAccessError("Medical White Label has no Confirmation Screen.");
    }



}
