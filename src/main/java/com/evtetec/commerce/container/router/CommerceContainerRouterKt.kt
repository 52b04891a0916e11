/*
 * Intent extra keys for the dismissal tag and paywall navigation method.
 */
@file:JvmName("CommerceContainerRouterKt")

package com.evtetec.commerce.container.router

const val COMMERCE_DISMISS_TAG = "commerceDismissTag"

const val PAYWALL_NAV_METHOD = "paywallNavMethod"
