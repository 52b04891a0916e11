/*
 * Runs a wizard flow of screens. The Wizard arrives as an Intent extra, its decisions are loaded
 * into a DecisionEngine and evaluated, and each WizardScreenEvent the engine emits becomes an MVI
 * side effect. Updates from the state manager keep the engine's local context current, and route()
 * puts a screen into the view state and records its id for back handling. When the back stack is
 * enabled, each state that carries a screen is pushed onto a private list, and onBackPressed walks
 * that list backwards. screen() reads the lateinit wizard, so it throws until initialize has
 * assigned it.
 */
package com.evtetec.wizard.viewmodel

import android.content.Intent
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evtetec.wizard.analytics.WizardScreenTracker
import com.evtetec.wizard.data.Wizard
import com.evtetec.wizard.data.WizardScreen
import com.evtetec.wizard.decisions.DecisionEngine
import com.evtetec.wizard.decisions.WizardState
import com.evtetec.wizard.di.WizardStateManager
import com.evtetec.wizard.event.WizardScreenEvent
import com.evtetec.wizard.event.wizardActionLinkProcessor
import com.solrotix.framework.insights.signpostmanager.SignpostManager
import com.solrotix.mvi.MviEffect
import com.solrotix.mvi.MviViewModel2
import com.solrotix.mvi.createViewModel
import com.solrotix.mvi.intent
import com.solrotix.mvi.sideEffect
import com.solrotix.observability.constant.CuentoFlow
import com.solrotix.observability.constant.CuentoPaywallEvent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.asFlow
import kotlinx.coroutines.withContext

