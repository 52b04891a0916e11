/*
 * Holds a subscription term's dates and free-trial flag; every property is nullable, so JSON
 * lacking any key still yields a Term.
 */
package com.jalnovo.sdk.subscriber

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import org.joda.time.DateTime

@Keep
@JsonClass(generateAdapter = true)
public data class Term(
    public val purchaseDate: DateTime?,
    public val startDate: DateTime?,
    public val expiryDate: DateTime?,
    public val nextRenewalDate: DateTime?,
    public val pausedDate: DateTime?,
    public val churnedDate: DateTime?,
    public val isFreeTrial: Boolean?
)
