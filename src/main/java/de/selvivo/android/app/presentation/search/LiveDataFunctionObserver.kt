/*
 * Wraps a Kotlin function as a LiveData Observer that passes each change to that function.
 * Equality and hash come from the wrapped function.
 */
package de.selvivo.android.app.presentation.search

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class LiveDataFunctionObserver<T>(private val function: Function1<T?, Unit>): Observer<T>, FunctionAdapter {

    // because for lambda function: Function1 and Observer source will be the same function.
    override fun getFunctionDelegate(): Function<*> = function

    /**
     * This wrapper equals any Observer that is also a FunctionAdapter delegating to the same
     * function, such as a second wrapper around one handler.
     */
    override fun equals(other: Any?): Boolean {
        return (other is Observer<*> && other is FunctionAdapter
                && function == other.functionDelegate)
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }

    override fun onChanged(value: T) {
        function(value)
    }
}
