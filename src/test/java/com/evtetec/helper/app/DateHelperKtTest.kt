/*
 * Round-trips every DatePattern entry through determineDatePattern in two places, this package and
 * the MVI view helpers imported under aliases, so any entry whose pattern string either helper
 * does not recognise fails its test.
 */
package com.evtetec.helper.app

import org.junit.Assert.assertEquals
import org.junit.Test
import com.evtetec.mvi.view.helper.app.DatePattern as ViewDatePattern
import com.evtetec.mvi.view.helper.app.determineDatePattern as viewDeterminePattern

/** Every pattern string the enum defines maps back to its own entry. */
class DateHelperKtTest {
    @Test
    fun determineDatePatternKnowsEveryEntry() {
        DatePattern.values().forEach { assertEquals(it, determineDatePattern(it.pattern)) }
    }

    @Test
    fun theViewHelpersDetermineDatePatternKnowsEveryEntry() {
        ViewDatePattern.values().forEach { assertEquals(it, viewDeterminePattern(it.pattern)) }
    }
}
