/*
 * Key strings for one phone entry: identifier, number, extension, international prefix, type,
 * preferred flag and entity tag.
 */
package com.evtetec.id.android.constants;

public interface DIDPhoneConst {
    String PHONE_GUID_KEY = "phoneGuid";
    String NUMBER_KEY = "number";
    String EXTENTION_KEY = "extension";
    String INTERNATIONAL_PREFIX_KEY = "internationalPrefix";
    String TYPE_KEY = "type";
    String PREFERRED_KEY = "preferred";
    String ETAG_KEY = "eTag";
}
