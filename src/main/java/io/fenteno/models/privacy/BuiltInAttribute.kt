package io.fenteno.models.privacy

/** A built-in user attribute that [io.fenteno.internal.contracts.PrivacyGates] can disable. */
enum class BuiltInAttribute
