package com.evtetec.wizard.decisions

import android.util.Log
import com.evtetec.wizard.conditionevaluator.LocalDecisionContext
import com.evtetec.wizard.conditionevaluator.data.AndCondition
import com.evtetec.wizard.conditionevaluator.data.BaseCondition
import com.evtetec.wizard.conditionevaluator.data.ContextPropertyCondition
import com.evtetec.wizard.conditionevaluator.data.InverseCondition
import com.evtetec.wizard.conditionevaluator.data.OrCondition
import com.evtetec.wizard.event.wizardActionLinkProcessor
import com.evtetec.wizard.event.WizardScreenEvent
import com.evtetec.wizard.model.Decision
import com.evtetec.wizard.model.condition.Condition
import com.evtetec.wizard.model.condition.Type
import com.solrotix.framework.insights.signpostmanager.SignpostManager
import com.solrotix.observability.constant.CuentoFlow
import com.solrotix.observability.constant.CuentoPaywallEvent

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

import java.util.LinkedList

private const val TAG = "DecisionEngine"

/**
 * Engine that processes conditions based on context and evaluates decisions
 * @property contextChanges - observable that emits upon decisions being met
 * @property decisions - decisions evaluated in order against the local context
 * @property localDecisionContext - holds state upon which decisions are made and evaluated
 */
