package com.evtetec.dtss.unid;

import com.evtetec.dtss.unid.UnauthenticatedId.VConsentState;
import com.google.gson.JsonParseException;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

/**
 * Serializer that handles serializing the {@link PreviousUnauthenticatedId} as a standard JSON object.  It leaves out
 * any values that have not been retrieved.  It will also store the android id for the previous id
 */
public class PreviousUnauthenticatedIdGsonSerializer implements JsonSerializer<PreviousUnauthenticatedId>, JsonDeserializer<PreviousUnauthenticatedId> {
	/** {@inheritDoc} */
	@Override
	public PreviousUnauthenticatedId deserialize(JsonElement element, Type type, JsonDeserializationContext context)
            throws JsonParseException {
		// Pull the object out of the JSON Element
        JsonObject object = element.getAsJsonObject();

		// Keys missing from the JSON leave these values null, and vconsent stays UNKNOWN.
		String unid = null, swid = null, androidId = null;
		int vconsent = VConsentState.UNKNOWN.getValue();

		if (object.has("unid")) {
			unid = object.get("unid").getAsString();
		}
		if (object.has("swid")) {
			swid = object.get("swid").getAsString();
		}
		if (object.has("androidId")) {
			androidId = object.get("androidId").getAsString();
		}
		if (object.has("vconsent")) {
			vconsent = object.get("vconsent").getAsInt();
		}

		// The numeric vconsent is mapped back to its state through VConsentState.getState.
		return new PreviousUnauthenticatedId(unid, swid, androidId, VConsentState.getState(vconsent));
    }
    
    /** {@inheritDoc} */
    @Override
    public JsonElement serialize(PreviousUnauthenticatedId src, Type type, JsonSerializationContext context) {
        JsonObject json = new JsonObject();
		// Null fields are omitted from the output rather than written as JSON null.
		if (src.getUnid() != null) {
			json.addProperty("unid", src.getUnid());
		}
		if (src.getSwid() != null) {
			json.addProperty("swid", src.getSwid());
		}
		if (src.getAndroidId() != null) {
			json.addProperty("androidId", src.getAndroidId());
		}
		if (src.getVConsent() != null) {
			json.addProperty("vconsent", src.getVConsent().getValue());
		}
		return json;
    }
}
