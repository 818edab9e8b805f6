/*
 * Retry callback that asks the view model to reload, then clears the noInternet flag right after
 * that call returns.
 */
package de.selvivo.android.app.presentation.learningpath.catalog

import androidx.activity.ComponentActivity
import androidx.compose.runtime.MutableState

internal class RetryAction(
    private val viewModel: LPCatalogViewModel,
    private val activity: ComponentActivity,
    private val noInternet: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        viewModel.reload(activity)
        noInternet.value = false
    }
}
