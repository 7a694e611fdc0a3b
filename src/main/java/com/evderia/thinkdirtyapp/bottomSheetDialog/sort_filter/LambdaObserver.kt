package com.evderia.thinkdirtyapp.bottomSheetDialog.sort_filter

import androidx.lifecycle.Observer

import kotlin.jvm.internal.FunctionAdapter

// Forwards each value to the wrapped function; two observers are equal when they wrap the same function.
class LambdaObserver<T>(private val function: (Any?) -> Unit) : Observer<T>, FunctionAdapter {
    /**
     * Passes the value through untyped; the wrapped function does any casting.
     */
    override fun onChanged(value: T) {
        function(value)
    }

    override val functionDelegate: Function<*>
        get() = function

    /**
     * Equality by wrapped function lets two wrappers of the same function count as one observer,
     * matching how Kotlin SAM adapters compare.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate
    }

    override fun hashCode(): Int = functionDelegate.hashCode()
}
