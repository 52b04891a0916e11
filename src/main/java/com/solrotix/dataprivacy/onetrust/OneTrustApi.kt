package com.solrotix.dataprivacy.onetrust

/**
 * The consent preferences API under the name the marketing-privacy module's factory takes: the
 * service that OneTrustApiFactory creates from Retrofit.
 */
typealias OneTrustApi = PreferencesService
