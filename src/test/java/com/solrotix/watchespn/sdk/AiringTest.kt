package com.solrotix.watchespn.sdk

import org.junit.Assert.assertEquals
import org.junit.Test

/** An airing's network accessors, which the player reads for every airing it starts. */
class AiringTest {
    @Test
    fun anAiringWithoutANetworkHasAnEmptyNetworkType() {
        assertEquals("", Airing().getNetworkType())
    }
}
