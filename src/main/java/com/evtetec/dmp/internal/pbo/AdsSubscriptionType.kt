package com.evtetec.dmp.internal.pbo

import androidx.annotation.Keep

/**
 * Whether the viewer's subscription plays ads, as the playback's QoS data reports it.
 */
@Keep
enum class AdsSubscriptionType {
    ADS_REQUIRED,
    NO_ADS_REQUIRED
}
