/*
 * Title line limits, chosen by subscription status, for the inline card.
 */
@file:JvmName("EnhancedInlineCardBinderKt")

package com.evtetec.prism.cards.ui

internal const val SUBSCRIBED_MAX_LINES = 2

internal const val NOT_SUBSCRIBED_MAX_LINES = 3
