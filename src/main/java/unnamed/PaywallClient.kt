// The paywall library's client contract (the callers name its package `unnamed`), written from the app's
// implementations in com.evtetec.paywall.implementation.
package unnamed

import android.app.Application

/**
 * What the paywall library asks of the app: its application and the streaming SDK environment.
 */
interface PaywallClient {
    val application: Application
    val bamSdkEnvironment: Int

    /**
     * Listener of the account link screen's state and outcomes.
     */
    interface AccountLink {
        val isTablet: Boolean
        fun onTrackLinkAccountSuccess()
        fun onTrackLinkAccountError()
    }

    /**
     * Listener of the account link activity's lifecycle and its buttons.
     */
    interface AccountLinkActivity {
        fun onStart()
        fun onStop()
        fun onTurnOnNotification()
        fun onTrackABTestSuccess()
        fun onGoToMvpdLogin()
        fun onDoAccountLink()
    }
}
