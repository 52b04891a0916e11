package com.evtetec.id.android.constants;

/**
 * This interface contains constant values used for the age band key within the api
 *
 */
public interface DIDAgeBandConst {
    /**
     * Key under which the age band value is read or written; the other keys here name fields that
     * sit beside it.
     */
    public static final String AGE_BAND_KEY = "ageBand"; 

    public static final String MAX_AGE_KEY = "maxAge";
    public static final String MIN_AGE_KEY = "minAge";
    public static final String CHILD = "CHILD";
    public static final String TEEN = "TEEN";
    public static final String ADULT = "ADULT";

    public static final String AGE_BAND_ASSUMED_KEY = "ageBandAssumed";
    public static final String COMPLIANCE_KEY = "compliance";
    public static final String COUNTRY_CODE_KEY = "countryCode";

}
