package com.evtetec.commerce.decisionengine

import com.evtetec.api.commerce.model.Decision
import com.evtetec.commerce.screen.view.ScreenEvent
import com.evtetec.cuento.conditionevaluator.LocalDecisionContext
import com.evtetec.cuento.conditionevaluator.build
import com.evtetec.log.DevLog
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import java.util.LinkedList

/**
 * Utility to manage Decision Engine actions.
 *
 * @param decisions The Decision Engine actions to process.
 * @param localDecisionContext The Decision Engine context for this engine instance to process changes with.
 */
class DecisionEngine(
    private var decisions: List<Decision>?,
    var localDecisionContext: LocalDecisionContext
) {
    private val contextChanges = PublishSubject.create<ScreenEvent>()
    private val deque = LinkedList<LocalDecisionContext>()

    private var evaluate = true

    fun actions(): Observable<ScreenEvent> = contextChanges.hide()

    internal fun enableEvaluation() {
        evaluate = true
    }

    internal fun restrictEvaluation() {
        evaluate = false
    }

    /**
     * Returns true only when the context actually changed; the copy taken before the update is
     * pushed so loadPreviousContext can undo it.
     */
    fun updateLocalContext(key: String, value: Any, evaluate: Boolean = true): Boolean {
        val oldContext = localDecisionContext.deepCopy()
        val updatedContext = localDecisionContext.update(key, value)

        if (updatedContext) {
            pushContext(oldContext)
            if (evaluate) {
                evaluate()
            }

            return true
        }
        return false
    }

    /**
     * All keys are applied against one snapshot, so a whole batch is pushed once and undone by a
     * single loadPreviousContext.
     */
    fun updateLocalContext(updates: Map<String, Any>, evaluate: Boolean = true): Boolean {
        val updatedKeys = mutableListOf<String>()

        val oldContext = localDecisionContext.deepCopy()
        for ((key, value) in updates) {
            val updatedContext = localDecisionContext.update(key, value)
            if (updatedContext) {
                updatedKeys += key
            }
        }

        return if (updatedKeys.isNotEmpty()) {
            pushContext(oldContext)
            if (evaluate) {
                evaluate()
            }
            true
        } else {
            false
        }
    }

    /**
     * Evaluate current value of Local Decision Data and determine the appropriate response.
     */
    fun evaluate() {
        // While restricted, no action is emitted, and loadPreviousContext and resetContext do
        // nothing either.
        if (!evaluate) {
            return
        }

        decisions?.let { possibleActions ->
            for (decision in possibleActions) {
                // break if condition is met or at first default with a non-blank action
                if (decision.condition?.build()?.isMet(localDecisionContext) == true) {
                    DevLog.verbose("$this evaluate: $decision context: $localDecisionContext")
                    processChange(decision.action)
                    return
                }
                // A decision with no condition acts as a default, but only if its action is
                // non-blank; a blank default is skipped and the search continues.
                if (decision.condition == null && decision.action.isNotBlank()) {
                    processChange(decision.action)
                    return
                }
            }
        }
        // Reached when no decision matched or the list is null; nothing is emitted in that case.
        DevLog.error("No default decision: $localDecisionContext")
    }

    internal fun updateDecisions(newDecisions: List<Decision>) {
        // New decisions start from a fresh history: visited screens and all saved contexts are
        // dropped, so older states cannot be restored afterwards.
        localDecisionContext.clear("\$screensVisited")
        deque.clear()
        decisions = newDecisions
    }

    /**
     * Convenience function that processes the change return by the DecisionEngine visitor. Initially it replaces any data in
     * the formatted action with the data from the context. Then the string is processed by the [actionLinkProcessor].
     * @param decisionAction The formatted action returned from the DecisionEngine visitor.
     */
    private fun processChange(decisionAction: String) {
        var formattedAction = decisionAction
        // Each String context value replaces every occurrence of its key in the action, in
        // iteration order; a replaced value containing another key may itself be replaced later.
        // Non-string values are ignored.
        localDecisionContext.iterate().forEach { entry ->
            val (key, value) = entry
            when (value) {
                is String -> formattedAction = formattedAction.replace(key, value)
            }
        }
        actionLinkProcessor(formattedAction)?.let { setTrigger ->
            contextChanges.onNext(setTrigger)
        }
    }

    /**
     * Saves the LocalDecisionContext to a deque.
     */
    private fun pushContext(previousContext: LocalDecisionContext?) {
        previousContext?.let {
            DevLog.verbose("$this Saving previous local context")
            deque.add(previousContext)
        }
    }

    fun loadPreviousContext() {
        if(!evaluate) return

        DevLog.verbose("$this Loading previous local context")
        if (deque.isNotEmpty()) {
            // Restores the most recent snapshot; with an empty history the current context is
            // kept.
            localDecisionContext = deque.removeLast()
        }
    }

    fun resetContext() {
        if(!evaluate) return

        DevLog.verbose("$this Resetting local context")
        if (deque.isNotEmpty()) {
            // The oldest snapshot is the context before the first recorded change, so this returns
            // to the starting state and discards the history.
            localDecisionContext = deque.first()
            deque.clear()
        }
    }

    fun forceExit() {
        contextChanges.onNext(ScreenEvent.Exit())
    }

    /**
     * The context is deep-copied so the copy's updates do not affect this engine, but its history
     * starts empty.
     */
    fun copy() = DecisionEngine(decisions, localDecisionContext.deepCopy())
}
