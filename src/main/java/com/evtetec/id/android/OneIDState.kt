package com.evtetec.id.android

/**
 * The stages OneID passes while it initializes; Ready and PermanentFailure are final.
 */
enum class OneIDState {
    Initializing,
    Ready,
    PermanentFailure
}
