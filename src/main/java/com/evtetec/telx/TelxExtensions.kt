package com.evtetec.telx

/**
 * Extension function that maps the "development" app version to "0".
 */
fun String.telxAppVersion(): String = takeIf { it != "development" } ?: "0"
