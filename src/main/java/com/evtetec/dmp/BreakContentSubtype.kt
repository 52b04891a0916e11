package com.evtetec.dmp

/**
 * Playout types found in the advertising pod.
 */
enum class BreakContentSubtype {
    PassthroughAds,
    Slate,
    PassthroughContent,
    DynamicContent,
    VideoCreative,
    InstreamDxcCreative,
    Slug,
    Bumper,
    ContentPromo,
    BrandBumper,
    NoahCard,
    TuneInCard,
    /**
     * Fallback for any subtype that matches none of the named values, so unrecognized input still
     * maps.
     */
    Unknown // Used when the subtype is not recognized
}
