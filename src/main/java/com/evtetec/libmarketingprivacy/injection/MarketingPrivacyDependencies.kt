/*
 * Bundles the privacy service and Courier with the two RxJava schedulers the library uses.
 */
package com.evtetec.libmarketingprivacy.injection

import com.evtetec.courier.Courier
import com.evtetec.libmarketingprivacy.MarketingPrivacyService
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The schedulers default to the Android main thread and the RxJava io pool, and any caller may
 * pass others instead.
 */
data class MarketingPrivacyDependencies(
    val marketingPrivacyService: MarketingPrivacyService,
    val courier: Courier,
    val mainScheduler: Scheduler = AndroidSchedulers.mainThread(),
    val ioScheduler: Scheduler = Schedulers.io()
)
