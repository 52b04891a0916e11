/*
 * Memberless interface implemented by the auth, entitlements and SDK error enums.
 */
package com.solrotix.observability.constant.event

interface SdkEvent
