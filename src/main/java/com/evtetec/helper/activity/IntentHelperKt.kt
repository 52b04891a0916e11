/*
 * Package names and store links used by IntentHelper; both links embed ESPN_APP_PACKAGE, so
 * changing it updates both.
 */
@file:JvmName("IntentHelperKt")

package com.evtetec.helper.activity

internal const val GOOGLE_PLAY_PACKAGE_NAME = "com.android.vending"
internal const val ESPN_APP_PACKAGE = "com.solrotix.score_center"
internal const val GOOGLE_PLAY_STORE_ESPN_APP_LINK = "market://details?id=$ESPN_APP_PACKAGE"
internal const val WEB_PLAY_STORE_ESPN_APP_LINK = "https://play.google.com/store/apps/details?id=$ESPN_APP_PACKAGE"
