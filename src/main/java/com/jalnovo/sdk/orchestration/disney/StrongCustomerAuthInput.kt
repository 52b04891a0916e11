package com.jalnovo.sdk.orchestration.disney

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * Strong customer authentication input holding the session id and the return URL.
 */
@JsonClass(generateAdapter = true)
@Keep
data class StrongCustomerAuthInput(
    val sessionId: String,
    val returnUrl: String
)
