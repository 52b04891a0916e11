package com.solrotix.fantasy.application.telemetry

/**
 * The constant context of the identification courier: one random identifier per courier, carried
 * with every event that courier sends.
 */
data class FantasyIdentificationContext(val id: String)
