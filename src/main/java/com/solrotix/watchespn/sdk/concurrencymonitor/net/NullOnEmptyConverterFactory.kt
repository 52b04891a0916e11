/*
 * Lets Retrofit return null for zero-length response bodies, while other bodies go to the next
 * converter.
 */
package com.solrotix.watchespn.sdk.concurrencymonitor.net

import java.lang.reflect.Type
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

class NullOnEmptyConverterFactory : Converter.Factory() {

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *> {
        // Forward value conversion to the next factory
        val nextConverter: Converter<ResponseBody, *> =
            retrofit.nextResponseBodyConverter<Any>(this, type, annotations)
        // An unknown length of -1 is not zero, so such bodies still reach the next converter.
        return Converter<ResponseBody, Any?> { body ->
            if (body.contentLength() == 0L) null else nextConverter.convert(body)
        }
    }
}
