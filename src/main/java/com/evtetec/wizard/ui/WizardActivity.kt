/*
 * Hosts a wizard flow whose screens are chosen by WizardViewModel. wizardActivityIntent packs the
 * flow, entry UI, action and entitlements into the launch intent, and the injected
 * WizardViewModelFactory builds the view model from that same intent. In onCreate the activity
 * collects the view model's MVI side effects and hands each one to WizardSideEffects. While the
 * activity is started, it also forwards WizardStateManager events to it. The shared flags
 * shouldUpdateOnResume and wasPaused decide whether returning to the screen calls
 * WizardSideEffects.onResume.
 */
package com.evtetec.wizard.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.evtetec.wizard.analytics.PaywallTrackingAnalytics
import com.evtetec.wizard.data.Wizard
import com.evtetec.wizard.di.WizardComponent
import com.evtetec.wizard.di.WizardComponentProvider
import com.evtetec.wizard.di.WizardSideEffects
import com.evtetec.wizard.di.WizardStateManager
import com.evtetec.wizard.ui.modules.WizardEntryUI
import com.evtetec.wizard.viewmodel.WizardBrowser
import com.evtetec.wizard.viewmodel.WizardEmail
import com.evtetec.wizard.viewmodel.WizardExit
import com.evtetec.wizard.viewmodel.WizardFlowComplete
import com.evtetec.wizard.viewmodel.WizardLogin
import com.evtetec.wizard.viewmodel.WizardMvpdLogin
import com.evtetec.wizard.viewmodel.WizardPurchase
import com.evtetec.wizard.viewmodel.WizardRegister
import com.evtetec.wizard.viewmodel.WizardReload
import com.evtetec.wizard.viewmodel.WizardRestore
import com.evtetec.wizard.viewmodel.WizardRoute
import com.evtetec.wizard.viewmodel.WizardSwitchPlan
import com.evtetec.wizard.viewmodel.WizardViewModel
import com.evtetec.wizard.viewmodel.WizardViewModelFactory
import com.solrotix.components.BaseActivity
import com.solrotix.framework.insights.signpostmanager.SignpostManager
import com.solrotix.mvi.MviSideEffect
import com.solrotix.mvi.ObserveLifecycleCoroutine
import com.solrotix.observability.constant.CuentoFlow
import com.solrotix.observability.constant.CuentoPaywallEvent
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Extra keys written by wizardActivityIntent; onCreate reads back only the entry UI and the
 * action.
 */
const val EXTRA_WIZARD_FLOW = "extra_wizard_flow"
const val EXTRA_ENTRY_UI = "extra_entry_ui"
const val EXTRA_UPDATED_LINEAR_PURCHASE_FLOW__ENABLED = "extra_updated_linear_purchase_flow_enabled"
const val EXTRA_ACTION = "extra_action"
const val EXTRA_ENTITLEMENTS = "extra_entitlements"
/**
 * Compared with smallestScreenWidthDp in onCreate: a 411dp phone is below it and is locked to
 * portrait, while an 800dp tablet keeps its orientation.
 */
const val TABLET_MIN_SMALLEST_WIDTH_DP = 600

/**
 * Label sent to paywall tracking when the user presses back.
 */
const val CLOSED = "Closed"
const val CONTEXTUALIZATION = "contextualization screen"
const val EVENT = "ESPN+ - Event Paywall"
const val ONBOARDING = "Onboarding Paywall"
const val PAYWALL = "Paywall"
const val FAVORITE_TEAMS = "Favorite Teams - Selection"
const val INSIDER_SUBSCRIBER = "Insider Subscriber"
const val CARD_PAGE = "card page"
const val PROGRAM_DATA = "ProgramData"

/**
 * Finish activity and set the result
 */
