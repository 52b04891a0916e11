/*
 * Wraps one Jackson ObjectMapper, shared process-wide, that ignores unknown JSON properties and
 * binds fields of any visibility. Read overloads accept a String, bytes, a stream or a
 * TypeReference; write overloads switch the shared mapper to omit null values before writing.
 * getMapper hands out that same instance, so any change made through it affects every caller.
 */
package com.solrotix.data;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.core.JsonGenerationException;
import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.introspect.VisibilityChecker;
import com.fasterxml.jackson.databind.ser.FilterProvider;

import java.io.IOException;
import java.io.InputStream;

public class JsonParser {

    /**
     * Set once by getInstance through the double-checked lock.
     */
    private static JsonParser sInstance;

    private final ObjectMapper mJsonObjectMapper;

    public static JsonParser getInstance() {
        if(sInstance == null) {
            synchronized(JsonParser.class) {
                if(sInstance == null) {
                    sInstance = new JsonParser();
                }
            }
        }
        return sInstance;
    }

    protected JsonParser() {
        mJsonObjectMapper = new ObjectMapper();
        // Input keys with no matching field are skipped instead of raising JsonMappingException.
        mJsonObjectMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
        // Fields are bound directly even when private, without needing getters or setters.
        mJsonObjectMapper.setVisibilityChecker(VisibilityChecker.Std.defaultInstance().
                                                       withFieldVisibility(JsonAutoDetect.Visibility
                                                                                   .ANY));
    }

    /**
     * Returns the live shared mapper, not a copy; configuring it changes every later read and
     * write.
     */
    public ObjectMapper getMapper() {
        return mJsonObjectMapper;
    }

    // -------- Converting json to objects and vice versa ---------- //

    public <T> T jsonStringToObject(String jsonString, Class<T> classToCreate)
            throws JsonParseException, JsonMappingException, IOException {
        // Builds a reader for the target class on each call; empty or malformed input throws.
        return mJsonObjectMapper.reader(classToCreate).readValue(jsonString);
    }

    public <T> T jsonStringToObject(byte[] jsonBytes, Class<T> classToCreate)
            throws JsonParseException, JsonMappingException, IOException {
        return mJsonObjectMapper.reader(classToCreate).readValue(jsonBytes);
    }

    /**
     * A TypeReference keeps generic type arguments, for example a list of a given element type,
     * which a plain Class cannot express.
     */
    public <T> T jsonStringToObject(String jsonString, TypeReference<T> typeReference)
            throws JsonParseException, JsonMappingException, IOException {
        return mJsonObjectMapper.reader(typeReference).readValue(jsonString);
    }

    public <T> T jsonStringToObject(InputStream inputStream, Class<T> classToCreate)
            throws JsonParseException, JsonMappingException, IOException {
        return mJsonObjectMapper.reader(classToCreate).readValue(inputStream);
    }

    public String objectToJsonString(Object object)
            throws JsonGenerationException, JsonMappingException, IOException {
        // Inclusion is changed on the shared mapper itself, so the setting stays for every later
        // serialization.
        mJsonObjectMapper.setSerializationInclusion(JsonInclude.Include.NON_NULL);
        return mJsonObjectMapper.writeValueAsString(object);
    }

    /**
     * Synchronized so that installing filters and writing happen together for this overload; the
     * other write method is not synchronized.
     */
    public synchronized String objectToJsonString(Object object, FilterProvider filterProvider)
            throws JsonGenerationException, JsonMappingException, IOException {
        mJsonObjectMapper.setSerializationInclusion(JsonInclude.Include.NON_NULL);
        // A null provider leaves the filters from any earlier call in place rather than clearing
        // them.
        if(filterProvider != null) {
            mJsonObjectMapper.setFilters(filterProvider);
        }
        return mJsonObjectMapper.writeValueAsString(object);
    }

}
