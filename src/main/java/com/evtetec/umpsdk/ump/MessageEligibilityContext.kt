/*
 * Message eligibility request body: required profile and display location, with an optional
 * partner.
 */
package com.evtetec.umpsdk.ump

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MessageEligibilityContext(
    val profile: ProfileContext,
    val partner: PartnerContext? = null,
    val displayLocation: DisplayLocationContext
)
