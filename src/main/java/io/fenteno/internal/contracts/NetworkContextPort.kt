package io.fenteno.internal.contracts

import java.util.Locale

/** Read access to SDK-global state for network layers. */
internal interface NetworkContextPort {
    /**
     * The store fields may be null, so callers must handle an unknown store.
     */
    val storeKind: StoreKind?
    val storeName: String?
    val sessionId: String?
    val privacyGates: PrivacyGates
    val language: Locale
    val interceptedActionNames: List<String>
    val hasDefaultCallbackDismissHandler: Boolean
}
