/*
 * Exposes storage-backed state plus the configure and plan-lookup steps, which other code reaches
 * through PortHolder.storageDependencies. The nested NoOp answers each member with a warning and a
 * false, zero, null or empty result. The exception is privacyGates, which returns fail-closed
 * gates.
 */
package io.fenteno.internal.contracts

import android.content.Context

internal interface StorageDependenciesPort {
    val safeContext: Context?
    val isInitialized: Boolean
    val offeringMaxNumber: Int
    val privacyGates: PrivacyGates
    val numberOfAppSessions: Int

    /**
     * The fetch flag defaults to false; the NoOp ignores it and returns an empty list.
     */
    suspend fun planIdentifiers(fetch: Boolean = false): List<PlanIdentifiers>

    val isConfigured: Boolean

    suspend fun configure(): Boolean

    object NoOp : StorageDependenciesPort {
        override val safeContext: Context?
            get() {
                warnPortAccessedBeforeWiring("storageDependencies.getSafeContext")
                return null
            }

        override val isInitialized: Boolean
            get() {
                warnPortAccessedBeforeWiring("storageDependencies.isInitialized")
                return false
            }

        override val offeringMaxNumber: Int
            get() {
                warnPortAccessedBeforeWiring("storageDependencies.offeringMaxNumber")
                return 0
            }

        /**
         * This is a stored value, not a getter, so reading it emits no warning. A caller that
         * skips wiring is still blocked from identification, user attributes, screens, placements
         * and campaigns.
         */
        override val privacyGates: PrivacyGates = FailClosedPrivacyGates

        override val numberOfAppSessions: Int
            get() {
                warnPortAccessedBeforeWiring("storageDependencies.numberOfAppSessions")
                return 0
            }

        override suspend fun planIdentifiers(fetch: Boolean): List<PlanIdentifiers> {
            warnPortAccessedBeforeWiring("storageDependencies.planIdentifiers")
            return emptyList()
        }

        override val isConfigured: Boolean
            get() {
                warnPortAccessedBeforeWiring("storageDependencies.isConfigured")
                return false
            }

        override suspend fun configure(): Boolean {
            warnPortAccessedBeforeWiring("storageDependencies.configure")
            return false
        }
    }
}
