/*
 * Builds the Intent for the confirmation screen from GenericModule's base intent, targeting
 * ModuleIdentifier.CONFIRMATION, and marks it to clear the current task. The intent field is
 * shared by both methods.
 */
package de.selvivo.android.viewmodules;

import android.content.Intent;
import android.os.Bundle;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.ModuleIdentifier;

import javax.inject.Inject;

public class ConfirmationModule implements ApplicationModule {

    Intent intent;
    @Inject SelvivoApplication application;
    @Inject GenericModule genericModule;

    //Make the constructor and all dependencies will be injected by dagger
    @Inject
    public ConfirmationModule() {

        super();
    }

    @Override
    public Intent buildIntent() {

         intent = genericModule.buildIntent();
         intent.setClassName(
                 application,
                 ModuleIdentifier.CONFIRMATION.getName()
         );
         // addFlags keeps the flags set by GenericModule; Android honours CLEAR_TASK only together
         // with FLAG_ACTIVITY_NEW_TASK.
         intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);

         return intent;
    }

    @Override
    public Intent buildIntent(Bundle data) {

        intent = genericModule.buildIntent(data);
        buildIntent();

        return intent;
    }
}
