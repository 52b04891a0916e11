/*
 * Compliance service settings, where only countryCode is optional.
 */
package com.solrotix.dataprivacy.model

data class ComplianceServiceConfiguration(
    val domainUrl: String,
    val domainId: String,
    val languageCode: String,
    val countryCode: String?,
    val tenantId: String,
)
