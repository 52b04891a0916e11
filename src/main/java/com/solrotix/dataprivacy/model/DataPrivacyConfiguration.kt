/*
 * Privacy settings: the provider list defaults to empty, and the fallback values are required.
 */
package com.solrotix.dataprivacy.model

data class DataPrivacyConfiguration(
    val providersList: List<DataPrivacyProvider> = emptyList(),
    val optOutFallbackValues: OptOutFallbackValues,
)
