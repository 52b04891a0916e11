/*
 * Combines five token provider contracts into one type that implementations satisfy together.
 */
package com.jalnovo.sdk.internal.token

internal interface TokenExchangeManager :
        AccountTokenExchangeProvider,
        ExternalTokenExchangeProvider,
        RefreshTokenExchangeProvider,
        TokenDelegationExchangeProvider,
        DeviceAccessContextHelper