class DecisionEngine(
    private val signpostManager: SignpostManager,
    private var decisions: List<Decision>?,
    private var localDecisionContext: LocalDecisionContext = LocalDecisionContext()
) {

    // persist a deque of previous decision contexts for retrieval upon returning to a previous screen
    // when a navigate back action occurs we leverage this deque to navigate back to the previous screen
    // that was previously visited
    private val deque = LinkedList<LocalDecisionContext>()

    private var evaluate: Boolean = true

    /**
     * Emits wizard screen events when decisions are met, condition met
     */
    private val contextChanges = BehaviorSubject.create<WizardScreenEvent>()

    /**
     * Condition trees are rebuilt on every evaluate call, recursing through AND and OR children.
     */
    private fun build(condition: Condition): BaseCondition {
        return when (condition.type) {
            Type.AND -> {
                AndCondition(
                    conditions = condition.conditions.map { build(it) }
                )
            }
            Type.OR -> {
                OrCondition(
                    conditions = condition.conditions.map { build(it) }
                )
            }
            // A NOT without an inner condition builds an InverseCondition with null.
            Type.NOT -> {
                InverseCondition(
                    baseCondition = condition.condition?.let { build(it) }
                )
            }
            Type.EXPRESSION -> {
                ContextPropertyCondition(condition = condition)
            }
        }
    }

    private fun processChange(action: String) {
        var decisionAction = action

        // Replace each context key found in the action with its string value
        localDecisionContext.iterate()
            .forEach { property ->
                (property.value as? String)?.let { stringProperty ->
                    decisionAction = decisionAction.replace(oldValue = property.key, newValue = stringProperty)
                }
            }

        // The action URL is reported after replacement, so it shows the resolved values rather
        // than the raw keys.
        signpostManager.setProperty(
            CuentoFlow.CUENTO_PAYWALL,
            "Action Url",
            decisionAction
        )
        signpostManager.setConfig(CuentoFlow.CUENTO_PAYWALL, CuentoPaywallEvent.CUENTO_PAYWALL_SCREEN_ACTION)

        // Turn the action link into a screen event, if it maps to one
        wizardActionLinkProcessor(decisionAction)?.let {
            contextChanges.onNext(it)
        }
    }

    /**
     * Push to a deque for quick and O(1) constant time retrieval of the previous screen's context
     * upon back navigation
     */
    private fun pushContext(previousContext: LocalDecisionContext?) {
        previousContext?.let {
            Log.v(TAG, "Pushing local context $it")
            deque += it
        }
    }

    /**
     * Observable of the screen events emitted when decisions are met
     */
    fun actions(): Observable<WizardScreenEvent> {
        // hide() stops callers from casting back to the subject and emitting events themselves.
        return contextChanges.hide()
    }

    fun contextValue(key: String) = localDecisionContext[key]

    /**
     * Returns a deep copy of this engine object
     */
    fun copy() = DecisionEngine(
        signpostManager = signpostManager,
        decisions = decisions,
        localDecisionContext = localDecisionContext.deepCopy()
    )

    internal fun enableEvaluation() {
        evaluate = true
    }

    /**
     * Evaluates the decisions in order and processes the action of the first one whose condition is met,
     * or of the first one without a condition and with a non-blank action
     */
    fun evaluate() {
        if (evaluate) {
            decisions?.forEach {
                // Signpost properties are set for every decision checked, so after a match they
                // describe the decision that fired.
                signpostManager.setProperty(CuentoFlow.CUENTO_PAYWALL, CONDITION, it.condition.toString())
                signpostManager.setProperty(
                    CuentoFlow.CUENTO_PAYWALL,
                    LOCAL_DECISION_CONTEXT,
                    localDecisionContext.toString()
                )
                signpostManager.setConfig(CuentoFlow.CUENTO_PAYWALL, CuentoPaywallEvent.CUENTO_PAYWALL_DECISION_MADE)
                // Only the first decision that matches wins; a condition that is present but not
                // met never falls through to the no-condition branch.
                if (it.condition?.let { condition: Condition -> build(condition) }?.isMet(localDecisionContext) == true) {
                    Log.v(TAG, "${this.toString()} " + "evaluate: $it" + " context: ${localDecisionContext}")
                    processChange(it.action)
                    return
                } else if (it.condition == null && it.action.isNotBlank()) {
                    processChange(it.action)
                    return
                }
            }
        }
    }

    /**
     * Post an exit [WizardScreenEvent] to exit the flow
     */
    fun forceExit() {
        contextChanges.onNext(WizardScreenEvent.Exit())
    }

    /**
     * Load the previous screen context found in the deque for O(1) constant access
     * Purge the deque as we no longer have use for the previous screen unless we start visiting
     * the current screen again and further transition to another screen to a subsequent screen
     */
    internal fun loadPreviousContext() {
        // While evaluation is restricted, back navigation leaves the context and the deque
        // untouched.
        if (!evaluate) return

        // On an empty deque the current context stays in place, so going back from the first
        // screen does nothing.
        if (deque.isNotEmpty()) {
            localDecisionContext = deque.removeLast()
        }
        Log.v(TAG, "Loading previous local context and removing $localDecisionContext")
    }

    /**
     * Reset context back to the first time a screen was visited, thus reversing any changes to the local context that occurred
     * throughout a user's journey after this screen was visited
     */
    fun resetContext() {
        if (evaluate) {
            Log.v(TAG, "${this.toString()}" + " Resetting local context")
            if (deque.isNotEmpty()) {
            // The oldest entry is the context from before the first change on this screen, so it
            // stays as the only entry after the clear.
            val initialContext = deque.first
                localDecisionContext = initialContext.deepCopy()
                deque.clear()
                pushContext(initialContext)
            }
        }
    }

    internal fun restrictEvaluation() {
        evaluate = false
    }

    /**
     * Updates the list of decisions for this screen
     */
    internal fun updateDecisions(newDecisions: List<Decision>) {
        // Saved contexts belong to the previous screen's decisions, so a new decision list starts
        // with an empty history.
        deque.clear()
        decisions = newDecisions
    }

    /**
     * Updates local context
     * @return True if at least one property is saved in the context
     */
    fun updateLocalContext(updates: Map<WizardStateKey, Any?>, evaluate: Boolean = true): Boolean =
        updateLocalContextFromDecision(updates.mapKeys { it.key.toString() }, evaluate)

    /**
     * Updates local context
     * @return True if the key is saved in the context
     */
    fun updateLocalContext(key: WizardStateKey, value: Any, evaluate: Boolean = true): Boolean {
        // The snapshot is taken before the update so that going back restores the pre-change
        // state; it is pushed only if the update reports a change.
        val previousContext = localDecisionContext.deepCopy()
        if (localDecisionContext.update(key.toString(), value)) {
            pushContext(previousContext)
            if (evaluate) {
                evaluate()
            }
            return true
        }
        return false
    }

    /**
     * Updates local context
     * @param evaluate - will run evaluate if the key value has been updated
     * @return True if at least one property is saved in the context
     */
    fun updateLocalContextFromDecision(updates: Map<String, Any?>, evaluate: Boolean = true): Boolean {
        val keysUpdated = mutableListOf<String>()
        // Several keys changed in one call share a single snapshot, so one back step undoes all of
        // them.
        val previousContext = localDecisionContext.deepCopy()
        updates.entries.forEach { property ->
            if (localDecisionContext.update(property.key, property.value)) {
                keysUpdated += property.key
            }
        }
        // When nothing changed, no snapshot is pushed and no evaluation runs, so duplicate updates
        // cause no extra screen events.
        if (keysUpdated.isNotEmpty()) {
            this.pushContext(previousContext)
            if (evaluate) {
                this.evaluate()
            }
            return true
        }
        Log.v(TAG, "updateLocalContextFromDecision: no keys updated")
        return false
    }

    /**
     * Updates local context without pushing the previous context onto the deque.
     * @return True if at least one property is saved in the context
     */
    fun updateLocalContextWithoutSaving(updates: Map<String, Any?>): Boolean {
        // With no snapshot, these changes are not undone by loadPreviousContext and they outlast
        // resetContext only until an earlier snapshot is restored.
        val keysUpdated = mutableListOf<String>()
        updates.entries.forEach { property ->
            if (localDecisionContext.update(property.key, property.value)) {
                keysUpdated += property.key
            }
        }
        return keysUpdated.isNotEmpty()
    }

    companion object {
        internal const val LOCAL_DECISION_CONTEXT = "Local Decision Context"
        internal const val CONDITION = "Condition"
    }
}
