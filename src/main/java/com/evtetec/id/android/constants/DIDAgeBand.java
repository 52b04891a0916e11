/*
 * Key strings for age-band data, and the three band names given both as String constants and as
 * the AgeBand enum.
 */
package com.evtetec.id.android.constants;

public class DIDAgeBand {
    public static final String AGE_BANDS_KEY = "ageBands";
    public static final String CHILD = "CHILD";
    public static final String TEEN = "TEEN";
    public static final String ADULT = "ADULT";
    public static final String AGE_BAND_KEY = "ageBand";
    public static final String MIN_AGE_KEY = "minAge";
    public static final String MAX_AGE_KEY = "maxAge";
    public static final String COMPLIANCE_KEY = "compliance";
    public static final String COUNTRY_CODE_KEY = "countryCode";
    public static final String COUNTRY_KEY = "country";
    public static final String AGE_BAND_ASSUMED_KEY = "ageBandAssumed";

    /**
     * The constant names match the String values, so AgeBand.valueOf("TEEN") yields TEEN. Any
     * other text throws IllegalArgumentException.
     */
    public enum AgeBand {
        CHILD,
        TEEN,
        ADULT
    }
}
