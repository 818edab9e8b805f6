/*
 * Builds the Intent for the screen named by ModuleIdentifier.LECTURE. GenericModule supplies the
 * Intent with NEW_TASK set, and this class sets its target class against the injected application.
 */
package de.selvivo.android.viewmodules;

import android.content.Intent;
import android.os.Bundle;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.ModuleIdentifier;

import javax.inject.Inject;

public class LectureModule implements ApplicationModule {

    @Inject
    SelvivoApplication application; @Inject
    GenericModule genericModule;
    Intent intent;

    @Inject
    public LectureModule(){}

    @Override
    public Intent buildIntent() {
        intent = genericModule.buildIntent();
        intent.setClassName(application, ModuleIdentifier.LECTURE.getName());
        return intent;
    }

    @Override
    public Intent buildIntent(Bundle args) {
        // With a null args, GenericModule throws IllegalArgumentException. Otherwise the extras
        // are set, and the call below adds the class name to the same Intent object.
        intent = genericModule.buildIntent(args);
        buildIntent();
        return intent;
    }

}
