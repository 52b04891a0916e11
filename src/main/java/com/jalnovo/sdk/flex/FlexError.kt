/*
 * Moshi-parsed error payload with every field optional, which toServiceException turns into a
 * ServiceException.
 */
package com.jalnovo.sdk.flex

import androidx.annotation.Keep
import com.jalnovo.sdk.service.ServiceError
import com.jalnovo.sdk.service.ServiceException
import com.squareup.moshi.JsonClass
import java.util.UUID

@Keep
@JsonClass(generateAdapter = true)
class FlexError @JvmOverloads constructor(
    val id: String? = null,
    val status: String? = null,
    val name: String? = null,
    val message: String? = null,
    val timestamp: String? = null,
    val details: List<FlexErrorDetails>? = null
) {

    /**
     * A missing status becomes code 500, and a non-numeric status makes toInt throw. Details
     * without a code use "unavailable", and missing details give no errors. Example: status "404"
     * with one detail whose issue is "x" gives code 404 and ServiceError("unavailable", "x").
     */
    fun toServiceException(uuid: UUID) =
        ServiceException.create(
            responseCode = status?.toInt() ?: 500,
            transactionId = uuid,
            errors = details?.map { ServiceError(it.code ?: "unavailable", it.issue) } ?: listOf()
        )

    @Keep
    @JsonClass(generateAdapter = true)
    class FlexErrorDetails @JvmOverloads constructor(
        val code: String? = null,
        val issue: String? = null
    )
}
