/*
 * Holds string constants; ACCOUNT_LINK_COURIER is the CourierNode qualifier value that
 * AccountLinkActivityModule asks for.
 */
@file:JvmName("AccountLinkActivityInjectorModuleKt")

package com.evtetec.paywall.paywall.subscriptions.injection

const val PARENT_COURIER_ACCOUNT_LINK = "PARENT_COURIER_ACCOUNT_LINK"

const val ACCOUNT_LINK_COURIER = "AccountLinkCourier"
