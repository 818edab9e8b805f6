/*
 * Builds the Intent for the bookmark list screen from GenericModule's base intent, targeting the
 * class named by ModuleIdentifier.BOOKMARKLIST. Both methods share the intent field, and the
 * injected fields must be set before either method runs.
 */
package de.selvivo.android.viewmodules;

import android.content.Intent;
import android.os.Bundle;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.ModuleIdentifier;

import javax.inject.Inject;

public class BookmarkListModule implements ApplicationModule {

    Intent intent;
    @Inject SelvivoApplication application;
    @Inject GenericModule genericModule;

    //Make the constructor and all dependencies will be injected by dagger
    @Inject
    public BookmarkListModule() {

        super();
    }

    @Override
    public Intent buildIntent() {

         intent = genericModule.buildIntent();
         intent.setClassName(
                 application,
                 ModuleIdentifier.BOOKMARKLIST.getName()
         );

         return intent;
    }

    @Override
    public Intent buildIntent(Bundle data) {

        // buildIntent() overwrites the intent field, so the returned value is the intent that call
        // built.
        intent = genericModule.buildIntent(data);
        buildIntent();

        return intent;
    }
}
