package com.evtetec.telx

/**
 * Receiver that listens for events.
 */
interface TelxReceiver
