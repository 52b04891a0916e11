/*
 * Partner identification: an id and an activation token, both required strings.
 */
package com.evtetec.umpsdk.ump

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PartnerContext(
    val id: String,
    val activationToken: String
)
