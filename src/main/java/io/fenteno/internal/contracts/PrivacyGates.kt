package io.fenteno.internal.contracts

import io.fenteno.models.privacy.BuiltInAttribute
import io.fenteno.models.privacy.DataProcessingPurpose

/** `disallow*` methods return true when blocked. */
internal interface PrivacyGates {
    /**
     * true blocks the feature, and FailClosedPrivacyGates returns true for each gate.
     */
    fun disallowIdentification(): Boolean

    fun disallowUserAttributes(): Boolean

    fun disallowScreens(): Boolean

    fun disallowPlacements(): Boolean

    fun disallowCampaigns(): Boolean

    // Returns true when [attribute] is disabled.
    fun isAttributedDisabled(attribute: BuiltInAttribute): Boolean

    /**
     * Empty in the fail-closed gates, which grant no purpose.
     */
    val dataProcessingPurposes: Set<DataProcessingPurpose>
}
