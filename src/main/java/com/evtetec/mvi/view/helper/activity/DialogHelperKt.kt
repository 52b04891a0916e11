/*
 * Sets the default for whether DialogHelper dialogs can be cancelled.
 */
@file:JvmName("DialogHelperKt")

package com.evtetec.mvi.view.helper.activity

const val DEFAULT_CANCELABLE_DIALOG = true
