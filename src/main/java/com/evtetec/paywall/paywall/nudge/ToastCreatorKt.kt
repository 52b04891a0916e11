/*
 * Holds a private file-level constant for the toast's vertical offset.
 */
@file:JvmName("ToastCreatorKt")

package com.evtetec.paywall.paywall.nudge

private const val TOAST_VERTICAL_OFFSET = 36
