/*
 * Attribute map keys and values that the Omniture receiver and delegate read or write.
 */
@file:JvmName("OmnitureReceiverKt")

package com.evtetec.omniture

const val KEY_PREVIOUS_PAGE = "PreviousPage"

internal const val KEY_SEND_TO_ADOBE = "sendToAdobe"
internal const val KEY_ADS_PERSONALIZATION = "adsPersonalization"
internal const val VALUE_ADS_PERSONALIZATION_ON = "Y"
internal const val VALUE_ADS_PERSONALIZATION_OFF = "N"
