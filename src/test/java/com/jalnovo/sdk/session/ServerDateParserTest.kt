package com.jalnovo.sdk.session

import org.joda.time.DateTimeZone
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import java.util.Locale

/** The services' HTTP Date header, read for the SDK's server clock, whatever the device's language and zone; bad headers give null. */
class ServerDateParserTest {
    @Test
    fun readsTheDateHeaderAsUtcInAnyDeviceLocaleAndZoneAndGivesNullForNoneOrGarbage() {
        val locale = Locale.getDefault()
        val zone = DateTimeZone.getDefault()
        Locale.setDefault(Locale.GERMANY)
        DateTimeZone.setDefault(DateTimeZone.forID("America/New_York"))
        try {
            assertEquals(784887151000L, parseServerDateToISO("Tue, 15 Nov 1994 08:12:31 GMT")!!.millis)
        } finally {
            Locale.setDefault(locale)
            DateTimeZone.setDefault(zone)
        }
        assertNull(parseServerDateToISO("1994-11-15T08:12:31Z"))
        assertNull(parseServerDateToISO(null))
    }
}
