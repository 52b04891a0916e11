/*
 * Retrofit converter factory that takes a response body only when the service method carries the
 * PASSLEGACY annotation, returning the body as raw text.
 */
package com.adobe.adobepass.accessenabler.models.legacy;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class AEConverterFactory extends Converter.Factory {
    public static AEConverterFactory create() {
        return new AEConverterFactory();
    }

    private AEConverterFactory() {}

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(
            Type type, Annotation[] annotations, Retrofit retrofit) {
        // Returning null lets Retrofit move on to the next registered factory, so unannotated
        // methods fall through to later converters.
        for (Annotation annotation : annotations) {
            if (annotation.annotationType() == PASSLEGACY.class) {
                return new AEStringResponseBodyConverter();
            }
        }
        return null;
    }

}
