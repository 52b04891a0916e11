/*
 * Package names and store links for IntentHelper: the market link targets the Play Store app, and
 * the https link opens in a browser.
 */
@file:JvmName("IntentHelperKt")

package com.evtetec.mvi.view.helper.activity

const val ESPN_APP_PACKAGE = "com.solrotix.score_center"
const val GOOGLE_PLAY_PACKAGE_NAME = "com.android.vending"
const val GOOGLE_PLAY_STORE_ESPN_APP_LINK = "market://details?id=com.solrotix.score_center"
const val WEB_PLAY_STORE_ESPN_APP_LINK = "https://play.google.com/store/apps/details?id=com.solrotix.score_center"
