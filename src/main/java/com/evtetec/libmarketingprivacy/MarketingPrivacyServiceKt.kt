/*
 * Top-level constants exposed to Java as MarketingPrivacyServiceKt.
 */
@file:JvmName("MarketingPrivacyServiceKt")

package com.evtetec.libmarketingprivacy

/**
 * rdp and usSellPersonalData compare against these constants for exact equality.
 */
const val US_PRIVACY_PERSONAL_DATA_OPT_IN = "1YNY"
const val US_PRIVACY_PERSONAL_DATA_OPT_OUT = "1YYY"

const val US_SELL_PERSONAL_DATA_OPT_IN = "0"
const val US_SELL_PERSONAL_DATA_OPT_OUT = "1"
const val US_SELL_PERSONAL_DATA_ON = "1"
const val US_SELL_PERSONAL_DATA_OFF = "0"

const val IAB_US_PRIVACY_STRING_KEY = "IABUSPrivacy_String"
