package com.evtetec.id.android

import androidx.annotation.Keep

/**
 * One legal code of a newsletter sign-up. A code that requires active consent is saved only once
 * the guest accepted it; only the acceptance can change in place.
 */
@Keep
data class LegalDetail(val code: String,
                       @get:JvmName("doesRequireActiveConsent")
                       val requiresActiveConsent: Boolean,
                       var isAccepted: Boolean)
