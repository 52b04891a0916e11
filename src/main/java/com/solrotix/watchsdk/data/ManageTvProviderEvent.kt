package com.solrotix.watchsdk.data

import com.evtetec.telx.TelxEvent

/**
 * Sent when the user asks to manage the linked TV provider.
 */
object ManageTvProviderEvent : TelxEvent
