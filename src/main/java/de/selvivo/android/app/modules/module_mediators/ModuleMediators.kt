package de.selvivo.android.app.modules.module_mediators

import android.app.Application
import de.selvivo.android.SelvivoApplication
import javax.inject.Inject
import javax.inject.Named

/**
 * Hands the app component's navigation mediator to the Koin-built learning path classes.
 */
class ModuleMediators(application: Application) {

    @Inject
    @field:Named("medicine")
    lateinit var moduleMediator: ModuleMediator

    init {
        (application as SelvivoApplication).component().inject(this)
    }
}
