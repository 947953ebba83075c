/*
 * Checks how DeviceInfo reports the device maker and builds its info map under Robolectric, with
 * AppInitializer.readyState acting as a start gate that each test sets before calling in. setUp
 * initialises AppCore with the test application before every test. tearDown closes the gate again,
 * so a test that opened it does not carry that state into the next one.
 */
package app.deviceinfo

import app.debug.cache.AppInitializer
import lib.core.base.runtime.AppCore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowBuild

@RunWith(RobolectricTestRunner::class)
class DeviceInfoTest {

    @Before
    fun setUp() {
        AppCore.getInstance().init(RuntimeEnvironment.getApplication())
    }

    @After
    fun tearDown() {
        AppInitializer.readyState.update(false)
    }

    @Test
    fun theMakerIsReportedOnlyAfterTheStartGateForKnownMakersOrWhenForced() {
        ShadowBuild.setManufacturer("Xiaomi")
        AppInitializer.readyState.update(false)
        // With the gate closed, even a forced call gives an empty string.
        assertEquals("", DeviceInfo.getManufacturer(true))

        AppInitializer.readyState.update(true)
        assertEquals("xiaomi", DeviceInfo.getManufacturer(false))

        ShadowBuild.setManufacturer("Acme")
        // A maker not on the known list gives an empty string unless forced, and the result is
        // lower-cased, so "Acme" reads as "acme".
        assertEquals("", DeviceInfo.getManufacturer(false))
        assertEquals("acme", DeviceInfo.getManufacturer(true))
    }

    @Test
    fun theInfoMapKeepsTheDeviceValuesWhenALaterLookupFails() {
        AppInitializer.readyState.update(true)

        // The bridge's route is a hidden string, empty here, so the device id lookup fails;
        // the values read before it stay in the map.
        val info = DeviceInfo.getInfo(false)

        // Only one value is checked: the status text, read before the lookup that fails, must
        // still be among the map's values.
        assertTrue(info.containsValue(AppInitializer.statusText()))
    }
}
