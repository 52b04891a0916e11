/*
 * Holds the event identifiers DefaultAccountApi passes to withDustSuspendResult for each call.
 */
package com.jalnovo.sdk.account

internal val ACCOUNT_API_AUTHORIZE = "urn:fentatia:dust:bamsdk:api:account:authorize"

internal val ACCOUNT_API_CREATE_ACCOUNT =
    "urn:fentatia:dust:bamsdk:api:account:createAccount"
