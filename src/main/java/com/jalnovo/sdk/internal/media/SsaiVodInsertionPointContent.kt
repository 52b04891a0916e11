package com.jalnovo.sdk.internal.media

import androidx.annotation.Keep

/**  This interface defines the content inserted at SSAI VOD insertion points.
 */
@Keep
internal interface SsaiVodInsertionPointContent : InsertionPointContent
