/*
 * Checks that the setText extension taking a list of styles, given an empty list, replaces the
 * view's old text with the new plain text.
 */
package com.evtetec.widget.styleabletext

import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class StyleableTextViewExtensionTest {

    @Test
    fun textWithNoStylingIsShown() {
        val view = TextView(RuntimeEnvironment.getApplication())
        // Old text is set first, so the assertion shows it was replaced.
        view.text = "old"

        view.setText("new", emptyList())

        assertEquals("new", view.text.toString())
    }
}
