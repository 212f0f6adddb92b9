package io.fenteno.internal.contracts

/** The kind of store that [NetworkContextPort.storeKind] reports. */
enum class StoreKind
