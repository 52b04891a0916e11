/*
 * Builds the SDK from only an application and a qa configuration, checking that the modularized
 * analytics and staging configuration flags are both false when nothing sets them.
 */
package com.solrotix.watchespn.sdk

import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The SDK's builder: the application and the configuration are all it needs. */
@RunWith(RobolectricTestRunner::class)
class WatchespnBuilderTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun buildsWithOnlyTheApplicationAndTheConfiguration() {
        // Built the same way as in the configuration test.
        val configure = EspnMobileConfigure.Builder().qa(true).convivaConfigure(Exoplayer2ConvivaConfigure()).build(context)

        val sdk = Watchespn.Builder().application(context).configure(configure).build()

        assertFalse(sdk.modularizedAnalytics)
        assertFalse(sdk.useAdobePassStagingConfiguration)
    }
}
