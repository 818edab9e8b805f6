/*
 * Builds the Intent that opens the screen named by ModuleIdentifier.COURSE. It starts from the
 * Intent that GenericModule prepares and then sets that Intent's target class against the injected
 * application.
 */
package de.selvivo.android.viewmodules;

import android.content.Intent;
import android.os.Bundle;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.ModuleIdentifier;

import javax.inject.Inject;

public class CourseModule implements ApplicationModule {

    @Inject
    SelvivoApplication application; @Inject
    GenericModule genericModule;
    Intent intent;

    @Inject
    public CourseModule(){}

    @Override
    public Intent buildIntent() {
        intent = genericModule.buildIntent();
        intent.setClassName(application, ModuleIdentifier.COURSE.getName());
        return intent;
    }

    @Override
    public Intent buildIntent(Bundle args) {
        // The extras go on first. The buildIntent() call that follows gets the same Intent object
        // back from GenericModule, so the extras stay on it.
        intent = genericModule.buildIntent(args);
        buildIntent();
        return intent;
    }
}
