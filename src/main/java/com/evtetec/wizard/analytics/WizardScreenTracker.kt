/*
 * Declares how the wizard reports screen views, screen events and external events, and how it sets
 * contextual data and resets.
 */
package com.evtetec.wizard.analytics

import com.evtetec.wizard.data.WizardScreen
import com.evtetec.wizard.di.WizardExternalEvent
import com.evtetec.wizard.event.WizardScreenEvent

interface WizardScreenTracker {
    fun trackScreen(screen: WizardScreen)

    fun trackScreenEvent(wizardScreenEvent: WizardScreenEvent)

    /**
     * Every parameter defaults to null, so callers can name just the fields they pass.
     */
    fun updateContextualData(
        id: String? = null,
        name: String? = null,
        detail: String? = null,
        navMethod: String? = null
    )

    fun trackExternalEvent(event: WizardExternalEvent)

    fun reset()
}
