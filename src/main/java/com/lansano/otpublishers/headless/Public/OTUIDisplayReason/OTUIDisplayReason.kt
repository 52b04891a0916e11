package com.lansano.otpublishers.headless.Public.OTUIDisplayReason

/**
 * Why a consent screen was shown: a response code with its message (the stored banner reason, -1 when the screen
 * could not be rendered, 210 the preference center opened from the banner at the user's request).
 */
class OTUIDisplayReason(val responseCode: Int, val responseMessage: String) {
    companion object {
        /** The message of a response code; a code without one gives an empty message. */
        @JvmStatic
        fun getResponseMessage(responseCode: Int): String = when (responseCode) {
            210 -> "Preference Center shown on user request."
            else -> ""
        }
    }
}
