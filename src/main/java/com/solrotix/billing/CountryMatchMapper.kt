package com.solrotix.billing

import com.google.common.base.Optional
import io.reactivex.Single
import java.util.Locale

/** class to break up mapping logic in Rx sections of lambda.
 * Emits whether the given country code is present and matches the US country code. */
internal class CountryMatchMapper :
    Function1<Optional<String>, Single<Boolean>> {
    /**
     * An absent code gives false; "us" matches because the comparison ignores case.
     */
    override fun invoke(value: Optional<String>): Single<Boolean> =
        Single.just(value.isPresent && Locale.US.country.equals(value.get(), ignoreCase = true))
}
