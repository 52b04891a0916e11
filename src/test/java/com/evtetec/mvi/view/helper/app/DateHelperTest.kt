package com.evtetec.mvi.view.helper.app

import org.junit.Assert.assertEquals
import org.junit.Test

/** Every pattern string the enum defines maps back to its own entry. */
class DateHelperTest {
    @Test
    fun determineDatePatternKnowsEveryEntry() {
        DatePattern.values().forEach { assertEquals(it, determineDatePattern(it.pattern)) }
    }
}
