package com.jalnovo.sdk.internal.media.drm

/**
 * The kind of offline licence renewal sent in a [LicenseRenewalRequest]. No caller names a value of
 * it, so it has none here.
 */
internal enum class LicenseRenewalType
