/*
 * A runnable walkthrough that prints what the unwired ports return, wires a printing logger and
 * the application context, then launches one coroutine that succeeds and one that fails. The
 * failure comes out through PrintingLogger.e. At the end the global ports go back to their unwired
 * values, so later code in the same process sees the defaults again.
 */
package io.fenteno.example

import android.os.Looper
import io.fenteno.common.PLYCoroutineScope
import io.fenteno.ext.LogLevel
import io.fenteno.internal.contracts.LoggerPort
import io.fenteno.internal.contracts.PortHolder
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/**
 * Plays the SDK code that calls this library: reads the unwired ports, wires a logger and the
 * application context, then runs a [PLYCoroutineScope]. Not a test; run it with
 * `mvn -B -q test -Dtest=PortsExample`.
 */
@RunWith(RobolectricTestRunner::class)
class PortsExample {
    @Test
    fun run() {
        // Sends android.util.Log output to stdout, so the "accessed before its port was wired"
        // warnings appear next to the printed values.
        ShadowLog.stream = System.out
        // These reads happen before any wiring, so they show the defaults: null apiKey, empty
        // apiUrl, false isConfigured, true disallowScreens.
        println("apiKey=${PortHolder.networkConfiguration.apiKey}")
        println("apiUrl='${PortHolder.networkConfiguration.apiUrl}'")
        println("isConfigured=${PortHolder.storageDependencies.isConfigured}")
        println("disallowScreens=${PortHolder.storageDependencies.privacyGates.disallowScreens()}")

        // Wired before launching, so the failure below prints as "ERROR: Coroutine exception
        // handled: example failure".
        PortHolder.loggerPort = PrintingLogger
        PortHolder.context = RuntimeEnvironment.getApplication()

        val scope = object : PLYCoroutineScope {
            override val job = Job()
        }
        scope.launch { println("coroutine runs on thread '${Thread.currentThread().name}'") }
        scope.launch { throw IllegalStateException("example failure") }
        // Runs both queued coroutines on the main looper thread; neither runs before this line.
        shadowOf(Looper.getMainLooper()).idle()
        scope.job.cancel()

        // Restores the process-wide state this method changed.
        PortHolder.loggerPort = LoggerPort.NoOp
        PortHolder.context = null
    }

    /** Prints each call with its level, as a real logger port would log it. */
    private object PrintingLogger : LoggerPort {
        override fun internalLog(
            message: String,
            throwable: Throwable?,
            level: LogLevel,
            sendToDiagnostic: Boolean,
        ) = println("$level: $message")

        /**
         * The scope's failure handling calls e, so this override is the one the thrown exception
         * reaches.
         */
        override fun e(
            message: String,
            throwable: Throwable?,
            sendToDiagnostic: Boolean,
        ) = println("ERROR: $message")

        override fun log(
            message: String,
            throwable: Throwable?,
            logLevel: LogLevel,
        ) = println("$logLevel: $message")

        override fun i(
            message: String,
            throwable: Throwable?,
            sendToDiagnostic: Boolean,
        ) = println("INFO: $message")

        override fun w(
            message: String,
            throwable: Throwable?,
            sendToDiagnostic: Boolean,
        ) = println("WARN: $message")
    }
}
