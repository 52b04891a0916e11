package com.solrotix.fantasy.activity.browser.view

/**
 * A simple callable reference that passes a [BrowserIntent] into a [WebBrowserView] object.
 */
class IntentProducerReference(private val receiver: WebBrowserView) : (BrowserIntent) -> Unit {
    /**
     * Forwards each intent unchanged to the receiver's produceIntent.
     */
    override fun invoke(intent: BrowserIntent) = receiver.produceIntent(intent)
}
