/*
 * Declares no members, so implementing it requires no methods.
 */
package com.jalnovo.sdk.internal.subscription

interface SubscriptionManager
