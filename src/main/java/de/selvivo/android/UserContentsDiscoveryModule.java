/*
 * Builds Intents aimed at the component named by ModuleIdentifier.USER_CONTENTS_DISCOVERY,
 * starting from GenericModule's Intent and then resetting its flags.
 */
package de.selvivo.android;

import android.content.Intent;
import android.os.Bundle;

import javax.inject.Inject;

public class UserContentsDiscoveryModule implements ApplicationModule {
    @Inject SelvivoApplication application;
    @Inject GenericModule genericModule;

    Intent intent;

    @Override
    public Intent buildIntent() {
        intent = genericModule.buildIntent();
        intent.setClassName(application, ModuleIdentifier.USER_CONTENTS_DISCOVERY.getName());

        // setFlags replaces whatever flags GenericModule set; with the new-task and clear-task
        // flags added next, the target starts as the root of a fresh, cleared task, without
        // animation.
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);

        return intent;
    }

    @Override
    public Intent buildIntent(Bundle bundle) {
        intent = genericModule.buildIntent(bundle);
        buildIntent();
        return intent;
    }
}
