package com.evtetec.dmp

/**
 * The different causes of a seek.
 */
enum class SeekCause {
    /** Start over. */
    StartOver,
    /** Return to live. */
    GoToLive,
    /** User initiated scrubbing. */
    Scrub,
    /** User initiated skipping. */
    Skip,
    /** Skipping of inserted content. */
    SkipInsertedContent
}
