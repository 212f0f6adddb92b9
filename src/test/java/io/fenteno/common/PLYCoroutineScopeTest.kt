/*
 * Tests that a PLYCoroutineScope built from just a Job runs its coroutines on the main looper and
 * stops them when that job is cancelled. It also checks how failures are handled: they go to
 * whatever logger PortHolder holds when the failure happens, and are contained even when that
 * logger throws. Each test swaps the process-wide PortHolder.loggerPort, and the @After method
 * puts the no-op logger back.
 */
package io.fenteno.common

import android.os.Looper
import io.fenteno.internal.contracts.LoggerPort
import io.fenteno.internal.contracts.PortHolder
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PLYCoroutineScopeTest {
    /**
     * JUnit 4 creates a new test-class instance for each test, so every test gets a fresh Job;
     * cancelling it in one test cannot affect another.
     */
    private val scope = object : PLYCoroutineScope {
        override val job = Job()
    }

    /**
     * PortHolder is global state, so a recording or throwing logger left in place would leak into
     * later tests.
     */
    @After
    fun restorePorts() {
        PortHolder.loggerPort = LoggerPort.NoOp
    }

    @Test
    fun launchedCoroutinesRunOnTheMainThreadUntilTheJobIsCancelled() {
        var thread: Thread? = null
        // launch only queues the coroutine on the main looper, so thread stays null until the
        // looper is idled.
        scope.launch { thread = Thread.currentThread() }
        var finished = false
        val waiting = scope.launch {
            delay(1_000)
            finished = true
        }
        assertNull(thread)

        idleMainLooper()
        assertSame(Looper.getMainLooper().thread, thread)

        scope.job.cancel()
        // idleFor moves the paused looper clock 2 s ahead, past the 1000 ms delay; had
        // cancellation not reached the child, finished would turn true here.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue(waiting.isCancelled)
        assertFalse(finished)
    }

    @Test
    fun failuresReachTheLoggerWiredAtTheTimeOfTheFailure() {
        val logger = RecordingLogger()
        val failure = IllegalStateException("boom")
        scope.launch { throw failure }
        // The logger is wired after launch but before the looper runs, so the assertion proves the
        // port is read at failure time, not at launch.
        PortHolder.loggerPort = logger

        idleMainLooper()
        assertEquals(listOf("Coroutine exception handled: boom" to failure), logger.errors)
    }

    @Test
    fun aLoggerThatThrowsLetsNothingEscape() {
        val escaped = mutableListOf<Throwable>()
        val thread = Thread.currentThread()
        val previous = thread.uncaughtExceptionHandler
        // Anything the exception handling lets escape would land in this handler on the thread
        // that idle() drives.
        thread.setUncaughtExceptionHandler { _, e -> escaped += e }
        PortHolder.loggerPort = RecordingLogger(failOnError = true)
        try {
            scope.launch { throw IllegalStateException("boom") }
            idleMainLooper()
        } finally {
            thread.uncaughtExceptionHandler = previous
        }
        assertEquals(emptyList<Throwable>(), escaped)
    }

    /**
     * idle() runs only the tasks that are already due and does not advance the clock, so delayed
     * work stays pending.
     */
    private fun idleMainLooper() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Delegating to NoOp means only e has to be overridden; every other level is dropped.
     */
    private class RecordingLogger(
        private val failOnError: Boolean = false,
    ) : LoggerPort by LoggerPort.NoOp {
        val errors = mutableListOf<Pair<String, Throwable?>>()

        override fun e(
            message: String,
            throwable: Throwable?,
            sendToDiagnostic: Boolean,
        ) {
            if (failOnError) throw IllegalStateException("logger failed")
            errors += message to throwable
        }
    }
}
