package com.evtetec.entitlement.dtci

import com.evtetec.courier.Courier
import com.evtetec.entitlement.PersistedEntitlementRepository
import com.evtetec.model.core.ProductPackage
import com.evtetec.model.core.repository.ProductRepository
import com.evtetec.telx.event.ErrorEvent

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Single
import io.reactivex.functions.BiFunction

/**
 * [PersistedEntitlementRepository] that uses another [PersistedEntitlementRepository] as the source of
 * entitlements and combines it with data from [ProductRepository], so that only valid entitlements
 * whose code matches an available product are emitted.
 *
 * If combining fails, the error is reported and all valid entitlements of the source are emitted instead.
 */
internal class DtciLocalEntitlementRepository(
    private val allEntitlementRepository: PersistedEntitlementRepository<DtciEntitlement>,
    private val productRepository: ProductRepository,
    private val courier: Courier
) : PersistedEntitlementRepository<DtciEntitlement> {

    override fun checkEntitlement(code: String): Single<Boolean> {
        return allEntitlementRepository.checkEntitlement(code)
    }

    override fun checkEntitlements(): Single<Boolean> {
        return allEntitlementRepository.checkEntitlements()
    }

    override fun entitlements(): Observable<Set<DtciEntitlement>> {
        // resumes with onEntitlementsError when the combined stream fails
        return Observable.combineLatest(
            allEntitlementRepository.entitlements(), productRepository.products().toObservable(),
            BiFunction(::filterByProducts)
        ).onErrorResumeNext { throwable: Throwable -> onEntitlementsError(throwable) }
    }

    override fun saveEntitlements(entitlements: Set<DtciEntitlement>): Completable {
        return allEntitlementRepository.saveEntitlements(entitlements)
    }

    override fun removeEntitlements(): Completable {
        return allEntitlementRepository.removeEntitlements()
    }

    private fun filterValidEntitlements(entitlements: Set<DtciEntitlement>): Set<DtciEntitlement> {
        return entitlements.filter { it.valid() }.toSet()
    }

    private fun filterByProducts(
        entitlements: Set<DtciEntitlement>,
        products: List<ProductPackage>
    ): Set<DtciEntitlement> {
        val codes: List<String> = products.map { it.entitlement }
        return entitlements.filter { codes.contains(it.code) && it.valid() }.toSet()
    }

    private fun onEntitlementsError(throwable: Throwable): ObservableSource<Set<DtciEntitlement>> {
        courier.send(ErrorEvent(throwable))

        return allEntitlementRepository.entitlements().map { filterValidEntitlements(it) }
    }
}
