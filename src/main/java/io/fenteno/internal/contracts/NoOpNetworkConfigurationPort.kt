/*
 * Fallback network configuration that warns on every property read and returns null, zero or empty
 * values. Callers keep running but get no usable key, timeout or URL.
 */
package io.fenteno.internal.contracts

internal object NoOpNetworkConfigurationPort : NetworkConfigurationPort {
    override val apiKey: String?
        get() {
            warnPortAccessedBeforeWiring("NetworkConfigurationPort.apiKey")
            return null
        }

    override val networkTimeOut: Long
        get() {
            warnPortAccessedBeforeWiring("NetworkConfigurationPort.networkTimeOut")
            // A zero timeout is returned as is; what zero means is left to the code that reads it.
            return 0
        }

    override val apiUrl: String
        get() {
            warnPortAccessedBeforeWiring("NetworkConfigurationPort.apiUrl")
            return ""
        }

    override val trackingUrl: String
        get() {
            warnPortAccessedBeforeWiring("NetworkConfigurationPort.trackingUrl")
            return ""
        }

    override val paywallUrl: String
        get() {
            warnPortAccessedBeforeWiring("NetworkConfigurationPort.paywallUrl")
            return ""
        }
}
