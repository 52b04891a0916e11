package com.evtetec.id.android.constants;

/**
 * This interface contains constant values used for marketing within the api
 *
 */
public interface DIDMarketingConst {
	/**
	 * Key under which marketing data is stored.
	 */
	public static final String MARKETING_KEY = "marketing";
}