class WizardViewModel(
    savedStateHandle: SavedStateHandle,
    intent: Intent?,
    private val wizardStateManager: WizardStateManager,
    private val signpostManager: SignpostManager,
    private val isBackStackEnabled: Boolean = false,
    private val wizardScreenTracker: WizardScreenTracker? = null,
    intentDispatcher: CoroutineDispatcher = Dispatchers.Default
) : ViewModel() {

    private lateinit var wizard: Wizard

    private var decisionEventsJob: Job? = null
    private var initializeJob: Job? = null

    /**
     * The engine starts from the state manager's initial state, before any wizard decisions are
     * loaded.
     */
    private val decisionEngine = DecisionEngine(signpostManager, null).apply {
        updateLocalContext(wizardStateManager.initialState())
    }

    val mvi: MviViewModel2<WizardViewState> = createViewModel(
        initial = defaultWizardViewState,
        viewModel = this,
        savedState = savedStateHandle,
        dispatcher = intentDispatcher,
    ) {
        // A missing intent or extra gives null, and initialize then falls back to an empty
        // Wizard().
        initialize(intent?.extras?.getParcelable("extra_wizard_flow"))
    }

    /**
     * Only filled when isBackStackEnabled is true; its last entry is the screen currently shown.
     */
    private val viewStateBackstack: MutableList<WizardViewState> = mutableListOf()
    private var screenRouteId: String = ""

    private fun decisionEvents() {
        // Cancelling the earlier collector stops a repeated initialize from collecting engine
        // actions twice, which would send every side effect twice.
        if (decisionEventsJob?.isActive == true) {
            decisionEventsJob?.cancel()
        }
        decisionEventsJob = mvi.intent {
            decisionEngine.actions().asFlow().collect { event -> sendSideEffectFromScreenEvent(event) }
        }
    }

    private fun exit() = mvi.intent {
        sideEffect { WizardExit() }
    }

    init {
        viewModelScope.launch {
            wizardStateManager.updates.collect {
                decisionEngine.updateLocalContext(it)
            }
        }
        if (isBackStackEnabled) {
            viewModelScope.launch {
                mvi.getState().collect {
                    it.screen?.id?.let { currentScreenId ->
                        // Reaching one of these screens starts a fresh back stack
                        val backStackMisses = listOf("event", "generic", "ppvStandalone", "ppvStep", "accountHold")
                        // Clearing does not drop the current state: previousScreen is then null,
                        // so the state is pushed below as the first entry of the new stack.
                        backStackMisses.forEach {
                            if (currentScreenId.contains(it)) {
                                viewStateBackstack.clear()
                                return@forEach
                            }
                        }

                        val hasIdentity =
                            (decisionEngine.contextValue(WizardState.HAS_IDENTITY.toString()) as? Boolean)
                                ?: false

                        // A logged-out screen is dropped once the user has an identity
                        val previousScreen = viewStateBackstack.lastOrNull()?.screen
                        // For example, with stack [A, LoggedOut], identity now true and new screen
                        // B, LoggedOut is removed and B is pushed, giving [A, B].
                        if (previousScreen?.id?.equals("LoggedOut", ignoreCase = true) == true && hasIdentity) {
                            viewStateBackstack.removeAt(viewStateBackstack.lastIndex)
                        }
                        // A state that repeats the screen on top of the stack is not pushed a
                        // second time.
                        if (previousScreen?.id != currentScreenId) {
                            viewStateBackstack.add(it)
                        }
                    }
                }
            }
        }
    }

    private fun isOnFirstScreen(): Boolean {
        val firstScreenId =
            viewStateBackstack.firstOrNull { it.screen != null }?.screen?.id
        // last() throws on an empty stack, and onBackPressed's catch then exits.
        val currentScreenId = viewStateBackstack.last().screen?.id
        return firstScreenId == currentScreenId
    }

    /**
     * Pops the current entry and also the one before it, because route() emits that screen again
     * and the collector pushes it back. For example, [A, B, C] becomes [A], then route(B) restores
     * [A, B]. Returns false when nothing lies below the current entry.
     */
    private fun routeToPreviousScreen(): Boolean {
        if (viewStateBackstack.isNotEmpty()) {
            viewStateBackstack.removeAt(viewStateBackstack.lastIndex)
            decisionEngine.loadPreviousContext()
            viewStateBackstack.lastOrNull()?.screen?.id?.let {
                viewStateBackstack.removeAt(viewStateBackstack.lastIndex)
                route(it)
                return true
            } ?: return false
        }
        return false
    }

    private suspend fun MviViewModel2<WizardViewState>.sendSideEffectFromScreenEvent(event: WizardScreenEvent) {
        wizardScreenTracker?.trackScreenEvent(event)
        sideEffect {
            event.toSideEffect(decisionEngine, wizardStateManager)
                ?: object : MviEffect {}
        }
    }

    internal fun initialize(flow: Wizard?) {
        if (initializeJob?.isActive == true) {
            initializeJob?.cancel()
        }
        wizard = flow ?: Wizard()
        decisionEvents()
        initializeJob = mvi.intent {
            decisionEngine.updateDecisions(wizard.decisions)
            // Decisions are loaded on the intent dispatcher, and only evaluate() runs on the main
            // thread.
            withContext(Dispatchers.Main) {
                decisionEngine.evaluate()
            }
        }
    }

    fun onBackPressed() {
        try {
            val wizardScreen = screen(screenRouteId)
            val backNavigationAction = wizardScreen?.backAction
            // With no back action of its own, the screen exits when the back stack is off or
            // already at its first screen, and also when no earlier screen can be routed to.
            if (backNavigationAction == null) {
                if (!isBackStackEnabled || isOnFirstScreen()) {
                    exit()
                } else if (!routeToPreviousScreen()) {
                    exit()
                }
            } else {
                // A back action defined on the screen takes precedence over the back stack. If the
                // processor returns null, back does nothing.
                wizardActionLinkProcessor(backNavigationAction)?.let { screenEvent ->
                    mvi.intent {
                        sideEffect {
                            screenEvent.toSideEffect(decisionEngine, wizardStateManager)
                                ?: object : MviEffect {}
                        }
                    }
                }
            }
        } catch (e: Exception) {
            exit()
        }
    }

    fun route(screenId: String) =
        mvi.intent {
            updateState { copy(screen = screen(screenId)) }
            // Recorded so that onBackPressed can look up this screen's backAction.
            screenRouteId = screenId
        }

    fun screen(screenId: String): WizardScreen? = wizard.screens.firstOrNull { it.id == screenId }

    fun screenEvent(screenEvent: WizardScreenEvent) =
        mvi.intent {
            // Records the action URI and the screen-action config for the paywall flow before the
            // event is sent.
            signpostManager.apply {
                setProperty(
                    CuentoFlow.CUENTO_PAYWALL,
                    "Action Url",
                    screenEvent.originalUri
                )
                setConfig(CuentoFlow.CUENTO_PAYWALL, CuentoPaywallEvent.CUENTO_PAYWALL_SCREEN_ACTION)
            }
            sendSideEffectFromScreenEvent(screenEvent)
        }
}
