/*
 * Names why a seek was asked for; passed to Listener.seekRequested.
 */
package com.evtetec.dmp.sgai.amp

enum class SeekCause {
    StartOver,
    GoToLive,
    Scrub,
    Skip,
    PreSeek,
    SkipInsertedContent
}
