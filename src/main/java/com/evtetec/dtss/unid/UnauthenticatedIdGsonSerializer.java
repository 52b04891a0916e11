/*
 * Converts an UnauthenticatedId to and from one flat Gson JsonObject for persistent storage, and
 * is meant to be registered with Gson as both serializer and deserializer. Both directions share
 * the key constants below, so a key written by serialize is found by the same name in deserialize.
 * Device details are flattened into top-level keys rather than nested, while the previous ID is
 * stored as a nested object that PreviousUnauthenticatedId builds and parses. Some keys, such as
 * the language-country tag and the debug flag, are written but never read back.
 */
package com.evtetec.dtss.unid;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

/**
 * Implementation of a Gson serializer & deserializer for writing/reading UnauthenticatedId objects
 * to/from persistent storage.
 */

public class UnauthenticatedIdGsonSerializer implements JsonSerializer<UnauthenticatedId>, JsonDeserializer<UnauthenticatedId> {

    /**
     * Renaming any key constant breaks reading of JSON already stored under the old name, because
     * deserialize looks keys up by these exact strings.
     */
    public static final String JSON_APP = "app";
    public static final String JSON_CLIENT_ID = "clientId";
    public static final String JSON_UNID = "unid";
    public static final String JSON_SWID = "swid";
    public static final String JSON_ANDROID_ID = "androidId";
    public static final String JSON_EXPIRED = "expiredTTL";
    public static final String JSON_VCONSENT = "vconsent";
    /**
     * Written by serialize only; deserialize ignores both this key and the debug key, so the
     * language tag and debug flag are lost on a round trip.
     */
    public static final String JSON_COUNTRY = "langCountry";
    public static final String JSON_DEBUG = "debug";

    public static final String JSON_ANON_SWID = "anon";
    public static final String JSON_SERIAL = "serial";

    /* Device details */
    public static final String JSON_SDK = "sdk";
    /**
     * These device keys sit at the top level of the same object as the ID fields, not in a nested
     * device object.
     */
    public static final String JSON_BLOADER = "bootloader";
    public static final String JSON_DISPLAY = "display";
    public static final String JSON_HW = "hardware";
    public static final String JSON_HOST = "host";
    public static final String JSON_ID = "id";
    public static final String JSON_MFTR = "manufacturer";
    public static final String JSON_PRODUCT = "product";

    /* Previous Unauthenticated ID */
    public static final String JSON_PREVIOUS = "previous";

    public static final String JSON_CONNECTION_TYPE = "connectionType";
    public static final String JSON_UNID_INSTALL_ID = "unidInstallId";

    public static final String JSON_ONEID_SDK_VERSION = "oneIdSdkVersion";

    /**
     * Public Constructor
     */
    public UnauthenticatedIdGsonSerializer() {
        super();
    }

    /**
     * Implements the Gson interface for deserializing unauthenticated ID objects
     * @param json the json element
     * @param type the Java type
     * @param context the deserialization context
     * @return the unauthenticated ID object
     * @throws JsonParseException if there's an error parsing the raw string
     */
    @Override
    public UnauthenticatedId deserialize(JsonElement json, Type type, JsonDeserializationContext context) throws JsonParseException {
        JsonObject jsonObject = json.getAsJsonObject();
        // The app, clientId and expiredTTL keys and the device keys are read without a has()
        // check. If any is missing, JsonObject.get returns null and the chained getter throws
        // NullPointerException.
        String appName = jsonObject.get(JSON_APP).getAsString();
        String clientId = jsonObject.get(JSON_CLIENT_ID).getAsString();
        String unid = jsonObject.has(JSON_UNID) ? jsonObject.get(JSON_UNID).getAsString() : null;
        String swid = jsonObject.has(JSON_SWID) ? jsonObject.get(JSON_SWID).getAsString() : null;
        String anonSwid = jsonObject.has(JSON_ANON_SWID) ? jsonObject.get(JSON_ANON_SWID).getAsString(): null;
        String androidId = jsonObject.has(JSON_ANDROID_ID) ? jsonObject.get(JSON_ANDROID_ID).getAsString() : null;
        // When vconsent is absent, the UNKNOWN state's value is used, so getState later resolves
        // it to UNKNOWN.
        int vconsent = jsonObject.has(JSON_VCONSENT) ? jsonObject.get(JSON_VCONSENT).getAsInt() : UnauthenticatedId.VConsentState.UNKNOWN.getValue();
        // Mirrors the 1/0 encoding in serialize. A stored 1 gives true, and 0 gives false.
        boolean expired = (jsonObject.get(JSON_EXPIRED).getAsInt() != 0);
        String serial = jsonObject.has(JSON_SERIAL) ? jsonObject.get(JSON_SERIAL).getAsString() : null;
        String connectionType = jsonObject.has(JSON_CONNECTION_TYPE)?jsonObject.get(JSON_CONNECTION_TYPE).getAsString():null;
        String unidInstallId = jsonObject.has(JSON_UNID_INSTALL_ID)?jsonObject.get(JSON_UNID_INSTALL_ID).getAsString():null;
        String oneIdSdkVersion = jsonObject.has(JSON_ONEID_SDK_VERSION)?jsonObject.get(JSON_ONEID_SDK_VERSION).getAsString():null;

        DeviceDetails details = new DeviceDetails();
        details.setSdkInt(jsonObject.get(JSON_SDK).getAsInt());
        details.setBootLoader(jsonObject.get(JSON_BLOADER).getAsString());
        details.setDisplay(jsonObject.get(JSON_DISPLAY).getAsString());
        details.setHardware(jsonObject.get(JSON_HW).getAsString());
        details.setHost(jsonObject.get(JSON_HOST).getAsString());
        details.setId(jsonObject.get(JSON_ID).getAsString());
        details.setManufacturer(jsonObject.get(JSON_MFTR).getAsString());
        details.setProduct(jsonObject.get(JSON_PRODUCT).getAsString());
        // Serial is optional and may be set to null here, unlike the other device fields.
        details.setSerial(serial);

        PreviousUnauthenticatedId previousUnknownId = null;
        // The nested object is turned back into text and parsed by
        // PreviousUnauthenticatedId.fromJson, so its format is owned by that class. When the key
        // is absent, the previous ID stays null.
        JsonElement previousJSON = json.getAsJsonObject().get(JSON_PREVIOUS);
        if (previousJSON != null) {
            previousUnknownId = PreviousUnauthenticatedId.fromJson(previousJSON.toString());
        }

        // Get the unauthenticated id
        UnauthenticatedId unauthenticatedId = new UnauthenticatedId(clientId,
                unid,
                swid,
                androidId,
                UnauthenticatedId.VConsentState.getState(vconsent),
                appName,
                unidInstallId,
                connectionType,
                oneIdSdkVersion);

        // These fields are not constructor arguments, so they must be set after construction for
        // the result to match what serialize wrote.
        unauthenticatedId.setAnonSwid(anonSwid);
        unauthenticatedId.setIsExpiredTtl(expired);
        unauthenticatedId.setDeviceDetails(details);
        unauthenticatedId.setPreviousUnknownId(previousUnknownId);
        return unauthenticatedId;
    }

