/*
 * Checks that unwired PortHolder ports answer with neutral values. Reads give null, zero, empty
 * string, false or an empty list, and every privacy gate reports true, meaning disallow. The test
 * then checks the warnings logged under the "PortHolder" tag: one per warned member read, in
 * exactly the order of the reads. Because of that, reordering or adding reads in the test body
 * means updating the expected list.
 */
package io.fenteno.internal.contracts

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class PortHolderDefaultsTest {
    @Test
    fun unwiredPortsAnswerWithNoOpValuesAndWarnForEachMemberRead() {
        // The order of reads from here on sets the expected warning order checked at the end.
        val network = PortHolder.networkConfiguration
        assertNull(network.apiKey)
        assertEquals(0L, network.networkTimeOut)
        // The list is built left to right, so apiUrl, trackingUrl and paywallUrl warn in that
        // order.
        assertEquals(
            listOf("", "", ""),
            listOf(network.apiUrl, network.trackingUrl, network.paywallUrl),
        )

        val storage = PortHolder.storageDependencies
        assertFalse(storage.isInitialized)
        assertFalse(storage.isConfigured)
        assertEquals(0, storage.offeringMaxNumber)
        assertEquals(0, storage.numberOfAppSessions)
        assertNull(storage.safeContext)
        // planIdentifiers and configure are suspend functions, so they need a coroutine to run in.
        runBlocking {
            assertEquals(emptyList<PlanIdentifiers>(), storage.planIdentifiers(fetch = true))
            assertFalse(storage.configure())
        }

        // Neither the privacyGates read nor the gate calls appear in the expected warnings, so
        // they log nothing.
        val gates = storage.privacyGates
        assertTrue(gates.disallowIdentification())
        assertTrue(gates.disallowUserAttributes())
        assertTrue(gates.disallowScreens())
        assertTrue(gates.disallowPlacements())
        assertTrue(gates.disallowCampaigns())
        assertEquals(emptySet<Any>(), gates.dataProcessingPurposes)

        // The call is dropped, but it still logs the warning expected as "LoggerPort.e".
        PortHolder.loggerPort.e("dropped")

        val warned = ShadowLog.getLogsForTag("PortHolder").map { it.msg }
        val membersRead = listOf(
            "NetworkConfigurationPort.apiKey",
            "NetworkConfigurationPort.networkTimeOut",
            "NetworkConfigurationPort.apiUrl",
            "NetworkConfigurationPort.trackingUrl",
            "NetworkConfigurationPort.paywallUrl",
            "storageDependencies.isInitialized",
            "storageDependencies.isConfigured",
            "storageDependencies.offeringMaxNumber",
            "storageDependencies.numberOfAppSessions",
            "storageDependencies.getSafeContext",
            "storageDependencies.planIdentifiers",
            "storageDependencies.configure",
            "LoggerPort.e",
        )
        // assertEquals on the whole list means any missing, extra or reordered warning fails the
        // test.
        assertEquals(membersRead.map { "$it was accessed before its port was wired" }, warned)
    }
}