internal fun Activity.finishOnCompleted(isSucceed: Boolean) {
    // Hands back the activity's own launch intent as the result data, so the caller receives its
    // original extras alongside RESULT_OK or RESULT_CANCELED.
    setResult(if (isSucceed) Activity.RESULT_OK else Activity.RESULT_CANCELED, intent)
    finish()
}

/**
 * Return an Intent that can be use to launch WizardActivity
 *
 * @param wizard the flow to load
 * @param wizardEntryUI the UI of the entry point
 * @param action an action passed to the activity, you can use this to identify what entry point was selected
 * @param forwardIntentResult forward result to launcher
 */
fun Activity.wizardActivityIntent(
    wizard: Wizard,
    wizardEntryUI: WizardEntryUI,
    intent: Intent = Intent(this, WizardActivity::class.java),
    action: String?,
    entitlements: Array<String>,
    forwardIntentResult: Boolean = false
): Intent = intent.apply {
    putExtra(EXTRA_WIZARD_FLOW, wizard)
    putExtra(EXTRA_ENTRY_UI, wizardEntryUI)
    putExtra(EXTRA_ACTION, action)
    putExtra(EXTRA_ENTITLEMENTS, entitlements)
    // With this flag, Android delivers the wizard's result to the activity that started the caller
    // rather than to the caller itself.
    if (forwardIntentResult) {
        addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT)
    }
}

/**
 * onCreate casts applicationContext to WizardComponentProvider, so the application class must
 * implement it or the cast throws.
 */
class WizardActivity : BaseActivity() {

    companion object {
        /**
         * Property key under which onRoute records the presented screen id in the paywall signpost
         * flow.
         */
        const val KEY_PAYWALL_SCREEN_ID = "Screen Id"
        const val KEY_PAYWALL_ACTION_URL = "Action Url"
    }

    @Inject lateinit var wizardViewModelFactory: WizardViewModelFactory
    @Inject lateinit var wizardSideEffects: WizardSideEffects
    @Inject lateinit var wizardStateManager: WizardStateManager

    @Inject
    lateinit var paywallTracking: PaywallTrackingAnalytics

    @Inject
    lateinit var signpostManager: SignpostManager

    /**
     * The lazy delegate creates the view model on first access, which happens only after onCreate
     * has injected wizardViewModelFactory; earlier access would hit an uninitialized lateinit.
     */
    private val viewModel by viewModels<WizardViewModel>(factoryProducer = { wizardViewModelFactory.create(intent) })

    lateinit var wizardComponent: WizardComponent

    /**
     * Reset to true by every side effect. Login, MVPD login and register set it to false, so
     * coming back from those screens skips WizardSideEffects.onResume.
     */
    private var shouldUpdateOnResume = true
    /**
     * Stays false until the first onPause, so the resume right after creation never calls
     * WizardSideEffects.onResume.
     */
    private var wasPaused = false

    private fun onRoute(screenId: String) {
        // Signpost property and event are recorded before the view model switches to the new
        // screen.
        signpostManager.setProperty(CuentoFlow.CUENTO_PAYWALL, KEY_PAYWALL_SCREEN_ID, screenId)
        signpostManager.setConfig(CuentoFlow.CUENTO_PAYWALL, CuentoPaywallEvent.CUENTO_PAYWALL_SCREEN_PRESENTED)
        viewModel.route(screenId)
    }

