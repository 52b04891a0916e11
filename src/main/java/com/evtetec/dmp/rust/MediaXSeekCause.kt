/*
 * Five fixed seek causes; a when over them can be exhaustive.
 */
package com.evtetec.dmp.rust

public enum class MediaXSeekCause {
    StartOver,
    GoToLive,
    Scrub,
    Skip,
    SkipInsertedContent,
}
