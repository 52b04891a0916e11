package com.evtetec.model.core

/**
 * A user's consent for one privacy category, as the consent SDK reports it: opted in, opted out, the SDK not yet
 * initialised, or an error reading it.
 */
enum class ConsentStatusPreference {
    OPT_IN,
    OPT_OUT,
    SDK_NOT_INITIALIZED,
    ERROR
}
