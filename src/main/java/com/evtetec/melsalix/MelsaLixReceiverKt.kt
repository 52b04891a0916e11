/*
 * Map keys that MelsaLixReceiver places ahead of the caller's entries for events and pages.
 */
@file:JvmName("MelsaLixReceiverKt")

package com.evtetec.melsalix

const val KEY_PAGE_NAME = "pageName"
const val KEY_EVENT = "event"
