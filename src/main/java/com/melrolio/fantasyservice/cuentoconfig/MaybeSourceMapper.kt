/*
 * Wraps a Kotlin lambda as an Rx Function from a CuentoConfigResponse to a MaybeSource of
 * AgeVerificationConfig, for operators such as flatMapMaybe; apply returns the lambda's Maybe
 * unchanged.
 */
package com.melrolio.fantasyservice.cuentoconfig

import com.melrolio.fantasyservice.cuentoconfig.model.AgeVerificationConfig
import com.melrolio.fantasyservice.cuentoconfig.model.CuentoConfigResponse

import io.reactivex.Maybe
import io.reactivex.MaybeSource
import io.reactivex.functions.Function

class MaybeSourceMapper(private val mapper: (CuentoConfigResponse) -> Maybe<AgeVerificationConfig>) : Function<CuentoConfigResponse, MaybeSource<AgeVerificationConfig>> {
  override fun apply(response: CuentoConfigResponse): MaybeSource<AgeVerificationConfig> = mapper(response)
}
