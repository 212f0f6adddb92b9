package io.fenteno.internal.contracts

import io.fenteno.models.privacy.BuiltInAttribute
import io.fenteno.models.privacy.DataProcessingPurpose

/**
 * Fail-closed gates that block all privacy-sensitive behavior. Returned by
 * [StorageDependenciesPort.NoOp] so unwired callers default to blocking everything.
 */
internal object FailClosedPrivacyGates : PrivacyGates {
    /**
     * Every disallow gate answers true, so nothing privacy-sensitive runs until real gates are
     * wired.
     */
    override fun disallowIdentification(): Boolean = true

    override fun disallowUserAttributes(): Boolean = true

    override fun disallowScreens(): Boolean = true

    override fun disallowPlacements(): Boolean = true

    override fun disallowCampaigns(): Boolean = true

    override fun isAttributedDisabled(attribute: BuiltInAttribute): Boolean = true

    /**
     * No data processing purpose is granted.
     */
    override val dataProcessingPurposes: Set<DataProcessingPurpose> = emptySet()
}
