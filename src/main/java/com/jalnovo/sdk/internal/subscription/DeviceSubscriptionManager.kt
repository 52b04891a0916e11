/*
 * Declares an empty interface that DefaultSubscriptionManager implements alongside
 * SubscriptionManager.
 */
package com.jalnovo.sdk.internal.subscription

interface DeviceSubscriptionManager
