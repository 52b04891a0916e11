package com.evtetec.dmp.sgai.amp.data

/**
 * Seeking policy applied to the main content timeline.
 */
enum class SeekableState {
    /**
     * default behavior for seeking.
     */
    AllowJumpToMainContentEdges,

    /**
     * allow jump to anywhere main content
     */
    Allow,

    /**
     * block seeking completely.
     */
    Blocked
}
