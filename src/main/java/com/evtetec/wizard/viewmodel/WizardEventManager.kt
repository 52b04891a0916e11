/*
 * Turns wizard screen events into MVI side effects and manages the DecisionEngine's local context
 * around them. Most branches call loadPreviousContext before returning their effect. ContextUpdate
 * instead applies its updates and emits nothing, and Route leaves the context alone. For action
 * events such as login, purchase or refresh, the current values of configured state keys are
 * captured before the reset. They are applied again, together with the handler's result modifiers,
 * when the completion fires. The steps run in a fixed order: capture, then reset, then merge
 * later.
 */
package com.evtetec.wizard.viewmodel

import com.evtetec.wizard.decisions.DecisionEngine
import com.evtetec.wizard.decisions.WizardStateKey
import com.evtetec.wizard.di.EmptyWizardActionHandlerCompletion
import com.evtetec.wizard.di.WizardActionHandlerCompletion
import com.evtetec.wizard.di.WizardStateManager
import com.evtetec.wizard.di.WizardStateResult
import com.evtetec.wizard.event.WizardScreenEvent
import com.solrotix.mvi.MviEffect

/**
 * A null result means there is no effect to emit; this happens for ContextUpdate and for any event
 * type not matched below.
 */
fun WizardScreenEvent.toSideEffect(
    decisionEngine: DecisionEngine,
    wizardStateManager: WizardStateManager
): MviEffect? {
    return when(this) {
        is WizardScreenEvent.Reload -> {
            decisionEngine.loadPreviousContext()
            WizardReload(completion = EmptyWizardActionHandlerCompletion)
        }
        is WizardScreenEvent.Restore -> {
            decisionEngine.loadPreviousContext()
            WizardRestore
        }
        is WizardScreenEvent.ContextUpdate -> {
            // No effect is produced here, so this branch skips the context reset that the other
            // branches perform.
            decisionEngine.updateLocalContextFromDecision(this.updates)
            null
        }
        is WizardScreenEvent.Exit -> {
            decisionEngine.loadPreviousContext()
            WizardExit(successAfterTransaction)
        }
        is WizardScreenEvent.Login -> {
            // Login's own updates are applied before the snapshot, so saved keys that Login
            // touches hold the new values; without this, the completion would store the older
            // ones.
            decisionEngine.updateLocalContextWithoutSaving(this.updates)
            val (savedFailureUpdates, savedSuccessUpdates) = savedStateUpdatesOnCompletion(
                event = this,
                wizardStateManager = wizardStateManager,
                decisionEngine = decisionEngine
            )
            // This reset must follow the snapshot; if the two steps were swapped, the saved maps
            // would hold values from the previous context.
            decisionEngine.loadPreviousContext()
            WizardLogin(
                completion = decisionEngine.updateStateContextOnCompletion(
                    savedFailureUpdates,
                    savedSuccessUpdates
                )
            )
        }
        is WizardScreenEvent.MvpdLogin -> {
            decisionEngine.updateLocalContextWithoutSaving(this.updates)
            val (savedFailureUpdates, savedSuccessUpdates) =
                savedStateUpdatesOnCompletion(this, wizardStateManager, decisionEngine)
            decisionEngine.loadPreviousContext()
            WizardMvpdLogin(
                completion = decisionEngine.updateStateContextOnCompletion(
                    savedFailureUpdates,
                    savedSuccessUpdates
                )
            )
        }
        is WizardScreenEvent.Logout -> {
            val (savedFailureUpdates, savedSuccessUpdates) =
                savedStateUpdatesOnCompletion(this, wizardStateManager, decisionEngine)
            decisionEngine.loadPreviousContext()
            WizardLogout(completion = decisionEngine.updateStateContextOnCompletion(savedFailureUpdates, savedSuccessUpdates))
        }
        is WizardScreenEvent.Refresh -> {
            val (savedFailureUpdates, savedSuccessUpdates) =
                savedStateUpdatesOnCompletion(this, wizardStateManager, decisionEngine)
            decisionEngine.loadPreviousContext()
            WizardRefresh(completion = decisionEngine.updateStateContextOnCompletion(savedFailureUpdates, savedSuccessUpdates))
        }
        is WizardScreenEvent.Register -> {
            val (savedFailureUpdates, savedSuccessUpdates) =
                savedStateUpdatesOnCompletion(this, wizardStateManager, decisionEngine)
            decisionEngine.loadPreviousContext()
            WizardRegister(completion = decisionEngine.updateStateContextOnCompletion(savedFailureUpdates, savedSuccessUpdates))
        }
        is WizardScreenEvent.Purchase -> {
            val (savedFailureUpdates, savedSuccessUpdates) =
                savedStateUpdatesOnCompletion(this, wizardStateManager, decisionEngine)
            decisionEngine.loadPreviousContext()
            WizardPurchase(
                sku = this.sku,
                purchaseType = this.purchaseType,
                completion = decisionEngine.updateStateContextOnCompletion(savedFailureUpdates, savedSuccessUpdates)
            )
        }
        is WizardScreenEvent.SwitchPlan -> {
            val (savedFailureUpdates, savedSuccessUpdates) =
                savedStateUpdatesOnCompletion(this, wizardStateManager, decisionEngine)
            decisionEngine.loadPreviousContext()
            WizardSwitchPlan(
                newSku = this.newSku,
                oldSku = this.oldSku,
                purchaseBehavior = this.purchaseBehavior,
                completion = decisionEngine.updateStateContextOnCompletion(savedFailureUpdates, savedSuccessUpdates)
            )
        }
        is WizardScreenEvent.Route -> WizardRoute(this.screenId)
        is WizardScreenEvent.Policies -> {
            decisionEngine.loadPreviousContext()
            WizardPolicies
        }
        is WizardScreenEvent.ExternalUrl -> {
            decisionEngine.loadPreviousContext()
            WizardBrowser(this.url)
        }
        is WizardScreenEvent.Email -> {
            savedStateUpdatesOnCompletion(this, wizardStateManager, decisionEngine)
            decisionEngine.loadPreviousContext()
            WizardEmail(this.airingId, this.articleId, this.entitlement, this.isSC4U)
        }
        else -> null
    }
}

