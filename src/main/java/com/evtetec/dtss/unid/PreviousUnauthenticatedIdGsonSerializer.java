package com.evtetec.dtss.unid;

import com.evtetec.dtss.unid.UnauthenticatedId.VConsentState;
import com.google.gson.JsonParseException;

import j.l.e.n;
import j.l.e.o_2;
import j.l.e.p_2;
import j.l.e.r_2;
import j.l.e.t_2;
import j.l.e.u_2;

import java.lang.reflect.Type;

/**
 * Serializer that handles serializing the {@link PreviousUnauthenticatedId} as a standard JSON object.  It leaves out
 * any values that have not been retrieved.  It will also store the android id for the previous id
 */
public class PreviousUnauthenticatedIdGsonSerializer implements u_2<PreviousUnauthenticatedId>, o_2<PreviousUnauthenticatedId> {
	/** {@inheritDoc} */
	@Override
	public PreviousUnauthenticatedId deserialize(p_2 element, Type type, n context)
            throws JsonParseException {
		// Pull the object out of the JSON Element
        r_2 object = element.g();

		// Keys missing from the JSON leave these values null, and vconsent stays UNKNOWN.
		String unid = null, swid = null, androidId = null;
		int vconsent = VConsentState.UNKNOWN.getValue();

		if (object.w("unid")) {
			unid = object.t("unid").i();
		}
		if (object.w("swid")) {
			swid = object.t("swid").i();
		}
		if (object.w("androidId")) {
			androidId = object.t("androidId").i();
		}
		if (object.w("vconsent")) {
			vconsent = object.t("vconsent").e();
		}

		// The numeric vconsent is mapped back to its state through VConsentState.getState.
		return new PreviousUnauthenticatedId(unid, swid, androidId, VConsentState.getState(vconsent));
    }
    
    /** {@inheritDoc} */
    @Override
    public p_2 serialize(PreviousUnauthenticatedId src, Type type, t_2 context) {
        r_2 json = new r_2();
		// Null fields are omitted from the output rather than written as JSON null.
		if (src.getUnid() != null) {
			json.r("unid", src.getUnid());
		}
		if (src.getSwid() != null) {
			json.r("swid", src.getSwid());
		}
		if (src.getAndroidId() != null) {
			json.r("androidId", src.getAndroidId());
		}
		if (src.getVConsent() != null) {
			json.q("vconsent", src.getVConsent().getValue());
		}
		if (src.getUnid() != null || src.getSwid() != null || src.getAndroidId() != null
				|| src.getVConsent() != VConsentState.UNKNOWN) {
			json.q("vconsent", src.getVConsent().getValue());
		}
		return json;
    }
}
