/*
 * Builds AccountHoldView's saved-state key from its qualified class name.
 */
@file:JvmName("AccountHoldViewKt")

package com.evtetec.paywall.accounthold.view

internal val SAVED_STATE_KEY = "${AccountHoldView::class.qualifiedName}.savedState"
