/*
 * Supplies the base Intent that the screen modules start from. Both methods mutate the one
 * injected Intent, add FLAG_ACTIVITY_NEW_TASK and return that same object.
 */
package de.selvivo.android;

import android.content.Intent;
import android.os.Bundle;

import javax.inject.Inject;

public class GenericModule implements ApplicationModule {

    @Inject
    Intent intent;

    public GenericModule(){
    }

    @Override
    public Intent buildIntent() {

        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;

    }
    
    @Override
    public Intent buildIntent(Bundle bundle) {
        if(bundle == null){
            throw new IllegalArgumentException();
        }
        // replaceExtras drops any earlier extras. The no-bundle method leaves extras untouched, so
        // those from an earlier call remain on the shared Intent.
        intent.replaceExtras(bundle);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;


    }


}
