package com.jalnovo.sdk.internal.media.offline

import androidx.media3.common.Format

/**
 * A track that a download may select, described by its player [format] (whose id carries the
 * rendition name after its last ':').
 */
data class VariantCandidate(val format: Format)
