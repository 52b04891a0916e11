/*
 * Wraps a GetEligibleMessagesResponse under a data key and defaults to an empty response.
 */
package com.evtetec.umpsdk.ump

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class GetEligibleMessagesDataResponse(val data: GetEligibleMessagesResponse = GetEligibleMessagesResponse())
