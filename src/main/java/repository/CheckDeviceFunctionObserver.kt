/*
 * Adapts a Kotlin function to a LiveData Observer: each onChanged value goes to the function, and
 * equality and hashing follow the wrapped function, so two wrappers around one function compare
 * equal.
 */
package repository

import androidx.lifecycle.Observer

class CheckDeviceFunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?>, kotlin.jvm.internal.FunctionAdapter {
    override fun onChanged(value: Any?) {
        function(value)
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun equals(other: Any?): Boolean {
        if (other !is Observer<*> || other !is kotlin.jvm.internal.FunctionAdapter) {
            return false
        }
        return getFunctionDelegate() == other.functionDelegate
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
