package com.evtetec.telx

/**
 * Top-level event class.
 */
interface TelxEvent
