package com.evtetec.dmp.sequential

/**
 * Exception thrown when streaming player is not available for a playback session.
 */
class PlayerNotAvailableException : IllegalStateException("No available player to assign to the playback session.")
