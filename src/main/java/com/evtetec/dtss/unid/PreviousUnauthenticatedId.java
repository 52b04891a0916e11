package com.evtetec.dtss.unid;

import android.text.TextUtils;
import android.util.Log;

import java.util.Locale;

import com.evtetec.dtss.unid.UnauthenticatedId.VConsentState;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * A model object that contains the previous guid ids calculated via the Android Level Id Library.  
 */
@Instrumented
public class PreviousUnauthenticatedId {
	public static final String TAG = "PrevUnauthenticatedId";

	// GSON Builder used to serialize this object correctly
	public static final GsonBuilder GSON_BUILDER = new GsonBuilder(); 
	static {
		// Register parser for unauthenticated id class
		GSON_BUILDER.registerTypeAdapter(PreviousUnauthenticatedId.class, new PreviousUnauthenticatedIdGsonSerializer());
		GSON_BUILDER.setPrettyPrinting();
		// Use version 1.4
		GSON_BUILDER.setVersion(1.4);
	}

	// FIELDS ********************************************************************
	
	/** The internal UNID */
	public String unid = null;
	
	/** The internal SWID */
	public String swid = null;

	/** The internal android ID */
	public String androidId = null;

	/** The state of the visitor's vconsent */
	public VConsentState vconsent = VConsentState.UNKNOWN;
	
	// CONSTRUCTORS **************************************************************

	/**
	 * No-args constructor is needed if there is any assignment operators for GSON to use
	 */
	public PreviousUnauthenticatedId() {}

	/**
	 * Constructor that initializes internal variables
	 * 
	 * @param unid 	The UNID value to initialize
	 * @param swid 	The SWID value to initialize
	 */
	public PreviousUnauthenticatedId(String unid, String swid) {
		this(unid, swid, null, VConsentState.UNKNOWN);	
	}

	/**
	 * Constructor that initializes internal variables
	 * 
	 * @param unid 	The UNID value to initialize
	 * @param swid 	The SWID value to initialize
	 * @param androidId The Android ID value to initialize
	 */
	public PreviousUnauthenticatedId(String unid, String swid, String androidId) {
		this(unid, swid, androidId, VConsentState.UNKNOWN);
	}	
	
	/**
	 * Constructor that initializes all internal variables
	 *  
	 * @param unid	The UNID value to initialize
	 * @param swid 	The SWID value to initialize
	 * @param vconsent {@link VConsentState} value to initialize
	 */
	public PreviousUnauthenticatedId(String unid, String swid, VConsentState vconsent) {
		this(unid, swid, null, vconsent);
	}
	
	/**
	 * Constructor that initializes all internal variables
	 * 
	 * @param unid 	The UNID value to initialize
	 * @param swid 	The SWID value to initialize
	 * @param androidId The Android ID value to initialize
	 * @param vconsent {@link VConsentState} value to initialize
	 */
	public PreviousUnauthenticatedId(String unid, String swid, String androidId, VConsentState vconsent) {
		this.unid = unid;
		this.swid = swid;
		this.androidId = androidId;
		this.vconsent = vconsent;
	}

	/**
	 * Creates a {@link PreviousUnauthenticatedId} object by only setting the difference between two UnauthenticatedIds.  If both objects
	 * are equal or either value is null, null will be returned
	 * 
	 * @param oldId Destination object that will be used to compare with the other object
	 * @param newId Object to use to compare with the old Id
	 * 
	 * @return {@link PreviousUnauthenticatedId} object that contains just information that is different between the two objects.
	 */
	public static PreviousUnauthenticatedId diffUnknown(UnauthenticatedId oldId, UnauthenticatedId newId) {
		// A null result means there is nothing to record, either because an input is null or
		// because the two ids are equal.
		if (oldId == null || newId == null || oldId.equals(newId)) {
			// Nothing to diff
			return null;
		} else {
			PreviousUnauthenticatedId changedKeys = new PreviousUnauthenticatedId();
			// A field is copied only when it changed and the new value is non-empty. A value that
			// was cleared to empty is not recorded, so it stays null in the diff.
			if (!Util.compareIgnoreCase(oldId.getUnid(), newId.getUnid()) && !TextUtils.isEmpty(newId.getUnid())) {
				changedKeys.setUnid(newId.getUnid());
			}
			if (!Util.compareIgnoreCase(oldId.getSwid(), newId.getSwid()) && !TextUtils.isEmpty(newId.getSwid())) {
				changedKeys.setSwid(newId.getSwid());
			}
			if (!Util.compareIgnoreCase(oldId.getAndroidId(), newId.getAndroidId())
					&& !TextUtils.isEmpty(newId.getAndroidId())) {
				changedKeys.setAndroidId(newId.getAndroidId());
			}
			// vconsent is compared by its numeric value. For example, UNKNOWN to any other state
			// sets the new state.
			if (oldId.getVConsent().getValue() != newId.getVConsent().getValue()) {
				changedKeys.setVConsent(newId.getVConsent());
			}
			// The result is non-null even when every changed field was cleared to empty, leaving
			// only the defaults.
			return changedKeys;
		}
	}
	
