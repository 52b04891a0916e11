/*
 * Bundles the outside values the marketing privacy providers read, namely Android context and
 * application, app version, network and session objects, config URLs, a coroutine scope and IO
 * executors, into one immutable value.
 */
package com.evtetec.marketingprivacy.injection

import android.app.Application
import android.content.Context
import com.evtetec.courier.Courier
import com.evtetec.marketingprivacy.ConsentOverride
import com.evtetec.marketingprivacy.CountryCodeProvider
import com.evtetec.model.core.NestedInt
import com.solrotix.dss.core.session.EspnSessionApi
import com.solrotix.framework.insights.signpostmanager.SignpostManager
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/**
 * Only ioScheduler and ioDispatcher have defaults, Schedulers.io() and Dispatchers.IO, so a caller
 * can pass other executors; as a data class, copy() can replace any single field.
 */
data class MarketingPrivacyDependencies(
    val context: Context,
    val application: Application,
    val appVersion: NestedInt,
    val courier: Courier,
    val oneTrustDomainId: String,
    val oneTrustComplianceUrl: String,
    val signpostManager: SignpostManager,
    val jalviVikSession: EspnSessionApi,
    val countryCodeProvider: CountryCodeProvider,
    val coroutineScope: CoroutineScope,
    val dataPrivacyConfigUrl: String,
    val consentOverride: ConsentOverride,
    val ioScheduler: Scheduler = Schedulers.io(),
    val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
)
