/*
 * Scope contract whose context joins the main dispatcher, the implementer's job and the shared
 * exception handler, rebuilt on every access.
 */
package io.fenteno.common

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

public interface PLYCoroutineScope : CoroutineScope {
    public val job: Job
    override val coroutineContext: CoroutineContext
        get() =
            Dispatchers.Main + job + getCoroutinesExceptionHandler() // run on the Main thread by default
}
