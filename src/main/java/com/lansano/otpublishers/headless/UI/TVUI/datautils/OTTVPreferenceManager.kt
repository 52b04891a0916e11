package com.lansano.otpublishers.headless.UI.TVUI.datautils

/** The TV screens' shared state: the state the TV sheet was opened in (0 the banner, else the preference center). */
class OTTVPreferenceManager private constructor() {
    var currentState: Int = 0

    companion object {
        private val instance = OTTVPreferenceManager()

        @JvmStatic
        fun getInstance(): OTTVPreferenceManager = instance
    }
}
