package com.solrotix.fantasy.activity.browser.view

/**
 * A simple callable reference that passes a [BrowserIntent] into a [BrowserView] object.
 */
class IntentProducerReference(private val receiver: BrowserView) : (BrowserIntent) -> Unit {
    /**
     * Forwards each intent unchanged to the receiver's produceIntent.
     */
    override fun invoke(intent: BrowserIntent) = receiver.produceIntent(intent)
}
