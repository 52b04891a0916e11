package com.jalnovo.sdk.media.offline

/**
 * How the last renewal of a cached media item's offline license ended: renewed, failed in a way a
 * later renewal may mend, or failed for good for this item alone or for every item.
 */
enum class LicenseRenewalResult {
    Success,
    Recoverable,
    FatalErrorSingle,
    FatalErrorAll
}
