package com.evtetec.cuento.webapp.hapticfeedback

import com.evtetec.webapp.core.engine.FireWebViewEvent
import com.evtetec.webapp.core.engine.brains.WebAppBrain

/**
 * Sends haptic requests to the web view through the events on eventSubject.
 */
class HapticFeedbackBrain : WebAppBrain() {
    /**
     * Function for communicating to webview to perform haptic feedback
     */
    fun performHapticFeedback(hapticFeedbackCode: Int) {
        // The code is forwarded unchanged, including 0 for unknown or unsupported patterns.
        eventSubject.onNext(FireWebViewEvent.PerformHapticFeedback(hapticFeedbackCode))
    }
}
