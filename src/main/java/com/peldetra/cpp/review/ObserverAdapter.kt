/*
 * Adapts a nullable-value lambda into a LiveData Observer, forwarding each change to it and
 * exposing the lambda as its function delegate.
 */
package com.peldetra.cpp.review

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class ObserverAdapter<T>(private val function: (T?) -> Unit) : Observer<T?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: T?) = function(value)

    // Two adapters are equal when they wrap the same function
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate

    /**
     * The hash follows the wrapped function, so it stays consistent with equals.
     */
    override fun hashCode(): Int = functionDelegate.hashCode()
}
