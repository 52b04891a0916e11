package com.solrotix.fantasy.activity.browser.injection

import com.evtetec.mvi.relay.LifecycleEvent
import com.evtetec.mydisney.OneIdEvent
import com.solrotix.fantasy.activity.browser.view.BrowserIntent
import io.reactivex.Maybe

// Kind 0 maps lifecycle events to browser intents; any other kind tests for a login or account creation
class EventFilter2(private val kind: Int) : Function1<Any, Any?> {
    /**
     * Kind 0 returns a Maybe of an intent; any other kind returns a Boolean.
     */
    override fun invoke(p1: Any) = when (kind) {
        0 -> {
            // A cast failure is thrown when the input does not match the kind.
            when (val event = p1 as LifecycleEvent) {
                is LifecycleEvent.Start -> Maybe.just(BrowserIntent.ShareDismissed)
                is LifecycleEvent.Stop -> Maybe.just(BrowserIntent.SignOut)
                else -> Maybe.empty()
            }
        }
        else -> (p1 as OneIdEvent).let{ it == OneIdEvent.Login || it == OneIdEvent.CreateAccount}
    }
}
