/*
 * Opens the payment wall by delegating to the view model's module mediator.
 */
package de.selvivo.android.app.presentation.learningpath.scorm

suspend fun ScormModuleViewModel.openPaymentWall() {
    moduleMediator.openPaymentWall()
}
