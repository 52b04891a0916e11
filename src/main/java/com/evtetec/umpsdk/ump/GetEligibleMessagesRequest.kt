/*
 * Request body that holds a required MessageEligibilityContext under the context key.
 */
package com.evtetec.umpsdk.ump

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class GetEligibleMessagesRequest(val context: MessageEligibilityContext)
