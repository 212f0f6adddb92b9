/*
 * Supplies the API key, timeout and endpoint URLs; only the key may be null.
 */
package io.fenteno.internal.contracts

internal interface NetworkConfigurationPort {
    val apiKey: String?
    val networkTimeOut: Long
    val apiUrl: String
    val trackingUrl: String
    val paywallUrl: String

    companion object {
        /** Safe fallback returning empty/zero values. */
        val NoOp: NetworkConfigurationPort = NoOpNetworkConfigurationPort
    }
}
