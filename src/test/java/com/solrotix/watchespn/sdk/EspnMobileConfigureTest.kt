/*
 * Builds two configurations from one builder, one before and one after a config URL is set. It
 * checks the custom flag, the base URL each reports and the platform type.
 */
package com.solrotix.watchespn.sdk

import com.solrotix.watchespn.sdk.configure.base.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The watch manager's SDK configuration: a set config URL is fetched as given, else the bundled one. */
@RunWith(RobolectricTestRunner::class)
class EspnMobileConfigureTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun aSetConfigUrlIsCustomAndTheBuilderOtherwiseGivesTheBundledUrl() {
        val builder = EspnMobileConfigure.Builder().qa(true).convivaConfigure(Exoplayer2ConvivaConfigure())
        val bundled = builder.build(context)
        // The same builder is reused, so bundled was built before configUrl was set. With qa(true)
        // it is expected to report the config_base_debug_url resource.
        val custom = builder.configUrl("http://localhost:8765/own/").build(context)

        assertFalse(bundled.customConfigUrl())
        assertEquals(context.getString(R.string.config_base_debug_url), bundled.baseConfigUrl())
        assertTrue(custom.customConfigUrl())
        assertEquals("http://localhost:8765/own/", custom.baseConfigUrl())
        assertEquals(PlatformType.GOOGLE, custom.platformType())
    }
}
