package com.evtetec.navigation

/**
 * Request code for activities that are not started for a result.
 */
public const val NO_REQUEST_CODE: Int = -1
