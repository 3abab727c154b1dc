/*
 * Wraps a lambda as a LiveData Observer and passes each changed value straight to it.
 */
package com.ai.guard.vicohome.modules

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(t: Any?) {
        function.invoke(t)
    }

    override fun getFunctionDelegate(): Function<*> =
        function

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    /**
     * Two wrappers holding the same lambda are equal and hash alike, so they count as one observer
     * wherever equality is checked.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()

    }
}
