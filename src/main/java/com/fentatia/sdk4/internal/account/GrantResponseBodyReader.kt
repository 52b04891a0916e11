/*
 * Reads an OkHttp response body as a CreateAccountGrantResponse.Success through the given
 * Converter, and use closes the body afterwards. If there is no body, the converter receives a
 * null source.
 */
package com.fentatia.sdk4.internal.account

import com.fentatia.core.networking.converters.Converter
import okhttp3.Response

class GrantResponseBodyReader(private val converter: Converter) :
    (Response) -> CreateAccountGrantResponse.Success? {
    override fun invoke(response: Response): CreateAccountGrantResponse.Success? {
        return response.body().use {
            converter.deserialize(
                it?.source(),
                CreateAccountGrantResponse.Success::class.java
            )
        }
    }
}
