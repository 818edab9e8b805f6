/*
 * Builds the home-screen Intent from genericModule's base Intent, targeting
 * ModuleIdentifier.HOME's class and starting it in a fresh task.
 */
package de.selvivo.android.viewmodules;

import android.content.Intent;
import android.os.Bundle;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.ModuleIdentifier;

import javax.inject.Inject;

public class SingleHomeModule implements ApplicationModule {

    @Inject
    SelvivoApplication application;
    @Inject
    GenericModule genericModule;

    Intent intent;

    @Inject
    public SingleHomeModule() {
    }

    @Override
    public Intent buildIntent() {
        intent = genericModule.buildIntent();
        intent.setClassName(application, ModuleIdentifier.HOME.getName());
        intent.setAction("empty_search");
        // setFlags drops the base Intent's flags and leaves only NO_ANIMATION. The addFlags calls
        // then OR in NEW_TASK and CLEAR_TASK, and CLEAR_TASK works only alongside NEW_TASK, so the
        // existing task is cleared first.
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);

        return intent;
    }

    @Override
    public Intent buildIntent(Bundle arguments) {
        intent = genericModule.buildIntent(arguments);
        return buildIntent();
    }
}
