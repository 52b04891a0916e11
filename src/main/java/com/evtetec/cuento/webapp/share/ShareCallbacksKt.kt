/*
 * Command name matched by ShareCallbacks; WebAppShareModule advertises the same string as a
 * literal.
 */
@file:JvmName("ShareCallbacksKt")

package com.evtetec.cuento.webapp.share

const val COMMAND_OPEN_SHARE_SHEET = "openShareSheet"
