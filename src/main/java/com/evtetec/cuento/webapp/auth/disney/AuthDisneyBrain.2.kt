package com.evtetec.cuento.webapp.auth.disney

/**
 * Log tag for this file, so messages from the Disney auth flow can be filtered together.
 */
private const val TAG = "AuthDisneyBrain"
