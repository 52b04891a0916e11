/*
 * Turns JSON text into Java objects through one shared Jackson ObjectMapper.
 */
package com.solrotix.audio.utils;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;

public class JsonUtils {

    /**
     * Built once and shared by every call. With FAIL_ON_UNKNOWN_PROPERTIES off, JSON fields that
     * the target class lacks are skipped instead of failing the read.
     */
    private static final ObjectMapper MAPPER =
            new ObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

    /**
     * Reads {@code json} into an object of {@code type}.
     */
    public static <T> T jsonStringToObject(String json, Class<T> type)
            throws JsonParseException, JsonMappingException, IOException {
        return MAPPER.readValue(json, type);
    }
}
