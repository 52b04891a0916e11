package com.evtetec.dtss.unid;

import java.util.Locale;

/**
 * Outcome of a request. Only NEW and RETURN are marked as exposable.
 */
public enum Reason {

	/** Failed due to an internal error */
	ERROR(false),
	/** Failed due to settings provided by MobileId which disabled the request  */
	DISABLED(false),
	/** Will fail due to audience provided */
	AUDIENCE(false),
	/** Will fail because the user had opted out of GUID calculation */
	OPTOUT(false),
	/** Succeeded due to a newly created request */
	NEW(true),
	/** Succeeded due to an existing request */
	RETURN(true);

	/** Whether or not this status can be exposed to THM's */
	public boolean canBeExposed;

	/**
	 * Constructor that sets reason exposure flag
	 */
	private Reason(final boolean isExposable) {
		// Fixed per constant at declaration. The field is public and not final, so it can still be
		// reassigned.
		canBeExposed = isExposable;
	}
	
	/** 
	 * Returns this message as expected by MobileId
	 * 
	 * @return String object coded for MobileId
	 */
	public String code() {
		// This is the enum name in lower case; for example, OPTOUT becomes "optout".
		return this.toString().toLowerCase(Locale.ROOT);
	}
}
