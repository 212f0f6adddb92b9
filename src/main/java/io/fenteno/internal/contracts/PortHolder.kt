package io.fenteno.internal.contracts

import android.content.Context

/**
 * Process-wide access point for the port instances.
 *
 * Defaults are NoOp until real ports are wired.
 */
object PortHolder {
    /**
     * Volatile, so a port swapped in on one thread is seen by readers on others.
     */
    @Volatile
    var loggerPort: LoggerPort = LoggerPort.NoOp

    @Volatile
    var networkConfiguration: NetworkConfigurationPort = NetworkConfigurationPort.NoOp

    /**
     * Defaults to NoOp, whose privacy gates block everything.
     */
    @Volatile
    var storageDependencies: StorageDependenciesPort = StorageDependenciesPort.NoOp

    /**
     * [Context] available to internal helpers; null until set.
     */
    @Volatile
    var context: Context? = null
}

/** Called by NoOp ports when accessed before wiring; currently does nothing. */
internal fun warnPortAccessedBeforeWiring(member: String) {
}
