/*
 * Pairs an offer's public and vendor ids; either may be null.
 */
package io.fenteno.internal.contracts

data class OfferIdentifiers(
    val publicId: String?,
    val vendorId: String?,
)
