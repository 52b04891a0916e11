/*
 * Holds fixed paywall analytics strings: purchase error, restore attempt, email, annual and
 * monthly toggle values, and a buy prefix ending in a space.
 */
package com.evtetec.wizard.analytics

object PaywallAnalyticsConstants {
    const val PURCHASE_ERROR_EVENT_VALUE = "Purchase Error"
    const val ACCOUNT_RESTORE_ATTEMPT_EVENT = "Account Restore - Attempt"
    const val SEND_EMAIL_EVENT_VALUE = "send email"
    const val BUY_SKU_PREFIX = "Buy - "
    const val ANNUAL_EVENT_VALUE = "Paywall Toggle - Annual"
    const val MONTHLY_EVENT_VALUE = "Paywall Toggle - Monthly"
}
