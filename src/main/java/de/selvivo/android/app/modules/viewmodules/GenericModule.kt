package de.selvivo.android.app.modules.viewmodules

import android.content.Intent
import android.os.Bundle

import javax.inject.Inject

class GenericModule @Inject constructor() : ApplicationModule
{
    // One Intent per GenericModule instance. Every build changes and returns this same object, so
    // flags and class names carry across calls.
    @Inject
    lateinit var intent: Intent


    /**
     * Intent starts new task with given Activity.
     */
    override fun buildIntent(): Intent
    {

        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        return intent

    }

    override fun buildIntent(bundle: Bundle): Intent
    {
        /**
         * Intent as above. But with given extras.
         */

        intent.replaceExtras(bundle)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        return intent

    }
}
