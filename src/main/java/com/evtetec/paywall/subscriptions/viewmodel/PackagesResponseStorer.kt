package com.evtetec.paywall.subscriptions.viewmodel

import com.solrotix.billing.models.packages.PackagesResponse
import io.reactivex.functions.Function
import unnamed.PackagesCache

// Caches the loaded packages response and passes Unit on.
internal object PackagesResponseStorer: Function<PackagesResponse, Unit> {
    /**
     * Overwrites the shared cache on every successful load; the returned Unit only carries the
     * chain on.
     */
    override fun apply(param: PackagesResponse) {
        PackagesCache.packagesResponse = param
    }
}
