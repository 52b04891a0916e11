/*
 * Handles profile responses with status 200 or 201 by decoding the body, through
 * responseBodyHandler, into the Class given at construction. Any other code makes handle throw
 * InvalidStateException with the transaction id.
 */
package com.fentatia.sdk4.internal.account

import com.fentatia.core.networking.converters.Converter
import com.fentatia.core.networking.handlers.ResponseHandler
import com.fentatia.sdk4.internal.service.ServiceTransaction
import com.fentatia.sdk4.internal.service.responseBodyHandler
import com.fentatia.sdk4.service.InvalidStateException
import okhttp3.Response

class ProfilesResponseHandler(
    private val converter: Converter,
    private val type: Class<*>,
    private val transaction: ServiceTransaction
) :
    ResponseHandler<Any> {

    override fun canHandle(response: Response): Boolean =
        listOf(200, 201).contains(response.code())

    override fun handle(response: Response): Any? {
        return when (response.code()) {
            // A new body handler is built on every call from the stored converter and type.
            200, 201 -> responseBodyHandler(converter, type).invoke(response)
            else     -> throw InvalidStateException(transaction.id)
        }
    }
}
