package io.fenteno.internal.contracts

import android.content.Context
import android.util.Log

/**
 * Process-wide access point for the port instances.
 *
 * Defaults are NoOp until real ports are wired.
 */
internal object PortHolder {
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

/**
 * Called by NoOp ports when accessed before wiring; writes one warning naming [member] through
 * [Log], not [PortHolder.loggerPort], whose NoOp calls back here.
 */
internal fun warnPortAccessedBeforeWiring(member: String) {
    Log.w("PortHolder", "$member was accessed before its port was wired")
}
