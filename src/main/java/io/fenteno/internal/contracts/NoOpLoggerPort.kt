/*
 * Stands in as the logger before a real one is wired: every method drops its message, throwable
 * and flags and emits only a wiring warning naming itself.
 */
package io.fenteno.internal.contracts

import io.fenteno.ext.LogLevel

/**
 * No-op logger used while no real logger port is wired.
 */
internal object NoOpLoggerPort : LoggerPort {
    override fun internalLog(
        message: String,
        throwable: Throwable?,
        level: LogLevel,
        sendToDiagnostic: Boolean,
    ) {
        // Each call only writes the wiring warning through android.util.Log.
        warnPortAccessedBeforeWiring("LoggerPort.internalLog")
    }

    override fun e(
        message: String,
        throwable: Throwable?,
        sendToDiagnostic: Boolean,
    ) {
        // While nothing is wired, the shared coroutine exception handler ends up here, so its
        // failures appear only as this warning and the exception is lost.
        warnPortAccessedBeforeWiring("LoggerPort.e")
    }

    override fun log(
        message: String,
        throwable: Throwable?,
        logLevel: LogLevel,
    ) {
        warnPortAccessedBeforeWiring("LoggerPort.log")
    }

    override fun i(
        message: String,
        throwable: Throwable?,
        sendToDiagnostic: Boolean,
    ) {
        warnPortAccessedBeforeWiring("LoggerPort.i")
    }

    override fun w(
        message: String,
        throwable: Throwable?,
        sendToDiagnostic: Boolean,
    ) {
        warnPortAccessedBeforeWiring("LoggerPort.w")
    }
}
