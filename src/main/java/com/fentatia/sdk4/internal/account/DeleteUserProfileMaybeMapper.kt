/*
 * Runs a delete-user-profile response through ResponseTransactionMapper and wraps the outcome in a
 * Maybe. Callers get either the response body or an empty result.
 */
package com.fentatia.sdk4.internal.account

import com.fentatia.core.networking.Response
import com.fentatia.sdk4.internal.service.ServiceTransaction
import io.reactivex.Maybe
import io.reactivex.functions.Function
import shared.network.service.response.ResponseTransactionMapper
import java.io.IOException

internal class DeleteUserProfileMaybeMapper<T, R>(
    private val transaction: ServiceTransaction,
    private val dustEvent: String
) : Function<Response<out CreateAccountGrantResponse>, Maybe<CreateAccountGrantResponse>> {
    @Throws(IOException::class)
    override fun apply(response: Response<out CreateAccountGrantResponse>): Maybe<CreateAccountGrantResponse> {
        // Emits response.body, not the mapper's return value. A non-null mapper result yields
        // Maybe.just(body), and null yields Maybe.empty().
        return ResponseTransactionMapper.mapResponse(response, transaction, dustEvent)?.let { Maybe.just(response.body) } ?: Maybe.empty()
    }
}
