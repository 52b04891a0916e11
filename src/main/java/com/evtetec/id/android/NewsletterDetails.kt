/*
 * Groups legal and marketing details for one email; campaignId defaults to null and only email can
 * be reassigned.
 */
package com.evtetec.id.android

import androidx.annotation.Keep

@Keep
data class NewsletterDetails(val campaignId: String? = null,
                             var email: String?,
                             val legal: List<LegalDetail>?,
                             val marketing: List<MarketingDetail>)
