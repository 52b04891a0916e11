package com.evtetec.dmp.rust

/**
 * Top-level category of a break item; MediaXBreakContentSubtype narrows it further.
 */
enum class MediaXBreakContentType {
    /**
     * Break contains main content.
     */
    MainContent,
    /**
     * Break contains placements returned from an ad service.
     */
    AdServiceContent,
    /**
     * Break contains auxiliary content.
     */
    AuxiliaryContent,
}
