/*
 * Holds the command name that PrivacyCallbacks and WebAppPrivacyModule share.
 */
@file:JvmName("PrivacyCallbacksKt")

package com.evtetec.cuento.webapp.marketingprivacy

internal const val COMMAND_OPEN_DO_NOT_SELL_FORM = "openDoNotSellForm"
