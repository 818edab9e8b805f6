/*
 * Error callback that takes any Throwable and returns without acting on it.
 */
package de.selvivo.android.app.presentation.search

internal object AttachObserversErrorHandler : Function1<Throwable, Unit> {
        override fun invoke(e: Throwable) {
        }
    }