/**
 * Builds a completion whose success and failure callbacks merge the handler's result modifiers
 * with the matching saved map. Map plus keeps the right-hand entry on a clash, so saved values
 * win: modifiers {A:1, B:2} plus saved {A:5} gives {A:5, B:2}.
 */
private fun DecisionEngine.updateStateContextOnCompletion(
    savedFailureUpdates: Map<WizardStateKey, Any>,
    savedSuccessUpdates: Map<WizardStateKey, Any>
) = object: WizardActionHandlerCompletion {
    override fun success(result: WizardStateResult) {
        updateLocalContext(result.modifiers + savedSuccessUpdates)
    }
    override fun failure(result: WizardStateResult) {
        updateLocalContext(result.modifiers + savedFailureUpdates)
    }
}

/**
 * Looks up, by the event's class, which state keys should be preserved on failure and on success,
 * and reads their current values from the decision engine.
 */
private fun savedStateUpdatesOnCompletion(
    event: WizardScreenEvent,
    wizardStateManager: WizardStateManager,
    decisionEngine: DecisionEngine
): Pair<Map<WizardStateKey, Any>, Map<WizardStateKey, Any>> {
    // An event class with no configured keys yields an empty set, so its saved map is empty and
    // the completion applies only the result modifiers.
    val saveKeysOnFailure =
        wizardStateManager.saveKeysOnFailure[event::class] ?: emptySet()
    val saveKeysOnSuccess =
        wizardStateManager.saveKeysOnSuccess[event::class] ?: emptySet()
    // Each key is looked up by its toString, and keys with no context value are dropped. For
    // example, failure keys {A, B} with only A set give {A to its value}.
    val updateFailure = saveKeysOnFailure
        .mapNotNull { stateKey ->
            decisionEngine.contextValue(stateKey.toString())?.let {
                stateKey to it
            }
        }
        .toMap()
    val updateSuccess = saveKeysOnSuccess
        .mapNotNull { stateKey ->
            decisionEngine.contextValue(stateKey.toString())?.let {
                stateKey to it
            }
        }
        .toMap()
    // The failure map comes first and the success map second, which matches the destructuring
    // order at every call site.
    return updateFailure to updateSuccess
}
