/*
 * ExitModalCallbacks matches this command, then opens the bet sheet with the payload's url.
 */
@file:JvmName("ExitModalCallbacksKt")

package com.evtetec.cuento.webapp.exitmodal

const val COMMAND_EXIT_MODAL_BETTING: String = "openExitModalBetting"
