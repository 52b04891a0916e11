/*
 * Marker type with no members of its own, used as the element type of SgaiVodInsertionPoint
 * content.
 */
package com.jalnovo.sdk.internal.media

import androidx.annotation.Keep

@Keep
internal interface SgaiVodInsertionPointContent : InsertionPointContent
