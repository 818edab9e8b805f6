/*
 * Builds the intent for the payment screen: GenericModule supplies the base intent, whose class is
 * then set to the name ModuleIdentifier gives in the application's package.
 */
package de.selvivo.android.viewmodules;

import android.content.Intent;
import android.os.Bundle;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.ModuleIdentifier;

import javax.inject.Inject;

public class PaymentModule implements ApplicationModule {

    @Inject SelvivoApplication application;

    @Inject GenericModule genericModule;

    /**
     * Holds the most recent intent from either builder.
     */
    Intent intent;

    @Inject
    public PaymentModule() {

    }

    @Override
    public Intent buildIntent() {
        intent = genericModule.buildIntent();
        intent.setClassName(application, ModuleIdentifier.PAYMENT.getName());

        return intent;
    }

    @Override
    public Intent buildIntent(Bundle extras) {
        intent = genericModule.buildIntent(extras);
        buildIntent();

        return intent;
    }

}
