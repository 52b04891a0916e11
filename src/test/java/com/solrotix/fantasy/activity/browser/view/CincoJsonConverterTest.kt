/*
 * Feeds insights payloads to CincoJsonConverter and checks both the returned event and what it
 * reported on the side. The converter's courier forwards to a callback that records each event in
 * sent. That list therefore shows every warning or error the converter raised, in order.
 */
package com.solrotix.fantasy.activity.browser.view

import com.evtetec.courier.CallbackCourier
import com.evtetec.courier.ConstantContextCourier
import com.evtetec.courier.RootChainNode
import com.evtetec.telx.Telx
import com.evtetec.telx.TelxEvent
import com.evtetec.telx.event.ErrorEvent
import com.evtetec.telx.event.WarningEvent
import com.solrotix.fantasy.activity.browser.model.InsightsMessageEvent
import com.solrotix.fantasy.activity.browser.model.InsightsSignpostBeginEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Date

/** The web app's insights callbacks become the telemetry event their command names; bad ones are reported, not thrown. */
@RunWith(RobolectricTestRunner::class)
class CincoJsonConverterTest {
    private val sent = mutableListOf<TelxEvent>()
    private val converter = CincoJsonConverter(
        ConstantContextCourier(CallbackCourier.OnForward(RootChainNode(Telx())) { event, _ -> sent += event }, Unit)
    )

    @Test
    fun anInsightsPayloadBecomesTheEventItsCommandNames() {
        // The ISO timestamp one second after the epoch becomes Date(1000), counted in
        // milliseconds, and the attributes object becomes a map.
        assertEquals(
            InsightsMessageEvent("loaded", "info", Date(1000), mapOf("page" to "home")),
            converter.parseInsightsEvent(
                """{"command":"insightsMessage","message":"loaded","severity":"info","eventTimestamp":"1970-01-01T00:00:01Z","attributes":{"page":"home"}}"""
            )
        )
        // Only signpostId is given, so the other three fields come back null. Valid payloads like
        // these report nothing.
        assertEquals(InsightsSignpostBeginEvent("s1", null, null, null), converter.parseInsightsEvent("""{"command":"insightsSignpostBegin","signpostId":"s1"}"""))
        assertEquals(emptyList<TelxEvent>(), sent)
    }

    @Test
    fun anUnknownCommandWarnsAndABrokenPayloadReportsAnError() {
        // Each bad input returns null. An unknown command adds a WarningEvent; a begin without its
        // signpostId and text that is not JSON each add an ErrorEvent.
        assertNull(converter.parseInsightsEvent("""{"command":"other"}"""))
        assertNull(converter.parseInsightsEvent("""{"command":"insightsSignpostBegin"}"""))
        assertNull(converter.parseInsightsEvent("not json"))
        assertEquals(listOf(WarningEvent::class, ErrorEvent::class, ErrorEvent::class), sent.map { it::class })
    }
}
