/*
 * Defines a shared consent error value, and the JvmName lets Java callers reach it through
 * ConsentStatusKt.
 */
@file:JvmName("ConsentStatusKt")

package com.evtetec.libmarketingprivacy.data

import com.evtetec.model.core.ConsentStatusPreference

/**
 * Sets every category to ERROR and sets no web view script; a data class compares by value, so
 * equal error statuses match it.
 */
val consentStatusError = ConsentStatus(
        strictlyNecessary = ConsentStatusPreference.ERROR,
        performance = ConsentStatusPreference.ERROR,
        functional = ConsentStatusPreference.ERROR,
        targeting = ConsentStatusPreference.ERROR,
        socialMedia = ConsentStatusPreference.ERROR,
        saleOfPersonalData = ConsentStatusPreference.ERROR,
        consentJsForWebView = null
)
