/*
 * Builds the Intent that opens the search screen. It takes the base Intent from genericModule,
 * points it at the class ModuleIdentifier.SEARCH names inside the application's package, and sets
 * the action "empty_search".
 */
package de.selvivo.android.viewmodules;

import android.content.Intent;
import android.os.Bundle;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.ModuleIdentifier;

import javax.inject.Inject;

public class SearchModule implements ApplicationModule {

    @Inject
    SelvivoApplication application;
    @Inject
    GenericModule genericModule;

    Intent intent;

    @Inject
    public SearchModule() {
    }

    @Override
    public Intent buildIntent() {
        intent = genericModule.buildIntent();

        intent.setClassName(application, ModuleIdentifier.SEARCH.getName());
        intent.setAction("empty_search");
        // setFlags replaces any flags the base Intent carried. SINGLE_TOP reuses the activity if
        // it is already on top, and NEW_TASK permits starting from the application context.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);

        return intent;
    }

    @Override
    public Intent buildIntent(Bundle arguments) {
        intent = genericModule.buildIntent(arguments);

        intent.setAction("empty_search");
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);

        return buildIntent();
    }
}
