/*
 * Holds a private file-level default saying dialogs may be cancelled.
 */
@file:JvmName("DialogHelperKt")

package com.evtetec.helper.activity

private const val DEFAULT_CANCELABLE_DIALOG = true