	/**
	 * Parse a JSON document into an object of the class
	 *
	 * @param JSON A json string in the request format specified to MobileId's unauthed_id parameter
	 * @return {@link PreviousUnauthenticatedId} generated from {@code Google_GSON}, or null if empty or unparseable
	 */
	public static PreviousUnauthenticatedId fromJson(String JSON) {
		PreviousUnauthenticatedId result = null;
		
        // A null, empty or "{}" input (after Util.trimAll) returns null without parsing.
        if (!TextUtils.isEmpty(JSON) && !Util.trimAll(JSON).equals("{}")) {
			// Parsing of this object should always be successful..be defensive and catch
			// error anyway don't throw any errors
			Gson parser = GSON_BUILDER.create();
			try {
				// Any parse failure is caught and logged, so callers get null rather than an
				// exception.
				result = GsonInstrumentation.fromJson(parser, JSON, PreviousUnauthenticatedId.class);
			} catch(Exception e) {
				// Log the failure
				Log.e(TAG, "Failed to deserialize PreviousUnauthenticatedId JSON[ " + JSON + "] via GSON error", e);
			}
        }                   

		return result;
	}
	
	/** {@inheritDoc} */
	@Override
	public boolean equals(Object object) {
		if (!(object instanceof PreviousUnauthenticatedId)) {
			return false;
		}
		if (object == this) {
			return true;
		}
		
		PreviousUnauthenticatedId other = (PreviousUnauthenticatedId) object;
		// The string fields are compared ignoring case through Util.compareIgnoreCase, and
		// vconsent is compared by numeric value.
		boolean isEqual = Util.compareIgnoreCase(this.unid, other.unid)
			&& Util.compareIgnoreCase(this.swid, other.swid)
			&& Util.compareIgnoreCase(this.androidId, other.androidId)
			&& this.vconsent.getValue() == other.vconsent.getValue();

		return isEqual;		
	}

	/** Gets the android id of this unauthenticated id */
	public String getAndroidId() {
		return androidId;
	}

	/** Gets the swid of this unauthenticated id */
	public String getSwid() {
		return swid;
	}

	/** Gets the unid of this unauthenticated id */
	public String getUnid() {
		return unid;
	}

	/** Gets vconsent state for this unauthenticated id */
	public VConsentState getVConsent() {
		return vconsent;
	}

	/** {@inheritDoc} */
	@Override
	public int hashCode() {
		int hashCode = 0;
		hashCode += unid != null ? unid.toLowerCase(Locale.ROOT).hashCode() : 0;
		hashCode += swid != null ? swid.toLowerCase(Locale.ROOT).hashCode() : 0;
		hashCode += androidId != null ? androidId.toLowerCase(Locale.ROOT).hashCode() : 0;
		hashCode += vconsent.getValue();
		hashCode += 217;
		return hashCode;
	}

	/**
	 * Sets the android id of this unauthenticated id
	 * @param androidId The android id of this unauthenticated id
	 */
	public void setAndroidId(String androidId) {
		this.androidId = androidId;
	}

	/**
	 * Sets the swid of this unauthenticated id
	 * @param swid The internal SWID of this unauthenticated id
	 */
	public void setSwid(String swid) {
		this.swid = swid;
	}

	/**
	 * Sets the unid of this unauthenticated id
	 * @param unid The unid of this unauthenticated id
	 */
	public void setUnid(String unid) {
		this.unid = unid;
	}

	/**
	 * Sets the vconsent state for this unauthenticated id
	 * @param vconsent vconsent state used for this unauthenticated id
	 */
	public void setVConsent(VConsentState vconsent) {
		this.vconsent = vconsent;
	}

	/** Serialize this object to a JSON string */
	public String toJson() {
		return GsonInstrumentation.toJson(GSON_BUILDER.create(), this);
	}

	/** {@inheritDoc} */
	@Override
	public String toString() {
		return "UNID: " + unid +
			"\nSWID: " + swid +
			"\nAndroidId: " + androidId +
					"\nVConsent: " + vconsent.name() +
			"\n";
	}
}
