/*
 * Maps a networking Response to whatever ResponseTransactionMapper.mapResponse returns for it,
 * together with the transaction and event name fixed at construction; the result is typed only as
 * Any.
 */
package com.fentatia.sdk4.internal.account

import com.fentatia.core.networking.Response
import com.fentatia.sdk4.internal.service.ServiceTransaction
import sdk.service.response.mapping.ResponseTransactionMapper

class GetUserProfileResponseMapper<T, R>(private val transaction: ServiceTransaction, private val dustEvent : String) :
    io.reactivex.functions.Function<Response<*>, Any> {

    override fun apply(response: Response<*>): Any =
        ResponseTransactionMapper.mapResponse(response, transaction, dustEvent)
}
