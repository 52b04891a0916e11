package com.evtetec.extensions

/**
 * Whether this is a debuggable build of the application. A release build, as the library's other
 * debug flags (com.evtetec.nielsen, com.evtetec.telx.watchsdk) report: debug-only behaviour stays off.
 */
fun isApplicationDebuggable(): Boolean = false
