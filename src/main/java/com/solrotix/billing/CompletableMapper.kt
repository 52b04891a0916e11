package com.solrotix.billing

import com.google.common.base.Optional
import io.reactivex.CompletableSource
import io.reactivex.functions.Function

/** class to break up mapping logic in Rx sections of lambda.
 * Adapts a Kotlin function to an Rx [Function] producing a [CompletableSource]. */
internal class CompletableMapper(private val mapper: (Optional<String>) -> CompletableSource) :
    Function<Optional<String>, CompletableSource> {
    /**
     * Lets a Kotlin lambda be passed where RxJava expects its own Function type.
     */
    override fun apply(idTokenOpt: Optional<String>): CompletableSource {
        return mapper(idTokenOpt)
    }
}
