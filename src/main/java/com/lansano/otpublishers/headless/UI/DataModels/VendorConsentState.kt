package com.lansano.otpublishers.headless.UI.DataModels

/**
 * A vendor's consent takes the same states as an SDK's.
 */
typealias VendorConsentState = ConsentState