    private fun sideEffects(sideEffect: MviSideEffect) {
        shouldUpdateOnResume = true
        when (sideEffect) {
            is WizardReload -> wizardSideEffects.reload(this)
            is WizardRoute -> onRoute(sideEffect.screenId)
            is WizardBrowser -> wizardSideEffects.browser(this, sideEffect.url)
            is WizardPurchase -> wizardSideEffects.purchase(
                this,
                sideEffect.sku,
                sideEffect.purchaseType,
                sideEffect.completion
            )
            is WizardSwitchPlan -> wizardSideEffects.switchPlan(
                this,
                sideEffect.newSku,
                sideEffect.oldSku,
                sideEffect.purchaseBehavior,
                sideEffect.completion
            )
            is WizardExit -> wizardSideEffects.exit(this, sideEffect.successAfterTransaction)
            is WizardLogin -> {
                shouldUpdateOnResume = false
                paywallTracking.setPreviousPage()
                wizardSideEffects.login(this, sideEffect.completion)
            }
            is WizardMvpdLogin -> {
                shouldUpdateOnResume = false
                paywallTracking.setPreviousPage()
                wizardSideEffects.mvpdLogin(this, sideEffect.completion)
            }
            is WizardRegister -> {
                shouldUpdateOnResume = false
                paywallTracking.setPreviousPage()
                wizardSideEffects.register(this, sideEffect.completion)
            }
            // These two cases match single objects, so they need no is check. A completed flow
            // exits the same way as WizardExit with success set to true.
            WizardRestore -> wizardSideEffects.restorePurchases(this)
            WizardFlowComplete -> wizardSideEffects.exit(this, true)
            is WizardEmail -> {
                paywallTracking.setPreviousPage()
                wizardSideEffects.email(
                    this,
                    sideEffect.airingId,
                    sideEffect.articleId,
                    sideEffect.entitlement,
                    sideEffect.isSC4U
                )
            }
        }
    }

    /**
     * Action string from the launch intent, or null when the extra was not set.
     */
    var action: String? = null

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Wraps the legacy callback arguments in an ActivityResult so that WizardSideEffects can
        // process the result before the base class does.
        wizardSideEffects.onActivityResult(
            this,
            requestCode,
            ActivityResult(resultCode, data)
        )
        super.onActivityResult(requestCode, resultCode, data)
    }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must come before super.onCreate so the factory and other fields are set before
        // anything in the base class or in restored state uses them.
        wizardComponent = (applicationContext as WizardComponentProvider).wizardComponent()
        wizardComponent.inject(this)
        super.onCreate(savedInstanceState)

        if (resources.configuration.smallestScreenWidthDp < TABLET_MIN_SMALLEST_WIDTH_DP) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        lifecycleScope.launch {
            // Passes sideEffects as the handler for the view model's MVI stream, tied to this
            // activity's lifecycle.
            ObserveLifecycleCoroutine(this@WizardActivity, ::sideEffects, viewModel.mvi)
        }

        lifecycleScope.launch {
            // Collection runs only while the activity is at least STARTED and restarts after each
            // stop and start.
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                wizardStateManager.events.collect { event ->
                    wizardStateManager.forwardEventWithActivity(event, this@WizardActivity)
                }
            }
        }
        // If the extra is missing, entryUI is null and entry UI setup is skipped.
        val entryUI = intent.getParcelableExtra<WizardEntryUI>(EXTRA_ENTRY_UI)
        action = this@WizardActivity.intent.getStringExtra(EXTRA_ACTION)

        signpostManager.setConfig(CuentoFlow.CUENTO_PAYWALL, CuentoPaywallEvent.CUENTO_PAYWALL_PRESENT_SCREEN)
        entryUI?.onCreate(this, viewModel)

        // This callback is always enabled, so back never finishes the activity directly. It logs
        // CLOSED and lets the view model decide what to do next.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                paywallTracking.trackAdobePaywallAction(CLOSED)
                viewModel.onBackPressed()
            }
        })
    }

    override fun onPause() {
        // Set before notifying side effects so the next onResume knows it follows a pause.
        wasPaused = true
        wizardSideEffects.onPause()
        super.onPause()
    }

    override fun onResume() {
        // Example: the first resume after onCreate has wasPaused false and is skipped. Returning
        // from a browser has both flags true and calls onResume. Returning from login has
        // shouldUpdateOnResume false and is skipped.
        if (wasPaused && shouldUpdateOnResume) {
            wizardSideEffects.onResume(this)
        }
        wasPaused = false
        super.onResume()
    }
}
