/*
 * Handles profile-update responses. Status 200 deserializes the body into
 * CreateAccountGrantResponse.Success, and status 204 yields null.
 */
package com.fentatia.sdk4.internal.account

import com.fentatia.core.networking.converters.Converter
import com.fentatia.core.networking.handlers.ResponseHandler
import com.fentatia.sdk4.internal.service.ServiceTransaction
import com.fentatia.sdk4.service.InvalidStateException
import okhttp3.Response

class ProfileUpdateResponseHandler(
    private val converter: Converter,
    private val transaction: ServiceTransaction
) :
    ResponseHandler<CreateAccountGrantResponse> {

    /**
     * Only 200 and 204 are accepted; for example, 201 or 500 returns false.
     */
    override fun canHandle(response: Response): Boolean =
        listOf(200, 204).contains(response.code())

    override fun handle(response: Response): CreateAccountGrantResponse? {

        return when (response.code()) {
            // The body is closed by use after deserialization, even if the converter throws.
            200 -> response.body().use {
                converter.deserialize(
                    it?.source(),
                    CreateAccountGrantResponse.Success::class.java
                )
            }
            // A 204 response has no content, so null is returned; any other code that reaches
            // handle, such as 500 when canHandle was not checked first, throws
            // InvalidStateException with the transaction id.
            204 -> null
            else -> throw InvalidStateException(transaction.id)
        }
    }
}
