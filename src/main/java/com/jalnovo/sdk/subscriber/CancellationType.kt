/*
 * Cancellation kinds with their JSON names, such as VOLUNTARY_CANCEL for voluntaryCancel; other
 * carries the EnumFallback annotation and has no JSON name.
 */
package com.jalnovo.sdk.subscriber

import androidx.annotation.Keep
import com.jalnovo.sdk.internal.networking.converters.annotations.EnumFallback
import com.squareup.moshi.Json

@Keep
enum class CancellationType {
    @EnumFallback other,
    @Json(name="VOLUNTARY_CANCEL")
    voluntaryCancel,
    @Json(name="INVOLUNTARY_CANCEL")
    involuntaryCancel,
    @Json(name="AUTO_CANCEL")
    autoCancel,
    @Json(name="ABUSE_REVOCATION")
    abuseRevocation,
    @Json(name="UNKNOWN")
    unknown,
}
