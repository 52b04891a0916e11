/*
 * Checks that clone keeps the subclass: cloning a ToggleModel gives a ToggleModel with the same
 * text and the same choice list.
 */
package com.fentatia.dyna_ui.model.item

import org.junit.Assert.assertEquals
import org.junit.Test

class TextModelTest {

    @Test
    fun cloneOfAToggleIsAToggleWithItsChoices() {
        val toggle = ToggleModel()
        toggle.text = "Plan"
        toggle.choiceText = listOf("Monthly", "Yearly")

        // The cast throws if clone returns anything other than a ToggleModel.
        val copy = toggle.clone() as ToggleModel

        assertEquals("Plan", copy.text)
        assertEquals(listOf("Monthly", "Yearly"), copy.choiceText)
    }
}
