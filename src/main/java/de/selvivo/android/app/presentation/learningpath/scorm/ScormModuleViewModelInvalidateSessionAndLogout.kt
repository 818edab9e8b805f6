/*
 * Forwards the session invalidation and logout request to the view model's module mediator.
 */
package de.selvivo.android.app.presentation.learningpath.scorm

suspend fun ScormModuleViewModel.invalidateSessionAndLogout() {
    moduleMediator.invalidateSessionAndLogout()
}
