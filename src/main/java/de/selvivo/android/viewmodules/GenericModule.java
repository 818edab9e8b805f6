/*
 * Holds one injected Intent and returns it with FLAG_ACTIVITY_NEW_TASK added. Each call returns
 * that same object, so flags and extras from earlier calls remain on it.
 */
package de.selvivo.android.viewmodules;

import android.content.Intent;
import android.os.Bundle;

import javax.inject.Inject;

public class GenericModule implements ApplicationModule {

    @Inject
    Intent intent;

    @Override
    public Intent buildIntent() {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    @Inject
    public GenericModule(){}

    @Override
    public Intent buildIntent(Bundle args) {
        // A null bundle throws IllegalArgumentException before any flag is added. A non-null
        // bundle replaces all existing extras instead of merging with them.
        if (args != null)
            intent.replaceExtras(args);
        else
            throw new IllegalArgumentException();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }
}
