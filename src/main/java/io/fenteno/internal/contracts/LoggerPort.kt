/*
 * Defines the logging contract that other code reaches through PortHolder.loggerPort. internalLog
 * defaults to DEBUG and log defaults to ERROR; every method except log takes a diagnostic flag
 * that defaults to true.
 */
package io.fenteno.internal.contracts

import io.fenteno.ext.LogLevel

internal interface LoggerPort {
    fun internalLog(
        message: String,
        throwable: Throwable? = null,
        level: LogLevel = LogLevel.DEBUG,
        sendToDiagnostic: Boolean = true,
    )

    fun e(
        message: String,
        throwable: Throwable? = null,
        sendToDiagnostic: Boolean = true,
    )

    fun log(
        message: String,
        throwable: Throwable? = null,
        logLevel: LogLevel = LogLevel.ERROR,
    )

    fun i(
        message: String,
        throwable: Throwable? = null,
        sendToDiagnostic: Boolean = true,
    )

    fun w(
        message: String,
        throwable: Throwable? = null,
        sendToDiagnostic: Boolean = true,
    )

    companion object {
        // Points to the one NoOpLoggerPort object, so every NoOp reference is the same instance.
        val NoOp: LoggerPort = NoOpLoggerPort
    }
}
