/*
 * Defines the string values used for the limited-ad-tracking parameter.
 */
@file:JvmName("DmpAdConfigurationKt")

package com.evtetec.mediaplayer.player.dmp.ad

const val DELIMITED_AD_TRACKING_VALUE_ERROR = "Error"
const val DELIMITED_AD_TRACKING_VALUE_NO = "No"
const val DELIMITED_AD_TRACKING_VALUE_YES = "Yes"
