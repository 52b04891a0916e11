/*
 * Key strings for geolocation data: the IP address and two- or three-letter codes for continent,
 * country and region.
 */
package com.evtetec.id.android.constants;

public interface DIDGeolocationConst {
    String GEO_LOCATION_KEY = "geolocation";
    String IP_KEY = "ip";
    String CONTINENT_ALPHA2 = "continentAlpha2";
    String COUNTRY_ALPHA2 = "countryAlpha2";
    String COUNTRY_ALPHA3 = "countryAlpha3";
    String REGION_ALPHA2 = "regionAlpha2";
}
