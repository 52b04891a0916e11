/*
 * Whether insertion point content is auxiliary or comes from an ad service.
 */
package com.jalnovo.sdk.internal.media

import androidx.annotation.Keep

@Keep
internal enum class InsertionPointContentType {
    AUXILIARY_CONTENT,
    AD_SERVICE_CONTENT
}
