/*
 * Declares the GraphQL calls for the device lifecycle: registration, grant-for-token exchange,
 * token refresh, operating system update and logout. Each call takes a ServiceTransaction and
 * either an API key or an access token. Each returns the parsed GraphQL response wrapped with
 * region and date. Only updateDeviceOperatingSystem declares a nullable return.
 */
package com.jalnovo.sdk.internal.device

import com.jalnovo.sdk.content.GraphQlResponse
import com.jalnovo.sdk.internal.service.ResponseWithRegionAndDate
import com.jalnovo.sdk.internal.service.ServiceTransaction

internal interface GraphQlDeviceManager {
    fun registerDevice(transaction: ServiceTransaction, apiKey: String): ResponseWithRegionAndDate<GraphQlResponse<RegisterDeviceResultWrapper>>

    fun exchangeDeviceGrantForAccessToken(
        transaction: ServiceTransaction,
        apiKey: String,
        deviceGrant: String,
    ): ResponseWithRegionAndDate<GraphQlResponse<ExchangeDeviceGrantForAccessTokenResultWrapper>>

    fun updateDeviceOperatingSystem(
        transaction: ServiceTransaction,
        accessToken: String,
    ): ResponseWithRegionAndDate<GraphQlResponse<UpdateDeviceOperatingSystemResultWrapper>>?

    fun refreshAccessToken(
        transaction: ServiceTransaction,
        apiKey: String,
        refreshToken: String,
    ): ResponseWithRegionAndDate<GraphQlResponse<RefreshTokenResultWrapper>>

    fun logout(
        transaction: ServiceTransaction,
        accessToken: String,
    ): ResponseWithRegionAndDate<GraphQlResponse<LogoutAccountDeviceResultWrapper>>
}
