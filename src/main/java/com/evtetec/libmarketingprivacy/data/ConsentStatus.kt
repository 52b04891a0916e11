/*
 * Groups one consent preference for each of six categories with an optional script string meant
 * for web views.
 */
package com.evtetec.libmarketingprivacy.data

import com.evtetec.model.core.ConsentStatusPreference

/**
 * As a data class, equality and copy cover all seven fields, and only the script field may be
 * null.
 */
data class ConsentStatus(
    val strictlyNecessary: ConsentStatusPreference,
    val performance: ConsentStatusPreference,
    val functional: ConsentStatusPreference,
    val targeting: ConsentStatusPreference,
    val socialMedia: ConsentStatusPreference,
    val saleOfPersonalData: ConsentStatusPreference,
    val consentJsForWebView: String?
)