    /**
     * Implements the Gson interface for serializing unauthenticated ID objects
     * @param id the unauthenticated object
     * @param type the Java type
     * @param context the serialization context
     * @return the JSON representation
     */
    @Override
    public JsonElement serialize(UnauthenticatedId id, Type type, JsonSerializationContext context) {

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty(JSON_APP, id.getAppName());
        jsonObject.addProperty(JSON_CLIENT_ID, id.getClientId());
        // Util.getLanguageCountry returns null when the locale has no ISO3 codes, and the key is
        // then omitted. Otherwise it joins the ISO3 language and country with a dash.
        String country = Util.getLanguageCountry();
        if (country != null) {
            jsonObject.addProperty(JSON_COUNTRY, country);
        }
        // Booleans are stored as ints. For example, an expired TTL is written as 1, and
        // deserialize treats any nonzero value as true.
        jsonObject.addProperty(JSON_DEBUG, id.getIsDebug() ? 1 : 0);
        jsonObject.addProperty(JSON_EXPIRED, id.getIsExpiredTtl() ? 1 : 0);
        jsonObject.addProperty(JSON_VCONSENT, id.getVConsent().getValue());

        // The optional IDs are left out when null. Deserialize maps a missing key back to null, so
        // null survives the round trip.
        if (id.getUnid() != null) {
            jsonObject.addProperty(JSON_UNID, id.getUnid());
        }
        if (id.getSwid() != null) {
            jsonObject.addProperty(JSON_SWID, id.getSwid());
        }
        if (id.getAnonSwid() != null) {
            jsonObject.addProperty(JSON_ANON_SWID, id.getAnonSwid());
        }
        if (id.getAndroidId() != null ) {
            jsonObject.addProperty(JSON_ANDROID_ID, id.getAndroidId());
        }

        // These two values are written without a null check, unlike the optional IDs above.
        jsonObject.addProperty(UnauthenticatedIdGsonSerializer.JSON_CONNECTION_TYPE,id.getConnectionType());
        jsonObject.addProperty(UnauthenticatedIdGsonSerializer.JSON_UNID_INSTALL_ID,id.getUnidInstallId());

        // The device fields go under the same top-level keys that deserialize reads with
        // unconditional get calls.
        jsonObject.addProperty(JSON_SDK, id.getDeviceDetails().getSdkInt());
        jsonObject.addProperty(JSON_BLOADER, id.getDeviceDetails().getBootLoader());
        jsonObject.addProperty(JSON_DISPLAY, id.getDeviceDetails().getDisplay());
        jsonObject.addProperty(JSON_HW, id.getDeviceDetails().getHardware());
        jsonObject.addProperty(JSON_HOST, id.getDeviceDetails().getHost());
        jsonObject.addProperty(JSON_ID, id.getDeviceDetails().getId());
        jsonObject.addProperty(JSON_MFTR, id.getDeviceDetails().getManufacturer());
        jsonObject.addProperty(JSON_PRODUCT, id.getDeviceDetails().getProduct());

        if (id.getDeviceDetails() != null) {
            jsonObject.addProperty(JSON_SERIAL, id.getDeviceDetails().getSerial());
        }

        if (id.getPrevUnknownId() != null) {
            // A new Gson instance is built from PreviousUnauthenticatedId.GSON_BUILDER on each
            // call, and the result is nested as a tree under the previous key, which deserialize
            // reads back through fromJson.
            jsonObject.add(JSON_PREVIOUS, PreviousUnauthenticatedId.GSON_BUILDER.create().toJsonTree(id.getPrevUnknownId()));
        }

        // Written only when non-null. Deserialize's has() check turns a missing key back into
        // null.
        if(id.getOneIdSdkVersion() != null){
            jsonObject.addProperty(JSON_ONEID_SDK_VERSION, id.getOneIdSdkVersion());
        }

        return jsonObject;
    }
}
