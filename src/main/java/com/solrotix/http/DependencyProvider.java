/*
 * Lazily builds one shared Jackson ObjectMapper and one Retrofit JacksonConverterFactory, and
 * returns those same instances on every later call.
 */
package com.solrotix.http;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;

import retrofit2.converter.jackson.JacksonConverterFactory;

public class DependencyProvider {

    static ObjectMapper sEspnObjectMapper;
    static JacksonConverterFactory sJacksonConverterFactory;


    /**
     * The mapper ignores unknown JSON fields, reads an empty array as null where an object is
     * expected, and serializes property-less objects instead of throwing.
     */
    public static ObjectMapper provideJacksonObjectMapper() {
        if (sEspnObjectMapper == null) {
            sEspnObjectMapper = new ObjectMapper();
            sEspnObjectMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
            sEspnObjectMapper.configure(DeserializationFeature.ACCEPT_EMPTY_ARRAY_AS_NULL_OBJECT, true);
            sEspnObjectMapper.disable(SerializationFeature.FAIL_ON_EMPTY_BEANS);
        }
        return sEspnObjectMapper;
    }

    /**
     * The argument is used only on the first call; later calls return that first factory whatever
     * mapper they pass.
     */
    public static JacksonConverterFactory provideJacksonConverterFactory(ObjectMapper objectMapper) {
        if (sJacksonConverterFactory == null) {
            sJacksonConverterFactory = JacksonConverterFactory.create(objectMapper);
        }
        return sJacksonConverterFactory;
    }
}
