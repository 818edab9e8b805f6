package de.selvivo.android.app.presentation.learningpath.scorm

import androidx.lifecycle.ViewModel
import de.selvivo.android.SelvivoApplication
import de.selvivo.android.app.api.SelvivoCookieStore
import de.selvivo.android.app.modules.module_mediators.ModuleMediator
import de.selvivo.android.app.modules.module_mediators.ModuleMediators

/** The same view model under the name the SCORM screen uses. */
typealias ScormModuleViewModel = LearningPathScormViewModel

/**
 * SCORM module web view: the persisted session cookies (synced into the WebView) and the module
 * mediator for the pages that end the session or lead to the payment wall.
 */
class LearningPathScormViewModel(private val moduleMediators: ModuleMediators) : ViewModel() {

    val cookieStore = SelvivoCookieStore(SelvivoApplication.getInstance())

    val moduleMediator: ModuleMediator get() = moduleMediators.moduleMediator
}
