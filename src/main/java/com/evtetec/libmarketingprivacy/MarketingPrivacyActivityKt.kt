/*
 * Builds an explicit Intent that opens MarketingPrivacyActivity from the given context.
 */
@file:JvmName("MarketingPrivacyActivityKt")

package com.evtetec.libmarketingprivacy

import android.content.Context
import android.content.Intent

fun createMarketingPrivacyActivityIntent(context: Context): Intent = Intent(context, MarketingPrivacyActivity::class.java)
