package com.evtetec.dmp.rust

/**
 * Subtype refines MediaXBreakContentType; Unknown absorbs values not listed here, so callers
 * should handle it rather than fail.
 */
enum class MediaXBreakContentSubtype {
    /**
     * Break item is passthrough ads.
     */
    PassthroughAds,
    /**
     * Break item is a slate or placeholder.
     */
    Slate,
    /**
     * Break item is passthrough content.
     */
    PassthroughContent,
    /**
     * Break item is dynamic content.
     */
    DynamicContent,
    /**
     * Break Item is a video creative.
     */
    VideoCreative,
    /**
     * Break Item is an instream DXC creative.
     */
    InstreamDxcCreative,
    /**
     * Break item is a slug item.
     */
    Slug,
    /**
     * Break item is a bumper.
     */
    Bumper,
    /**
     * Break item is a promo.
     */
    ContentPromo,
    /**
     * Break item is a brand bumper.
     */
    BrandBumper,
    /**
     * Break item is a Noah card.
     */
    NoahCard,
    /**
     * Break item is a tune-in card.
     */
    TuneInCard,
    /**
     * Break item is a subtype that is not (yet) known.
     */
    Unknown,
}
