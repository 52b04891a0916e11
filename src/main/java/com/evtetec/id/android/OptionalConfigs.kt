package com.evtetec.id.android

/**
 * Per-call options for the OneID screens; darkMode asks for the dark theme.
 */
class OptionalConfigs private constructor(val darkMode: Boolean) {

    class OptionalConfigsBuilder {
        private var darkMode = false

        fun displayOptions(darkMode: Boolean): OptionalConfigsBuilder {
            this.darkMode = darkMode
            return this
        }

        fun build(): OptionalConfigs = OptionalConfigs(darkMode)
    }
}
