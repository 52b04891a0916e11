/*
 * Key strings for one address entry: its identifier, three street lines, city, state or province,
 * postal code, country, type, preferred flag and entity tag.
 */
package com.evtetec.id.android.constants;

public interface DIDAddressConst {
    String ADDRESS_GUID_KEY = "addressGuid";
    String LINE1_KEY = "line1";
    String LINE2_KEY = "line2";
    String LINE3_KEY = "line3";
    String CITY_KEY = "city";
    String STATE_PROVINCE_KEY = "stateProvince";
    String POSTAL_CODE_KEY = "postalCode";
    String COUNTRY_KEY = "country";
    String TYPE_KEY = "type";
    String PREFERRED_KEY = "preferred";
    String ETAG_KEY = "eTag";
}
