/*
 * Adapts a plain function into a LiveData Observer that passes every changed value to it.
 */
package com.meldenia.coopauthentication

import androidx.lifecycle.Observer

import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(t: Any?) {
        function(t)
    }

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Two observers are equal when both are FunctionAdapter observers wrapping equal functions, so
     * an observer built from the same function matches when removed; hashCode uses the same
     * delegate.
     */
    override fun equals(other: Any?): Boolean {
        if ((other is Observer<*>) && (other is FunctionAdapter)) {
            return getFunctionDelegate() == other.getFunctionDelegate()
        } else {
            return false
        }
    }

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
