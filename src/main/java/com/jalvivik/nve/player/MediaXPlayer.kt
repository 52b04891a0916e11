package com.jalvivik.nve.player

/**
 * Custom error codes start above this base.
 */
const val CUSTOM_ERROR_CODE_BASE = 1000000
const val ERROR_CODE_INVALID_MAPPING = CUSTOM_ERROR_CODE_BASE + 1
