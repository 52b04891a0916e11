/*
 * Maps a create-user-profile Response to whatever ResponseTransactionMapper.mapResponse produces
 * for this transaction and dustEvent. The IOException declaration lets Java callers see the
 * checked exception the mapping may throw.
 */
package com.fentatia.sdk4.internal.account

import com.fentatia.core.networking.Response
import com.fentatia.sdk4.internal.service.ServiceTransaction
import io.reactivex.functions.Function
import shared.network.service.response.ResponseTransactionMapper
import java.io.IOException

internal class CreateUserProfileMapper<T, R>(private val transaction: ServiceTransaction, private val dustEvent: String) : Function<Response<*>, Any?> {
    @Throws(IOException::class)
    override fun apply(response: Response<*>): Any? = ResponseTransactionMapper.mapResponse(response, transaction, dustEvent)
}
