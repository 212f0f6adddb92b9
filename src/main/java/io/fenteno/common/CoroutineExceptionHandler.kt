/*
 * Provides one shared coroutine exception handler that logs any uncaught coroutine failure as an
 * error. It uses whichever logger port PortHolder holds at the moment of failure, so while that is
 * still the NoOp logger the failure only shows up as the wiring warning.
 */
package io.fenteno.common

import io.fenteno.internal.contracts.PortHolder
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

private val coroutinesExceptionHandler: CoroutineExceptionHandler =
    object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(
            context: CoroutineContext,
            exception: Throwable,
        ) {
            // Logging failures must never escape the handler
            try {
                PortHolder.loggerPort.e(
                    message = "Coroutine exception handled: ${exception.message}",
                    throwable = exception,
                )
            } catch (_: Throwable) {
            }
        }
    }

/**
 * Returns the same single instance on every call.
 */
internal fun getCoroutinesExceptionHandler(): CoroutineExceptionHandler = coroutinesExceptionHandler
