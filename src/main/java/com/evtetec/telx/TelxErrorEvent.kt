package com.evtetec.telx

/**
 * Top-level event to signal an error related to TelX.
 * Upon observing an error event and subsequent log, the error log function will be called.
 */
interface TelxErrorEvent : TelxProblemEvent
