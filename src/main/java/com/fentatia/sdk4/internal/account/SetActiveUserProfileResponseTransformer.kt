/*
 * Converts a raw OkHttp response into a networking Response typed as CreateAccountGrantResponse.
 * It picks the first handler in array order whose canHandle accepts the response, then wraps the
 * raw response with that handler's result, which may be null.
 */
package com.fentatia.sdk4.internal.account

import com.fentatia.core.networking.handlers.ResponseHandler
import com.fentatia.sdk4.internal.service.ServiceTransaction
import com.fentatia.sdk4.internal.service.exceptionHandler

class SetActiveUserProfileResponseTransformer(private val responseHandlers : Array<ResponseHandler<CreateAccountGrantResponse>>, private val transaction : ServiceTransaction) :
    (okhttp3.Response) -> com.fentatia.core.networking.Response<CreateAccountGrantResponse> {

    override fun invoke(response: okhttp3.Response): com.fentatia.core.networking.Response<CreateAccountGrantResponse>  {
        val handler = responseHandlers.firstOrNull {
            it.canHandle(response)
        } ?: exceptionHandler(transaction).handle(response)
        return com.fentatia.core.networking.Response(response, handler.handle(response))
    }
}
