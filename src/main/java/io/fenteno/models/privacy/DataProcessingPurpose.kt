package io.fenteno.models.privacy

/** A purpose for which [io.fenteno.internal.contracts.PrivacyGates] grant data processing. */
enum class DataProcessingPurpose
