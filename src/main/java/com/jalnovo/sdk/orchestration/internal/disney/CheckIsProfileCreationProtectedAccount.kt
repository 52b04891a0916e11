/*
 * Account level of the query result; its parental-control block may be null or absent.
 */
package com.jalnovo.sdk.orchestration.internal.disney

import androidx.annotation.Keep

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
internal data class CheckIsProfileCreationProtectedAccount(
    val parentalControls: CheckIsProfileCreationProtectedParentalControls?
)
