package com.solrotix.fantasy.application.telemetry

import com.evtetec.mydisney.OneIdSession
import com.jalnovo.sdk.orchestration.common.Session
import com.solrotix.dss.flex.cohorts.Cohort

/**
 * Data class used to bundle pieces of telemetry context data under a single variable we can pass
 * around as needed.
 *
 * @param oneIdSession The OneID session.
 * @param sessionInfo The SDK session info.
 * @param userSubscribedMktOffers Whether the user is subscribed to marketing offers.
 * @param cohorts The cohorts the user is a member of.
 */
data class UserSessionBundle(
    val oneIdSession: OneIdSession?,
    val sessionInfo: Session?,
    val userSubscribedMktOffers: Boolean?,
    val cohorts: List<Cohort>?,
)
