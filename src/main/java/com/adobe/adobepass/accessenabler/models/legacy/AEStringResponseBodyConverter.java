package com.adobe.adobepass.accessenabler.models.legacy;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

/** Converter which reads a {@link ResponseBody} as a {@link String} */
final class AEStringResponseBodyConverter implements Converter<ResponseBody, String> {
    /**
     * Reads the whole body as text. string() consumes the body, so it cannot be read again.
     */
    public AEStringResponseBodyConverter() {}

    @Override
    public String convert(ResponseBody value) throws IOException {
        return value.string();
    }
}
