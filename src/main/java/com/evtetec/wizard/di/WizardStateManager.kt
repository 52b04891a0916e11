/*
 * Holds the wizard's key-value state and external events as shared flows that observers collect.
 * saveKeysOnSuccess and saveKeysOnFailure map each screen event class to the state keys kept after
 * that event succeeds or fails. pendingLoginCompletion holds a login callback that is still open,
 * between the start of a sign-in and its result.
 */
package com.evtetec.wizard.di

import com.evtetec.wizard.decisions.WizardStateKey
import com.evtetec.wizard.event.WizardScreenEvent
import com.evtetec.wizard.ui.WizardActivity
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.SharedFlow

interface WizardStateManager {
    val updates: SharedFlow<Map<WizardStateKey, Any>>
    val events: SharedFlow<WizardExternalEvent>
    /**
     * Keys are event classes, so every instance of one event type shares the same set of saved
     * keys.
     */
    val saveKeysOnSuccess: Map<KClass<out WizardScreenEvent>, Set<WizardStateKey>>
    val saveKeysOnFailure: Map<KClass<out WizardScreenEvent>, Set<WizardStateKey>>

    var pendingLoginCompletion: WizardActionHandlerCompletion?

    fun initialState(): Map<WizardStateKey, Any>
    fun refreshLaunchState(inGracePeriod: Boolean): Map<WizardStateKey, Any>
    fun onExternalEvent(event: WizardExternalEvent)
    fun forwardEventWithActivity(event: WizardExternalEvent, wizardActivity: WizardActivity)
    fun inRegisterSession(): Boolean
}
