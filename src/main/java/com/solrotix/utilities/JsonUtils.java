package com.solrotix.utilities;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.core.JsonGenerationException;
import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.introspect.VisibilityChecker;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Generic Utility Class to serialize/deserialize json objects.
 */
public class JsonUtils {

    /**
     * Helper method to deserialize a json String to an object.
     *
     * @param jsonString String to deserialize to an object.
     * @param obj        class of the object to convert the json string into.
     * @throws IOException
     * @throws JsonMappingException
     * @throws JsonParseException
     */
    public static Object jsonStringToObject(String jsonString, Class<?> obj) throws JsonParseException, JsonMappingException, IOException {
        // A new mapper is built on every call, so no configuration is shared between callers or
        // kept between calls.
        ObjectMapper objectMapper = new ObjectMapper();
        // Properties in the json that have no matching field are skipped instead of failing the
        // whole read.
        objectMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
        // Fields are detected at any visibility, so private fields without getters or setters are
        // still filled.
        objectMapper.setVisibilityChecker(VisibilityChecker.Std.defaultInstance().withFieldVisibility(JsonAutoDetect.Visibility.ANY));
        // Returns an Object, so the caller must cast it to the class passed in.
        return objectMapper.readValue(jsonString, obj);
    }

    /**
     * Basic Java utility method to generate string representation of the passed in input java object
     *
     * @param obj java object to convert to string
     * @return returns the string representation of the input java object
     * @throws IOException
     * @throws JsonMappingException
     * @throws JsonGenerationException
     */
    public static String objectToJsonString(Object obj) throws JsonGenerationException, JsonMappingException, IOException {
        ObjectMapper objectMapper = new ObjectMapper();
        // This flag only affects reading and has no effect on the write below.
        objectMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
        // Private fields are written too, so the output can hold fields that have no getter.
        objectMapper.setVisibilityChecker(VisibilityChecker.Std.defaultInstance().withFieldVisibility(JsonAutoDetect.Visibility.ANY));
        return objectMapper.writeValueAsString(obj);
    }


    /**
     * Convenience Method for getting a string from a JsonNode
     *
     * @param jsonNode {@link com.fasterxml.jackson.databind.JsonNode} to get string from
     * @param key      key in {@link com.fasterxml.jackson.databind.JsonNode} to get string for
     * @return the string for the key passed in
     */
    public static String getStringFromJsonNode(@Nullable JsonNode jsonNode, @NonNull String key) {
        // A key mapped to json null yields the text "null", not a null return; the value is
        // trimmed.
        return jsonNode != null && jsonNode.has(key) ? jsonNode.get(key).asText().trim() : null;
    }

    /**
     * Convenience Method for getting a string from a JsonNode
     *
     * @param jsonNode     {@link com.fasterxml.jackson.databind.JsonNode} to get string from
     * @param key          key in {@link com.fasterxml.jackson.databind.JsonNode} to get string for
     * @param defaultValue the default value if the key is not found in the jsonNode
     * @return the string for the key passed in
     */
    public static String getStringFromJsonNode(@Nullable JsonNode jsonNode, @NonNull String key, String defaultValue) {
        // The default is returned only when the node is null or the key is absent, never for an
        // empty value.
        return jsonNode != null && jsonNode.has(key) ? jsonNode.get(key).asText().trim() : defaultValue;
    }

    /**
     * Convenience Method for getting a string from a JSONObject
     *
     * @param jsonObject {@link org.json.JSONObject} to get string from
     * @param key        key in {@link org.json.JSONObject} to get string for
     * @return the string for the key passed in
     */
    public static String getStringFromJSONObject(JSONObject jsonObject, @NonNull String key) {
        if (jsonObject != null) {
            try {
                // getString throws when the key maps to json null, which is caught and reported
                // below.
                return jsonObject.has(key) ? jsonObject.getString(key) : null;
            } catch (JSONException ex) {
                // A parse failure is reported and falls through to the null return.
                CrashlyticsHelper.logAndReportException(ex);
            }
        }

        return null;
    }

    /**
     * Convenience Method for getting an int from a JsonNode
     *
     * @param jsonNode {@link com.fasterxml.jackson.databind.JsonNode} to get int from
     * @param key      key in {@link com.fasterxml.jackson.databind.JsonNode} to get int for
     * @return the int for the key passed in, or {@link Integer#MIN_VALUE} if not found
     */
    public static int getIntFromJsonNode(@Nullable JsonNode jsonNode, @NonNull String key) {
        // A missing key gives Integer.MIN_VALUE, while the JSONObject version gives -1.
        if (jsonNode != null && jsonNode.has(key)) {
            JsonNode node = jsonNode.get(key);
            if (node != null) {
                // Non-numeric text converts to 0 instead of failing.
                return node.asInt();
            }
        }

        return Integer.MIN_VALUE;
    }

    /**
     * Convenience Method for getting an int from a JSONObject
     *
     * @param jsonObject {@link org.json.JSONObject} to get int from
     * @param key        key in {@link org.json.JSONObject} to get int for
     * @return the int for the key passed in, or -1 if not found
     */
    public static int getIntFromJSONObject(JSONObject jsonObject, @NonNull String key) {
        if (jsonObject != null) {
            try {
                // Here -1 stands for not found and cannot be told apart from a stored -1.
                return jsonObject.has(key) ? jsonObject.getInt(key) : -1;
            } catch (JSONException ex) {
                CrashlyticsHelper.logAndReportException(ex);
            }
        }

        return -1;
    }

}
